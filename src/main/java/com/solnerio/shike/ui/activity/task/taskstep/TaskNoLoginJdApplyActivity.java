/*
 * Runs the JD no-login trial step screen: the order from "golden" fills the product header, a
 * two-tab pager hosts NoLoginJdApplyFragment and TaskAllStepsFragment, and a bottom bar unlocks
 * only when isTime and isEnable are both true. isEnable is recomputed from the GoodAddressFragment
 * children each time a "Check_TaoKouLin" or "fragment_nologinlist" event arrives. isTime is set
 * when the countdown completes, and both paths feed trySubmit. A tap on the unlocked bar opens
 * NoLoginApplySuccessActivity with the same order and finishes this one.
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
import com.solnerio.shike.ui.fragment.task.NoLoginJdApplyFragment;
import com.solnerio.shike.apply.TaskAllStepsFragment;
import com.solnerio.shike.ui.fragment.task.jd.GoodAddressFragment;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.RxCountDown;
import com.solnerio.shike.widget.NoScrollViewPagerForTask;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class TaskNoLoginJdApplyActivity extends BaseActivity {
    /**
     * processClick reads this view's enabled flag, while the tap itself is caught by ll_layout.
     */
    private TextView                    submitBT;//订单提交
    private LinearLayout                ll_layout;
    private NoLoginJdApplyFragment      applyFragment;
    private NoScrollViewPagerForTask    noScrollViewPager;
    private TabLayout                   tabLayout;
    /**
     * The array length drives getCount and the offscreen limit, so every entry needs a case in
     * getItem.
     */
    private String[]                    title = {"今日任务流程","显示全部试用流程"};
    private TextView submit_time;
    private TradeBean                   orderBean;
    /**
     * Reflects the last isUpload pass over the GoodAddressFragment children.
     */
    private boolean                     isEnable=false;
    /**
     * Flips to true when the countdown stream completes; onError resets it to false.
     */
    private boolean                     isTime=false;

    @Override
    protected void initToolbar(ShiKeToolBar toolbar) {
        toolbar.setTitle("任务详情");
    }


    @Override
    protected void processClick(View v) {
        switch (v.getId()){

            case R.id.ll_layout:
                if(submitBT.isEnabled()){
                    // Passes the order on under the same "golden" key this screen was opened with,
                    // then finishes so this screen is not left behind it.
                    UiHelp2.startActivity(NoLoginApplySuccessActivity.class,"golden",orderBean);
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
        TextView task_goods_title = (TextView) findView(R.id.tv_task_day1_goods_name);  //标题
        TextView task_goods_count = (TextView) findView(R.id.tv_task_day1_goods_count);//任务量
        TextView task_goods_volume = (TextView) findView(R.id.tv_task_day1_goods_amount);//商品价
        TextView task_goods_type = (TextView) findView(R.id.tv_task_day1_goods_spec);//商品规格
        TextView task_goods_shop = (TextView) findView(R.id.tv_task_day1_goods_ww);//商家名称
        ll_layout = (LinearLayout) findView(R.id.ll_layout);
        submit_time=(TextView)findView(R.id.submit_time);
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
            // Falls back to a fixed label when the attribute is null or empty.
            task_goods_type.setText(TextUtils.isEmpty(orderBean.getAttr()) ? "任意规格" : orderBean.getAttr());
            task_goods_count.setText(orderBean.getBuy_num());
        }
        // The initial light grey differs from the grey that trySubmit uses for the locked state.
        submitBT.setEnabled(false);
        ll_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.light_gray_text_color));
        Bundle bundle = new Bundle();
        // NoLoginJdApplyFragment reads the order from its arguments under "detail".
        bundle.putParcelable("detail", orderBean);
        applyFragment = new NoLoginJdApplyFragment();
        applyFragment.setArguments(bundle);
        final TaskAllStepsFragment taskAllStepsFragment = new TaskAllStepsFragment();
        noScrollViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                // Any position other than 0 or 1 returns null.
                switch (position){
                    case 0:
                        fragment=applyFragment;
                        break;
                    case 1:
                        fragment=taskAllStepsFragment;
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
        tabLayout.setupWithViewPager(noScrollViewPager);
        // Keeps both tabs' fragments alive so applyFragment is not destroyed while the all-steps
        // tab is visible.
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
        // If the caller sent no "golden" extra, orderBean stays null and initViews skips filling
        // the product header.
        orderBean=getIntent().getParcelableExtra("golden");
        // The countdown callbacks update submit_time and the submit bar, both of which initViews
        // assigns.
        timerBegin();
        return R.layout.activity_no_login_jd;

    }
    private void setHeadWarning() {
        //添加颜色
        TextView textView = (TextView) findViewById(R.id.tv_top);
        String headWarning = "连续3天完成试用申请,拥有最高中奖机会,请按照以下试用流程进行操作,提交第1天试用申请";
        // Here indexOf returns 3, so the span [2, 3) colours only the "3".
        int offset=headWarning.indexOf("天",2);//表示从索引位置2开始查找"天"字符,找到后返回该字符在字符串中的位置
        // Returns 38, so the span [37, 38) colours the "1"; the start indices are counted from
        // this exact text and break if it is edited.
        int offset2=headWarning.indexOf("天",37);//表示从索引位置37开始查找"天"字符,找到后返回该字符在字符串中的位置
        SpannableStringBuilder style=new SpannableStringBuilder(headWarning);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)),2,offset,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)),37,offset2,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(style);
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent message) {
        // Other tags are ignored and leave the bar as it is.
        if (message.getTag().equals("Check_TaoKouLin") || message.getTag().equals("fragment_nologinlist")) {
            isUpload();
        }

    }
    private void isUpload(){
        List<Fragment> fragmentList = applyFragment.getFragmentList();
        // A null or empty list skips the scan and leaves isEnable unchanged, but trySubmit still
        // refreshes the bar.
        if (fragmentList!=null&&fragmentList.size()!=0){
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);

               // Only GoodAddressFragment children affect the result; the first one not uploaded
               // forces false and ends the loop, and if none exist the previous isEnable stays.
               if(fragment instanceof GoodAddressFragment){
                    boolean isUpload = ((GoodAddressFragment) fragment).isUpload();
                    if(isUpload){
                        isEnable=true;
                    }else {
                        isEnable=false;
                        break;
                    }

                }
            }
        }else {
            RunUIToastUtils.setToast("List==null");
        }
        trySubmit();
    }
    public void trySubmit(){
        // Unlocks only when the countdown has completed and the address fragments report uploads;
        // any other combination keeps it disabled.
        if(isTime&&isEnable){
            submitBT.setEnabled(true );
            ll_layout.setBackgroundColor(ContextCompat.getColor(this,R.color.theme_color));
        }else {
            submitBT.setEnabled(false);
            ll_layout.setBackgroundColor(ContextCompat.getColor(this,R.color.grey_btn_color_pressed));
        }
    }

    private void timerBegin(){
        RxCountDown.countdown(0)
                .doOnSubscribe(() -> {

                } )
                .takeUntil(integer -> this.isDestroyed() || integer == 0)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        isTime=true;
                        trySubmit();
                        submit_time.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No trySubmit call follows, so the bar keeps its current state.
                        isTime=false;

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Shows the bare number in brackets, e.g. "(5)".
                        submit_time.setText("("+integer+")");
                    }
                });
    }

}
