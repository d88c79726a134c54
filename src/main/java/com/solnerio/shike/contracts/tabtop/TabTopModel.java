/*
 * Implements the tab-top model through the common API, not the trade API, passing each parameter
 * string unchanged.
 */
package com.solnerio.shike.contracts.tabtop;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class TabTopModel implements TabTopContracts.IModel {
    //获取TABtop栏
    @Override
    public Observable<String> getTabTop(String map) {
        // The model method getTabTop calls the API method getTopTab; the two names differ.
        return RetrofitManager.getInstance().getCommonApi().getTopTab(map);
    }
    //获取登录
    @Override
    public Observable<String> autoLogin(String maps) {
        return RetrofitManager.getInstance().getCommonApi().autoLogin(maps);
    }
}
