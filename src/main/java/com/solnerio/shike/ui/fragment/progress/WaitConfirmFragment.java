/*
 * Shows the user's paid trades that are waiting for merchant confirmation as a stack of inflated
 * rows, and lets each row start an after-sale request. initViews binds the views and fills the two
 * notice texts. initData then reads the cached progress data, builds one row per paid trade into
 * llData and creates the presenter. Tapping a row's button stores that trade in trade_bean and
 * requests its after-sale status. loadServiceInfo and onServiceSuccess both read trade_bean, so
 * they refer to whichever trade was tapped last.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.contracts.service.AfterServiceContracts;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.TryProgressIndexBean;
import com.solnerio.shike.model.trade.AfterStatusBean;
import com.solnerio.shike.presenter.AfterServicePresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.AfterServiceDetailActivity;
import com.solnerio.shike.ui.activity.ApplyAfterServiceActivity;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitConfirmFragment extends BaseFragment implements AfterServiceContracts.AfterServiceView {
    TextView tvAlreadyCompleteWarnOne;
    TextView tvAlreadyCompleteWarnTwo;
    Unbinder unbinder;
    LinearLayout llData;
    View No_goods;
    private AfterServicePresenter afterServicePresenter;
    /**
     * Trade whose after-sale button was tapped last. It is null until the first tap, and both
     * loadServiceInfo and onServiceSuccess read it.
     */
    private TradeBean trade_bean;

    @Override
    protected void initData() {
        // setLayout needs progressBean and its data to be non-null. It also needs llData and
        // No_goods to be bound already by initViews.
        TryProgressIndexBean progressBean = DatasManager.getProgressData();
        setLayout(progressBean);
        afterServicePresenter = new AfterServicePresenter(this);
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initViews() {
        // Binding has to happen before initStr sets the notice texts and before setLayout touches
        // llData and No_goods. The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, getConvertView());
        initStr();
    }

    private void initStr() {
        // Html.fromHtml renders the font tags, so the time limits and the warning phrase show in
        // red (#eb494e) inside otherwise plain notice text.
        tvAlreadyCompleteWarnOne.setText(Html.fromHtml("1. 以下订单商家将在<font color='#eb494e'>24小时</font>内确认，超时未确认系统将自动确认，无需咨询琉璃在线客服。"));
        tvAlreadyCompleteWarnTwo.setText(Html.fromHtml("2. 下单商品商家预计在<font color='#eb494e'>72小时</font>内发货，请勿去商家旺旺催促；若超过72小时仍未发货可旺旺联系商家咨询，<font color='#eb494e'>聊天不得提及\"琉璃秀\" \"免费试用\"等词语</font>"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_confirm;
    }


    @Override
    protected void initPresenter(ArrayList<IBasePresenter> mPresenters) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, and a second unbind throws. This therefore pairs
        // with exactly one bind in initViews for each view creation.
        unbinder.unbind();
    }

    /**
     * Click handler built for each row in setLayout. It carries that row's trade, so a tap can
     * point the shared trade_bean at it.
     */
    public class EvalClick implements View.OnClickListener {
        private int position;
        private TradeBean bean;

        private EvalClick(int p, TradeBean data) {
            position = p;
            bean = data;
        }

        @Override
        public void onClick(View v) {
            // loadServiceInfo and onServiceSuccess read trade_bean, so it is set before the status
            // request goes out.
            trade_bean = bean;
            //请求售后状态
            afterServicePresenter.getServiceStatus();
        }
    }

    /**
     * Inflates one adapter_tryout row per paid trade and appends it to llData. The empty-state
     * view is hidden inside the loop, so it is hidden only when at least one trade exists. Only
     * the order number, image, shop, name, spec, quantity and price are filled in. The extra row
     * widgets are hidden, and the action text is relabelled to start an after-sale request.
     */
    private void setLayout(TryProgressIndexBean progressData) {
        List<TradeBean> paid_res = progressData.getData().getPaid_res();
        for (int i = 0; i < paid_res.size(); i++) {
            No_goods.setVisibility(View.GONE);
            View view = View.inflate(getActivity(), R.layout.adapter_tryout, null);
            ImageView im_pintai = (ImageView) view.findViewById(R.id.im_pintai);
            ImageView im_goods_img = (ImageView) view.findViewById(R.id.im_goods_img);
            TextView tv_pintai = (TextView) view.findViewById(R.id.tv_pintai);
            TextView tv_ordler_number = (TextView) view.findViewById(R.id.tv_ordler_number);
            TextView tv_good_name = (TextView) view.findViewById(R.id.tv_good_name);
            TextView tv_guige = (TextView) view.findViewById(R.id.tv_guige);
            TextView tv_number = (TextView) view.findViewById(R.id.tv_number);
            TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
            View view2 = view.findViewById(R.id.view_2);
            TextView tv_des = (TextView) view.findViewById(R.id.tv_des);
            TextView tv_lijiang = (TextView) view.findViewById(R.id.tv_lijiang);
            TextView tv_getup = (TextView) view.findViewById(R.id.tv_getup);
            TradeBean beansBean = paid_res.get(i);
            PlatUtil.setPlat(getActivity(), beansBean.getPlat_abbr(), im_pintai);
            // A null order number leaves the row layout's own text in place.
            if (beansBean.getOrder_sn() != null) {
                tv_ordler_number.setText(beansBean.getOrder_sn());
            }
            Glide.with(getActivity()).load(beansBean.getGoods_img()).into(im_goods_img);
            tv_pintai.setText(beansBean.getShop_name());
            tv_good_name.setText(beansBean.getGoods_name());
            // A null or empty attribute shows the fixed placeholder 任意规格 instead of a blank spec.
            tv_guige.setText((beansBean.getAttr() != null && !beansBean.getAttr().equals("")) ? beansBean.getAttr() : "任意规格");
            // The quantity gets the unit 件 appended; for example, buy_num 2 shows as 2件.
            tv_number.setText(beansBean.getBuy_num() + "件");
            tv_price.setText(beansBean.getPrice());
            tv_lijiang.setText("申请售后");
            // Each row gets its own EvalClick bound to that row's trade, so taps on different rows
            // query different orders.
            tv_lijiang.setOnClickListener(new WaitConfirmFragment.EvalClick(i, beansBean));
            view2.setVisibility(View.GONE);
            tv_getup.setVisibility(View.GONE);
            tv_des.setVisibility(View.GONE);
            llData.addView(view);
        }
    }

    /**
     * Parses the status reply, where code 0000 means success. The goods details come from
     * trade_bean rather than from the reply, and go into one bundle together with the parsed
     * status under "service". A non-empty service list, for example with two earlier requests,
     * opens the detail screen; an empty list opens the apply screen. Any other code shows the
     * reply's message in a dialog instead.
     */
    @Override
    public void onServiceSuccess(String result) {
        Gson gson = new Gson();
        AfterStatusBean afterStatusBean = gson.fromJson(result, AfterStatusBean.class);
        if (TextUtils.equals(afterStatusBean.getCode(), "0000")) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("service", afterStatusBean);
            bundle.putString("name", trade_bean.getGoods_name());
            bundle.putString("attr", trade_bean.getAttr());
            bundle.putString("num", trade_bean.getBuy_num());
            bundle.putString("price", trade_bean.getPrice());
            bundle.putString("img", trade_bean.getGoods_img());
            bundle.putString("sn", trade_bean.getOrder_sn());
            if (afterStatusBean.getData().getService_list().size() > 0) {
                Intent intent = new Intent(getActivity(), AfterServiceDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ApplyAfterServiceActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            UiHelp2.showDialog(getActivity(), afterStatusBean.getMessage());
        }
    }

    @Override
    public Map<String, String> loadServiceInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(getActivity()));
        params.put("order_sn", trade_bean.getOrder_sn());
        return params;
    }
}
