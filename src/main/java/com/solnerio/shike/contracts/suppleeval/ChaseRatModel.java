/*
 * Implements the ChaseRat model by passing each parameter string straight to the matching call on
 * the trade API, which it gets from the RetrofitManager singleton.
 */
package com.solnerio.shike.contracts.suppleeval;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class ChaseRatModel implements ChaseRatContracts.IModel {
    //获取可报名列表
    @Override
    public Observable<String> getCheasRatings(String map) {
        // The Observable is returned as is, with no scheduling or mapping added, so the caller
        // decides threading and subscription.
        return RetrofitManager.getInstance().getTradeApi().getCheasRatings(map);
    }
    //报名
    @Override
    public Observable<String> getCheasApply(String maps) {
        return RetrofitManager.getInstance().getTradeApi().getCheasApply(maps);
    }
    //取消报名
    @Override
    public Observable<String> getCheasCancel(String maps) {
        return RetrofitManager.getInstance().getTradeApi().getCheasCancel(maps);
    }
}
