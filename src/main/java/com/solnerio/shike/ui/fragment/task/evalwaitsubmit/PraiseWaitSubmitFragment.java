/*
 * Shows one order's goods details with a submit button, and submits the evaluation for that trade
 * through DefaultEvalStarPresenter. getLayoutId copies the goods fields and trade serial number
 * from the fragment arguments. initViews displays them, loadDefaultInfo sends the token and serial
 * number as the request parameters, and onDefaultEvalSuccess forwards the goods data to
 * CopyEvaltoPlatActivity when the reply code matches. A progress dialog appears on submit and is
 * closed when the reply arrives. The toolbar's right text opens a guide dialog built from two
 * drawable pages.
 */
package com.solnerio.shike.ui.fragment.task.evalwaitsubmit;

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
import com.solnerio.shike.dialogs.GuideDialog;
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
import java.util.List;
import java.util.Map;

public class PraiseWaitSubmitFragment extends BaseNoPagerFragment implements DefaultPraiseContracts.DefaultEvalStarView {

    private Button btnTaskEvalSubmit;

    /**
     * Drawable ids of the guide pages in display order; initToolBar copies them into the list that
     * GuideDialog takes.
     */
    private int[] script_eval = {
            R.drawable.guide_script_evaluate_a,
            R.drawable.guide_script_evaluate_b};

    private DefaultEvalStarPresenter defaultEvalStarPresenter;

    private LinearLayout llAddPic;

    private LinearLayout llGoodsSpec;

    private LinearLayout llGoodsNum;

    private LinearLayout llGoodsAmount;

    private ImageView ivWaitEvalGoodsImg;

    private TextView tvWaitEvalGoodsName;

    private TextView tvWaitEvalGoodsAttr;

    private TextView tvWaitEvalGoodsCount;

    private TextView tvWaitEvalGoodsAmount;

    private TextView tvEvalTitle;

    private TextView goodsSpec;

    private TextView goodsAmount;

    private TextView goodsNum;

    private TextView tv_wait_eval_store_name;

    private TextView tvGoodsEvalStarDesc;

    private TextView tvGoodsEvalWarn;

    /**
     * Goods display values copied from the arguments in getLayoutId; a missing key leaves a field
     * null, and string concatenation then shows the text "null".
     */
    private String name;
    private String attr;
    private String price;
    private String num;
    private String store_name;
    private String img;

    private TradeBean evalGoodsBean;
    /**
     * Trade serial number from the "trade_sn" argument; it keys the submit request in
     * loadDefaultInfo and is forwarded as defaultTradeSn.
     */
    private String tradeSn;

