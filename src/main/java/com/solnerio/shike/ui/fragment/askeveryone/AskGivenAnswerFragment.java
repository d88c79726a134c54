/*
 * Collects an answer that may have to contain a keyword, ans_kwd. Each text change cancels any
 * pending check; for non-empty text it then schedules delayRun 1.5 s later on the handler.
 * delayRun sets isSuccessUpload from whether the latest text contains the keyword, or true when
 * there is no keyword, and posts an "asktask" event so listeners can re-read isUpload. Emptying
 * the field clears the flag at once, posts the same event and shows a toast. getData returns the
 * raw text under "comment".
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AskGivenAnswerFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {
    @BindView(R.id.tv_containkey)
    TextView tvContainkey;
    @BindView(R.id.ed_write_des)
    EditText edWriteDes;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    Unbinder unbinder;
    private int position;
    private TradeBean tradeBean;
    private boolean isSuccessUpload;
    /**
     * new Handler() binds to the looper of the constructing thread, and delayRun runs on that
     * thread.
     */
    private Handler handler = new Handler();

    /**
     * This snapshot of the last non-empty text is what delayRun checks; it does not read the view.
     */
    private String editString;

    @Override
    protected int getLayoutId() {
        position = getArguments().getInt("position");
        tradeBean =  getArguments().getParcelable("copy");
        return R.layout.fragment_given_answer;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        super.initToolBar(toolBar);
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        edWriteDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(delayRun != null){
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                //判断输入框内容为空就不需要上传
                if (!TextUtils.isEmpty(edWriteDes.getText().toString())) {
                    editString = editable.toString();
                    // Typing "ab" and then "abc" within 1.5 s cancels the first post, so only one
                    // check runs, on "abc", 1.5 s after the last keystroke.
                    handler.postDelayed(delayRun, 1500);
                }else {
                    // The pending check was removed above, so no later delayRun can set the flag
                    // back for empty text.
                    isSuccessUpload = false;
                    EventBus.getDefault().post(new MessageEvent("asktask", "asktask"));
                    RunUIToastUtils.setToast("请输入回答内容");
                }
            }
        });
    }

    //延迟线程
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // A null or empty keyword means any non-empty answer passes.
            if (tradeBean.getAns_kwd() != null && !tradeBean.getAns_kwd().equals("")) {
                // contains is a plain substring test, so keyword "好用" passes with "很好用" but fails
                // with "好 用".
                if (editString.contains(tradeBean.getAns_kwd())) {
                    isSuccessUpload = true;
                    EventBus.getDefault().post(new MessageEvent("asktask", "asktask"));
                }else {
                    isSuccessUpload = false;
                    RunUIToastUtils.setToast("输入内容请包含关键词");
                    EventBus.getDefault().post(new MessageEvent("asktask", "asktask"));
                }
            }else {
                isSuccessUpload = true;
                EventBus.getDefault().post(new MessageEvent("asktask", "asktask"));
            }
        }
    };


    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        if (tradeBean != null && tradeBean.getReward() != null) {
            // A reward of "5" shows as "（奖励5金豆）".
            tvGold.setText("（奖励" + tradeBean.getReward() + "金豆）");
        }
        // The title wording depends on whether a keyword is required, and the keyword view is
        // filled only in that case.
        if (tradeBean.getAns_kwd() != null && !tradeBean.getAns_kwd().equals("")) {
            tvContainkey.setText(tradeBean.getAns_kwd());
            tvTitleName.setText(Html.fromHtml("<font color='#eb494e'>" + "第" + position + "步：" + "</font>" + "您的回答内容中必须包含以下关键词："));
        }else {
            tvTitleName.setText(Html.fromHtml("<font color='#eb494e'>" + "第" + position + "步：" + "</font>" + "请根据以上指定问题的编写回答问题的内容："));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    public Map<String, String> getData() {
        HashMap<String, String> map = new HashMap<>();
        // Unlike the shop name step, the answer is sent untrimmed.
        map.put("comment", edWriteDes.getText().toString());
        return map;
    }

    @Override
    public boolean isUpload() {
        // This returns false until a delayRun pass succeeds, and false again after the field is
        // emptied or a check fails.
        if (isSuccessUpload){
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The Unbinder is the one created in initViews; calling unbind twice throws.
        unbinder.unbind();
    }
}
