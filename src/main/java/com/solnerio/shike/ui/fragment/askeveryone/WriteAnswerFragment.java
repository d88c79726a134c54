/*
 * Shows one answer-entry step of a task: the step number and the reward go into the title views,
 * and edits to the answer box decide whether the step counts as filled. Each non-empty edit
 * restarts a 1.5-second timer. When the timer fires, isUpload turns true and an "asktask" event is
 * posted on the EventBus. Clearing the box sets the flag false at once. getData returns the
 * current text under the key "question".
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

public class WriteAnswerFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {

    TextView tvTitleName;
    EditText edAnswer;
    TextView tv_get_gold;
    Unbinder unbinder;

    private int position;
    private TradeBean tradeBean;
    private boolean isSuccessUpload;


    /**
     * This Handler is created with no Looper argument, so it posts delayRun to the looper of the
     * thread that constructs the fragment.
     */
    private Handler handler = new Handler();

    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            isSuccessUpload = true;
            EventBus.getDefault().post(new MessageEvent("asktask", "asktask"));

        }
    };

    @Override
    protected void initListeners() {

        edAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // Example: typing "ok" makes two edits, and the second removes the run the first
                // had queued. The flag is set and the event posted once, 1500 ms after the last
                // key.
                if (!TextUtils.isEmpty(edAnswer.getText().toString())) {
                    handler.postDelayed(delayRun, 1500);
                } else {
                    // An emptied box marks the step not filled right away, with no delay. It also
                    // posts the same event the timer posts and shows a toast.
                    isSuccessUpload = false;
                    EventBus.getDefault().post(new MessageEvent("asktask", "asktask"));
                    RunUIToastUtils.setToast("请输入回答内容");
                }
            }
        });
    }

    @Override
    protected void initViews() {

        unbinder = ButterKnife.bind(this, getConvertView());

        tvTitleName.setText(Html.fromHtml("<font color='#eb494e'>第" + (position )
                + "步：</font>请填写淘宝邀请您回答的问题"));

        // The reward suffix is shown only for a non-null, non-empty reward. Otherwise tv_get_gold
        // keeps the text it has from the layout.
        if (tradeBean.getReward() != null && !tradeBean.getReward().equals("")) {
            tv_get_gold.setText("(奖励：" + tradeBean.getReward() + "金豆)");
        }

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresents) {

    }

    @Override
    protected int getLayoutId() {

        // position and tradeBean are set only here, and initViews reads both. The "position" and
        // "copy" arguments must therefore be present before the view is built.
        position = getArguments().getInt("position");
        tradeBean = getArguments().getParcelable("copy");

        return R.layout.fragment_write_question;


    }


    @Override
    public Map<String, String> getData() {
        Map<String,String> map = new HashMap<>();

        map.put("question",edAnswer.getText().toString());

        return map;
    }

    @Override
    public boolean isUpload() {
        if (isSuccessUpload){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbarRootFgNoPager) {
        super.initToolBar(toolbarRootFgNoPager);
        toolbarRootFgNoPager.setVisibility(View.GONE);
    }




}
