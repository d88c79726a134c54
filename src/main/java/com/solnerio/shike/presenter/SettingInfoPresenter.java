/*
 * Sends one account-setting change at a time, each built from view.loadSettingInfo and passed
 * through aesCode, and reports the server reply with a number naming which setting it was:
 * password 0, mobile 1, QQ 2, birth 3, gender 4, address 5. No method overrides onError, so
 * failures go only to BaseSubscriber's handling.
 */
package com.solnerio.shike.presenter;

import android.util.Log;

import com.solnerio.shike.contracts.settinginfo.SettingContracts;
import com.solnerio.shike.contracts.settinginfo.SettingModel;
import com.solnerio.shike.network.BaseSubscriber;

public class SettingInfoPresenter extends SettingContracts.IPresenter {

    public SettingInfoPresenter(SettingContracts.SettingInfoView view) {
        super(view);
        // The model field must be set here before any setting method is called.
        model = new SettingModel();
    }

    @Override
    public void settingPwd() {
        Log.i("SettingInfoPresenter", "Debug.settingPwd");
        addSubscription(model.settingPwd(aesCode(view.loadSettingInfo()))
                .subscribe(new BaseSubscriber<String>(view) {

                    @Override
                    public void onNextStep(String s) {
                        // 0 tells onSettingSuccess that this reply is for the password change.
                        view.onSettingSuccess(s,0);
                    }
                }));
    }

    @Override
    public void settingMobile() {
        // loadSettingInfo is called once for this log line and again for the request below; the
        // password method logs no data.
        Log.i("SettingInfoPresenter", "Debug.settingMobile: "+view.loadSettingInfo());
        addSubscription(model.settingMobile(aesCode(view.loadSettingInfo()))
                .subscribe(new BaseSubscriber<String>(view) {

                    @Override
                    public void onNextStep(String s) {
                        // 1 marks the mobile-number reply.
                        view.onSettingSuccess(s,1);
                    }
                }));
    }

    @Override
    public void settingQQ() {
        Log.i("SettingInfoPresenter", "Debug.settingQQ: "+view.loadSettingInfo());
        addSubscription(model.settingQQ(aesCode(view.loadSettingInfo()))
                .subscribe(new BaseSubscriber<String>(view) {

                    @Override
                    public void onNextStep(String s) {
                        // 2 marks the QQ reply.
                        view.onSettingSuccess(s,2);
                    }
                }));
    }

    @Override
    public void settingBirth() {
        Log.i("SettingInfoPresenter", "Debug.settingBirth: "+view.loadSettingInfo());
        addSubscription(model.settingBirth(aesCode(view.loadSettingInfo()))
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        // 3 marks the birth-date reply.
                        view.onSettingSuccess(s,3);
                    }
                }));
    }

    @Override
    public void settingGender() {
        Log.i("SettingInfoPresenter", "Debug.settingGender: "+view.loadSettingInfo());
        addSubscription(model.settingGender(aesCode(view.loadSettingInfo()))
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        // 4 marks the gender reply.
                        view.onSettingSuccess(s,4);
                    }
                }));
    }

    @Override
    public void settingAddress() {
        Log.i("SettingInfoPresenter", "Debug.settingAddress: "+view.loadSettingInfo());
        addSubscription(model.settingAddress(aesCode(view.loadSettingInfo()))
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        // 5 marks the address reply.
                        view.onSettingSuccess(s,5);
                    }
                }));
    }
}