    @Override
    protected void processClick(View v) {
        if (v.getId()==R.id.btn_task_eval_submit){
            // Submits only after checkLogin passes; the progress dialog stays up until
            // onDefaultEvalSuccess dismisses it.
            if (checkLogin()) {
                defaultEvalStarPresenter.submitDefaultEval();
                progressDialog.show();
            }
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar shikeToolbar) {
        shikeToolbar.setTitle("客观评价");
        shikeToolbar.setVisibilityRightText();
        // GuideDialog takes a List of Integer, so the primitive int array is boxed entry by entry;
        // the list is built once and shared by every click.
        List<Integer> list = new ArrayList<Integer>();
        for (int i  = 0; i < script_eval.length; i++) {
            list.add(script_eval[i]);
        }
        shikeToolbar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates and shows a new dialog over the same two pages.
                GuideDialog guideDialog = new GuideDialog(getActivity(), list);
                guideDialog.show();
            }
        });
    }
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // Registers the presenter that initData creates, so initData must already have run or a
        // null entry is added.
        presenters.add(defaultEvalStarPresenter);
    }

    @Override
    protected void initData() {
        defaultEvalStarPresenter = new DefaultEvalStarPresenter(this);
    }

    @Override
    protected void initListeners() {
        setOnClick(btnTaskEvalSubmit);
    }

    @Override
    protected void initViews() {
        tvGoodsEvalWarn = findView(R.id.tv_goods_eval_warn);
        tvGoodsEvalWarn.setText(R.string.warn_desc);

        ivWaitEvalGoodsImg = findView(R.id.iv_wait_eval_goods_img);
        tvWaitEvalGoodsName = findView(R.id.tv_wait_eval_goods_name);

        llGoodsSpec = findView(R.id.ll_goods_spec);
        goodsSpec = findView(R.id.goods_spec);
        tvWaitEvalGoodsAttr = findView(R.id.tv_wait_eval_goods_attr);

        llGoodsNum = findView(R.id.ll_goods_num);
        goodsNum = findView(R.id.goods_num);
        tvWaitEvalGoodsCount = findView(R.id.tv_wait_eval_goods_count);

        llGoodsAmount = findView(R.id.ll_goods_amount);
        goodsAmount = findView(R.id.goods_amount);
        tvWaitEvalGoodsAmount = findView(R.id.tv_wait_eval_goods_amount);

        tvEvalTitle = findView(R.id.tv_eval_title);
        tv_wait_eval_store_name = findView(R.id.tv_wait_eval_store_name);


        llAddPic = findView(R.id.ll_add_pic);

        tvGoodsEvalStarDesc = findView(R.id.tv_goods_eval_star_desc);

        btnTaskEvalSubmit = findView(R.id.btn_task_eval_submit);

        TextView tvTeach = findView(R.id.tv_teach);
        // Html.fromHtml turns the font tags into colour spans, so the 48-hour window and the
        // listed keywords show in the tag's colour.
        tvTeach.setText(Html.fromHtml("2.提交评价之后,商家将在<font color='#eb494e'>48小时之内</font>确认评价,之后系统返款," +
                "请耐心等待,严禁到旺旺上催促商家审核评价,或提及<font color='#eb494e'>'琉璃'、'免费试用'</font>等关键词,否则将导致账号被封！"));


            // SOURCE caches the original downloaded data rather than the resized result, and
            // thumbnail(0.5f) shows a half-resolution version while the full image loads.
            Glide.with(this)
                    .load(img)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .thumbnail(0.5f)
                    .into(ivWaitEvalGoodsImg);

            tvWaitEvalGoodsName.setText("商品名称：" + name);
            // A null or empty attr shows "任意规格" (any specification) instead of a blank value.
            if (TextUtils.isEmpty(attr)) {
                tvWaitEvalGoodsAttr.setText("任意规格");
            } else {

                tvWaitEvalGoodsAttr.setText(attr);
            }

            tvWaitEvalGoodsAmount.setText("￥" + price);
            tv_wait_eval_store_name.setText("店铺名称：" + store_name);
            tvWaitEvalGoodsCount.setText(num + "件");

    }

    @Override
    protected int getLayoutId() {
        // Every input is read here, and initViews and the submit flow depend on these fields, so
        // they must be set before either runs; a fragment created without arguments throws at this
        // line.
        evalGoodsBean = getArguments().getParcelable("evalGoodsBean");

        name = getArguments().getString("name");
        img = getArguments().getString("img");
        attr = getArguments().getString("attr");
        price = getArguments().getString("price");
        num = getArguments().getString("num");
        tradeSn = getArguments().getString("trade_sn");
        store_name = getArguments().getString("store_name");
        return R.layout.praise_wait_submit;
    }

    @Override
    public void onDefaultEvalSuccess(String msg) {
        // The dialog is closed before parsing, so it also closes when the reply is empty and
        // nothing else happens.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(msg)) {
            DefaultStarBean defaultStarBean = new Gson().fromJson(msg, DefaultStarBean.class);
            // The next screen opens only when the parsed code equals "0000"; any other code shows
            // the server's message in a dialog and keeps this screen open.
            if (TextUtils.equals(defaultStarBean.getCode(),"0000")){

                Intent intent = new Intent(getActivity(), CopyEvaltoPlatActivity.class);

                // The extras carry the goods data under "default"-prefixed keys plus default=1,
                // and finishing the host activity removes this form from the back stack.
                intent.putExtra("default",1);

                intent.putExtra("defaultName",name);
                intent.putExtra("defaultImg",img);
                intent.putExtra("defaultAttr",attr);
                intent.putExtra("defaultPrice",price);
                intent.putExtra("defaultNum",num);
                intent.putExtra("defaultTradeSn",tradeSn);


                startActivity(intent);
                getActivity().finish();

            }else {
                UiHelp2.showDialog(getActivity(),defaultStarBean.getMessage());
            }


        }
    }

    @Override
    public Map<String, String> loadDefaultInfo() {
        // Request parameters for the submit: the login token saved in shared preferences and this
        // trade's serial number.
        Map<String,String> requestMap = new HashMap<>();
        requestMap.put("token", SharedPreferencesUtils.getToken(getActivity()));
        requestMap.put("trade_sn", tradeSn);

        return requestMap;
    }
}
