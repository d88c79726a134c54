/*
 * Loads the evaluation task for one order and places the matching submit fragment in
 * fl_eval_content. getLayoutId reads the TradeBean from the intent. initViews creates the task
 * presenter and the token presenter from QiniuTokenContracts and, for a logged-in user, starts
 * both requests behind a progress dialog. loadInfo gives the task request the order's trade number
 * and the stored token. onEvalSuccess parses the reply with Gson and, when the code is "0000" and
 * data is present, builds a bundle from the order and hands it to jd, PDD or taoBao by trade type;
 * other replies show the server message in a dialog.
 */
package com.solnerio.shike.ui.activity.task.eval;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.evalgoodstask.EvalGoodsTaskContracts;
import com.solnerio.shike.contracts.evalgoodstask.QiniuTokenContracts;
import com.solnerio.shike.model.EvalGoodsBean;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.presenter.EvalGoodsTaskPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.fragment.task.evalwaitsubmit.GoodEvalFragment;
import com.solnerio.shike.ui.fragment.task.evalwaitsubmit.KeyWordWaitSubmitFragment;
import com.solnerio.shike.ui.fragment.task.evalwaitsubmit.MostPicAndScriptFragment;
import com.solnerio.shike.ui.fragment.task.evalwaitsubmit.NormalScriptSubmitFragment;
import com.solnerio.shike.ui.fragment.task.evalwaitsubmit.PicAndScriptFragment;
import com.solnerio.shike.ui.fragment.task.evalwaitsubmit.PraiseWaitSubmitFragment;
import com.solnerio.shike.ui.fragment.task.evalwaitsubmit.UserShowSubmitFragment;
import com.solnerio.shike.ui.fragment.task.evalwaitsubmit.jd.KeyWordWaitSubmitJdFragment;
import com.solnerio.shike.ui.fragment.task.evalwaitsubmit.jd.MostPicAndScriptJdFragment;
import com.solnerio.shike.ui.fragment.task.evalwaitsubmit.jd.NormalScriptSubmitJdFragment;
import com.solnerio.shike.ui.fragment.task.evalwaitsubmit.jd.PicAndScriptJdFragment;
import com.solnerio.shike.ui.fragment.task.evalwaitsubmit.jd.PraiseWaitSubmitJdFragment;
import com.solnerio.shike.ui.fragment.task.evalwaitsubmit.jd.UserShowSubmitJdFragment;
import com.solnerio.shike.ui.fragment.task.pdd.eval.BasePDDEvalFragment;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EvalGoodsTaskActivity extends BaseActivity implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    /**
     * Bundle key shared by every fragment branch; its value is the whole EvalGoodsBean in PDD, a
     * DataBean in most branches, and the TradeBean in the default_praise branches.
     */
    public static final String EXTRA_EVAL_GOODS_BEAN = "evalGoodsBean";


    private EvalGoodsTaskPresenter taskPresenter;
    /**
     * Read in getLayoutId so it is set before initViews and loadInfo; onEvalSuccess copies its
     * goods fields into each fragment's bundle.
     */
    private TradeBean tradeBean;
    private FragmentManager supportFragmentManager;
    private String param;
    private QiniuTokenContracts.GetQiniuTokenViewPresenter qiniuTokenViewPresenter;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {
        // Both presenters are assigned in initViews, so the list holds them only if initViews has
        // already run.
        iBasePresenters.add(taskPresenter);
        iBasePresenters.add(qiniuTokenViewPresenter);
    }

    @Override
    protected void initToolbar(ShiKeToolBar toolbar) {
        toolbar.setVisibility(View.GONE);

    }

    @Override
    protected void initViews() {

        taskPresenter = new EvalGoodsTaskPresenter(this);
        qiniuTokenViewPresenter=new QiniuTokenContracts.GetQiniuTokenViewPresenterImp(this);

        param = SharedPreferencesUtils.getToken(this);
        supportFragmentManager = getSupportFragmentManager();
        // Without login neither request starts and the screen stays empty.
        if (checkLogin()) {
            taskPresenter.getEvalGoodsTask();
            // Started together with the task request; the progress dialog shown next is dismissed
            // in onEvalSuccess.
            qiniuTokenViewPresenter.getQiniuToken();
            progressDialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        // Done here rather than in initViews so the order is available as soon as the layout is
        // chosen; the extra key is the activity's simple class name.
        tradeBean = getIntent().getExtras().getParcelable("EvalGoodsTaskActivity");
        return R.layout.activity_eval_goods_task;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public Map<String, String> loadInfo() {
        // The trade_sn from the order and the token saved in initViews make up the whole request,
        // so both must be set before the presenter asks.
        Map<String, String> map = new HashMap<>();
        map.put("trade_sn", tradeBean.getTrade_sn());
        map.put("token", param);
        return map;
    }

    @Override
    public void onEvalSuccess(String json) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (!StringUtils.isEmpty(json)) {

            EvalGoodsBean evalGoodsBean = new Gson().fromJson(json, EvalGoodsBean.class);
            EvalGoodsBean.DataBean dataBean = evalGoodsBean.getData();
            if (dataBean != null) {
                // Copies the order's example code into the data so that fragments receiving the
                // DataBean see it.
                dataBean.setExample_code(tradeBean.getExample_code());
            }

            // Only code "0000" with a data object leads to a fragment; a different code, or "0000"
            // with no data, shows the server message in a dialog and leaves the activity open.
            if (TextUtils.equals(evalGoodsBean.getCode(), "0000")) {
                if (dataBean != null) {

                    // A fresh bundle is built per reply; the order number goes under "trade_sn",
                    // while CopyEvaltoPlatActivity uses "trade".
                    Bundle bundle = new Bundle();
                    bundle.putString("name", tradeBean.getGoods_name());
                    bundle.putString("img", tradeBean.getGoods_img());
                    bundle.putString("attr", tradeBean.getAttr());

                    bundle.putString("price", tradeBean.getPrice());
                    bundle.putString("num", tradeBean.getBuy_num());
                    bundle.putString("store_name", tradeBean.getShop_name());
                    bundle.putString("trade_sn", tradeBean.getTrade_sn());

                    // "30" or "31" routes to jd, "40" routes to PDD, and any other or null trade
                    // type routes to taoBao.
                    if (tradeBean.getTrade_type() != null && (tradeBean.getTrade_type().equals("30") || tradeBean.getTrade_type().equals("31"))) {
                        jd(dataBean, bundle);

                    } else if (tradeBean.getTrade_type() != null && tradeBean.getTrade_type().equals("40")) {
                        PDD(evalGoodsBean, bundle);
                    } else {
                        taoBao(dataBean, bundle);
                    }
                } else {
                    UiHelp2.showDialog(this, evalGoodsBean.getMessage());
                }

            } else {
                UiHelp2.showDialog(this, evalGoodsBean.getMessage());
            }

        } else {
            // An empty body is treated as a network failure: a toast is shown, then finish closes
            // the activity.
            RunUIToastUtils.setToast("网络不给力,请检查网络连接");
            finish();
        }
    }

    private void PDD(EvalGoodsBean evalGoodsBean, Bundle bundle) {
        bundle.putParcelable(EXTRA_EVAL_GOODS_BEAN, evalGoodsBean);
        // Same fragment class as the PDD branch of CopyEvaltoPlatActivity, told apart by this
        // evalType string.
        bundle.putString("evalType","前去评价");
        BasePDDEvalFragment basePDDEvalFragment = new BasePDDEvalFragment();
        basePDDEvalFragment.setArguments(bundle);
        supportFragmentManager.beginTransaction().replace(R.id.fl_eval_content, basePDDEvalFragment).commit();
    }

    private void taoBao(EvalGoodsBean.DataBean dataBean, Bundle bundle) {
        // The first true flag wins, in the order praise_check, user_show, pic_comment,
        // quality_pic, good_comment, default_praise, then the plain script fragment; here
        // pic_comment and quality_pic get separate fragments. E.g. quality_pic and good_comment
        // both true opens MostPicAndScriptFragment.
        if (dataBean.isPraise_check()) {
            bundle.putParcelable(EXTRA_EVAL_GOODS_BEAN, dataBean);
            GoodEvalFragment goodEvalFragment = new GoodEvalFragment();
            goodEvalFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_eval_content, goodEvalFragment).commit();

        } else if (dataBean.isUser_show()) {
            bundle.putParcelable(EXTRA_EVAL_GOODS_BEAN, dataBean);
            UserShowSubmitFragment userShowSubmitFragment = new UserShowSubmitFragment();
            userShowSubmitFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_eval_content, userShowSubmitFragment).commit();

        } else if (dataBean.isPic_comment()) {
            bundle.putParcelable(EXTRA_EVAL_GOODS_BEAN, dataBean);
            PicAndScriptFragment picAndScriptFragment = new PicAndScriptFragment();
            picAndScriptFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_eval_content, picAndScriptFragment).commit();

        } else if (dataBean.isQuality_pic()) {
            bundle.putParcelable(EXTRA_EVAL_GOODS_BEAN, dataBean);
            MostPicAndScriptFragment mostPicAndScriptFragment = new MostPicAndScriptFragment();
            mostPicAndScriptFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_eval_content, mostPicAndScriptFragment).commit();

        } else if (dataBean.isGood_comment()) {
            bundle.putParcelable(EXTRA_EVAL_GOODS_BEAN, dataBean);
            KeyWordWaitSubmitFragment keyWordWaitSubmitFragment = new KeyWordWaitSubmitFragment();
            keyWordWaitSubmitFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_eval_content, keyWordWaitSubmitFragment).commit();

        } else if (dataBean.isDefault_praise()) {
            // This branch stores the TradeBean, not the DataBean, under the same key, so
            // PraiseWaitSubmitFragment receives a different type from the other branches.
            bundle.putParcelable(EXTRA_EVAL_GOODS_BEAN, tradeBean);
            PraiseWaitSubmitFragment praiseWaitSubmitFragment = new PraiseWaitSubmitFragment();
            praiseWaitSubmitFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_eval_content, praiseWaitSubmitFragment).commit();

        } else {
            bundle.putParcelable(EXTRA_EVAL_GOODS_BEAN, dataBean);
            NormalScriptSubmitFragment normalScriptSubmitFragment = new NormalScriptSubmitFragment();
            normalScriptSubmitFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_eval_content, normalScriptSubmitFragment).commit();
        }
    }

    private void jd(EvalGoodsBean.DataBean dataBean, Bundle bundle) {
        // Same order as taoBao without the praise_check branch; e.g. praise_check true with every
        // other flag false falls through to NormalScriptSubmitJdFragment.
        if (dataBean.isUser_show()) {
            bundle.putParcelable(EXTRA_EVAL_GOODS_BEAN, dataBean);
            UserShowSubmitJdFragment userShowSubmitJdFragment = new UserShowSubmitJdFragment();
            userShowSubmitJdFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_eval_content, userShowSubmitJdFragment).commit();

        } else if (dataBean.isPic_comment()) {
            bundle.putParcelable(EXTRA_EVAL_GOODS_BEAN, dataBean);
            PicAndScriptJdFragment picAndScriptJdFragment = new PicAndScriptJdFragment();
            picAndScriptJdFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_eval_content, picAndScriptJdFragment).commit();

        } else if (dataBean.isQuality_pic()) {
            bundle.putParcelable(EXTRA_EVAL_GOODS_BEAN, dataBean);
            MostPicAndScriptJdFragment mostPicAndScriptJdFragment = new MostPicAndScriptJdFragment();
            mostPicAndScriptJdFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_eval_content, mostPicAndScriptJdFragment).commit();

        } else if (dataBean.isGood_comment()) {
            bundle.putParcelable(EXTRA_EVAL_GOODS_BEAN, dataBean);
            KeyWordWaitSubmitJdFragment keyWordWaitSubmitJdFragment = new KeyWordWaitSubmitJdFragment();
            keyWordWaitSubmitJdFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_eval_content, keyWordWaitSubmitJdFragment).commit();

        } else if (dataBean.isDefault_praise()) {
            // As in taoBao, the default-praise branch passes the TradeBean under the shared key.
            bundle.putParcelable(EXTRA_EVAL_GOODS_BEAN, tradeBean);
            PraiseWaitSubmitJdFragment praiseWaitSubmitJdFragment = new PraiseWaitSubmitJdFragment();
            praiseWaitSubmitJdFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_eval_content, praiseWaitSubmitJdFragment).commit();

        } else {
            bundle.putParcelable(EXTRA_EVAL_GOODS_BEAN, dataBean);
            NormalScriptSubmitJdFragment normalScriptSubmitJdFragment = new NormalScriptSubmitJdFragment();
            normalScriptSubmitJdFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_eval_content, normalScriptSubmitJdFragment).commit();
        }
    }

    @Override
    public void onError() {
        // Only a toast; unlike the empty-body case, the activity is not finished.
        RunUIToastUtils.setToast("网络不给力,请检查网络连接");
    }

}
