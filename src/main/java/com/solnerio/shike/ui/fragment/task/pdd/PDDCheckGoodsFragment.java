/*
 * Runs a title-check step: the user views the item, types the start of its title and submits it to
 * the server through PDDPresenter. Tapping submit shows progress and calls checkTitle, with the
 * request parameters supplied by loadDataInfo. onLoadSuccess parses the JSON reply and shows a
 * pass or fail icon. On a pass it also sets isSubmit and posts a "refush_apply" EventBus event.
 * Tapping the second instruction line toggles a tutorial image, and views are bound with
 * ButterKnife in initViews and unbound in onDestroyView.
 */
package com.solnerio.shike.ui.fragment.task.pdd;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.pdd.PDDContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.presenter.PDDPresenter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * pdd 核对宝贝
 */

public class PDDCheckGoodsFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace, PDDContracts.PDDView {
    EditText edTiteName;
    TextView tvTitle;
    TextView tvTitle1;
    TextView tvTitle2;
    ImageView im_teach;
    ImageView im_image;
    Unbinder unbinder;
    private TradeBean copy;
    private PDDPresenter pddPresenter;
    /**
     * Whether the tutorial image is visible; taps on the second instruction line flip it.
     */
    private boolean isopen = false;
    /**
     * Set only after the server reports check_ok true; isUpload returns it.
     */
    private boolean isSubmit = false;


    @Override
    public Map<String, String> getData() {
        // Returns the typed title exactly as entered, without trimming, under the key "title".
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("title", edTiteName.getText().toString());
        return hashMap;
    }

    @Override
    public boolean isUpload() {
        return isSubmit;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        // pddPresenter is created in initData, so this depends on initData having run first.
        mPresenters.add(pddPresenter);
    }

    @Override
    protected void initData() {
        pddPresenter = new PDDPresenter(this);
    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        String s = "第" + getArguments().getInt("position") + "步";
        tvTitle.setText(StringUtils.getColorSpan(s, "#eb494e").append(StringUtils.getColorSpan(" 核对宝贝", "#333333")));
        // Uses HTML markup to colour only the minimum number of minutes inside the sentence.
        tvTitle1.setText(Html.fromHtml("1.进入商品详情页，浏览商品详情不少于<font color='#e54163'>3</font>分钟。"));
        // Four spans joined in order: the instruction, the highlighted count, the unit, and the
        // tutorial link text.
        tvTitle2.setText(StringUtils.getColorSpan("2.复制并核对任务宝贝标题的前", "#333333").append(StringUtils.getColorSpan("3", "#e54163")).append(StringUtils.getColorSpan("字", "#333333")).append(StringUtils.getColorSpan("查看图文教程", "#ff1E90FF")));
    }

    @Override
    protected int getLayoutId() {
        if (getArguments() != null) {
            copy = getArguments().getParcelable("copy");
        }
        return R.layout.fragment_pdd_checkgoods;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        //隐藏返回按键
        toolBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void processClick(View v) {

    }

    @OnClick({R.id.tv_submit, R.id.tv_title_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Progress is shown before the request starts; onLoadSuccess hides it.
                showProgress();
                pddPresenter.checkTitle();
                break;
            case R.id.tv_title_2:
                if (isopen) {
                    im_teach.setVisibility(View.GONE);
                    isopen = false;
                } else {
                    im_teach.setVisibility(View.VISIBLE);
                    isopen = true;
                }
                break;
        }
    }

    @Override
    public Map<String, String> loadDataInfo(String valueFormPager) {
        // Parameters for checkTitle: the task serial, the typed title untrimmed, and the session
        // token.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("trade_sn", copy.getTrade_sn());
        hashMap.put("shop_title", edTiteName.getText().toString());
        hashMap.put("token", SharedPreferencesUtils.getToken(getActivity()));
        return hashMap;
    }

    @Override
    public void onLoadSuccess(String jsonData, String be) {
        // Progress is hidden first, so every reply ends the progress indicator, including one that
        // fails to parse.
        hideProgress();
        if (jsonData != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                // message is read before the code check, so a reply without it throws and is
                // caught below, with no icon or toast shown.
                String message = jsonObject.getString("message");
                if (jsonObject.getString("code").equals("0000")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Without check_ok in data nothing is shown. With it, the icon appears; only a
                    // pass sets isSubmit and posts the event, and this happens before the icon is
                    // chosen.
                    if (data.has("check_ok")) {
                        boolean isok = data.getBoolean("check_ok");
                        im_image.setVisibility(View.VISIBLE);
                        if (isok) {
                            isSubmit = true;
                            EventBus.getDefault().post(new MessageEvent("", "refush_apply"));
                        }
                        im_image.setImageResource(isok ? R.drawable.suc : R.drawable.faid);
                    }
                } else {
                    // Any code other than "0000" shows the server message as a toast and leaves
                    // isSubmit unchanged.
                    RunUIToastUtils.setToast(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadError(String be) {

    }
}
