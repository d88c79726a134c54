/*
 * One step of a multi-step ask task: the user pastes a link text from the clipboard into
 * edTaokoulin. A non-empty paste marks the step complete and posts an order_message event on
 * EventBus. The host reads completion through isUpload and the pasted text through getData under
 * the key tkl_link. That same key saves and restores the text when the fragment is recreated. The
 * view fields exist only between ButterKnife binding in initViews and unbinding in onDestroyView.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AskShareTklFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {


    TextView edTaokoulin;
    private boolean isSuccessUpload;
    private int position;
    TextView tvTitleName;
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // On recreation the text saved under tkl_link in onSaveInstanceState is put back into the
        // field.
        if (savedInstanceState != null){
            edTaokoulin.setText(savedInstanceState.getString("tkl_link"));
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Guarded because state can be saved after the view was destroyed and unbind has cleared
        // the field.
        if (edTaokoulin != null) {
            outState.putString("tkl_link", edTaokoulin.getText().toString());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        // Example: position 3 gives a title whose coloured "第3步：" prefix is followed by the step
        // instruction.
        tvTitleName.setText(Html.fromHtml("<font color='#eb494e'>第" + position + "步：</font>分享你的商品淘口令链接"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_past:
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard text may be null; TextView.setText treats null as empty, so the
                // check below fails and the step is not marked complete.
                edTaokoulin.setText(cm.getText());
                // Only non-empty pasted text sets the flag and notifies listeners; an empty paste
                // leaves an earlier true flag unchanged.
                if (edTaokoulin.getText().toString() != null && !edTaokoulin.getText().toString().equals("")) {
                    isSuccessUpload = true;
                    EventBus.getDefault().post(new MessageEvent("order_message", "asktask"));
                }
                break;

            case R.id.tv_example:
                // Opens the example page at the URL held in UrlConfig.
                UiHelp2.startJJWebActivity(UrlConfig.TAOKOULIN);
                break;

        }
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> P) {

    }

    @Override
    protected void processClick(View arg0) {

    }

    @Override
    protected int getLayoutId() {
        // getArguments must be non-null here or this throws; a missing position key reads as 0, so
        // the title would show step 0.
        position = getArguments().getInt("position");
        return R.layout.fragment_sharegoods_taokoulin;
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }

    @Override
    public boolean isUpload() {
        if (isSuccessUpload) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Map<String, String> getData() {
        HashMap<String, String> data = new HashMap<>();
        // Reads the bound view, so it must be called while the view exists; after onDestroyView
        // the field is null.
        data.put("tkl_link", edTaokoulin.getText().toString());
        return data;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views and listeners bound in initViews; a second unbind throws.
        unbinder.unbind();
    }
}
