/*
 * Shows one product's image, name, shop and price on a step page with the shared toolbar hidden.
 * The TradeBean comes from the "copy" parcelable argument, which getLayoutId reads; initViews then
 * binds the views and fills them, so it depends on getLayoutId having run first. onDestroyView
 * releases the binding made in initViews.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class AskGoodsInfoFragment extends BaseNoPagerFragment {


    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.im_goods_img)
    ImageView imGoodsImg;
    Unbinder unbinder;

    /**
     * Null until getLayoutId reads it from the fragment arguments.
     */
    private TradeBean tradeBean;

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Must run before any view field is used, since the fields are empty until bound.
        unbinder = ButterKnife.bind(this, getConvertView());

        // Glide loads the image only for a non-null, non-empty URL; otherwise the ImageView keeps
        // its layout default. Each text below is set only when its value is non-null, with a label
        // in front.
        if(tradeBean.getGoods_img() != null && !tradeBean.getGoods_img().equals("")){
            Glide.with(getActivity())
                    .load(tradeBean.getGoods_img())
                    .into(imGoodsImg);
        }
        if(tradeBean.getGoods_name() != null){
            tvGoodName.setText("商品名：" + tradeBean.getGoods_name());
        }
        if (tradeBean.getShop_name() != null){
            tvStoreName.setText("店铺名：" + tradeBean.getShop_name());
        }
        if (tradeBean.getPrice() != null){
            tvGoodPrice.setText("价格：" + tradeBean.getPrice());
        }

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        // Besides returning the layout id, this caches the TradeBean that initViews reads.
        tradeBean = getArguments().getParcelable("copy");
        return R.layout.fragment_askgoods_info;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in initViews, so this expects initViews to have run for the current
        // view.
        unbinder.unbind();
    }

    @Override
    protected void initToolBar(ShiKeToolBar shiKToolBar) {
        super.initToolBar(shiKToolBar);
        // Hides the toolbar the base class supplies, so only this page's layout shows.
        shiKToolBar.setVisibility(View.GONE);
    }
}
