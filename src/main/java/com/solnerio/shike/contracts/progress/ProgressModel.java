/*
 * Chooses a progress request by index and returns the matching trade API Observable, passing the
 * string argument through as it is. Index 0 calls getProgressCnt, indexes 1 to 4 call the trial,
 * exchange, eval and ask order-list methods, and index 5 calls progresslikedata.
 */
package com.solnerio.shike.contracts.progress;

import com.solnerio.shike.network.RetrofitManager;

import rx.Observable;

public class ProgressModel implements ProgressContracts.IModel {
    @Override
    public Observable<String> getProgressIndex(String string, int index) {
        switch (index) {
            case 0:
                return RetrofitManager.getInstance().getTradeApi().getProgressCnt(string);

            case 1:
                return RetrofitManager.getInstance().getTradeApi().getProgressTrialOrderList(string);

            case 2:
                return RetrofitManager.getInstance().getTradeApi().getProgressExchangeOrderList(string);

            case 3:
                return RetrofitManager.getInstance().getTradeApi().getProgressEvalOrderList(string);

            case 4:
                return RetrofitManager.getInstance().getTradeApi().getProgressAskOrderList(string);

            case 5:
                return RetrofitManager.getInstance().getTradeApi().progresslikedata(string);

        }
        // Any index outside 0 to 5, such as -1 or 6, falls back to the same getProgressCnt call as
        // index 0, so this method never returns null.
        return RetrofitManager.getInstance().getTradeApi().getProgressCnt(string);
    }
}
