/*
 * Verifies a text the user pastes for a task step by sending it to the server through
 * CheckShopPresenter, and keeps the result in isUpLoader, which isUpload reports. The check starts
 * from the check button, or by itself on resume after the fragment was stopped, using clipboard
 * text. The presenter reads its request from loadCheckInfo and answers through onCheckSuccess.
 * That method updates the button label and status icon and posts EventBus events. The field, icon
 * visibility and flags are saved and restored across state loss, and the instance is retained
 * across configuration changes.
 */
package com.solnerio.shike.ui.fragment.task;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.contracts.checkgoods.CheckShopContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.presenter.CheckShopPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.CliBoardCopy;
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

public class TaoKouLinFragment extends BaseNoPagerFragment implements CheckShopContracts.CheckShopView,EditAbleTaskStepsInterFace
{

    EditText edTaokoulin;
    Unbinder unbinder;
    TextView title;
    Button btnHeckKoulingBt;
    ImageView imSure;
    TextView textView;
    private TradeBean copy;
    private String task_type;

    // 检查淘口令是否存在
    private CheckShopPresenter checkShopPresenter;
    // 页面是否经历过 onStop，回到页面时据此读取粘贴板
    private boolean stoped;

    @Override
    protected void processClick(View v) {

    }

    // 判断是否已经检查过了，
    private boolean isUpLoader = false;

    /**
     * Restores the saved text and flags. The button label and icon are set again only when the
     * icon was visible, because a hidden icon means no result has been shown yet.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null){
            String tkl = savedInstanceState.getString("tkl");
            int visibility = savedInstanceState.getInt("imSure.visible");
            isUpLoader = savedInstanceState.getBoolean("isUpLoader");
            stoped = savedInstanceState.getBoolean("stoped");
            edTaokoulin.setText(tkl);
            switch (visibility){
                case View.VISIBLE:
                    imSure.setVisibility(View.VISIBLE);
                    if (isUpLoader) { // 商品正确
                        btnHeckKoulingBt.setText("商品正确");
                        imSure.setImageResource(R.drawable.green_nick);
                    } else {
                        btnHeckKoulingBt.setText("商品错误");
                        imSure.setImageResource(R.drawable.faid);
                    }
                    break;
                case View.GONE:
                    imSure.setVisibility(View.GONE);
                    break;
                case View.INVISIBLE:
                    imSure.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance, and with it copy, task_type and the presenter, is kept across
        // configuration changes instead of being rebuilt.
        setRetainInstance(true);

    }

    /**
     * Saves everything onCreateView needs to rebuild the result display, including the raw
     * visibility constant of the status icon.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("tkl",edTaokoulin.getText().toString());
        outState.putInt("imSure.visible",imSure.getVisibility());
        outState.putBoolean("isUpLoader",isUpLoader);
        outState.putBoolean("stoped",stoped);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initListeners () {

    }

    @Override
    protected void initData () {
        checkShopPresenter = new CheckShopPresenter (this);

    }

    @Override
    protected void initPresenters (ArrayList< IBasePresenter > presenterList) {
        presenterList.add (checkShopPresenter);
    }

    @Override
    protected void initToolBar (ShiKeToolBar currentToolBar) {
        currentToolBar.setVisibility (View.GONE);
    }

      @Override
    protected void initViews () {
        unbinder = ButterKnife.bind (this, getConvertView ());
        // Expects arguments to be present; the step number is 0 if "position" is missing.
        int anInt = getArguments ().getInt("position");
        String s = "第" + anInt + "步";
        title.setText (StringUtils.getColorSpan (s, "#FF4500")
                .append (StringUtils.getColorSpan (" 核对商品：请提交试用品淘口令", "#333333")));

      //改变字体的颜色
        SpannableStringBuilder builder = new SpannableStringBuilder("请将手机淘宝升级到最新版本,提交最新版本淘口令 如何升级手机淘宝版本");

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.light_blue));

        // Colors characters 24 up to, but not including, 34 of the notice; these bounds must stay
        // within the builder's text, or setSpan throws.
        builder.setSpan(foregroundColorSpan,24,34,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText (builder);
    }



    /**
     * copy and task_type are read here because loadCheckInfo and the click handler need them.
     */
    @Override
      protected int getLayoutId () {
          copy = getArguments().getParcelable("copy");
          task_type = getArguments().getString("task_type");
          return R.layout.fragment_check_taokoulin;
      }



