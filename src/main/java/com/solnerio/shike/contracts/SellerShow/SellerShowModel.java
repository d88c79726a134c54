/*
 * Implements SellerContracts.SelllerModel by passing the string to the common API's sellerShow
 * endpoint.
 */
package com.solnerio.shike.contracts.SellerShow;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class SellerShowModel implements SellerContracts.SelllerModel {

    @Override
    public Observable<String> getsellerShow(String json) {
        return RetrofitManager.getInstance().getCommonApi().sellerShow(json);
    }
}
