/*
 * Maps an action index to one Retrofit call and returns that call's Observable without
 * subscribing. The caller's string is passed through unchanged. Indexes 1, 2, 5 and 6 go to the
 * trade API, and index 4 goes to the common API's getServiceStatus.
 */
package com.solnerio.shike.contracts.progress;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class ProgressListContinueModel implements ProgressListContinueContracts.IModel {
    @Override
    public Observable<String> getOrderData(String string, int index) {
        switch (index) {
            case 1:
                return RetrofitManager.getInstance().getTradeApi().cancelMission(string);

            case 2:
                return RetrofitManager.getInstance().getTradeApi().cancleFollow(string);

            case 4:
                return RetrofitManager.getInstance().getCommonApi().getServiceStatus(string);

            case 5:
                return RetrofitManager.getInstance().getTradeApi().askCancle(string);

            case 6:
                return RetrofitManager.getInstance().getTradeApi().progressLikeCancle(string);//点赞列表撤单
        }
        // Indexes 0 and 3, and any value not listed, reach this line and get null instead of an
        // Observable, so callers must pass only 1, 2, 4, 5 or 6.
        return null;
    }
}
