/*
 * Lets the user answer a question about a trade read from the "copy" Parcelable, checks the answer
 * through AnswerDetailPresenter, and reports the outcome to the task-step host through
 * EditAbleTaskStepsInterFace. getLayoutId reads the argument, initViews binds the views and sets
 * the step title, and initData fills the question texts. initData creates the presenter only when
 * question info exists. A click on the verify button calls validate, the presenter takes its
 * request fields from partmenter, and loadSuccess parses the JSON reply, sets isUpLoader and posts
 * a MessageEvent for the host. The typed answer, the icon visibility and isUpLoader are kept
 * across recreation in the saved Bundle.
 */
package com.solnerio.shike.ui.fragment.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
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

public class AnswerBydeatailFragment extends BaseNoPagerFragment implements AnswerByDetailContracts.AnswerByDeailView, EditAbleTaskStepsInterFace {

    Unbinder unbinder;
    TextView tv_tishi;
    TextView tvQuest;
    TextView tvWrite;
    EditText etInput;
    Button btnYanzhen;
    TextView tvTitle;
    ImageView imSure;

    /**
     * Becomes true only when the server reports check_ok. isUpload returns this value, and it is
     * saved and restored across recreation.
     */
    private boolean isUpLoader = false;
    private TradeBean copy;
    private AnswerDetailPresenter presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Restores what onSaveInstanceState wrote. The switch keys on the raw visibility value,
        // where View.VISIBLE is 0, INVISIBLE is 4 and GONE is 8. The default of -1 matches no
        // case, so the icon stays as laid out.
        if (savedInstanceState != null) {
            String answer = savedInstanceState.getString("answer");
            int visible = savedInstanceState.getInt("imSure.visible", -1);
            isUpLoader = savedInstanceState.getBoolean("isUpLoader");
            etInput.setText(answer);
            switch (visible) {
                case 0://可见
                    imSure.setVisibility(View.VISIBLE);
                    // For a visible icon, the restored isUpLoader chooses between the correct and
                    // wrong label and image, which redraws the last verification result.
                    if (isUpLoader) {
                        btnYanzhen.setText("商品正确");
                        imSure.setImageResource(R.drawable.green_nick);

                    } else {
                        btnYanzhen.setText("商品错误");
                        imSure.setImageResource(R.drawable.faid);
                    }
                    break;
                case 4://不可见
                    imSure.setVisibility(View.INVISIBLE);

                    break;
                case 8://隐藏
                    imSure.setVisibility(View.GONE);
                    break;
            }
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The answer and icon state are stored only while both views exist. isUpLoader is stored
        // in every case.
        if (etInput != null && imSure != null) {
            outState.putString("answer", etInput.getText().toString());
            outState.putInt("imSure.visible", imSure.getVisibility());
        }
        outState.putBoolean("isUpLoader", isUpLoader);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        mPresenters.add(presenter);
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Without question_info the presenter stays null, so onViewClicked shows the data error
        // toast and never validates.
        if(copy.getQuestion_info()!=null) {
            // The length hint is skipped when answer_length is null or the string "0". A value of
            // "4", for example, shows "正确答案为4个字,".
            if(copy.getQuestion_info().getAnswer_length()!=null&&!copy.getQuestion_info().getAnswer_length().equals("0")){
                tv_tishi.setText("正确答案为"+copy.getQuestion_info().getAnswer_length()+"个字,");
            }

            tvWrite.setText("第一个字为" + copy.getQuestion_info().getFirst_answer_char());
            tvQuest.setText("问题：" + copy.getQuestion_info().getQuestion());
            presenter = new AnswerDetailPresenter(this);
        } else {
            RunUIToastUtils.setToast("数据错误");
        }
    }

    @Override
    protected void initViews() {

        check();

    }

    /**
     * Binds the ButterKnife views onto the fragment's content view. onDestroyView calls unbind on
     * the returned unbinder, so this has to run first.
     */
    private void check() {
        unbinder = ButterKnife.bind(this, getConvertView());
        String in="第"+getArguments().getInt("position")+"步";
        tvTitle.setText(StringUtils.getColorSpan(in,"#eb494e" )
                .append(StringUtils.getColorSpan("请在淘宝详情页或淘宝参数中找到此问题答案","#333333" )));
    }


    @Override
    protected int getLayoutId() {
        // Reading the argument here depends on getLayoutId running before initData, which
        // dereferences copy.
        copy =  getArguments().getParcelable("copy");
        return R.layout.fragment_answer;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Called by the verify button's click listener in the binding. An empty answer never reaches
     * the presenter.
     */
    public void onViewClicked() {
        if (presenter == null) {
            RunUIToastUtils.setToast("数据错误");
        } else if (!etInput.getText().toString().isEmpty()) {
            showProgress();
            presenter.validate();
        } else {
            RunUIToastUtils.setToast("请输入答案");

        }

    }

    @Override
    protected void processClick(View v) {

    }


    @Override
    public void showDialog() {
        showProgress();
    }

    @Override
    public void hideDialog() {
        hideProgress();
    }

    /**
     * Only a code of "0000" reaches the check_ok branch; any other code just shows the server
     * message. Both check outcomes update the button text and the icon, and both post the same
     * refresh event, so the host re-reads isUpload either way. A malformed reply is only logged
     * and leaves the previous state as it was.
     */
    @Override
    public void loadSuccess(String successData,String msg) {
        hideProgress();
        try {
            JSONObject jsonObject = new JSONObject(successData);
            String code=jsonObject.getString("code");
            String message=jsonObject.getString("message");
            if (code.equals("0000")){
                JSONObject dataObj=jsonObject.getJSONObject("data");
                boolean check_ok=dataObj.getBoolean("check_ok");
                if(check_ok){
                    isUpLoader = true;
                    btnYanzhen.setText("验证正确");
                    imSure.setVisibility(View.VISIBLE);
                    imSure.setImageResource(R.drawable.green_nick);
                    EventBus.getDefault().post(new MessageEvent("answer", "refush_apply"));
                }else {
                    isUpLoader = false;
                    RunUIToastUtils.setToast(message);
                    btnYanzhen.setText("验证错误");
                    imSure.setVisibility(View.VISIBLE);
                    imSure.setImageResource(R.drawable.faid);
                    EventBus.getDefault().post(new MessageEvent("answer", "refush_apply"));
                }
            }else {
                RunUIToastUtils.setToast(message);
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    @Override
    public void loadError(String msg) {
        hideProgress();
        RunUIToastUtils.setToast("检查网络");


    }

    /**
     * Builds the validation request fields: trade_sn from the copy argument, the stored token, and
     * the current answer text.
     */
    @Override
    public Map<String, String> partmenter() {
        String s = etInput.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("trade_sn", copy.getTrade_sn());
        map.put("token", SharedPreferencesUtils.getToken(getActivity()));
        map.put("answer", etInput.getText().toString());
        return map;
    }

    /**
     * Adds no fields to the step data. The verification result is exposed only through isUpload.
     */
    @Override
    public Map<String, String> getData() {
        return new HashMap<>();
    }

    @Override
    public boolean isUpload() {
        return isUpLoader;
    }

    @Override
    protected void initToolBar(ShiKeToolBar mToolbar) {
        super.initToolBar(mToolbar);
        mToolbar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null when question info was missing, so unsubscribing is guarded.
        if (presenter != null) {
            presenter.unSubscrible();
        }
    }
}
