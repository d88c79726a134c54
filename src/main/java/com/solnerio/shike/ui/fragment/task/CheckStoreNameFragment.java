/*
 * Task step where the user types a store's full name and asks the server to check it against the
 * trade. Clicking the check button as a logged-in user calls the presenter's checkShop.
 * loadCheckInfo supplies the token, trade serial and typed name for that check. onCheckSuccess
 * parses the JSON reply, shows a success or failure icon, and on a match sets isUpLoader and posts
 * a refresh event. isUpload reports that flag, and getData adds no fields. The typed name, the
 * flag and the icon's visibility are carried across recreation in the saved-state bundle.
 */
package com.solnerio.shike.ui.fragment.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.apply.EditAbleTaskStepsInterFace;
import com.solnerio.shike.base.BaseNoPagerFragment;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.contracts.checkgoods.CheckShopContracts;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.trade.CheckShopBean;
import com.solnerio.shike.presenter.CheckShopPresenter;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CheckStoreNameFragment extends BaseNoPagerFragment implements CheckShopContracts.CheckShopView, EditAbleTaskStepsInterFace {

    private TextView tvCheckNameRight;
    private ImageView ivCheckImgStatus;
    private EditText edInputShopName;
    private CheckShopPresenter checkShopPresenter;
    private TextView tvShopNameCheck, tv_teach_look;
    /**
     * Loaded together with the layout id; initViews and loadCheckInfo both read it.
     */
    private TradeBean copy;
    /**
     * Becomes true only when a check reports check_ok; editing the name afterwards does not clear
     * it.
     */
    private boolean isUpLoader = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null) {
            String ed_input_shop_name = savedInstanceState.getString("shopName");
            int ivCheckImgStatuVisible = savedInstanceState.getInt("ivCheckImgStatus.visible");
            isUpLoader = savedInstanceState.getBoolean("isUpLoader");
            edInputShopName.setText(ed_input_shop_name);
            // The drawable itself is not saved, so a visible icon is rebuilt from isUpLoader:
            // success when true, failure otherwise.
            switch (ivCheckImgStatuVisible) {
                case View.VISIBLE:
                    ivCheckImgStatus.setVisibility(View.VISIBLE);
                    ivCheckImgStatus.setImageResource(isUpLoader ? R.drawable.suc : R.drawable.faid);
                    break;
                case View.INVISIBLE:
                    ivCheckImgStatus.setVisibility(View.INVISIBLE);
                    break;
                case View.GONE:
                    ivCheckImgStatus.setVisibility(View.GONE);
                    break;
            }

        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("shopName", edInputShopName.getText().toString());
        outState.putBoolean("isUpLoader", isUpLoader);
        outState.putInt("ivCheckImgStatus.visible", ivCheckImgStatus.getVisibility());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check_name_right:
                // The progress dialog opens only for a logged-in user, and onCheckSuccess closes
                // it.
                if (checkLogin()) {
                    checkShopPresenter.checkShop();
                    progressDialog.show();
                }
                break;
            case R.id.tv_teach_look:
                UiHelp2.startJJWebActivity(UrlConfig.SHOPNAME);
                break;
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {
        // Relies on initData having already created checkShopPresenter.
        mPresenters.add(checkShopPresenter);
    }

    @Override
    protected void initData() {
        checkShopPresenter = new CheckShopPresenter(this);
    }

    @Override
    protected void initListeners() {
        setOnClick(tvCheckNameRight);
        setOnClick(tv_teach_look);
    }

    @Override
    protected void initViews() {
        edInputShopName = (EditText) findView(R.id.ed_input_shop_name);
        tvCheckNameRight = (TextView) findView(R.id.tv_check_name_right);
        ivCheckImgStatus = (ImageView) findView(R.id.iv_check_img_status);
        tvShopNameCheck = (TextView) findView(R.id.tv_shop_name_check);
        TextView tv_title = (TextView) findView(R.id.tv_title);
        tv_teach_look = (TextView) findView(R.id.tv_teach_look);
        tvShopNameCheck.setText(copy.getShop_name());
        int p = getArguments().getInt("position");
        tv_title.setText(StringUtils.getColorSpan("第" + p + "步", "#eb494e").append(StringUtils.getColorSpan(" 输入店铺全称，验证店铺", "#333333")));
    }

    @Override
    protected int getLayoutId() {
        copy = getArguments().getParcelable("copy");
        return R.layout.task_check_shop;
    }

    @Override
    public void onCheckSuccess(String info, String msg) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An empty reply closes the dialog but leaves the icon and flag unchanged.
        if (!StringUtils.isEmpty(info)) {
            CheckShopBean checkShopBean = new Gson().fromJson(info, CheckShopBean.class);
            // Code "0000" means the check ran, and check_ok then picks the icon. Only a match sets
            // the flag and posts the shore_name refresh. Any other code shows the server's message
            // in a dialog.
            if (TextUtils.equals(checkShopBean.getCode(), "0000")) {
                ivCheckImgStatus.setVisibility(View.VISIBLE);
                boolean isOK = checkShopBean.getData().isCheck_ok();
                ivCheckImgStatus.setImageResource(checkShopBean.getData().isCheck_ok() ? R.drawable.suc : R.drawable.faid);
                if (isOK) {
                    isUpLoader = true;
                    EventBus.getDefault().post(new MessageEvent("shore_name", "refush_apply"));
                }
            } else {
                UiHelp2.showDialog(getActivity(), checkShopBean.getMessage());
            }
        }
    }

    /**
     * This step sends no fields of its own; its only result is the isUpload flag.
     */
    @Override
    public Map<String, String> getData() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> loadCheckInfo() {
        // Whitespace is trimmed from the name, so "  Shop A " is sent as "Shop A".
        Map<String, String> loadInfo = new HashMap<>();
        loadInfo.put("token", SharedPreferencesUtils.getToken(getActivity()));
        loadInfo.put("trade_sn", copy.getTrade_sn());
        loadInfo.put("shop_name", edInputShopName.getText().toString().trim());
        return loadInfo;
    }

    @Override
    public boolean isUpload() {
        return isUpLoader;
    }
}
