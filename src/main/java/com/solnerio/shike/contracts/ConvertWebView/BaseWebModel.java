/*
 * Model for the web-view screen's three network actions. Each method forwards its string unchanged
 * to a trade API endpoint and returns the resulting Observable.
 */
package com.solnerio.shike.contracts.ConvertWebView;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class BaseWebModel implements ConvertWebviewContracts.BaseWebviewModel {
    @Override
    public Observable<String> goodsSubmit(String params) {
        // The endpoint name is goods_submit, in snake case, unlike the camel-case interface
        // method.
        return RetrofitManager.getInstance().getTradeApi().goods_submit(params);
    }

    @Override
    public Observable<String> commitSurplusOrder(String params) {
        return RetrofitManager.getInstance().getTradeApi().commitSurplusOrder(params);
    }

    @Override
    public Observable<String> cancelMission(String params) {
        return RetrofitManager.getInstance().getTradeApi().cancelMission(params);
    }
}
