/*
 * Lets the user enter a shop's full name and has it checked by the server through
 * CheckShopPresenter. A click on the check button asks the presenter to check, but only when
 * checkLogin passes, and loadCheckInfo builds the token, trade_sn and trimmed-name parameters that
 * the view contract exposes. The reply arrives in onCheckSuccess, which shows a success or failure
 * icon and, on a positive check, sets isUpLoader and posts an EventBus event. The task flow reads
 * getData and isUpload through EditAbleTaskStepsInterFace. The typed name, the icon's visibility
 * and isUpLoader are kept in the saved-state bundle across recreation.
 */
package com.solnerio.shike.ui.fragment.askeveryone;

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

public class AskCheckStoreNameFragment extends BaseNoPagerFragment implements CheckShopContracts.CheckShopView,
        EditAbleTaskStepsInterFace {

    private EditText edInputShopName;
    private TextView tvCheckNameRight;
    private TextView tvShopNameCheck;
    private TextView tv_teach_look;
    private ImageView ivCheckImgStatus;
    private CheckShopPresenter checkShopPresenter;
    private TradeBean copy;
    /**
     * Becomes true only after a server reply with check_ok. Nothing in this class sets it back to
     * false, although a restore from saved state can bring back either value.
     */
    private boolean isUpLoader = false;
    private String task_type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The restore below touches edInputShopName and ivCheckImgStatus, so it relies on
        // super.onCreateView having already found them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null) {
            String shopName = savedInstanceState.getString("shopName");
            int visible = savedInstanceState.getInt("ivCheckImgStatus.visible");
            isUpLoader = savedInstanceState.getBoolean("isUpLoader");
            edInputShopName.setText(shopName);
            // Only the visibility is saved, not the drawable, so the VISIBLE case redraws the icon
            // from isUpLoader. Values outside the three constants leave the icon as the layout set
            // it.
            switch (visible) {
                case View.VISIBLE:
                    ivCheckImgStatus.setVisibility(View.VISIBLE);
                    ivCheckImgStatus.setImageResource(isUpLoader ? R.drawable.suc : R.drawable.faid);
                    break;
                case View.GONE:
                    ivCheckImgStatus.setVisibility(View.GONE);
                    break;
                case View.INVISIBLE:
                    ivCheckImgStatus.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Values are written under the same keys that onCreateView reads back, before the base
        // class saves its own state.
        outState.putString("shopName", edInputShopName.getText().toString());
        outState.putBoolean("isUpLoader", isUpLoader);
        outState.putInt("ivCheckImgStatus.visible", ivCheckImgStatus.getVisibility());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check_name_right:
                // The progress dialog is shown only when a request is actually sent;
                // onCheckSuccess dismisses it.
                if (checkLogin()) {
                    checkShopPresenter.checkShopName();
                    progressDialog.show();
                }
                break;
            case R.id.tv_teach_look:
                //店铺全称怎么看
                UiHelp2.startJJWebActivity(UrlConfig.SHOPNAME);
                break;
        }
    }

    @Override
    protected void initToolBar(ShiKeToolBar toolBar) {
        toolBar.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        // This adds the presenter that initData creates, so it relies on initData having run
        // first; otherwise a null entry goes into the list.
        presenters.add(checkShopPresenter);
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
        edInputShopName = findView(R.id.ed_input_shop_name);
        tvCheckNameRight = findView(R.id.tv_check_name_right);
        ivCheckImgStatus = findView(R.id.iv_check_img_status);
        tvShopNameCheck = findView(R.id.tv_shop_name_check);
        TextView tvTitle = findView(R.id.tv_title);
        tv_teach_look = findView(R.id.tv_teach_look);
        // copy is read in getLayoutId, so the layout must have been requested before this runs.
        tvShopNameCheck.setText(copy.getShop_name());
        // The step number is red and the instruction grey; position 2 gives "第2步" followed by "
        // 输入店铺全称，验证店铺".
        tvTitle.setText(StringUtils.getColorSpan("第" + getArguments().getInt("position") + "步", "#eb494e")
                .append(StringUtils.getColorSpan(" 输入店铺全称，验证店铺", "#333333")));
    }


    @Override
    protected int getLayoutId() {
        copy = getArguments().getParcelable("copy");
        task_type = getArguments().getString("task_type");
        return R.layout.task_check_shop;
    }

    @Override
    public void onCheckSuccess(String data, String token) {
        // The dialog is dismissed before parsing, so it closes even when data is empty.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        // An empty reply changes nothing: the icon and isUpLoader keep their values.
        if (!StringUtils.isEmpty(data)) {
            CheckShopBean checkShopBean = new Gson().fromJson(data, CheckShopBean.class);
            // Only code "0000" updates the icon. Any other code shows the server's message in a
            // dialog and leaves the icon and flag unchanged.
            if (TextUtils.equals(checkShopBean.getCode(), "0000")) {
                ivCheckImgStatus.setVisibility(View.VISIBLE);
                ivCheckImgStatus.setImageResource(
                        checkShopBean.getData().isCheck_ok() ? R.drawable.suc : R.drawable.faid);
                if (checkShopBean.getData().isCheck_ok()){
                    // A failed check shows the faid icon but does not clear an earlier success.
                    isUpLoader = true;
                    // The event tells listeners that this step has changed, so they can re-query
                    // isUpload.
                    EventBus.getDefault().post(new MessageEvent("shore_name", "asktask"));
                }
            } else
                UiHelp2.showDialog(getActivity(), checkShopBean.getMessage());
        }
    }


    @Override
    public Map<String, String> loadCheckInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(getActivity()));
        params.put("trade_sn", copy.getTrade_sn());
        // The name is trimmed before sending, so "  My Shop " is checked as "My Shop".
        params.put("shop_name", edInputShopName.getText().toString().trim());
        return params;
    }

    @Override
    public Map<String, String> getData() {
        HashMap<String, String> map = new HashMap<>();
        // This is the same trimmed value as loadCheckInfo, so the submitted name matches the one
        // that was checked, unless it was edited afterwards.
        map.put("shop_name", edInputShopName.getText().toString().trim());
        return map;
    }

    @Override
    public boolean isUpload() {
        return isUpLoader;
    }

}
