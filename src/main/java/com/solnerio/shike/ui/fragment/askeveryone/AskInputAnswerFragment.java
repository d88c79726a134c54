/*
 * Collects a typed answer for one numbered task step and reports whether it is ready. The step
 * number comes from the "position" argument in getLayoutId and appears in the title. A TextWatcher
 * debounces input: non-empty text arms delayRun 1500 ms after the last change, and delayRun marks
 * the step uploadable and posts an "asktask" MessageEvent; an emptied field clears the mark and
 * posts at once. Callers then read the answer through getData and readiness through isUpload.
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
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AskInputAnswerFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {

    Unbinder unbinder;
    @BindView(R.id.ed_write_des)
    EditText edWriteDes;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    private int position;
    /**
     * Holds the last non-empty text the watcher saw; getData reads the EditText itself instead.
     */
    private String editString;
    /**
     * False until delayRun fires, and reset to false whenever the field becomes empty; isUpload
     * returns it.
     */
    private boolean isSuccessUpload;
    /**
     * The same Handler both posts and removes delayRun, which lets removeCallbacks find the
     * earlier post.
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
    protected void processClick(View view) {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        // The step number and its label are wrapped in a font tag, so Html.fromHtml colors them
        // apart from the instruction text.
        tvTitleName.setText(Html.fromHtml("<font color='#eb494e'>" + "第" + position + "步："+"</font>" + "请编写回答问题的内容"));
    }

    @Override
    protected void initListeners() {
        edWriteDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling first means only the last edit in a burst fires: typing three
                // characters 500 ms apart runs delayRun once, 1500 ms after the third.
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }

                if (!TextUtils.isEmpty(edWriteDes.getText().toString())) {
                    editString = s.toString();
                } else {
                    // Empty text drops readiness at once, posts the event so listeners can check
                    // isUpload again, shows a prompt, and returns so nothing is re-armed.
                    isSuccessUpload = false;
                    EventBus.getDefault().post(new MessageEvent("asktask", "asktask"));
                    RunUIToastUtils.setToast("请输入回答内容");
                    return;
                }
                //延迟1500ms，如果不再输入字符，则执行该线程的run方法
                handler.postDelayed(delayRun, 1500);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        position = getArguments().getInt("position");
        return R.layout.fragment_input_answer;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initToolBar(ShiKeToolBar shiKToolBar) {
        super.initToolBar(shiKToolBar);
        shiKToolBar.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public Map<String, String> getData() {
        Map<String, String> map = new HashMap<>();
        // Takes the current text, so an answer typed in the last 1500 ms is included even while
        // isUpload still returns false.
        map.put("comment", edWriteDes.getText().toString());
        return map;
    }

    @Override
    public boolean isUpload() {
        // Reports only the debounce flag; the text is not checked again here.
        if (isSuccessUpload) {
            return true;
        }
        return false;
    }
}
