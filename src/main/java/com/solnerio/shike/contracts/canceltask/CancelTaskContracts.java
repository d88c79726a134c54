/*
 * Declares the contract for cancelling a mission, a golden mission or a follow. A model sends
 * three JSON requests, a view builds the request maps and takes the results, and an abstract
 * presenter has one action per request.
 */
package com.solnerio.shike.contracts.canceltask;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class CancelTaskContracts {
    public interface IModel extends IBaseModel{
        Observable<String> cancelMission(String jsonBody);
        Observable<String> cancelGoldenMission(String jsonBody);
        Observable<String> cancleFollow(String jsonBody);
    }
    public interface CancelMissionView extends IBaseView{
        Map<String,String> loadCancelInfo();
        Map<String,String> loadCancelFollowInfo();
        /**
         * The int type lets this single callback tell which of the three cancel actions has
         * finished.
         */
        void onCancelSuccess(String json,int type);
    }
    public static abstract class IPresenter extends IBasePresenter<CancelMissionView,IModel> {

        public IPresenter(CancelMissionView view) {
            super(view);
        }
        public abstract void cancelMission();
        public abstract void cancelGoldenMission();
        public abstract void cancleFollow();
    }
}
