/*
 * Implements the gold-and-money model by passing each String argument straight to a trade API
 * method, reached through the RetrofitManager singleton, and returning that Observable unchanged.
 * The class has no fields, so every call fetches the singleton again. Most methods forward to a
 * same-named API method; the others are noted where they occur.
 */
package com.solnerio.shike.contracts.getgoldandmoney;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class GetGoldMoneyModel implements GetGoldContracts.getGoldMoneyModel {

    /**
     * Forwards to getAskGetGold rather than to a same-named method.
     */
    @Override
    public Observable<String> getAskGold(String url) {
        return RetrofitManager.getInstance().getTradeApi().getAskGetGold(url);
    }

    /**
     * Forwards to getGolds.
     */
    @Override
    public Observable<String> getGold(String s) {
        return RetrofitManager.getInstance().getTradeApi().getGolds(s);
    }

    /**
     * Forwards to getMoneys, a different API method from the getmoney used by the getmoney
     * package's model.
     */
    @Override
    public Observable<String> getMoney(String s) {
        return RetrofitManager.getInstance().getTradeApi().getMoneys(s);
    }

    /**
     * Forwards to getAskamount.
     */
    @Override
    public Observable<String> getAskamout(String s) {
        return RetrofitManager.getInstance().getTradeApi().getAskamount(s);
    }

    @Override
    public Observable<String> getAskAnswer(String s) {
        return RetrofitManager.getInstance().getTradeApi().getAskAnswer(s);
    }

    @Override
    public Observable<String> getAskSubmitOrdler(String s) {
        return RetrofitManager.getInstance().getTradeApi().getAskSubmitOrdler(s);
    }

    @Override
    public Observable<String> getAskForwardQuestion(String s) {
        return RetrofitManager.getInstance().getTradeApi().getAskForwardQuestion(s);
    }

    @Override
    public Observable<String> addUpvoteOrder(String s) {
        return RetrofitManager.getInstance().getTradeApi().addUpvoteOrder(s);
    }

    @Override
    public Observable<String> addCareOrder(String s) {
        return RetrofitManager.getInstance().getTradeApi().addCareOrder(s);
    }

    /**
     * Forwards to getLikes.
     */
    @Override
    public Observable<String> getLikesData(String s) {
        return RetrofitManager.getInstance().getTradeApi().getLikes(s);
    }

    @Override
    public Observable<String> isCheckTakeOver(String s) {
        return RetrofitManager.getInstance().getTradeApi().isCheckTakeOver(s);
    }

    @Override
    public Observable<String> getLiulangData(String s) {
        return RetrofitManager.getInstance().getTradeApi().getLiulangData(s);
    }

    /**
     * Unlike getLiulangData above, this forwards to getLiuliangTask instead of a same-named
     * method.
     */
    @Override
    public Observable<String> isLiulangData(String s) {
        return RetrofitManager.getInstance().getTradeApi().getLiuliangTask(s);
    }

    @Override
    public Observable<String> getRecommendData(String s) {
        return RetrofitManager.getInstance().getTradeApi().getRecommendData(s);
    }

    /**
     * Like isLiulangData, this forwards to a task method, getRecommendTask.
     */
    @Override
    public Observable<String> isRecommendData(String s) {
        return RetrofitManager.getInstance().getTradeApi().getRecommendTask(s);
    }
}
