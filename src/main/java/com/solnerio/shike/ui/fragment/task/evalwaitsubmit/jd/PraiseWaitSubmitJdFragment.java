/*
 * Shows a JD order's product details from the fragment arguments and lets the user submit the
 * platform's default review for that order. The submit button calls DefaultEvalStarPresenter,
 * which gets its request parameters from loadDefaultInfo (saved token plus trade_sn) and returns
 * the server reply to onDefaultEvalSuccess. On a success code the product data is forwarded to
 * CopyEvaltoPlatActivity and the hosting activity closes; otherwise the server message is shown in
 * a dialog.
 */
package com.solnerio.shike.ui.fragment.task.evalwaitsubmit.jd;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.evalgoodstask.DefaultPraiseContracts;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.progress.DefaultStarBean;
import com.solnerio.shike.presenter.DefaultEvalStarPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.task.eval.CopyEvaltoPlatActivity;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 京东任务的默认评价提交页面,提交成功后跳转到评价页面
 */
public class PraiseWaitSubmitJdFragment extends BaseNoPagerFragment implements DefaultPraiseContracts.DefaultEvalStarView{

    private TextView tvGoodsEvalWarn; //提示语
    private TextView tvWaitEvalGoodsName;  //商品名称
    private ImageView ivWaitEvalGoodsImg; //商品图片
    private TextView goodsSpec;
    private LinearLayout llGoodsSpec;
    private TextView tvWaitEvalGoodsAttr; //商品规格
    private TextView goodsNum;
    private LinearLayout llGoodsNum;
    private TextView tvWaitEvalGoodsCount; //商品数量
    private TextView goodsAmount;
    private LinearLayout llGoodsAmount;
    private TextView tvWaitEvalGoodsAmount; //商品价格
    private LinearLayout llAddPic;
    private TextView tvEvalTitle;  //评论标题
    private TextView tvGoodsEvalStarDesc; //评论star描述语

    private Button btnTaskEvalSubmit; //提交评价


    private String name;
    private String img;
    private String attr;
    private String price;
    private String num;
    private String tradeSn;
    private TextView tv_wait_eval_store_name;
    private String store_name;

    private DefaultEvalStarPresenter defaultEvalStarPresenter;
    private TradeBean evalGoodsBean; //传入的订单数据
    private int[] script_eval = {R.drawable.guide_script_evaluate_a, R.drawable.guide_script_evaluate_b};


