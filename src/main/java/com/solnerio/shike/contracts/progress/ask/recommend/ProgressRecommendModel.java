/*
 * Forwards the request string to the trade API's getRecommendList and returns its Observable
 * without subscribing.
 */
package com.solnerio.shike.contracts.progress.ask.recommend;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

/**
 * 申请所属 ：推荐订单列表
 */
public class ProgressRecommendModel implements ProgressRecommendTaskContracts.ProgressRecommendModel {
    @Override
    public Observable<String> progressRecommendData(String string) {
        return RetrofitManager.getInstance().getTradeApi().getRecommendList(string);
    }
}
