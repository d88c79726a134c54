/*
 * Shows one of several evaluation fragments for an order inside fl_copy_eval_content. getLayoutId
 * reads the "default" intent extra into defaultMode. initViews then takes one of two paths: it
 * either builds a bundle straight from intent strings and shows DefaultPraiseEvalFragment, or it
 * reads a TradeBean and asks EvalGoodsTaskPresenter for the task. On the second path the reply
 * arrives in onEvalSuccess, which parses it with Gson, fills the shared bundle from the TradeBean
 * and picks a fragment through jd, PDD or taobao by trade type and by the flags on the parsed
 * data. loadInfo supplies the trade number and login token for that request.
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
import com.solnerio.shike.model.EvalGoodsBean;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.presenter.EvalGoodsTaskPresenter;
import com.solnerio.shike.ui.fragment.task.evalpass.DefaultPraiseEvalFragment;
import com.solnerio.shike.ui.fragment.task.evalpass.GoodCommentEvalFragment;
import com.solnerio.shike.ui.fragment.task.evalpass.GoodCopyEvalFragment;
import com.solnerio.shike.ui.fragment.task.evalpass.PicCommentEvalFragment;
import com.solnerio.shike.ui.fragment.task.evalpass.ScriptEvalFragment;
import com.solnerio.shike.ui.fragment.task.evalpass.UserShowEvalFragment;
import com.solnerio.shike.ui.fragment.task.evalpass.jd.DefaultPraiseEvalJdFragment;
import com.solnerio.shike.ui.fragment.task.evalpass.jd.GoodCommentEvalJdFragment;
import com.solnerio.shike.ui.fragment.task.evalpass.jd.PicCommentEvalJdFragment;
import com.solnerio.shike.ui.fragment.task.evalpass.jd.ScriptEvalJdFragment;
import com.solnerio.shike.ui.fragment.task.evalpass.jd.UserShowEvalJdFragment;
import com.solnerio.shike.ui.fragment.task.pdd.eval.BasePDDEvalFragment;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CopyEvaltoPlatActivity extends BaseActivity implements EvalGoodsTaskContracts.EvalGoodsTaskView {

    /**
     * Created only in the defaultMode 0 branch of initViews; in the other mode it is never
     * assigned, so initPresenters adds whatever the field holds at that time.
     */
    private EvalGoodsTaskPresenter taskPresenter;

    private FragmentManager supportFragmentManager;
    /**
     * Order passed in under the extra key "CopyEvaltoPlatActivity"; loadInfo and onEvalSuccess
     * both read it, so both depend on the defaultMode 0 path having run.
     */
    private TradeBean copyEval;
    /**
     * Login token read from SharedPreferences in initViews and sent as "token" by loadInfo.
     */
    private String param;
    /**
     * One bundle per initViews call, shared by every fragment this activity shows; onEvalSuccess
     * and PDD add to it, so keys written earlier stay in it.
     */
    private Bundle bundle;
    /**
     * 0 when the "default" extra is absent; any other value skips the network request and opens
     * the default-praise fragment directly.
     */
    private int defaultMode;

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> iBasePresenters) {
        iBasePresenters.add(taskPresenter);
    }

    @Override
    protected void initToolbar(ShiKeToolBar toolbar) {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        supportFragmentManager = getSupportFragmentManager();
        bundle = new Bundle();
        // Relies on getLayoutId having stored defaultMode before this runs; if it has not, the
        // field is still 0 and the request path is taken.
        if (defaultMode == 0){
            copyEval = getIntent().getExtras().getParcelable("CopyEvaltoPlatActivity");

            taskPresenter = new EvalGoodsTaskPresenter(this);
            param = SharedPreferencesUtils.getToken(this);
            // The request and the progress dialog start only for a logged-in user; otherwise the
            // container stays empty.
            if (checkLogin()) {
                taskPresenter.getEvalGoodsTask();
                progressDialog.show();

            }
        }else {
            // The intent extras are renamed to the bundle keys the fragments read, e.g.
            // "defaultAttr" becomes "attr" and "defaultTradeSn" becomes "trade", matching the keys
            // onEvalSuccess writes.
            String defaultName = getIntent().getStringExtra("defaultName");
            String defaultImg = getIntent().getStringExtra("defaultImg");
            String goodsAttr = getIntent().getStringExtra("defaultAttr");
            String defaultPrice = getIntent().getStringExtra("defaultPrice");
            String defaultNum = getIntent().getStringExtra("defaultNum");
            String defaultTradeSn = getIntent().getStringExtra("defaultTradeSn");
            String defaultStoreName = getIntent().getStringExtra("store_name");

            bundle.putString("name", defaultName);
            bundle.putString("img", defaultImg);
            bundle.putString("attr", goodsAttr);

            bundle.putString("num", defaultNum);
            bundle.putString("price", defaultPrice);
            bundle.putString("trade", defaultTradeSn);
            bundle.putString("store_name", defaultStoreName);

            DefaultPraiseEvalFragment defaultPraiseEvalFragment = new DefaultPraiseEvalFragment();
            defaultPraiseEvalFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_copy_eval_content, defaultPraiseEvalFragment).commit();
        }

    }

    @Override
    protected int getLayoutId() {
        // Read here rather than in initViews so that defaultMode is already set when initViews
        // branches on it.
        defaultMode = getIntent().getIntExtra("default", 0);
        return R.layout.activity_copy_evalto_plat_new;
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
        // Both values come from the mode 0 path of initViews; copyEval is not set in the other
        // mode.
        Map<String, String> map = new HashMap<>();
        map.put("trade_sn", copyEval.getTrade_sn());
        map.put("token", param);
        return map;
    }

    @Override
    public void onEvalSuccess(String Json) {
        // Dismissed before parsing, so the dialog closes even when the body is empty and no
        // fragment is shown.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!StringUtils.isEmpty(Json)) {
            EvalGoodsBean evalGoodsBean = new Gson().fromJson(Json, EvalGoodsBean.class);
            if (evalGoodsBean.getData() != null) {
                // The order's example code is copied into the parsed data so the fragment receives
                // it inside the "evalGoods" parcelable.
                evalGoodsBean.getData().setExample_code(copyEval.getExample_code());
            }
            bundle.putString("name", copyEval.getGoods_name());
            bundle.putString("img", copyEval.getGoods_img());
            bundle.putString("attr", copyEval.getAttr());
            bundle.putString("num", copyEval.getBuy_num());
            bundle.putString("price", copyEval.getPrice());
            bundle.putString("trade", copyEval.getTrade_sn());

            bundle.putString("store_name", copyEval.getShop_name());

            // The whole parsed bean goes in under "evalGoods"; PDD stores it again under
            // "evalGoodsBean".
            bundle.putParcelable("evalGoods", evalGoodsBean);

            // With no data object nothing is shown and no message is given, though the progress
            // dialog is already gone.
            if (evalGoodsBean.getData() != null) {
                EvalGoodsBean.DataBean data = evalGoodsBean.getData();

                // Trade type "30" or "31" goes to jd, "40" goes to PDD, and any other value,
                // including null, goes to taobao; e.g. "31" with user_show true opens
                // UserShowEvalJdFragment.
                if (copyEval.getTrade_type() != null && (copyEval.getTrade_type().equals("30") || copyEval.getTrade_type().equals("31"))) {
                    jd(data);
                } else if (copyEval.getTrade_type() != null && copyEval.getTrade_type().equals("40")) {
                    PDD(evalGoodsBean, bundle);
                } else if (copyEval != null) {
                    taobao(data);
                }

            }

        }
    }

    private void PDD(EvalGoodsBean evalGoodsBean, Bundle bundle) {
        bundle.putParcelable("evalGoodsBean", evalGoodsBean);
        // EvalGoodsTaskActivity passes a different evalType to the same fragment class, so this
        // value is what sets the two uses apart in the arguments.
        bundle.putString("evalType","复制评价");
        BasePDDEvalFragment basePDDEvalFragment = new BasePDDEvalFragment();
        basePDDEvalFragment.setArguments(bundle);
        supportFragmentManager.beginTransaction().replace(R.id.fl_copy_eval_content, basePDDEvalFragment).commit();
    }

    private void taobao(EvalGoodsBean.DataBean data) {
        // Flags are checked in a fixed order and the first true one wins: praise_check, user_show,
        // pic_comment or quality_pic, good_comment, default_praise, else the script fragment. For
        // example, data with user_show and pic_comment both true opens UserShowEvalFragment.
        if (data.isPraise_check()) {
            GoodCopyEvalFragment goodEvalFragment = new GoodCopyEvalFragment();
            goodEvalFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_copy_eval_content, goodEvalFragment).commit();

        } else if (data.isUser_show()) {
            UserShowEvalFragment userShowEvalFragment = new UserShowEvalFragment();
            userShowEvalFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_copy_eval_content, userShowEvalFragment).commit();

        } else if (data.isPic_comment() || data.isQuality_pic()) {
            PicCommentEvalFragment picCommentEvalFragment = new PicCommentEvalFragment();
            picCommentEvalFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_copy_eval_content, picCommentEvalFragment).commit();

        } else if (data.isGood_comment()) {
            GoodCommentEvalFragment goodCommentEvalFragment = new GoodCommentEvalFragment();
            goodCommentEvalFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_copy_eval_content, goodCommentEvalFragment).commit();

        } else if (data.isDefault_praise()) {
            DefaultPraiseEvalFragment defaultPraiseEvalFragment = new DefaultPraiseEvalFragment();
            defaultPraiseEvalFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_copy_eval_content, defaultPraiseEvalFragment).commit();

        } else {
            ScriptEvalFragment scriptEvalFragment = new ScriptEvalFragment();
            scriptEvalFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_copy_eval_content, scriptEvalFragment).commit();
        }
    }

    private void jd(EvalGoodsBean.DataBean data) {
        // Unlike taobao there is no praise_check branch, and a positive limit alone also picks the
        // picture fragment; e.g. user_show false, pic_comment false and limit 2 opens
        // PicCommentEvalJdFragment.
        if (data.isUser_show()) {
            UserShowEvalJdFragment userShowEvalJdFragment = new UserShowEvalJdFragment();
            userShowEvalJdFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_copy_eval_content, userShowEvalJdFragment).commit();

        } else if (data.isPic_comment() || data.getLimit() > 0) {
            PicCommentEvalJdFragment picCommentEvalJdFragment = new PicCommentEvalJdFragment();
            picCommentEvalJdFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_copy_eval_content, picCommentEvalJdFragment).commit();

        } else if (data.isGood_comment()) {
            GoodCommentEvalJdFragment goodCommentEvalJdFragment = new GoodCommentEvalJdFragment();
            goodCommentEvalJdFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_copy_eval_content, goodCommentEvalJdFragment).commit();

        } else if (data.isDefault_praise()) {
            DefaultPraiseEvalJdFragment defaultPraiseEvalJdFragment = new DefaultPraiseEvalJdFragment();
            defaultPraiseEvalJdFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_copy_eval_content, defaultPraiseEvalJdFragment).commit();
        } else {
            ScriptEvalJdFragment scriptEvalJdFragment = new ScriptEvalJdFragment();
            scriptEvalJdFragment.setArguments(bundle);
            supportFragmentManager.beginTransaction().replace(R.id.fl_copy_eval_content, scriptEvalJdFragment).commit();
        }
    }

    @Override
    public void onError() {
        // Only a toast is shown; no fragment is placed and the activity stays open.
        RunUIToastUtils.setToast("提交失败，请稍后再试");

    }
}
