/*
 * Shows one task step built from a TradeBean passed in the arguments. getLayoutId reads that bean,
 * and initViews puts the step title and the first trade_tkl_list entry on screen. onViewClicked
 * handles three views: the copy link copies the text and launches an installed app by package
 * name, the check link toggles a help panel and its arrow icon, and the confirm button changes its
 * own label and background.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.CliBoardCopy;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class PDDCopyTklOpenAppFragment extends BaseNoPagerFragment {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_kouling)
    TextView edKouling;
    @BindView(R.id.tv_cope)
    TextView tvCope;
    @BindView(R.id.tv_check)
    TextView tvDes;
    @BindView(R.id.ll_check)
    LinearLayout llIshide;
    @BindView(R.id.btn_sure)
    Button btn_sure;

    /**
     * Assigned only in getLayoutId; initViews dereferences it, so it relies on getLayoutId having
     * been called first with a "copy" argument present.
     */
    private TradeBean copy;
    /**
     * Tracks whether the help panel is open, so each tap on tv_check flips it and swaps the arrow
     * icon.
     */
    private boolean ishide = false;//默认收起
    Unbinder unbinder;


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> list) {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        String stepNum = "第" + getArguments().getInt("position") + "步";
        tvTitle.setText(StringUtils.getColorSpan(stepNum, "#eb494e").append(StringUtils.getColorSpan("在个人收藏中找到宝贝", "#333333")));
        // An absent or empty list leaves the text view as the layout defines it; otherwise only
        // the first entry is shown.
        if (copy.getTrade_tkl_list() != null && copy.getTrade_tkl_list().size() > 0) {
            edKouling.setText(copy.getTrade_tkl_list().get(0));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // Reading the argument here rather than in initViews makes the bean available before views
        // are filled.
        copy = getArguments().getParcelable("copy");
        return R.layout.fragment_pdd_copytkl_open_app;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        // Unlike the collect step, the base toolbar setup is not called before hiding it.
        toolBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_cope, R.id.tv_check, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The button only changes appearance; it is not disabled, and tapping it again repeats
            // the same change.
            case R.id.btn_sure:
                btn_sure.setText("已确认");
                btn_sure.setBackgroundResource(R.drawable.common_button_unable_shap);
                break;
            case R.id.tv_cope:
                // The clipboard copy and launch happen only when the package is installed;
                // otherwise the user is asked by toast to install the app.
                if (checkHasInstalledApp(getActivity(), "com.xunmeng.pinduoduo")) {
                    // The text is copied before leaving, so it is on the clipboard when the other
                    // app opens.
                    CliBoardCopy.copy(edKouling, getActivity());
                    //打开拼多多App到首页
                    Intent intent = new Intent();
                    intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.xunmeng.pinduoduo");
                    // These flags start the launched app in its own task and bring that task to
                    // its root state instead of stacking a new copy onto this app's task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(intent);
                } else {
                    RunUIToastUtils.setToast("请安装拼多多app");
                }
                break;
            case R.id.tv_check:
                // Closing hides the panel and shows the down arrow, and opening does the reverse;
                // padding 3 keeps the icon spacing the same in both states.
                if (ishide) {
                    //收起
                    llIshide.setVisibility(View.GONE);
                    ishide = false;
                    Drawable drawable = getResources().getDrawable(R.drawable.pdd_icon_down);
                    tvDes.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvDes.setCompoundDrawablePadding(3);
                } else {
                    //打开
                    llIshide.setVisibility(View.VISIBLE);
                    ishide = true;
                    Drawable drawable = getResources().getDrawable(R.drawable.pdd_icon_up);
                    tvDes.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvDes.setCompoundDrawablePadding(3);
                }

                break;
        }
    }

    /**
     * Asks the package manager for the package and treats NameNotFoundException, or any runtime
     * error from the lookup, as not installed; GET_GIDS only chooses which details are loaded.
     */
    public static boolean checkHasInstalledApp(Context context, String pkgName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(pkgName, PackageManager.GET_GIDS);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
        return true;
    }

}
