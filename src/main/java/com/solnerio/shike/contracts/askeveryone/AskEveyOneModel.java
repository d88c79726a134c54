/*
 * Implements the ask-everyone model as thin forwarding. Each of the seventeen methods passes its
 * string unchanged to one trade API endpoint and returns that endpoint's Observable, so the
 * response text is left to the presenter. Most endpoints share the interface method's name. The
 * exceptions are noted beside each method so a maintainer can find the matching API call.
 */
package com.solnerio.shike.contracts.askeveryone;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class AskEveyOneModel implements AskEveryOneContracts.IModel {
    @Override
    public Observable<String> question(String json) {
        // The question list is fetched from the trade API's ask_list endpoint.
        return RetrofitManager.getInstance().getTradeApi().ask_list(json);
    }

    @Override
    public Observable<String> getAskRedNumber(String json) {
        // The endpoint name has a doubled Ask (getAskAskRedNumber), so it does not match the
        // interface method name.
        return RetrofitManager.getInstance().getTradeApi().getAskAskRedNumber(json);
    }

    @Override
    public Observable<String> getAnswerQuestion(String json) {
        return RetrofitManager.getInstance().getTradeApi().getAnswerQuestion(json);
    }

    @Override
    public Observable<String> getQtn(String json) {
        return RetrofitManager.getInstance().getTradeApi().getQtn(json);
    }

    /**
     * The parameter is named par here, but it is forwarded exactly like the json arguments
     * elsewhere.
     */
    @Override
    public Observable<String> askCancle(String par) {
        return RetrofitManager.getInstance().getTradeApi().askCancle(par);
    }

    @Override
    public Observable<String> askAttention(String json) {
        return RetrofitManager.getInstance().getTradeApi().askAttention(json);
    }

    @Override
    public Observable<String> askComment(String json) {
        return RetrofitManager.getInstance().getTradeApi().askComment(json);
    }

    @Override
    public Observable<String> askTaskApply(String json) {
        return RetrofitManager.getInstance().getTradeApi().askTaskApply(json);
    }

    @Override
    public Observable<String> askTaskApplySubmit(String json) {
        return RetrofitManager.getInstance().getTradeApi().askTaskApplySubmit(json);
    }

    @Override
    public Observable<String> getMakeMoneyViewData(String json) {
        return RetrofitManager.getInstance().getTradeApi().getMakeMoneyViewData(json);
    }

    @Override
    public Observable<String> applyChaseTask(String json) {

        // Chase-task applications go to the trade API's getCheasApply endpoint, not to one named
        // applyChaseTask.
        return RetrofitManager.getInstance().getTradeApi().getCheasApply(json);

    }

    @Override
    public Observable<String> getAskForwardQuestion(String json) {
        return RetrofitManager.getInstance().getTradeApi().getAskForwardQuestion(json);
    }

    @Override
    public Observable<String> addUpvoteOrder(String json) {
        // addUpvoteOrder and addCareOrder forward to trade API endpoints with the same names.
        return RetrofitManager.getInstance().getTradeApi().addUpvoteOrder(json);
    }

    @Override
    public Observable<String> addCareOrder(String json) {
        return RetrofitManager.getInstance().getTradeApi().addCareOrder(json);
    }

    @Override
    public Observable<String> likeSubmit(String json) {
        // likeSubmit, liuliangSubmit and recommendSubmit each map to the same-named trade API
        // endpoint with the string passed unchanged.
        return RetrofitManager.getInstance().getTradeApi().likeSubmit(json);
    }

    @Override
    public Observable<String> liuliangSubmit(String json) {
        return RetrofitManager.getInstance().getTradeApi().liuliangSubmit(json);
    }

    @Override
    public Observable<String> recommendSubmit(String json) {
        return RetrofitManager.getInstance().getTradeApi().recommendSubmit(json);
    }
}