    @OnClick({R.id.tv_copy_taokoulin, R.id.textView, R.id.btn_heck_kouling_bt, R.id.tv_copy})
    public void onViewClicked (View view) {
        switch (view.getId ()) {
            case R.id.tv_copy_taokoulin: //查看例图
                UiHelp2.startJJWebActivity(UrlConfig.TAOKOULIN);
                break;
            case R.id.textView:
                //查看升级的步骤
                UiHelp2.startJJWebActivity(UrlConfig.CHAGETAOBAO);
                break;
            case R.id.btn_heck_kouling_bt: //点击检测淘口令
                    // An empty field stops the check with a toast, so no request goes out without
                    // text.
                    if (edTaokoulin.getText ().toString () == null || edTaokoulin.getText ().toString ().equals ("")) {
                        RunUIToastUtils.setToast ("请输入淘口令");
                        return;
                    }
                    // Chooses the presenter call. A saved token equal to the literal "token" uses
                    // checkTaoKoulin; otherwise a task_type of "问大家" uses checkAskTkl, and every
                    // other case uses checkTaoKoulinLogin. onResume repeats this same choice.
                    if (TextUtils.equals (SharedPreferencesUtils.getToken (getActivity()), "token")) {
                        checkShopPresenter.checkTaoKoulin ();
                    } else {
                        if (task_type!=null && task_type.equals("问大家")){
                            checkShopPresenter.checkAskTkl();
                        }else {
                            checkShopPresenter.checkTaoKoulinLogin ();
                        }

                    }
                  // Shown after the request is started and closed in onCheckSuccess.
                  progressDialog.show ();
                break;
            case R.id.tv_copy: //点击按钮查找粘贴板的内容
                ClipboardManager cmb = (ClipboardManager) getActivity ().getSystemService(getContext().CLIPBOARD_SERVICE);
                // Fills the field from the clipboard without starting a check.
                edTaokoulin.setText(cmb.getText());

                break;

        }
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView ();
        unbinder.unbind();
    }

    @Override
    public void onStop () {
        super.onStop ();
        // Marks that the user left the page, so onResume can pick up newly copied text.
        stoped = true;
    }

    //  这个是口令检测
    @Override
    public void onResume () {
        super.onResume ();

        // Runs only after a stop and while no check has passed. stoped is not cleared in this
        // class, so every later resume re-reads the clipboard until a check succeeds, and empty
        // clipboard text starts nothing.
        if (stoped && !isUpLoader) {
            // 获取复制的 文本
            String text = CliBoardCopy.getClipText (getActivity ());
            if (!TextUtils.isEmpty (text)) {
                edTaokoulin.setText (text);
                if (TextUtils.equals (SharedPreferencesUtils.getToken (getActivity()), "token")) {
                    checkShopPresenter.checkTaoKoulin ();
                } else {
                    if (task_type!=null && task_type.equals("问大家")){
                        checkShopPresenter.checkAskTkl();
                    }else {
                        checkShopPresenter.checkTaoKoulinLogin ();
                    }

                }
            }
        }
    }

    /**
     * Closes the dialog only if it is showing, since checks started from onResume never show it.
     */
    @Override
    public void onCheckSuccess (String result, String model) {


        if (progressDialog.isShowing ()) {
            progressDialog.dismiss ();
        }

        // A missing "code", "message" or "data" field, or an unparseable result, is caught below
        // and leaves the display unchanged.
        try {
            JSONObject jsonObject = new JSONObject (result);
            String code = jsonObject.getString ("code");
            String message = jsonObject.getString ("message");
            if (code.equals ("0000")) {

                JSONObject data = jsonObject.getJSONObject ("data");
                boolean check_ok = data.getBoolean ("check_ok");
                // Only a true check_ok marks the step as passed; a false value clears the flag,
                // even if an earlier check had set it.
                if (check_ok) {
                    isUpLoader = true;
                    btnHeckKoulingBt.setText ("商品正确");
                    imSure.setVisibility (View.VISIBLE);
                    imSure.setImageResource (R.drawable.green_nick);
                } else {
                    // 商品错误
                    isUpLoader = false;
                    RunUIToastUtils.setToast (message);
                    btnHeckKoulingBt.setText ("商品错误");
                    imSure.setVisibility (View.VISIBLE);
                    imSure.setImageResource (R.drawable.faid);

                }
                // Both events are posted after any "0000" response, whether the check passed or
                // failed, so subscribers must read isUpload to learn the outcome.
                EventBus.getDefault ().post(new MessageEvent ( "checktaokoulin","Check_TaoKouLin" )); // 返回的淘口令，是否正确
                EventBus.getDefault ().post(new MessageEvent ( "checktaokoulin","asktask" )); // 返回的淘口令，是否正确
            } else {
                RunUIToastUtils.setToast (message);
            }
        } catch (JSONException e) {
            // Parse errors are only printed, and the user gets no message.
            e.printStackTrace ();
        }

    }

    /**
     * Request fields for the check: the saved token, the trade's serial number, and the field text
     * as entered, without trimming.
     */
    @Override
    public Map < String, String > loadCheckInfo () {
        Map< String, String > map = new HashMap <> ();
        map.put ("token",SharedPreferencesUtils.getToken (getActivity()));
        map.put ("trade_sn", copy.getTrade_sn ());
        map.put ("tkl",edTaokoulin.getText ().toString ());

        return map;
    }

    /**
     * No extra fields are uploaded for this step; its result reaches callers only through
     * isUpload.
     */
    @Override
    public Map< String, String > getData () {
        return new HashMap <> ();
    }

    /**
     * True only after a server response with a true check_ok, or after that flag was restored from
     * saved state.
     */
    @Override
    public boolean isUpload () {
        return isUpLoader;
    }
}
