/*
 * Implements the cash-amount model by forwarding the String to the trade API's getCashAmountData
 * and returning its Observable.
 */
package com.solnerio.shike.contracts.getmoney;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class CashEntranceModel implements CashEnranceContracts.Model {
    @Override
    public Observable<String> getCashAmountData(String s) {
        return RetrofitManager.getInstance().getTradeApi().getCashAmountData(s);
    }
}
