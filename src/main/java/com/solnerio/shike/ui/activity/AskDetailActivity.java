/*
 * Switches four tabs in one fragment container and shows a red-point count beside each tab.
 * initViews binds views through ButterKnife, creates the fragment manager and one fragment per
 * tab, and selects the ask-everyone tab. initData then shows a GoodsAskEveryFragment, creates
 * GetGoldMoneyPresenter and calls getAskamout. onViewClicked, wired by
 * AskDetailActivity_ViewBinding, marks the tapped tab, clears the others and replaces the
 * container content. loadSuccess parses the RedMessageBean JSON to show or hide the badges, and
 * parameter supplies the token.
 */
package com.solnerio.shike.ui.activity;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.getgoldandmoney.GetGoldContracts;
import com.solnerio.shike.model.GetGoldMoney.RedMessageBean;
import com.solnerio.shike.presenter.GetGoldMoneyPresenter;
import com.solnerio.shike.ui.fragment.askeveryone.AfterEvalFragment;
import com.solnerio.shike.ui.fragment.askeveryone.GetGoldTaskFragment;
import com.solnerio.shike.ui.fragment.askeveryone.GetMoneyTaskFragment;
import com.solnerio.shike.ui.fragment.askeveryone.GoodsAskEveryFragment;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AskDetailActivity extends BaseActivity implements GetGoldContracts.getGoldMoneyView {

    /**
     * Not private, so AskDetailActivity_ViewBinding can assign these fields directly.
     */
    TextView rbAskDetailAfterEvaluation;
    TextView rbAskDetailAskEveryOne;
    TextView rbGetgold;
    TextView rbGetmoney;
    TextView tv_after_eval;
    TextView tv_get_gold_msg;
    TextView tv_money_msg;
    TextView tv_ask_people;
    /**
     * Assigned in initViews and used for every fragment swap.
     */
    private FragmentManager manager;
    private AfterEvalFragment afterEvalFragment;
    private GoodsAskEveryFragment goodsAskEveryFragment;
    private GetGoldTaskFragment goldTaskFragment;
    private GetMoneyTaskFragment getMoneyTaskFragment;
    private GetGoldMoneyPresenter presenter;
    /**
     * Reused for every request; the token entry is overwritten each time.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Nothing is registered here; the presenter is created in initData.
     */
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> p) {
    }

    @Override
    protected void initToolbar(ShiKeToolBar mToolBar) {
        mToolBar.setTitle("赚金豆");
    }

    @Override
    protected void initData() {
        // afterEvalFragment is set in initViews, so once initViews has run, the held
        // goodsAskEveryFragment is shown; otherwise a fresh instance is used. Either way, this
        // matches the tab that initViews marks selected.
        if (afterEvalFragment != null) {
            manager.beginTransaction().replace(R.id.fl_ask_detail_contain, goodsAskEveryFragment).commit();
        } else {
            manager.beginTransaction().replace(R.id.fl_ask_detail_contain, new GoodsAskEveryFragment()).commit();
        }
        presenter = new GetGoldMoneyPresenter(this);
        // parameter provides the token for this request.
        presenter.getAskamout();
    }


    @Override
    protected void initViews() {
        // Must come first: rbAskDetailAskEveryOne is assigned by the binding and used below.
        ButterKnife.bind(this);
        manager = getSupportFragmentManager();
        afterEvalFragment = new AfterEvalFragment();
        goodsAskEveryFragment = new GoodsAskEveryFragment();
        goldTaskFragment = new GetGoldTaskFragment();
        getMoneyTaskFragment = new GetMoneyTaskFragment();
        // Default tab, matching the fragment shown in initData.
        rbAskDetailAskEveryOne.setSelected(true);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void processClick(View v) {

    }

    public void onViewClicked(View view) {
        // Each case selects one tab, clears the other three, and replaces the container with the
        // held fragment instance. A new instance is created only if that field is null, so
        // switching back reuses the same fragment object.
        switch (view.getId()) {
            case R.id.rb_ask_detail_after_evaluation:
                rbAskDetailAfterEvaluation.setSelected(true);
                rbAskDetailAskEveryOne.setSelected(false);
                rbGetgold.setSelected(false);
                rbGetmoney.setSelected(false);
                if (afterEvalFragment != null) {
                    manager.beginTransaction().replace(R.id.fl_ask_detail_contain, afterEvalFragment).commit();
                } else {
                    manager.beginTransaction().replace(R.id.fl_ask_detail_contain, new AfterEvalFragment()).commit();
                }
                break;
            case R.id.rb_ask_detail_ask_every_one:
                rbAskDetailAfterEvaluation.setSelected(false);
                rbAskDetailAskEveryOne.setSelected(true);
                rbGetgold.setSelected(false);
                rbGetmoney.setSelected(false);
                if (goodsAskEveryFragment != null) {
                    manager.beginTransaction().replace(R.id.fl_ask_detail_contain, goodsAskEveryFragment).commit();
                } else {
                    manager.beginTransaction().replace(R.id.fl_ask_detail_contain, new GoodsAskEveryFragment()).commit();
                }
                break;
            case R.id.rb_getgold:
                rbAskDetailAfterEvaluation.setSelected(false);
                rbAskDetailAskEveryOne.setSelected(false);
                rbGetgold.setSelected(true);
                rbGetmoney.setSelected(false);
                if (goldTaskFragment != null) {
                    manager.beginTransaction().replace(R.id.fl_ask_detail_contain, goldTaskFragment).commit();
                } else {
                    manager.beginTransaction().replace(R.id.fl_ask_detail_contain, new GetGoldTaskFragment()).commit();
                }
                break;
            case R.id.rb_getmoney:
                rbAskDetailAfterEvaluation.setSelected(false);
                rbAskDetailAskEveryOne.setSelected(false);
                rbGetgold.setSelected(false);
                rbGetmoney.setSelected(true);
                if (getMoneyTaskFragment != null) {
                    manager.beginTransaction().replace(R.id.fl_ask_detail_contain, getMoneyTaskFragment).commit();
                } else {
                    manager.beginTransaction().replace(R.id.fl_ask_detail_contain, new GetMoneyTaskFragment()).commit();
                }
                break;
        }
    }

    @Override
    public void loadSuccess(String json, String tag) {
        if (json != null) {
            Gson gson = new Gson();
            RedMessageBean msgBean = gson.fromJson(json, RedMessageBean.class);
            // Only "0000" updates the badges; any other code leaves them unchanged. A null json
            // skips everything.
            if (msgBean.getCode().equals("0000")) {
                String chase_red_point = msgBean.getData().getChase_red_point(); //售后评价
             // A badge is shown only for a non-null, non-empty value other than "0": "3" shows 3,
             // while "0" or "" hides the badge.
             if (chase_red_point != null && !chase_red_point.equals("") && !chase_red_point.equals("0")) {
                 tv_after_eval.setVisibility(View.VISIBLE);
                 tv_after_eval.setText(chase_red_point);
                }else {
                 tv_after_eval.setVisibility(View.GONE);
             }
               // The same show-or-hide rule applies to the ask-everyone badge and to the two
               // badges below.
               String good_ask_red_point = msgBean.getData().getGood_ask_red_point(); //问大家
               if (good_ask_red_point != null && !good_ask_red_point.equals("") && !good_ask_red_point.equals("0")) {
                   tv_ask_people.setVisibility(View.VISIBLE);
                   tv_ask_people.setText(good_ask_red_point);
               }else {
                   tv_ask_people.setVisibility(View.GONE);
               }
               String gold_reward_red_point = msgBean.getData().getGold_reward_red_point(); //领金豆
               if (gold_reward_red_point != null && !gold_reward_red_point.equals("") && !gold_reward_red_point.equals("0")) {
                   tv_get_gold_msg.setVisibility(View.VISIBLE);
                   tv_get_gold_msg.setText(gold_reward_red_point);
               }else {
                   tv_get_gold_msg.setVisibility(View.GONE);
               }
               String deposit_reward_red_point = msgBean.getData().getDeposit_reward_red_point(); //押金赚钱
               if (deposit_reward_red_point != null && !deposit_reward_red_point.equals("") && !deposit_reward_red_point.equals("0")) {
                   tv_money_msg.setVisibility(View.VISIBLE);
                   tv_money_msg.setText(deposit_reward_red_point);
               }else {
                   tv_money_msg.setVisibility(View.GONE);
               }
            }

        }
    }

    @Override
    public Map<String, String> parameter(String tag) {
        // put replaces the previous token, so the map holds a single entry.
        map.put("token", SharedPreferencesUtils.getToken(this));
        return map;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_detail;
    }
}
