/*
 * Passes each settings request string straight to the common API and returns the resulting
 * Observable without subscribing. Five of the six methods call an API method with the same name.
 */
package com.solnerio.shike.contracts.settinginfo;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class SettingModel implements SettingContracts.IModel {
    @Override
    public Observable<String> settingPwd(String string) {
        return RetrofitManager.getInstance().getCommonApi().settingPwd(string);
    }

    @Override
    public Observable<String> settingMobile(String string) {
        // settingMobile is the exception: its API call is named bindMob.
        return RetrofitManager.getInstance().getCommonApi().bindMob(string);
    }

    @Override
    public Observable<String> settingQQ(String s) {
        return RetrofitManager.getInstance().getCommonApi().settingQQ(s);
    }

    @Override
    public Observable<String> settingBirth(String s) {
        return RetrofitManager.getInstance().getCommonApi().settingBirth(s);
    }

    @Override
    public Observable<String> settingGender(String s) {
        return RetrofitManager.getInstance().getCommonApi().settingGender(s);
    }

    @Override
    public Observable<String> settingAddress(String s) {
        return RetrofitManager.getInstance().getCommonApi().settingAddress(s);
    }
}
