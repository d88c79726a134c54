/*
 * Model for the chat and QQ flows. Each method hands its string argument unchanged to the trade
 * API and returns that call's Observable, so any parsing or threading is left to the caller.
 */
package com.solnerio.shike.contracts.ChatAndQQRegister;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class ChatAndQQModel implements ChatAndQQRegisterContracts.ChatAndQQRegisterModel {

    @Override
    public Observable<String> getChatRegister(String json) {
        return RetrofitManager.getInstance().getTradeApi().getChatRegister(json);
    }

    @Override
    public Observable<String> getQQRegister(String json) {
        return RetrofitManager.getInstance().getTradeApi().getQQRegister(json);
    }

    /**
     * The two submit methods call the trade API's login endpoints (getChatLogin, getQQLogin), not
     * its register endpoints.
     */
    @Override
    public Observable<String> getChatSubmit(String json) {
        return RetrofitManager.getInstance().getTradeApi().getChatLogin(json);
    }

    @Override
    public Observable<String> getQQSubmit(String json) {
        return RetrofitManager.getInstance().getTradeApi().getQQLogin(json);
    }
}
