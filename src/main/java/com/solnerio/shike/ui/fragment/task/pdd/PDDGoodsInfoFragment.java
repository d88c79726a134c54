/*
 * Shows the goods of an evaluation task read-only: the image, name, shop, price, quantity and
 * specification from the EvalGoodsBean passed as "evalGoodsBean". getLayoutId reads the bean, and
 * initViews fills the views from it. There is no presenter, listener or click handling. As a task
 * step it never reports itself uploaded and returns no data.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.EvalGoodsBean;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.Map;

public class PDDGoodsInfoFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {

    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    Unbinder unbinder;
    @BindView(R.id.tv_goods_spec)
    TextView tvGoodsSpec;
    /**
     * Set in getLayoutId from the arguments; initViews assumes it and its data are non-null.
     */
    private EvalGoodsBean evalGoodsBean;


    @Override
    protected void initToolBar(ShiKeToolBar shiKeToolBar) {
        shiKeToolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
    }

    @Override
    protected void initViews() {
        unbinder =  ButterKnife.bind(this, getConvertView());
        // Glide loads the image only for a non-null, non-empty URL; otherwise the layout's default
        // stays.
        if(evalGoodsBean.getData().getGoods_img()!=null&&!evalGoodsBean.getData().getGoods_img().equals("")){
            Glide.with(getActivity()).load(evalGoodsBean.getData().getGoods_img()).into(ivGoodsImg);
        }
        // Each text is set only when its value is non-null, so a missing field keeps the layout's
        // text.
        if(evalGoodsBean.getData().getGoods_name()!=null){
            tvGoodsName.setText("商品名："+evalGoodsBean.getData().getGoods_name());
        }
        if(evalGoodsBean.getData().getShop_name()!=null){
            tvShopName.setText("店铺名："+evalGoodsBean.getData().getShop_name());
        }
        if(evalGoodsBean.getData().getPrice()!=null){
            tvGoodsPrice.setText("价格："+evalGoodsBean.getData().getPrice());
        }
        if(evalGoodsBean.getData().getBuy_num()!=null){
            tvGoodsNum.setText("数量："+evalGoodsBean.getData().getBuy_num());
        }
        // A null or empty attr is shown as 任意规格, meaning any specification is accepted.
        if(TextUtils.isEmpty(evalGoodsBean.getData().getAttr())){
            tvGoodsSpec.setText("规格:任意规格");
        }else{
            tvGoodsSpec.setText("规格："+evalGoodsBean.getData().getAttr());
        }


    }

    @Override
    protected int getLayoutId() {
        // Requires arguments, because getArguments is dereferenced directly.
        evalGoodsBean = getArguments().getParcelable("evalGoodsBean");
        return R.layout.fragment_pdd_goods_info;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public boolean isUpload() {
        // Never counts as uploaded; the step only displays information.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public Map<String, String> getData() {
        return null;
    }


}
