/*
 * Implements the trade-data model by passing each call's parameter string, unchanged, to the trade
 * API from RetrofitManager.getInstance(). It returns that API's Observable as it is. The class has
 * no fields and keeps no state between calls. The manager and API are looked up again on every
 * call, and nothing is cached here.
 */
package com.solnerio.shike.contracts.mustbe;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class MustBeModel implements MustBeContracts.MustModel {
    @Override
    public Observable<String> mustbeData(String params) {
        return RetrofitManager.getInstance().getTradeApi().mustbeData(params);
    }

    @Override
    public Observable<String> douData(String params) {
        return RetrofitManager.getInstance().getTradeApi().douData(params);
    }

    @Override
    public Observable<String> bzqData(String params) {
        return RetrofitManager.getInstance().getTradeApi().bzqData(params);
    }

    @Override
    public Observable<String> leakData(String params) {
        return RetrofitManager.getInstance().getTradeApi().leakData(params);
    }

    @Override
    public Observable<String> leakDataSubmit(String params) {
        return RetrofitManager.getInstance().getTradeApi().leakDataSubmit(params);
    }

    @Override
    public Observable<String> duihuanData(String params) {
        return RetrofitManager.getInstance().getTradeApi().duihuanData(params);
    }

    @Override
    public Observable<String> leakNumber(String params) {
        return RetrofitManager.getInstance().getTradeApi().leakNumber(params);
    }

    @Override
    public Observable<String> mustbeNumber(String params) {
        return RetrofitManager.getInstance().getTradeApi().mustbeNumber(params);
    }

    /**
     * From classifyData to attentionListData, the argument is named param instead of params. It is
     * passed along in the same way.
     */
    @Override
    public Observable<String> classifyData(String param) {
        return RetrofitManager.getInstance().getTradeApi().classifyData(param);
    }

    @Override
    public Observable<String> attentionData(String param) {
        return RetrofitManager.getInstance().getTradeApi().attentionData(param);
    }

    @Override
    public Observable<String> attentionListData(String param) {
        return RetrofitManager.getInstance().getTradeApi().attentionListData(param);
    }

    /**
     * getDouTime forwards to the trade API's getCataHead, so this layer and the API use different
     * names for this request.
     */
    @Override
    public Observable<String> getDouTime(String params) {
        return RetrofitManager.getInstance().getTradeApi().getCataHead(params);
    }

}
