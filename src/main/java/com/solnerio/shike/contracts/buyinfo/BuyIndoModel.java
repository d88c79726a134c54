/*
 * Implements the buyer-info model by passing each JSON body to the trade API group of the shared
 * RetrofitManager. Each set method pairs with the matching get call and returns its Observable
 * without subscribing.
 */
package com.solnerio.shike.contracts.buyinfo;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class BuyIndoModel implements BuyInfoContracts.IModel{
    @Override
    public Observable<String> setWWgrade(String json) {
        return RetrofitManager.getInstance().getTradeApi().getWWgrade(json);
    }

    @Override
    public Observable<String> setTqz(String json) {
        return RetrofitManager.getInstance().getTradeApi().getTqz(json);
    }

    @Override
    public Observable<String> setSesameCredit(String json) {
        return RetrofitManager.getInstance().getTradeApi().getSesameCredit(json);
    }
}
