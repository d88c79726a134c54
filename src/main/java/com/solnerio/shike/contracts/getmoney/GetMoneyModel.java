/*
 * Forwards getMoney to the trade API's lowercase getmoney, not the getMoneys used by the
 * gold-and-money model.
 */
package com.solnerio.shike.contracts.getmoney;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class GetMoneyModel implements GetMoneyContracts.getMoneyModel {

    @Override
    public Observable<String> getMoney(String s) {
        return RetrofitManager.getInstance().getTradeApi().getmoney(s);
    }
}
