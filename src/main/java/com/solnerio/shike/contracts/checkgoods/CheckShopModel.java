/*
 * Implements the shop-check model by forwarding each JSON body to the trade API group of the
 * shared RetrofitManager and returning the Observable without subscribing.
 */
package com.solnerio.shike.contracts.checkgoods;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class CheckShopModel implements CheckShopContracts.IModel{
    @Override
    public Observable<String> checkShop(String jsonBody) {
        return RetrofitManager.getInstance().getTradeApi().checkShop(jsonBody);
    }

    @Override
    public Observable<String> checkTaoKoulin(String jsonBody) {
        // The API method is spelled checkTaoKouLin, with a capital L.
        return RetrofitManager.getInstance().getTradeApi().checkTaoKouLin(jsonBody);
    }

    @Override
    public Observable<String> checkTaoKoulinLogin(String jsonBody) {
        // Unlike the other methods here, this one maps to a call named checkFindPwd rather than
        // one named after the interface method.
        return RetrofitManager.getInstance().getTradeApi().checkFindPwd(jsonBody);

    }

    @Override
    public Observable<String> checkShopName(String jsonBody) {
        return RetrofitManager.getInstance().getTradeApi().checkShopName(jsonBody);
    }

    @Override
    public Observable<String> checkAskTkl(String jsonBody) {
        return RetrofitManager.getInstance().getTradeApi().checkAskTkl(jsonBody);
    }
}
