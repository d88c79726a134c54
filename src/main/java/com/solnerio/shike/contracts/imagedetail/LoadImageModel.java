/*
 * Forwards the String to the common API's getImgDetail and returns its ResponseBody Observable
 * unchanged, with no decoding here.
 */
package com.solnerio.shike.contracts.imagedetail;

import com.solnerio.shike.network.RetrofitManager;

import okhttp3.ResponseBody;

import rx.Observable;

public class LoadImageModel implements LoadImageContracts.IModel {

    @Override
    public Observable<ResponseBody> getImgDetail(String s) {
        return RetrofitManager.getInstance().getCommonApi().getImgDetail(s);
    }
}
