/*
 * Connects a MineHeaderFragment to the views of its inflated layout, wires their clicks, and
 * undoes both on request. The constructor looks up each view by resource id inside source and
 * writes the typed views into the fragment's fields. It gives every clickable view a debouncing
 * listener that forwards to the single target.onViewClicked(View), so that method must tell clicks
 * apart by the view it receives. Clickable views are also kept in this object's fields so unbind()
 * can later detach their listeners; the constructor runs once on an existing layout, and unbind()
 * at most once after it.
 */
package com.solnerio.shike.ui.mine;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.solnerio.shike.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineHeaderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which nulls it first; that null is what makes a
   * second unbind() throw.
   */
  private MineHeaderFragment target;

  /**
   * Each of these fields keeps a view that got a click listener, only so unbind() can remove that
   * listener; views bound just as fragment fields are not kept here.
   */
  private View tvGradeView;
  private View tvWinningGradeView;
  private View btInviteListView;
  private View imgMyHeadView;
  private View tvUserNameView;
  private View imgHeadNoLoginView;
  private View tvGoLoginView;
  private View llMyWinningTicketView;
  private View llMyCardsView;
  private View rlMyPrincipalView;
  private View rlMyCommissionView;
  private View llMyGoldenBeansView;
  private View llTotalInviteIncomeView;
  private View llMonthInviteIncomeView;
  private View rlTotalInviteView;
  private View rlMonthInviteView;
  private View imgInviteNowView;
  private View imgMessageView;
  private View imgSettingView;
  private View tvOpenVipView;
  private View pointView;

  /**
   * source is the root searched, so every id below must resolve inside it; a missing id makes the
   * Butter Knife lookup throw, and the quoted description string names the field or method in that
   * error.
   */
  public MineHeaderFragment_ViewBinding(final MineHeaderFragment target, View source) {
    this.target = target;

    // One scratch reference reused for each clickable view across its lookup, cast, keep field and
    // listener setup.
    View view;
    // findRequiredViewAsType finds and casts in one call, so a view of another class fails here at
    // bind time rather than later inside the fragment.
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layoutLogin, "field 'layoutLogin'", RelativeLayout.class);
    // Views that are both fields and click targets are found untyped first, so the same reference
    // can feed the cast, the keep field and the listener.
    view = Utils.findRequiredView(source, R.id.tvGrade, "field 'tvGrade' and method 'onViewClicked'");
    target.tvGrade = Utils.castView(view, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    tvGradeView = view;
    // DebouncingOnClickListener drops clicks that land before it re-enables itself, so a fast
    // double tap produces one onViewClicked call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the constructor's final parameter captured by this anonymous listener, so the
        // fragment stays reachable through the view until unbind() clears the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWinningGrade, "field 'tvWinningGrade' and method 'onViewClicked'");
    target.tvWinningGrade = Utils.castView(view, R.id.tvWinningGrade, "field 'tvWinningGrade'", TextView.class);
    tvWinningGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: bound as fragment fields with no listener attached here.
    target.imgVipLogo = Utils.findRequiredViewAsType(source, R.id.imgVipLogo, "field 'imgVipLogo'", ImageView.class);
    target.area1 = Utils.findRequiredViewAsType(source, R.id.area1, "field 'area1'", LinearLayout.class);
    target.tvMyPrincipal = Utils.findRequiredViewAsType(source, R.id.tvMyPrincipal, "field 'tvMyPrincipal'", TextView.class);
    target.tvMyCommission = Utils.findRequiredViewAsType(source, R.id.tvMyCommission, "field 'tvMyCommission'", TextView.class);
    target.tvMyGoldenBeans = Utils.findRequiredViewAsType(source, R.id.tvMyGoldenBeans, "field 'tvMyGoldenBeans'", TextView.class);
    target.tvMyWinningTicket = Utils.findRequiredViewAsType(source, R.id.tvMyWinningTicket, "field 'tvMyWinningTicket'", TextView.class);
    target.tvMyCard = Utils.findRequiredViewAsType(source, R.id.tvMyCard, "field 'tvMyCard'", TextView.class);
    target.tabMyTask = Utils.findRequiredViewAsType(source, R.id.tabMyTask, "field 'tabMyTask'", CommonTabLayout.class);
    target.area5 = Utils.findRequiredViewAsType(source, R.id.area5, "field 'area5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btInviteList, "field 'btInviteList' and method 'onViewClicked'");
    target.btInviteList = Utils.castView(view, R.id.btInviteList, "field 'btInviteList'", TextView.class);
    btInviteListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgArrowRight = Utils.findRequiredViewAsType(source, R.id.imgArrowRight, "field 'imgArrowRight'", ImageView.class);
    target.llMyInviteData = Utils.findRequiredViewAsType(source, R.id.llMyInviteData, "field 'llMyInviteData'", LinearLayout.class);
    // Field and id names differ here; the lookup goes by the id, while a failure message names the
    // field.
    target.tvMyInvatePepole = Utils.findRequiredViewAsType(source, R.id.tv_my_total_invite, "field 'tvMyInvatePepole'", TextView.class);
    target.tvMyInvatePepoleMother = Utils.findRequiredViewAsType(source, R.id.tv_my_month_invite, "field 'tvMyInvatePepoleMother'", TextView.class);
    target.tvTotalCommission = Utils.findRequiredViewAsType(source, R.id.tvTotalCommission, "field 'tvTotalCommission'", TextView.class);
    target.tvMonthCommission = Utils.findRequiredViewAsType(source, R.id.tvMonthCommission, "field 'tvMonthCommission'", TextView.class);
    target.area6 = Utils.findRequiredViewAsType(source, R.id.area6, "field 'area6'", LinearLayout.class);
    // Both RecyclerViews are only bound here; this class attaches no adapter, layout manager or
    // decoration to them.
    target.rvMorePlay = Utils.findRequiredViewAsType(source, R.id.rvMorePlay, "field 'rvMorePlay'", RecyclerView.class);
    target.area7 = Utils.findRequiredViewAsType(source, R.id.area7, "field 'area7'", LinearLayout.class);
    target.rvMustHave = Utils.findRequiredViewAsType(source, R.id.rvMustHave, "field 'rvMustHave'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgMyHead, "field 'imgMyHead' and method 'onViewClicked'");
    target.imgMyHead = Utils.castView(view, R.id.imgMyHead, "field 'imgMyHead'", CircleImageView.class);
    imgMyHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutNoLogin and layoutLogin are both bound unconditionally, so each must exist in the
    // layout whichever login state is on screen.
    target.layoutNoLogin = Utils.findRequiredViewAsType(source, R.id.layoutNoLogin, "field 'layoutNoLogin'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.imgHeadNoLogin, "field 'imgHeadNoLogin' and method 'onViewClicked'");
    target.imgHeadNoLogin = Utils.castView(view, R.id.imgHeadNoLogin, "field 'imgHeadNoLogin'", ImageView.class);
    imgHeadNoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoLogin, "field 'tvGoLogin' and method 'onViewClicked'");
    target.tvGoLogin = Utils.castView(view, R.id.tvGoLogin, "field 'tvGoLogin'", TextView.class);
    tvGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvManyGoods = Utils.findRequiredViewAsType(source, R.id.tvManyGoods, "field 'tvManyGoods'", TextView.class);
    // From here on the views are click targets only: the description mentions just the method, and
    // the fragment gets no field for them, only a keep field in this class.
    view = Utils.findRequiredView(source, R.id.llMyWinningTicket, "method 'onViewClicked'");
    llMyWinningTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyCards, "method 'onViewClicked'");
    llMyCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyPrincipal, "method 'onViewClicked'");
    rlMyPrincipalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyCommission, "method 'onViewClicked'");
    rlMyCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyGoldenBeans, "method 'onViewClicked'");
    llMyGoldenBeansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total_invite_income, "method 'onViewClicked'");
    llTotalInviteIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month_invite_income, "method 'onViewClicked'");
    llMonthInviteIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_total_invite, "method 'onViewClicked'");
    rlTotalInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_month_invite, "method 'onViewClicked'");
    rlMonthInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgInviteNow, "method 'onViewClicked'");
    imgInviteNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMessage, "method 'onViewClicked'");
    imgMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSetting, "method 'onViewClicked'");
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenVip, "method 'onViewClicked'");
    tvOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last listener set; a new clickable view needs the same lookup, keep field and listener here,
    // plus a matching clear-and-null pair in unbind().
    view = Utils.findRequiredView(source, R.id.point, "method 'onViewClicked'");
    pointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target first, then clears every fragment field set in the constructor, then detaches and
   * drops each kept listener view, so neither the fragment nor the views stay reachable through
   * this binding.
   */
  @Override
  public void unbind() {
    MineHeaderFragment target = this.target;
    // A second call, or any call on a cleared binding, fails fast instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Works on the local copy, because this.target is already null at this point.
    target.layoutLogin = null;
    target.tvGrade = null;
    target.tvWinningGrade = null;
    target.imgVipLogo = null;
    target.area1 = null;
    target.tvMyPrincipal = null;
    target.tvMyCommission = null;
    target.tvMyGoldenBeans = null;
    target.tvMyWinningTicket = null;
    target.tvMyCard = null;
    target.tabMyTask = null;
    target.area5 = null;
    target.btInviteList = null;
    target.imgArrowRight = null;
    target.llMyInviteData = null;
    target.tvMyInvatePepole = null;
    target.tvMyInvatePepoleMother = null;
    target.tvTotalCommission = null;
    target.tvMonthCommission = null;
    target.area6 = null;
    target.rvMorePlay = null;
    target.area7 = null;
    target.rvMustHave = null;
    target.imgMyHead = null;
    target.tvUserName = null;
    target.layoutNoLogin = null;
    target.imgHeadNoLogin = null;
    target.tvGoLogin = null;
    target.tvManyGoods = null;

    // A null listener removes the anonymous listener and with it the captured fragment reference.
    tvGradeView.setOnClickListener(null);
    tvGradeView = null;
    tvWinningGradeView.setOnClickListener(null);
    tvWinningGradeView = null;
    btInviteListView.setOnClickListener(null);
    btInviteListView = null;
    imgMyHeadView.setOnClickListener(null);
    imgMyHeadView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    imgHeadNoLoginView.setOnClickListener(null);
    imgHeadNoLoginView = null;
    tvGoLoginView.setOnClickListener(null);
    tvGoLoginView = null;
    llMyWinningTicketView.setOnClickListener(null);
    llMyWinningTicketView = null;
    llMyCardsView.setOnClickListener(null);
    llMyCardsView = null;
    rlMyPrincipalView.setOnClickListener(null);
    rlMyPrincipalView = null;
    rlMyCommissionView.setOnClickListener(null);
    rlMyCommissionView = null;
    llMyGoldenBeansView.setOnClickListener(null);
    llMyGoldenBeansView = null;
    llTotalInviteIncomeView.setOnClickListener(null);
    llTotalInviteIncomeView = null;
    llMonthInviteIncomeView.setOnClickListener(null);
    llMonthInviteIncomeView = null;
    rlTotalInviteView.setOnClickListener(null);
    rlTotalInviteView = null;
    rlMonthInviteView.setOnClickListener(null);
    rlMonthInviteView = null;
    imgInviteNowView.setOnClickListener(null);
    imgInviteNowView = null;
    imgMessageView.setOnClickListener(null);
    imgMessageView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
    pointView.setOnClickListener(null);
    pointView = null;
  }
}
