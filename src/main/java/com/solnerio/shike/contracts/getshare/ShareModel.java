/*
 * Forwards makeMoney and copyTklDialog to same-named trade API methods through the RetrofitManager
 * singleton, returning each Observable unchanged.
 */
package com.solnerio.shike.contracts.getshare;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class ShareModel implements ShareContracts.IModel {


    @Override
    public Observable<String> makeMoney(String s) {
        return RetrofitManager.getInstance().getTradeApi().makeMoney(s);
    }

    @Override
    public Observable<String> copyTklDialog(String s) {
        return RetrofitManager.getInstance().getTradeApi().copyTklDialog(s);
    }
}
