/*
 * Fetches the seller show list by passing postInfo unchanged to the shared common API and
 * returning that call's raw String Observable.
 */
package com.solnerio.shike.model;

import com.solnerio.shike.contracts.SellerShow.SellerShowContracts;
import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class SellerShowListModel implements SellerShowContracts.SellerShowModel {

    @Override
    public Observable<String> getSellerShow(String postInfo) {
        return RetrofitManager.getInstance().getCommonApi().sellerShowList(postInfo);
    }
}
