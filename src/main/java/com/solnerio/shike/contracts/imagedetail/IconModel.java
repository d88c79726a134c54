/*
 * Forwards the avatar request to the common API's loadHeadIcon, rather than to the trade API that
 * most models here use.
 */
package com.solnerio.shike.contracts.imagedetail;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class IconModel implements IconLoadContracts.IModel {
    @Override
    public Observable<String> loadImage(String s) {
        return RetrofitManager.getInstance().getCommonApi().loadHeadIcon(s);
    }

}
