/*
 * A task step page that takes a pasted text code. The paste button copies the clipboard text into
 * edTaokoulin; a non-empty result marks the step done and posts a MessageEvent on the default
 * EventBus. isUpload reports that flag, and getData returns the field text under the key tkl.
 * getLayoutId stores the step number before initViews binds the views and writes the title. The
 * text is kept across state saves under the key taokoulin.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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

public class ShareGoodsKoulinFragment extends BaseNoPagerFragment implements EditAbleTaskStepsInterFace {
    @BindView(R.id.ed_taokoulin)
    TextView edTaokoulin;
    @BindView(R.id.tv_title)
    TextView tvTitleName;
    /**
     * Set only by a non-empty paste; nothing here sets it back to false.
     */
    private boolean isSuccessUpload;
    private int position;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null) {
            String taokoulin = savedInstanceState.getString("taokoulin");
            edTaokoulin.setText(taokoulin);
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The field can be null once the views are unbound, so the text is saved only while the
        // field exists.
        if (edTaokoulin != null) {
            String taokoulin = edTaokoulin.getText().toString();
            outState.putString("taokoulin", taokoulin);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initViews() {
        unbinder = ButterKnife.bind(this, getConvertView());
        // With position 2, the highlighted prefix shows step 2, followed by the fixed instruction.
        tvTitleName.setText(Html.fromHtml("<font color='#eb494e'>第" + position + "步：</font>分享你的商品淘口令链接"));
    }

    @OnClick({R.id.tv_past, R.id.tv_example})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_past:
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                edTaokoulin.setText(cm.getText());
                // An empty clipboard leaves the flag as it was, so an earlier successful paste
                // still counts.
                if (edTaokoulin.getText().toString() != null && !edTaokoulin.getText().toString().equals("")) {
                    isSuccessUpload = true;
                    EventBus.getDefault().post(new MessageEvent("order_message", "asktask"));
                }
                break;
            case R.id.tv_example:
                // Opening the example changes neither the field nor the done flag.
                UiHelp2.startJJWebActivity(UrlConfig.TAOKOULIN);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // A missing position key yields 0; initViews needs this value for the title.
        position = getArguments().getInt("position");
        return R.layout.fragment_sharegoods_taokoulin;
    }

    @Override
    protected void initToolBar(ShiKeToolBar mToolBar) {
        // Unlike the sibling step pages, this does not call super.initToolBar.
        mToolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {

    }

    @Override
    public boolean isUpload() {
        if (isSuccessUpload) {
            return true;
        }
        return false;
    }

    @Override
    public Map<String, String> getData() {
        Map<String, String> params = new HashMap<>();
        // Reads the field at call time, so edits made after the paste are included.
        params.put("tkl", edTaokoulin.getText().toString());
        return params;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
