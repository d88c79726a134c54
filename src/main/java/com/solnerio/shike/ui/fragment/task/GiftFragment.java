/*
 * A task step that shows gift details from the bean's gift info, with a coloured step title. The
 * "type" argument decides whether the user must enter an account name for the gift. The
 * ButterKnife binder fills the view fields in initViews, and they are released in onDestroyView.
 * While the user types, changes are debounced for 1.5 seconds before a "Check_TaoKouLin" event is
 * posted. Clearing the field posts that event at once and shows a toast. The host calls isUpload
 * to check the step and getData to collect the entered account.
 */
package com.solnerio.shike.ui.fragment.task;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GiftFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {
    /**
     * These package-private fields are assigned by GiftFragment_ViewBinding, not by findView.
     */
    TextView title;
    TextView tvDesType;
    ImageView ivGoodimg;
    TextView tvGooodName;
    TextView tvPrice;
    TextView tvNumber;
    EditText edAccount;
    LinearLayout llEd;
    TextView tvRemindTop;
    TextView tvRemindButtom;
    private TradeBean copy;
    private int type;
    Unbinder unbinder;
    private String editString;
    private boolean isUpLoader = false;
    private Handler handler = new Handler();
    /**
     * Fires only for text longer than four characters: "abcd" posts nothing, while "abcde" posts
     * the event.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (editString != null && editString.length() > 4) {
                EventBus.getDefault().post(new MessageEvent("", "Check_TaoKouLin"));
            }
        }
    };

    @Override
    protected int getLayoutId() {
        copy = getArguments().getParcelable("copy");
        return R.layout.fragment_gift;
    }

    @Override
    protected void initViews() {
        // This must run before any view field is used, because until then every bound field is
        // null.
        unbinder = ButterKnife.bind(this, getConvertView());
        String step = "第" + getArguments().getInt("position") + "步";
        title.setText(StringUtils.getColorSpan(step, "#FF4500")
                .append(StringUtils.getColorSpan(" 赠品信息确认", "#333333")));

        // Any value other than 1, including a missing argument read as 0, hides the input and
        // skips the account check in isUpload.
        type = this.getArguments().getInt("type");
        if (type == 1) {
            edAccount.setVisibility(View.VISIBLE);
            tvDesType.setText("该试用商品附送以下赠品，请填写您对应得账号信息");
            tvRemindTop.setText("1.赠品会于商家确认订单后1~2天内由平台发放，请注意查收。");
            tvRemindButtom.setText("2.请勿私下联系商家；请勿在淘宝、旺旺中提及赠品、试用等字样，违者将封号处理。");

        } else {
            edAccount.setVisibility(View.GONE);
            tvDesType.setText("该试用商品附送以下赠品，请注意收货时包裹内包含以下赠品");
            tvRemindTop.setText("1.赠品将在商家确认定后，与试用商品一起快递给您，请注意查收。");
            tvRemindButtom.setText("2.请勿在淘宝、旺旺中提及赠品、试用等字样，违者将封号处理。");
        }



        // Without gift info, the gift views keep their layout defaults.
        if (copy.getGift_info()!=null) {

            Glide.with(getActivity()).load(copy.getGift_info().getGift_img()).into(ivGoodimg);
            tvGooodName.setText(copy.getGift_info().getGift_name());
            tvPrice.setText("价格：" + copy.getGift_info().getGift_price());
            tvNumber.setText("数量：" + copy.getGift_info().getGift_num());
            // A missing tip gives an empty hint instead of passing null.
            edAccount.setHint(copy.getGift_info().getGift_tips()==null?"":copy.getGift_info().getGift_tips());
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar bar) {
        bar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (delayRun != null) {
                    //每次editText有输入的时候，先移除上一个消息事件，重新开始事件
                    handler.removeCallbacks(delayRun);
                }
                if (!TextUtils.isEmpty(edAccount.getText().toString())) {
                    editString = s.toString();
                    handler.postDelayed(delayRun, 1500);
                } else {
                    // An empty field gets no delay: the event is posted right away along with the
                    // prompt toast.
                    EventBus.getDefault().post(new MessageEvent("", "Check_TaoKouLin"));
                    RunUIToastUtils.setToast(copy.getGift_info()==null||copy.getGift_info().getGift_tips()==null?"请输入接受赠品的账号":copy.getGift_info().getGift_tips());
                }

            }
        });
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in initViews, so this assumes initViews ran for this view.
        unbinder.unbind();
    }

    @Override
    public Map<String, String> getData() {
        HashMap<String, String> map = new HashMap<>();
        // The key is always present, with an empty value when nothing was typed or the input is
        // hidden.
        map.put("gift_input", edAccount.getText().toString());
        return map;
    }

    @Override
    public boolean isUpload() {
        // Only type 1 with an empty field fails, with a toast; every other case returns true.
        if (type == 1 && (edAccount.getText().toString() == null || edAccount.getText().toString().equals(""))) {
            isUpLoader = false;
            RunUIToastUtils.setToast(copy.getGift_info()==null||copy.getGift_info().getGift_tips()==null?"请输入接受赠品的账号":copy.getGift_info().getGift_tips());
            return false;
        }
            isUpLoader = true;



        return isUpLoader;
    }
}
