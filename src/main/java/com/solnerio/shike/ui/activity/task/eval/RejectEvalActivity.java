/*
 * Shows the re-evaluation screen for a rejected trade. The TradeBean passed as the "reject"
 * parcelable describes the goods, and the evaluation task fetched from the server decides which
 * form fragment fills fl_reject_content. initViews reads the token, builds the eval-task and
 * Qiniu-token presenters and, when checkLogin passes, starts both requests behind the progress
 * dialog. onEvalSuccess parses the reply into EvalGoodsBean, packs the goods details into a Bundle
 * and routes by trade type to jd, PDD or taobao. Each of these picks one fragment, hands it the
 * Bundle as arguments and replaces the container with it.
 */
package com.solnerio.shike.ui.activity.task.eval;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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
import com.solnerio.shike.ui.fragment.task.pdd.eval.BasePDDEvalFragment;
import com.solnerio.shike.ui.fragment.task.reeval.MostRejectPicCommFragment;
import com.solnerio.shike.ui.fragment.task.reeval.RejectGoodEvalFragment;
import com.solnerio.shike.ui.fragment.task.reeval.RejectKwdCommentFragment;
import com.solnerio.shike.ui.fragment.task.reeval.RejectPicCommFragment;
import com.solnerio.shike.ui.fragment.task.reeval.RejectScriptFragment;
import com.solnerio.shike.ui.fragment.task.reeval.jd.MostRejectPicCommJdFragment;
import com.solnerio.shike.ui.fragment.task.reeval.jd.RejectKwdCommentJdFragment;
import com.solnerio.shike.ui.fragment.task.reeval.jd.RejectPicCommJdFragment;
import com.solnerio.shike.ui.fragment.task.reeval.jd.RejectScriptJdFragment;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RejectEvalActivity extends BaseActivity implements EvalGoodsTaskContracts.EvalGoodsTaskView {
    private EvalGoodsTaskPresenter taskPresenter;
    private QiniuTokenContracts.GetQiniuTokenViewPresenter qiniuTokenViewPresenter;
    /**
     * Holds the login token despite its name; loadInfo reads it as this.param because a local map
     * there has the same name.
     */
    private String param;
    /**
     * The rejected trade; supplies trade_sn for the request and the goods fields copied into every
     * fragment's arguments.
     */
    private TradeBean reject;
    private FragmentManager fragmentManager;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(taskPresenter);
        presenters.add(qiniuTokenViewPresenter);
    }

    @Override
    protected void initToolbar(ShiKeToolBar myToolbar) {
        myToolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {
        fragmentManager=getSupportFragmentManager();
        // The token is cached before the presenters are created, so loadInfo can use it once a
        // request is made.
        param = SharedPreferencesUtils.getToken(RejectEvalActivity.this);
        taskPresenter = new EvalGoodsTaskPresenter(this);
        qiniuTokenViewPresenter = new QiniuTokenContracts.GetQiniuTokenViewPresenterImp(this);
        // Both requests start only for a logged-in user; otherwise neither is made and the
        // progress dialog is not shown here.
        if (checkLogin()) {
            taskPresenter.getEvalGoodsTask();
            qiniuTokenViewPresenter.getQiniuToken();
            progressDialog.show();
        }
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        // getExtras() is dereferenced directly, so this screen needs to be started with extras
        // that include a "reject" TradeBean.
        reject = getIntent().getExtras().getParcelable("reject");
        return R.layout.activity_reject_eval;
    }

    @Override
    public Map<String, String> loadInfo() {
        Map<String,String> param=new HashMap<>();
        param.put("trade_sn",reject.getTrade_sn());
        param.put("token",this.param);
        return param;
    }

    @Override
    public void onEvalSuccess(String s) {
        // The dialog is dismissed first, so it closes whatever the reply contains.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if(!StringUtils.isEmpty(s)) {
            Gson gson=new Gson();
            EvalGoodsBean list = gson.fromJson(s, EvalGoodsBean.class);
            // Only code "0000" with non-null data leads to a fragment; any other reply returns
            // with nothing added to the container.
            if(list.getCode().equals("0000")) {
                if (list.getData()==null){
                    return;
                }
                EvalGoodsBean.DataBean data = list.getData();
                Bundle bundle=new Bundle();
                bundle.putString("name",reject.getGoods_name());
                bundle.putString("img",reject.getGoods_img());
                bundle.putString("attr",reject.getAttr());
                bundle.putString("num",reject.getBuy_num());
                bundle.putString("price",reject.getPrice());
                bundle.putString("trade",reject.getTrade_sn());
                bundle.putString("store_name",reject.getShop_name());
                // The full parsed bean travels as "evalGoods" in every branch; PDD and the
                // praise_check branch of taobao also add an "evalGoodsBean" entry.
                bundle.putParcelable("evalGoods",list);
                // Trade type "30" or "31" selects the jd routing and "40" the PDD one; any other
                // value, including null, falls through to taobao.
                if (reject.getTrade_type() != null && (reject.getTrade_type().equals("30") || reject.getTrade_type().equals("31"))) {
                    jd(data, bundle);
                }else if (reject.getTrade_type() != null && reject.getTrade_type().equals("40")) {
                    PDD(list, bundle);
                } else {
                    taobao(data, bundle);
                }
            }
        }
    }

    /**
     * Ignores the flags in the data and shows BasePDDEvalFragment, passing the whole bean and an
     * evalType label meaning the evaluation was rejected.
     */
    private void PDD(EvalGoodsBean data, Bundle bundle) {
        bundle.putParcelable("evalGoodsBean",data);
        bundle.putString("evalType","评价驳回");
        BasePDDEvalFragment basePDDEvalFragment = new BasePDDEvalFragment();
        basePDDEvalFragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.fl_reject_content, basePDDEvalFragment).commit();
    }
    /**
     * Checks flags in a fixed priority: praise_check first, then user_show, pic_comment,
     * quality_pic and good_comment, with RejectScriptFragment as the fallback when none is set.
     * The first true flag wins; for example, praise_check false, user_show false and pic_comment
     * true gives RejectPicCommFragment with isUser 0, even if quality_pic is also true.
     */
    private void taobao(EvalGoodsBean.DataBean data, Bundle bundle) {
        if (data.isPraise_check()) {
            bundle.putParcelable("evalGoodsBean",data);
            RejectGoodEvalFragment rejectGoodEvalFragment = new RejectGoodEvalFragment();
            rejectGoodEvalFragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.fl_reject_content, rejectGoodEvalFragment).commit();
        } else {
            if (data.isUser_show()) {
                RejectPicCommFragment rejectPicCommFragment = new RejectPicCommFragment();
                // isUser tells the picture fragment whether the user_show path (1) or the
                // pic_comment path (0) chose it.
                bundle.putInt("isUser", 1);
                rejectPicCommFragment.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.fl_reject_content, rejectPicCommFragment).commit();
            } else {
                if (data.isPic_comment()) {
                    bundle.putInt("isUser", 0);
                    RejectPicCommFragment rejectPicCommFragment = new RejectPicCommFragment();
                    rejectPicCommFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.fl_reject_content, rejectPicCommFragment).commit();
                } else if (data.isQuality_pic()) {
                    bundle.putInt("isUser", 0);
                    MostRejectPicCommFragment mostRejectPicCommFragment = new MostRejectPicCommFragment();
                    mostRejectPicCommFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.fl_reject_content, mostRejectPicCommFragment).commit();
                } else if (data.isGood_comment()) {
                    // The keyword-comment and script fragments get no isUser entry.
                    RejectKwdCommentFragment rejectKwdCommentFragment = new RejectKwdCommentFragment();
                    rejectKwdCommentFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.fl_reject_content, rejectKwdCommentFragment).commit();
                } else {
                    RejectScriptFragment rejectScriptFragment = new RejectScriptFragment();
                    rejectScriptFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.fl_reject_content, rejectScriptFragment).commit();
                }
            }
        }
    }

    /**
     * Same priority as taobao minus the praise_check step, using the Jd fragment variants.
     * Example: trade type "31" with user_show and pic_comment false and quality_pic true lands on
     * MostRejectPicCommJdFragment with isUser 0.
     */
    private void jd(EvalGoodsBean.DataBean data, Bundle bundle) {
        if (data.isUser_show()) {
            RejectPicCommJdFragment rejectPicCommJdFragment = new RejectPicCommJdFragment();
            bundle.putInt("isUser", 1);
            rejectPicCommJdFragment.setArguments(bundle);
            // replace swaps out any fragment already in fl_reject_content, so a repeated reply
            // leaves a single form rather than stacked ones.
            fragmentManager.beginTransaction().replace(R.id.fl_reject_content, rejectPicCommJdFragment).commit();
        } else {
            if (data.isPic_comment()) {
                bundle.putInt("isUser", 0);
                RejectPicCommJdFragment rejectPicCommJdFragment = new RejectPicCommJdFragment();
                rejectPicCommJdFragment.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.fl_reject_content, rejectPicCommJdFragment).commit();
            } else if (data.isQuality_pic()) {
                bundle.putInt("isUser", 0);
                MostRejectPicCommJdFragment mostRejectPicCommJdFragment = new MostRejectPicCommJdFragment();
                mostRejectPicCommJdFragment.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.fl_reject_content, mostRejectPicCommJdFragment).commit();
            } else if (data.isGood_comment()) {
                RejectKwdCommentJdFragment rejectKwdCommentJdFragment = new RejectKwdCommentJdFragment();
                rejectKwdCommentJdFragment.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.fl_reject_content, rejectKwdCommentJdFragment).commit();
            } else {
                RejectScriptJdFragment rejectScriptJdFragment = new RejectScriptJdFragment();
                rejectScriptJdFragment.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.fl_reject_content, rejectScriptJdFragment).commit();
            }
        }
    }

    @Override
    public void onError() {
        // Request failures surface only as the same connectivity toast used on the other screens.
        RunUIToastUtils.setToast("网络不给力,请检查网络连接");
    }
}
