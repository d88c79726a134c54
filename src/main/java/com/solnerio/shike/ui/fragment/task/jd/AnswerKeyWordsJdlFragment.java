/*
 * Shows one question from the TradeBean "copy" argument and checks the user's typed answer through
 * AnswerDetailPresenter. copy is read in getLayoutId, views are bound in initViews, and initData
 * fills the hint, first-character and question texts and creates the presenter. A tap on the
 * verify button calls presenter.validate(); the result comes back through loadSuccess or
 * loadError. A "0000" response sets isUpLoader, the button text and the check icon, then posts an
 * "answer" event. The typed text, icon visibility and isUpLoader are carried across recreation in
 * the saved-instance bundle.
 */
package com.solnerio.shike.ui.fragment.task.jd;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.answerbydetail.AnswerByDetailContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.presenter.AnswerDetailPresenter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerKeyWordsJdlFragment extends BaseNoPagerFragment implements AnswerByDetailContracts.AnswerByDeailView, EditAbleTaskStepsInterFace {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.tv_quest)
    TextView tvQuest;
    @BindView(R.id.tv_write)
    TextView tvWrite;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.btn_yanzhen)
    Button btnYanzhen;
    @BindView(R.id.im_sure)
    ImageView imSure;
    Unbinder unbinder;
    /**
     * Assigned only in initData, and only when copy has question_info, so it can stay null.
     */
    private AnswerDetailPresenter presenter;
    /**
     * Becomes true only after a "0000" response with check_ok true. isUpload() reports it to the
     * host.
     */
    private boolean isUpLoader = false;
    /**
     * Loaded from the "copy" parcelable in getLayoutId; initData and partmenter dereference it
     * without a null check.
     */
    private TradeBean copy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null) {
            String answer = savedInstanceState.getString("answer");
            // The saved value is an Android View visibility constant: 0 is VISIBLE, 4 is INVISIBLE
            // and 8 is GONE. The default -1 is used when the key is absent; it matches no case, so
            // the icon keeps its layout default.
            int anInt = savedInstanceState.getInt("imSure.visible", -1);
            isUpLoader = savedInstanceState.getBoolean("isUpLoader");
            etInput.setText(answer);
            switch (anInt) {
                case 0:
                    imSure.setVisibility(View.VISIBLE);
                    // The bundle stores only the icon's visibility, not which image it showed, so
                    // the image and button text are rebuilt from the restored isUpLoader flag.
                    if (isUpLoader) {
                        btnYanzhen.setText("商品正确");
                        imSure.setImageResource(R.drawable.green_nick);
                    } else {
                        btnYanzhen.setText("商品错误");
                        imSure.setImageResource(R.drawable.faid);
                    }
                    break;
                case 4:
                    imSure.setVisibility(View.INVISIBLE);
                    break;
                case 8:
                    imSure.setVisibility(View.GONE);
                    break;
            }
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The bound views are null after onDestroyView unbinds them, but state can still be saved
        // then. So text and visibility are written only while bound; isUpLoader is always written.
        if (etInput != null && imSure != null) {
            outState.putString("answer", etInput.getText().toString());
            outState.putInt("imSure.visible", imSure.getVisibility());
        }
        outState.putBoolean("isUpLoader", isUpLoader);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // Adds whatever presenter holds when this hook runs; it is null until initData assigns it.
        presenters.add(presenter);
    }

    @Override
    protected void initData() {
        if (copy.getQuestion_info() != null) {
            // The length hint is skipped when answer_length is null or the string "0". For
            // example, "4" gives "正确答案为4个字,".
            if (copy.getQuestion_info().getAnswer_length() != null && !copy.getQuestion_info().getAnswer_length().equals("0")) {
                tv_tishi.setText("正确答案为" + copy.getQuestion_info().getAnswer_length() + "个字,");
            }
            tvWrite.setText("第一个字为" + copy.getQuestion_info().getFirst_answer_char());
            tvQuest.setText("问题：" + copy.getQuestion_info().getQuestion());
            // Without question_info no presenter is created, a toast is shown, and the verify tap
            // does nothing because onViewClicked checks presenter for null.
            presenter = new AnswerDetailPresenter(this);
        } else {
            RunUIToastUtils.setToast("数据错误");
        }
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        String pos = "第" + getArguments().getInt("position") + "步";
        SpannableStringBuilder builder = StringUtils.getColorSpan(pos, "#eb494e");
        SpannableStringBuilder builder1 = StringUtils.getColorSpan("请在京东详情页或京东参数中找到此问题答案", "#333333");
        builder.append(builder1);
        tvTitle.setText(builder);
    }

    @Override
    protected int getLayoutId() {
        // Loading copy here is a side effect of supplying the layout id; every use of copy depends
        // on this call having run first.
        copy = getArguments().getParcelable("copy");
        return R.layout.fragment_answer_jd;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears every bound field to null; a second call would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_yanzhen)
    public void onViewClicked() {
        // Empty input only shows a prompt and sends nothing. Whitespace-only text counts as
        // non-empty and is sent.
        if (!TextUtils.isEmpty(etInput.getText().toString())) {
            if (presenter != null) {
                showProgress();
                presenter.validate();
            }
        } else {
            RunUIToastUtils.setToast("请输入答案");
        }

    }

    @Override
    public void showDialog() {
        showProgress();

    }

    @Override
    public void hideDialog() {
        hideProgress();
    }

    @Override
    public void loadSuccess(String json, String type) {
        hideProgress();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            String string = jsonObject.getString("code");
            String message = jsonObject.getString("message");
            // Only the code "0000" is treated as success. Any other code shows the server message
            // and leaves isUpLoader and the icon as they were.
            if (string.equals("0000")) {
                JSONObject data = jsonObject.getJSONObject("data");
                boolean check_ok = data.getBoolean("check_ok");
                if (check_ok) {
                    isUpLoader = true;
                    btnYanzhen.setText("验证正确");
                    imSure.setVisibility(View.VISIBLE);
                    imSure.setImageResource(R.drawable.green_nick);
                    // The same event is posted for a correct or wrong answer, each time after
                    // isUpLoader has been updated.
                    EventBus.getDefault().post(new MessageEvent("answer", "refush_apply"));
                } else {
                    isUpLoader = false;
                    RunUIToastUtils.setToast(message);
                    btnYanzhen.setText("验证错误");
                    imSure.setVisibility(View.VISIBLE);
                    imSure.setImageResource(R.drawable.faid);
                    EventBus.getDefault().post(new MessageEvent("answer", "refush_apply"));
                }
            } else {
                RunUIToastUtils.setToast(message);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadError(String message) {
        hideProgress();
        // Every failure shows the same fixed network toast; the message argument is not displayed.
        RunUIToastUtils.setToast("检查网络");
    }

    @Override
    public Map<String, String> partmenter() {
        // Builds the request map from the trade_sn in copy, the token from SharedPreferencesUtils
        // and the current input text, read at call time.
        String answer = etInput.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("trade_sn", copy.getTrade_sn());
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        map.put("answer", etInput.getText().toString());
        return map;
    }

    @Override
    public Map<String, String> getData() {
        // Always returns an empty map; this step exposes only its isUpload flag.
        return new HashMap<>();
    }

    @Override
    public boolean isUpload() {
        return isUpLoader;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Unsubscribes only when initData actually created the presenter.
            presenter.unSubscrible();
        }
    }
}
