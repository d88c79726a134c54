/*
 * Fetches user info by passing the parameter string to the person API and returning its Observable
 * unchanged.
 */
package com.solnerio.shike.contracts.userinfo;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class UserInfoModel implements UserInfoContracts.IModel {
    @Override
    public Observable<String> getUserInfo(String map) {
        return RetrofitManager.getInstance().getPersonApi().getUserInfo(map);
    }
}
