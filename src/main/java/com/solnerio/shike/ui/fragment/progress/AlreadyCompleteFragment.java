/*
 * Shows the user's finished trial orders. initData reads the progress data held by DatasManager,
 * and setLayout inflates one adapter_tryout row for each finished TradeBean and appends it to
 * ll_data. setLayout writes to ll_data and No_goods, so the ButterKnife binding made in initViews
 * must already be in place. The toolbar is hidden, and the bindings are released in onDestroyView.
 */
package com.solnerio.shike.ui.fragment.progress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.TryProgressIndexBean;
import com.solnerio.shike.utils.PlatUtil;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.List;

public class AlreadyCompleteFragment extends BaseFragment {

    LinearLayout ll_data;
    View No_goods;
    Unbinder unbinder;

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {

        // The toolbar is hidden because this fragment sits inside a parent screen.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

        TryProgressIndexBean tryIndexBean = DatasManager.getProgressData();
        setLayout(tryIndexBean);

    }

    @Override
    protected void initViews() {

        unbinder = ButterKnife.bind(this, getConvertView());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears ll_data and No_goods through the generated binding. Calling it a second time
        // throws.
        unbinder.unbind();
    }

    private void setLayout(TryProgressIndexBean tryProgressIndexBean) {


        // The list comes from getData().getFinish_res(). If it is empty, no rows are added and
        // No_goods is left as the layout shows it.
        List<TradeBean> tradeBeans = tryProgressIndexBean.getData().getFinish_res();
        for (int i = 0; i < tradeBeans.size(); i++) {
            // Hides the empty-state view once there is at least one row. Repeating this on later
            // passes has no further effect.
            No_goods.setVisibility(View.GONE);
            View v_tryout = View.inflate(getActivity(), R.layout.adapter_tryout, null);
            ImageView im_pintai = v_tryout.findViewById(R.id.im_pintai);
            ImageView im_goods_img = v_tryout.findViewById(R.id.im_goods_img);
            TextView tv_pintai = v_tryout.findViewById(R.id.tv_pintai);
            TextView tv_ordler_number = v_tryout.findViewById(R.id.tv_ordler_number);
            TextView tv_good_name = v_tryout.findViewById(R.id.tv_good_name);
            TextView tv_guige = v_tryout.findViewById(R.id.tv_guige);
            TextView tv_number = v_tryout.findViewById(R.id.tv_number);
            TextView tv_price = v_tryout.findViewById(R.id.tv_price);
            TextView tv_des = v_tryout.findViewById(R.id.tv_des);
            TextView tv_lijiang = v_tryout.findViewById(R.id.tv_lijiang);
            TextView tv_getup = v_tryout.findViewById(R.id.tv_getup);
            TextView tv_copy_commont = v_tryout.findViewById(R.id.tv_copy_commont);
            LinearLayout ll_passed_commit = v_tryout.findViewById(R.id.ll_passed_commit);
            LinearLayout ll_commont = v_tryout.findViewById(R.id.ll_commont);
            TradeBean tradeBean = tradeBeans.get(i);

            PlatUtil.setPlat(getActivity(), tradeBean.getPlat_abbr(), im_pintai);
            // If the order number is null, the row keeps the layout's default text for it.
            if (tradeBean.getOrder_sn()!=null){
                tv_ordler_number.setText(tradeBean.getOrder_sn());
            }
            Glide.with(getActivity()).load(tradeBean.getGoods_img()).into(im_goods_img);
            tv_pintai.setText(tradeBean.getShop_name());
            tv_good_name.setText(tradeBean.getGoods_name());
            // A null or empty spec falls back to the fixed "any spec" label.
            tv_guige.setText(tradeBean.getAttr() == null || tradeBean.getAttr().equals("") ? "任意规格" : tradeBean.getAttr());
            // The quantity gets a unit suffix, so a buy count of 2 shows as "2件".
            tv_number.setText(tradeBean.getBuy_num() + "件");
            tv_price.setText(tradeBean.getPrice());
            // Finished orders never show the comment section of the shared row layout.
            ll_commont.setVisibility(View.GONE);
            ll_data.addView(v_tryout);

        }


    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_already_complete;
    }

    @Override
    protected void initPresenter(ArrayList<IBasePresenter> presenterList) {

    }

    @Override
    protected void initListeners() {

    }
}
