/*
 * Runs the step where the user pastes a product link or code, has the server check it against the
 * task's trade, and sees the verdict. A click on the check button calls CheckShopPresenter, whose
 * view contract this class implements. loadCheckInfo supplies the token, trade serial and pasted
 * text, and onCheckSuccess receives the reply, sets isUpLoader, updates the button label and icon,
 * and posts a MessageEvent. isUpload exposes the verdict to the task-step interface. The text,
 * icon visibility and verdict are saved in onSaveInstanceState and put back in onCreateView.
 */
package com.solnerio.shike.ui.fragment.task.jd;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.contracts.checkgoods.CheckShopContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.presenter.CheckShopPresenter;
import com.solnerio.shike.ui.UiHelp2;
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

public class GoodAddressFragment extends BaseNoPagerFragment implements CheckShopContracts.CheckShopView, EditAbleTaskStepsInterFace {


    private TradeBean copy;
    private CheckShopPresenter checkShopPresenter;
    Unbinder unbinder;
    /**
     * Tracks whether ll_jd_user is shown; the tv_copy_taokoulin click flips it together with that
     * layout's visibility.
     */
    private boolean isteacher=false;

    /**
     * Last server verdict: true after check_ok came back true, false after it came back false; it
     * is also restored from saved state.
     */
    private boolean isUpLoader=false;
    LinearLayout ll_jd_user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fields such as isUpLoader and copy across configuration
        // changes.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views used below must already be bound by super.onCreateView, since they are read
        // right after it returns.
        if (savedInstanceState!=null){
            String tkl = savedInstanceState.getString("tkl");
            // -1 marks a missing entry and falls to the default branch, leaving the icon as the
            // layout defines it.
            int sureStatus = savedInstanceState.getInt("imSure.visible", -1);
            isUpLoader = savedInstanceState.getBoolean("isUpLoader");
            edTaokoulin.setText(tkl);
            switch (sureStatus){
                case View.VISIBLE:
                    imSure.setVisibility(View.VISIBLE);
                    // The label and icon are not saved themselves; they are rebuilt from the saved
                    // verdict.
                    if (isUpLoader){

                        btnHeckKoulingBt.setText("商品正确");
                        imSure.setImageResource(R.drawable.green_nick);
                    }else{
                        btnHeckKoulingBt.setText("商品错误");
                        imSure.setImageResource(R.drawable.faid);
                    }
                    break;
                case View.INVISIBLE:
                    imSure.setVisibility(View.INVISIBLE);
                    break;
                case View.GONE:
                    imSure.setVisibility(View.GONE);
                    break;
                default:
                    break;

            }

        }
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // onDestroyView's unbind nulls these fields, so the text and visibility are saved only
        // while the views exist; the verdict is saved either way.
        if (edTaokoulin != null && imSure != null) {
            outState.putString("tkl",edTaokoulin.getText().toString());
            outState.putInt("imSure.visible",imSure.getVisibility());
        }
        outState.putBoolean("isUpLoader",isUpLoader);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        checkShopPresenter = new CheckShopPresenter(this);
    }

    @Override
    protected void initListeners() {

    }

    TextView textView;
    EditText edTaokoulin;
    TextView title;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView:

                UiHelp2.startJJWebActivity(UrlConfig.CHAGETAOBAO);
                break;
            case R.id.btn_heck_kouling_bt:
//                这里要判断是否登录
                //如果没有登录请登录
                if (TextUtils.equals(SharedPreferencesUtils.getToken(getActivity()), "token")) {
                    checkShopPresenter.checkTaoKoulin();
                } else {
                    checkShopPresenter.checkTaoKoulinLogin();
                }
                progressDialog.show();
                break;
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Replaces the field with the clipboard's current text rather than appending to
                // it.
                edTaokoulin.setText(cmb.getText());
                break;
            case R.id.tv_copy_taokoulin:
                if (isteacher){
                    ll_jd_user.setVisibility(View.GONE);
                    isteacher=false;
                }else{
                    ll_jd_user.setVisibility(View.VISIBLE);
                    isteacher=true;
                }
                break;
            default:
                break;
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in initViews; unbinding nulls the bound fields and removes their click
        // listeners.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        copy = getArguments().getParcelable("copy");
        return R.layout.fragment_address_good;
    }
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // checkShopPresenter comes from initData, so initData has to run before this or null is
        // added.
        presenters.add(checkShopPresenter);
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolbar) {
        toolbar.setVisibility(View.GONE);
    }

    Button btnHeckKoulingBt;
    ImageView imSure;
    @Override
    protected void initViews() {
        // Binding fills title, edTaokoulin, imSure and the other view fields through
        // GoodAddressFragment_ViewBinding; title is used on the next lines.
        unbinder = ButterKnife.bind(this, getConvertView());
        int position = getArguments().getInt("position");
        String word = "第" + position + "步";
        title.setText(StringUtils.getColorSpan(word, "#FF4500").append(StringUtils.getColorSpan(" 核对商品：请提交试用商品链接", "#333333")));
    }

    @Override
    public void onCheckSuccess(String json, String dataJson) {
        if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("code");
            String message = jsonObject.getString("message");
            // Only code "0000" reaches the verdict; any other code just toasts the message and
            // leaves isUpLoader, the label and the icon unchanged.
            if (code.equals("0000")) {
                JSONObject data = jsonObject.getJSONObject("data");
                boolean check_ok = data.getBoolean("check_ok");
                if (check_ok) {
                    isUpLoader = true;
                    //核对商品正确
                    btnHeckKoulingBt.setText("商品正确");
                    imSure.setVisibility(View.VISIBLE);
                    imSure.setImageResource(R.drawable.green_nick);
                    // Both verdicts post the same event, so a listener cannot tell the outcome
                    // from the event alone and has to read isUpload.
                    EventBus.getDefault().post(new MessageEvent("checktaokoulin", "Check_TaoKouLin"));
                } else {
                    isUpLoader=false;
                    EventBus.getDefault().post(new MessageEvent("checktaokoulin", "Check_TaoKouLin"));
                    RunUIToastUtils.setToast(message);
                    btnHeckKoulingBt.setText("商品错误");
                    imSure.setVisibility(View.VISIBLE);
                    imSure.setImageResource(R.drawable.faid);
                }


            } else {
                RunUIToastUtils.setToast(message);
            }
        } catch (JSONException e) {
            // A missing code, message, data or check_ok key lands here, and the screen stays as it
            // was.
            e.printStackTrace();
        }
    }

    @Override
    public Map<String, String> loadCheckInfo() {
        Map<String,String> map = new HashMap<>();
        map.put("token",SharedPreferencesUtils.getToken(getActivity()));
        map.put("trade_sn",copy.getTrade_sn());
        map.put("tkl",edTaokoulin.getText().toString());
        return map;
    }

    @Override
    public Map<String, String> getData() {
        // This step contributes no fields of its own to the step data.
        return new HashMap<>();
    }

    @Override
    public boolean isUpload() {
        // Reports the last verdict; it stays false until a check returns check_ok true.
        return  isUpLoader;
    }

    @Override
    protected void processClick(View v) {

    }
}
