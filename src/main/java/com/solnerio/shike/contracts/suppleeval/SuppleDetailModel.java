/*
 * Implements the Supple detail model by passing each parameter string to the matching trade API
 * method and returning that Observable.
 */
package com.solnerio.shike.contracts.suppleeval;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class SuppleDetailModel implements SuppleDetailContracts.IModel {
    //获取补评详情
    @Override
    public Observable<String> getSuppleDetail(String maps) {
        return RetrofitManager.getInstance().getTradeApi().getSuppleDetail(maps);
    }
    //提交补评任务
    @Override
    public Observable<String> commitSuppleTask(String maps) {
        return RetrofitManager.getInstance().getTradeApi().commitSuppleTask(maps);
    }
    @Override
    public Observable<String> copySuppleToTB(String maps) {
        // Like the other two methods, it adds no error handling here, so any failure reaches the
        // subscriber through the Observable's error path.
        return RetrofitManager.getInstance().getTradeApi().copySuppleToTB(maps);

    }
}
