/*
 * Contract for a single-request recommendation list: the view supplies parameters, the presenter's
 * progressRecommendData starts the model call, and the raw string result goes to loadSuccess.
 */
package com.solnerio.shike.contracts.progress.ask.recommend;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class ProgressRecommendTaskContracts {
    public interface ProgressRecommendView extends IBaseView {

        Map<String, String> parameter();

        void loadSuccess(String result);
    }

    public interface ProgressRecommendModel extends IBaseModel {
        Observable<String> progressRecommendData(String string);
    }

    public static abstract class IPresenter extends IBasePresenter<ProgressRecommendView, ProgressRecommendModel> {
        public IPresenter(ProgressRecommendView mView) {
            super(mView);
        }

        /**
         * Takes no arguments, unlike the model call it drives, which needs a request string.
         */
        public abstract void progressRecommendData();
    }
}
