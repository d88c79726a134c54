/*
 * Collects a shipping address in four fields and saves it through SettingInfoPresenter. The save
 * button checks that every field has text, shows the progress dialog and calls settingAddress.
 * loadSettingInfo supplies the trimmed values as a map. onSettingSuccess receives the reply,
 * writes the address into the cached user from DatasManager when the code is "0000", and closes
 * the screen.
 */
package com.solnerio.shike.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.contracts.settinginfo.SettingContracts;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.presenter.SettingInfoPresenter;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 新增/变更收货地址
 */
public class AddNewAddressActivity extends BaseActivity implements SettingContracts.SettingInfoView {

    private EditText edtName;
    private EditText edtMobile;
    private EditText edtArea;
    private EditText edtAddress;
    private SettingInfoPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_address;
    }

    @Override
    protected void initToolbar(ShiKeToolBar toolBar) {
        toolBar.setTitle("收货地址");
    }

    @Override
    protected void initViews() {
        edtName = findView(R.id.edt_address_name);
        edtMobile = findView(R.id.edt_address_mobile);
        edtArea = findView(R.id.edt_address_area);
        edtAddress = findView(R.id.edt_address_detail);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        setOnClick(findView(R.id.btn_save_address));
    }

    /**
     * The presenter is added to the list the base activity provides, in addition to being kept for
     * the click handler.
     */
    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenterArrayList) {
        presenter = new SettingInfoPresenter(this);
        presenterArrayList.add(presenter);
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.btn_save_address) {
            // The check runs on the raw text. Trimming happens only when the values are read in
            // loadSettingInfo and onSettingSuccess.
            if (TextUtils.isEmpty(edtName.getText()) || TextUtils.isEmpty(edtMobile.getText())
                    || TextUtils.isEmpty(edtArea.getText()) || TextUtils.isEmpty(edtAddress.getText())) {
                RunUIToastUtils.setToast("请填写完整的收货信息");
                return;
            }
            // The dialog stays up until onSettingSuccess dismisses it.
            progressDialog.show();
            presenter.settingAddress();
        }
    }

    @Override
    public Map<String, String> loadSettingInfo() {
        Map<String, String> map = new HashMap<>();
        // The keys name, mobile, area and address form the request fields; each value is trimmed.
        map.put("name", edtName.getText().toString().trim());
        map.put("mobile", edtMobile.getText().toString().trim());
        map.put("area", edtArea.getText().toString().trim());
        map.put("address", edtAddress.getText().toString().trim());
        return map;
    }

    @Override
    public void onSettingSuccess(String data, int index) {
        // The dialog is dismissed before the code is checked, so it closes on failure codes as
        // well.
        progressDialog.dismiss();
        BasicBean bean = new Gson().fromJson(data, BasicBean.class);
        if ("0000".equals(bean.getCode())) {
            // 保存成功后更新本地用户地址，返回地址界面时显示
            UserInfo.DataBean.AddressBean address = new UserInfo.DataBean.AddressBean();
            address.setName(edtName.getText().toString().trim());
            address.setMobile(edtMobile.getText().toString().trim());
            address.setArea(edtArea.getText().toString().trim());
            address.setAddress(edtAddress.getText().toString().trim());
            // Updates the in-memory user, so the address screen can show the new address without
            // fetching it again.
            DatasManager.getUser().getData().setAddress(address);
            finish();
        }
        // The server message is shown on both paths, after finish() in the success case.
        RunUIToastUtils.setToast(bean.getMessage());
    }
}
