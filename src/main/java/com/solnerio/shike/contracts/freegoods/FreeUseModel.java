/*
 * Implements the free-goods model with two pass-throughs to the person API. goodData calls the
 * goods list endpoint and attention calls its attention variant, each with the encoded parameter
 * string.
 */
package com.solnerio.shike.contracts.freegoods;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class FreeUseModel implements FreeContracts.FreeUseModel {
    @Override
    public Observable<String> goodData(String param) {
        return RetrofitManager.getInstance().getPersonApi().getGoodList(param);
    }

    @Override
    public Observable<String> attention(String param) {
        return RetrofitManager.getInstance().getPersonApi().getGoodListAttention(param);
    }
}
