/*
 * Shows a no-login trial application screen: product details from the TradeBean passed in under
 * "golden", a two-tab pager with today's steps and all steps, and a submit bar that stays locked
 * until two flags hold. isTime is set when the countdown stream completes. isEnable is recomputed
 * from the TaoKouLinFragment children whenever a matching MessageEvent arrives. Both paths end in
 * trySubmit, which alone decides the bar's state, and tapping the unlocked bar forwards the same
 * TradeBean to NoLoginApplySuccessActivity and closes this screen.
 */
package com.solnerio.shike.ui.activity.task.taskstep;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.fragment.task.NoLoginTaoBaoApplyFragment;
import com.solnerio.shike.ui.fragment.task.TaoKouLinFragment;
import com.solnerio.shike.apply.TaskAllStepsFragment;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.RxCountDown;
import com.solnerio.shike.widget.NoScrollViewPagerForTask;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class TaskNoLoginApplyActivity extends BaseActivity { //免登录领样步骤主界面

    /**
     * Its enabled state is the gate processClick checks; the click itself is registered on
     * ll_layout, not on this view.
     */
    private TextView                    submitBT;
    private LinearLayout                ll_layout;
    private NoLoginTaoBaoApplyFragment  taskStepDay1Fragment; //详情
    private NoScrollViewPagerForTask    noScrollViewPager;
    private TabLayout                   tabLayout;
    /**
     * The title count also sets the pager's page count and offscreen limit, so it must match the
     * cases handled in getItem.
     */
    private String[]                    title = {"今日任务流程", "显示全部试用流程"};
    private TextView                    submit_time;
    private TradeBean                   orderBean; //订单信息
    /**
     * True only if the last isUpload pass found every TaoKouLinFragment up to the first failure
     * reporting an upload.
     */
    private boolean                     isEnable = false;
    /**
     * Becomes true when the countdown completes; only onError sets it back to false.
     */
    private boolean                     isTime = false;

    @Override
    protected void initToolbar(ShiKeToolBar toolbar) {
        toolbar.setTitle("任务详情");
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.ll_layout:
                if (submitBT.isEnabled()) { //判断可用与不可用
                    // Uses the same "golden" key that getLayoutId reads, and finish takes this
                    // step screen off the back stack so Back does not return to it.
                    UiHelp2.startActivity(NoLoginApplySuccessActivity.class, "golden", orderBean);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        setOnClick(ll_layout);
    }

    @Override
    protected void initViews() {
        ImageView goods_head_img = (ImageView) findView(R.id.good_pict_ID);
        TextView task_goods_title = (TextView) findView(R.id.tv_task_day1_goods_name); //标题,商品名称
        TextView task_goods_count = (TextView) findView(R.id.tv_task_day1_goods_count); //任务量
        TextView task_goods_volume = (TextView) findView(R.id.tv_task_day1_goods_amount); //商品价
        TextView task_goods_type = (TextView) findView(R.id.tv_task_day1_goods_spec); //商品规格
        TextView task_goods_shop = (TextView) findView(R.id.tv_task_day1_goods_ww); //商家名称
        ll_layout = (LinearLayout) findView(R.id.ll_layout);
        submit_time = (TextView) findView(R.id.submit_time); //时间
        noScrollViewPager = (NoScrollViewPagerForTask) findView(R.id.do_task_pager);
        tabLayout = (TabLayout) findView(R.id.do_task_tab);
        submitBT = (TextView) findView(R.id.submit);

        /**
         * 显示详情
         */
        if (orderBean != null) {
            task_goods_title.setText(orderBean.getGoods_name());
            task_goods_volume.setText("￥" + this.orderBean.getPrice());
            Glide.with(this).load(this.orderBean.getGoods_img()).skipMemoryCache(true).fitCenter().into(goods_head_img);
            task_goods_shop.setText(this.orderBean.getShop_name());
            // An empty or null attribute shows the fallback label instead of a blank spec line.
            task_goods_type.setText(TextUtils.isEmpty(orderBean.getAttr()) ? "任意规格" : orderBean.getAttr());
            task_goods_count.setText(orderBean.getBuy_num());
        }

        // Starts locked in light grey; after the first trySubmit call the bar switches between
        // theme_color and grey_btn_color_pressed instead.
        submitBT.setEnabled(false);
        ll_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.light_gray_text_color));
        Bundle bundle = new Bundle();
        // The step fragment receives the order under "detail", not "golden".
        bundle.putParcelable("detail", orderBean);
        taskStepDay1Fragment = new NoLoginTaoBaoApplyFragment();
        taskStepDay1Fragment.setArguments(bundle);

        final TaskAllStepsFragment taskAllStepsFragment = new TaskAllStepsFragment();

        noScrollViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                // Positions beyond 1 fall through and return null, so a new title needs a matching
                // case here.
                switch (position) {
                    case 0:
                        fragment = taskStepDay1Fragment;
                        break;
                    case 1:
                        fragment = taskAllStepsFragment;
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        tabLayout.setupWithViewPager(noScrollViewPager); //绑定
        // A limit equal to the page count keeps both pages alive, so FragmentStatePagerAdapter
        // does not destroy the hidden step fragment while the other tab is shown.
        noScrollViewPager.setOffscreenPageLimit(title.length);

        setHeadWarning();

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
    }

    @Override
    protected int getLayoutId() {
        // initViews depends on this field; if the extra is absent it stays null and the product
        // views are left unfilled.
        orderBean = getIntent().getParcelableExtra("golden");  //获取orderBean数据
        // The countdown starts here; its callbacks write to submit_time and call trySubmit, which
        // need the views that initViews assigns.
        timerBegin();
        return R.layout.activity_task_day;  //活动布局
    }

    /**
     * 显示提示信息
     */
    private void setHeadWarning() {
        TextView textView = (TextView) findViewById(R.id.tv_top);
        String headWarning = "连续3天完成试用申请,拥有最高中奖机会,请按照以下试用流程进行操作,提交第1天试用申请";
        // With this text, index 2 is the "3" and the next "天" is at index 3, so the first span
        // colours just that digit.
        int offset = headWarning.indexOf("天", 2); //表示从索引位置2开始查找"天"字符,找到后返回该字符在字符串中的位置
        // Index 37 is the "1" in the last clause and the next "天" is at 38, so the second span
        // colours that digit; both starts are hard-coded and must be recounted if the text
        // changes, since a missing "天" gives -1 and an end before the start.
        int offset2 = headWarning.indexOf("天", 37); //表示从索引位置37开始查找"天"字符,找到后返回该字符在字符串中的位置
        SpannableStringBuilder style = new SpannableStringBuilder(headWarning);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), 2, offset,
                      Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), 37, offset2,
                      Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(style);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent message) {
        // Either tag triggers a full recount; all other tags are ignored.
        if (message.getTag().equals("Check_TaoKouLin") || message.getTag().equals("fragment_nologinlist")) {
            isUpload();
        }
    }

    private void isUpload() {
        List<Fragment> fragmentList = taskStepDay1Fragment.getFragmentList(); //获取当前foot里面的fragment
        // A null or empty list only shows a toast and leaves isEnable at its previous value;
        // trySubmit still runs afterwards.
        if (fragmentList != null && fragmentList.size() != 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                // Only TaoKouLinFragment entries count; a list with none leaves isEnable
                // unchanged. For example, [uploaded, other, not uploaded] sets true, skips the
                // other, then sets false and stops, so the bar stays locked.
                if (fragment instanceof TaoKouLinFragment) {
                    boolean isUpload = ((TaoKouLinFragment) fragment).isUpload();
                    if (isUpload) {
                        isEnable = true;
                    } else {
                        isEnable = false;
                        break;
                    }
                }
            }
        } else {
            RunUIToastUtils.setToast("List==null");
        }
        trySubmit();
    }

    public void trySubmit() {
        // Both flags are required: a finished countdown alone or completed uploads alone keep the
        // bar disabled and grey.
        if (isTime && isEnable) {
            submitBT.setEnabled(true);
            ll_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color));
        } else {
            submitBT.setEnabled(false);
            ll_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_btn_color_pressed));
        }
    }

    private void timerBegin() {
        // takeUntil passes on the value that meets its condition before completing, so 0 reaches
        // onNext once; completion, whether from reaching 0 or from the activity being destroyed,
        // runs onCompleted.
        RxCountDown.countdown(0)
                   .doOnSubscribe(() -> {

                   })
                   .takeUntil(integer -> this.isDestroyed() || integer == 0)
                   .subscribe(new Subscriber<Integer>() {
                       @Override
                       public void onCompleted() {
                           isTime = true;
                           trySubmit();
                           submit_time.setVisibility(View.GONE);

                       }

                       @Override
                       public void onError(Throwable e) {
                           // trySubmit is not called here, so the bar keeps whatever state it last
                           // had.
                           isTime = false;

                       }

                       @Override
                       public void onNext(Integer integer) {
                           // The number is not zero-padded, so 5 shows as "(00:5)".
                           submit_time.setText("(00:" + integer + ")");
                       }
                   });
    }

    @Override
    protected boolean registerEvent() {
        // onEvent relies on this returning true to receive MessageEvent posts.
        return true;
    }
}
