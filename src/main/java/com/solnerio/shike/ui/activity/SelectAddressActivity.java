/*
 * Shows the user's shipping address from DatasManager, with a button that opens
 * AddNewAddressActivity to add or change it. The address is read in onResume rather than once in
 * initViews, so coming back from the add screen shows the new address.
 */
package com.solnerio.shike.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class SelectAddressActivity extends BaseActivity {
    private Button btnAddNewAddress;
    private LinearLayout addressErea;
    private TextView nameTV;
    private TextView phone;
    private TextView addressTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {

    }

    @Override
    protected void initToolbar(ShiKeToolBar toolBar) {
        toolBar.setTitle("收货地址");
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void processClick(View v) {
        // The same screen opens whether the user is adding an address or changing one.
        switch (v.getId()) {
            case R.id.btn_add_new_address://新加地址
                startActivity(new Intent(this, AddNewAddressActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getUser and getData must be non-null here; only a missing address is handled, by hiding
        // the address area. Once an address exists, the button text switches to the change label.
        if (DatasManager.getUser().getData().getAddress() != null) {
            UserInfo.DataBean.AddressBean address = DatasManager.getUser().getData().getAddress();
            nameTV.setText(address.getName());
            // Area and detail address are joined with one space on a single line.
            addressTV.setText(address.getArea() + " " + address.getAddress());
            phone.setText(address.getMobile());
            btnAddNewAddress.setText("变更地址");
            addressErea.setVisibility(View.VISIBLE);
        } else {
            addressErea.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Only the add button is registered, so processClick sees just that id.
        setOnClick(btnAddNewAddress);
    }

    @Override
    protected void initViews() {
        btnAddNewAddress = (Button) findView(R.id.btn_add_new_address);
        addressErea = (LinearLayout) findView(R.id.address_erea);
        nameTV = (TextView) findView(R.id.name_txt);
        phone = (TextView) findView(R.id.name_phone);
        addressTV = (TextView) findView(R.id.address_txt);
    }
}
