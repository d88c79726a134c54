/*
 * Supplies the verification-code request by delegating, for the given phone number, to the common
 * API of the shared Retrofit manager.
 */
package com.solnerio.shike.contracts.verifcode;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class VerifModel implements SendCodeContracts.IModel {
    @Override
    public Observable<String> getCode(String mobilePhone) {
        return RetrofitManager.getInstance().getCommonApi().getVerifCode(mobilePhone);
    }
}
