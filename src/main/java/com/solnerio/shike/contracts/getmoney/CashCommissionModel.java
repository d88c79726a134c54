/*
 * Forwards both commission calls to same-named trade API methods through the RetrofitManager
 * singleton. It returns their Observables unchanged and keeps no state.
 */
package com.solnerio.shike.contracts.getmoney;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class CashCommissionModel implements CashCommissionContracts.CashCommissionModel {

    @Override
    public Observable<String> cashCommission(String s) {
        return RetrofitManager.getInstance().getTradeApi().cashCommission(s);
    }

    @Override
    public Observable<String> getCommissionInfo(String s) {
        return RetrofitManager.getInstance().getTradeApi().getCommissionInfo(s);
    }
}
