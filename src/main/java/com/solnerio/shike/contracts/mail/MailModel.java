/*
 * Passes the mail parameter string, unchanged, to the common API from
 * RetrofitManager.getInstance().
 */
package com.solnerio.shike.contracts.mail;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class MailModel implements MailContracts.IModel{
    @Override
    public Observable<String> mail(String params) {
        return RetrofitManager.getInstance().getCommonApi().mail(params);
    }
}
