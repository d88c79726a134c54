/*
 * Shows a coupon step: the ticket price from the TradeBean argument, a control that copies the
 * coupon link and opens another installed app, and a button that marks the coupon as taken.
 * Marking it sets the flag that isUpload reports and posts the refresh event. getData returns
 * null, so this step supplies no fields.
 */
package com.solnerio.shike.ui.fragment.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.CliBoardCopy;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/***
 * 优惠券
 */

public class DiscountFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {
    Unbinder unbinder;
    @BindView(R.id.btn_has)
    Button btn_has;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_title)
    TextView title;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so copy and isUpLoader survive while
        // the view is rebuilt.
        setRetainInstance(true);  //防止回收销毁 此方法调动后fragment不能调用onDestroy和 onCreate，(默认fragment被回收销毁后重建会重新访问数据) setRetainInstance(true)不会销毁
    }

    @Override
    protected void initViews() {
        // Views are bound here against the inflated layout; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, getConvertView());
        String trim = "第" + getArguments().getInt("position") + "步";
        title.setText(
                StringUtils.getColorSpan(trim, "#fb3774")
                        .append(StringUtils.getColorSpan("领取优惠券", "#333333")));


        // copy is assigned in getLayoutId, so this depends on getLayoutId running first. The price
        // shows only when both the discount and its price are non-null, e.g. a price of 5 shows as
        // 5元.
        if (copy.getRebate_discount()!=null&&copy.getRebate_discount().getTicket_price()!= null){
            tv_price.setText(copy.getRebate_discount().getTicket_price()+"元");
        }

    }

    @Override
    protected int getLayoutId() {
        copy = getArguments().getParcelable("copy");
        return R.layout.fragment_discount;
    }

    private TradeBean copy;
    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        toolbar.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void processClick(View v) {

    }

    @OnClick({R.id.btn_has, R.id.ll_linqu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_has:
                // Pressing again keeps the flag true and posts the event again.
                btn_has.setText("已领取");
                isUpLoader = true;
                EventBus.getDefault().post(new MessageEvent("discountfragment","refush_apply"));
                break;
            case R.id.ll_linqu:
                // The link is copied to the clipboard first. The app opens only if the package
                // manager returns a launch intent, otherwise nothing opens. A missing discount or
                // link shows a toast instead.
                if (copy.getRebate_discount()!=null&&copy.getRebate_discount().getTicket_link()!=null){
                    CliBoardCopy.copy(copy.getRebate_discount().getTicket_link(),getActivity());
                    Intent launchIntentForPackage = new Intent();
                    launchIntentForPackage = getActivity().getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(launchIntentForPackage);
                    }
                }else {
                    RunUIToastUtils.setToast("折扣连接异常");
                }

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private  boolean isUpLoader = false;
    @Override
    public boolean isUpload() {
        return isUpLoader;
    }

    @Override
    public Map<String, String> getData() {

        return null;
    }
}