    @Override
    protected void processClick(View v) {
        // Only the submit button is handled; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.btn_task_eval_submit: //提交评价
                // The request is sent only when checkLogin passes, so a logged-out user never
                // triggers a submit.
                if(checkLogin()){
                    defaultEvalStarPresenter.submitDefaultEval();
                    // The dialog stays up until onDefaultEvalSuccess dismisses it.
                    progressDialog.show();
                }
                break;
        }
    }


    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        mToolBar.setTitle("客观评价");
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        // Registers the presenter created in initData, so initData must have run first or null is
        // added to the list.
        mPresenters.add(defaultEvalStarPresenter);
    }

    @Override
    protected void initData() {
        // The presenter is given this fragment as its view, which is how it later calls
        // loadDefaultInfo and onDefaultEvalSuccess.
        defaultEvalStarPresenter = new DefaultEvalStarPresenter(this);
    }

    @Override
    protected void initListeners() {
        // Sends the submit button's clicks to processClick.
        setOnClick(btnTaskEvalSubmit);
    }

    @Override
    protected void initViews() {
        tvGoodsEvalWarn = (TextView) findView(R.id.tv_goods_eval_warn);
        tvGoodsEvalWarn.setText(R.string.warn_desc);
        ivWaitEvalGoodsImg = (ImageView) findView(R.id.iv_wait_eval_goods_img);
        tvWaitEvalGoodsName = (TextView)  findView(R.id.tv_wait_eval_goods_name);
        llGoodsSpec = (LinearLayout)  findView(R.id.ll_goods_spec);
        goodsSpec = (TextView)  findView(R.id.goods_spec);
        tvWaitEvalGoodsAttr = (TextView)  findView(R.id.tv_wait_eval_goods_attr);
        llGoodsNum = (LinearLayout)  findView(R.id.ll_goods_num);
        goodsNum = (TextView)  findView(R.id.goods_num);
        tvWaitEvalGoodsCount = (TextView)  findView(R.id.tv_wait_eval_goods_count);
        llGoodsAmount = (LinearLayout)  findView(R.id.ll_goods_amount);
        goodsAmount = (TextView)  findView(R.id.goods_amount);
        tvWaitEvalGoodsAmount = (TextView) findView(R.id.tv_wait_eval_goods_amount);
        tvEvalTitle = (TextView)  findView(R.id.tv_eval_title);
        tv_wait_eval_store_name = (TextView)  findView(R.id.tv_wait_eval_store_name);
        llAddPic = (LinearLayout)  findView(R.id.ll_add_pic);
        tvGoodsEvalStarDesc = (TextView) findView(R.id.tv_goods_eval_star_desc);
        btnTaskEvalSubmit = (Button) findView(R.id.btn_task_eval_submit);

        ((TextView) findView(R.id.tv_teach)).setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款," +
                        "请耐心等待,严禁到京东上催促商家审核评价,或提及<font color='#eb494e'>'琉璃'、'免费试用'</font>等关键词,否则将导致账号被封！"));

        // DiskCacheStrategy.SOURCE caches the downloaded source image, and thumbnail(0.5f) first
        // shows a half-size version while the full image loads.
        Glide.with(this).load(img)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(0.5f)
                .into(ivWaitEvalGoodsImg);
        tvWaitEvalGoodsName.setText("商品名称：" + name);
        // An empty or null attr is shown as the "any spec" text instead of a blank value.
        if(TextUtils.isEmpty(attr)){
            tvWaitEvalGoodsAttr.setText("任意规格");
        }else{
            tvWaitEvalGoodsAttr.setText(attr);
        }

        // String concatenation is used, so price "19.9" and num "2" show as "￥19.9" and "2件", and
        // a missing value shows as "null".
        tvWaitEvalGoodsAmount.setText("￥" + price);
        tv_wait_eval_store_name.setText("店铺名称：" + store_name);
        tvWaitEvalGoodsCount.setText(num + "件");

    }


    @Override
    protected int getLayoutId() {
        // All page data is read from the fragment arguments here, before the layout id is
        // returned. initViews displays these fields, so they must be filled before it runs, and
        // the fragment must be created with an arguments bundle.
        evalGoodsBean = getArguments().getParcelable("evalGoodsBean");

        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        price = getArguments().getString("price");
        num = getArguments().getString("num");
        tradeSn = getArguments().getString("trade_sn"); //提交好评时需要传
        store_name = getArguments().getString("store_name");
        return R.layout.fragment_praisewait;
    }

    @Override
    public void onDefaultEvalSuccess(String json) {
        // The isShowing check keeps the dismiss harmless if the dialog is already closed.
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }

        // On an empty reply the dialog is closed and nothing else happens, so the user stays on
        // this page.
        if(!StringUtils.isEmpty(json)){
            DefaultStarBean defaultStarBean = new Gson().fromJson(json, DefaultStarBean.class);
            // Only the code "0000" counts as success; any other code goes to the error dialog.
            if(TextUtils.equals(defaultStarBean.getCode(),"0000")){ //提交成功
                //跳转到评价页面
                Intent intentEval = new Intent(getActivity(), CopyEvaltoPlatActivity.class);
                intentEval.putExtra("default",1); //标识为默认评论
                // The extras are renamed on the way out, so the "name" argument becomes
                // "defaultName" and "trade_sn" becomes "defaultTradeSn". Only store_name keeps its
                // key.
                intentEval.putExtra("defaultName",name);
                intentEval.putExtra("defaultImg",img);
                intentEval.putExtra("defaultAttr",attr);
                intentEval.putExtra("defaultPrice",price);
                intentEval.putExtra("defaultNum",num);
                intentEval.putExtra("defaultTradeSn",tradeSn);
                intentEval.putExtra("store_name",store_name);
                startActivity(intentEval);
                // Closing the host activity means Back from the review page does not return here.
                getActivity().finish(); //当前界面退出
            }else{ //提交失败
                // The server's message is shown unchanged in the dialog.
                UiHelp2.showDialog(getActivity(), defaultStarBean.getMessage());
            }
        }
    }

    @Override
    public Map<String, String> loadDefaultInfo() {
        //获取token
        String token = SharedPreferencesUtils.getToken(getActivity());

        // These are the submit request's parameters. A missing trade_sn argument is put in the map
        // as a null value.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("trade_sn",tradeSn);
        return map;
    }
}
