/*
 * Contract for the progress screen: the view supplies a parameter map for each index, the
 * presenter's getProgressIndex(int) starts the request, and the model returns the raw string
 * response as an Observable.
 */
package com.solnerio.shike.contracts.progress;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class ProgressContracts {
    public interface TaskProgressView extends IBaseView {
        Map<String, String> loadProgressInfo(int index);

        /**
         * The index comes back with the result, so one view can tell which request answered.
         */
        void getProgressIndex(String result, int index);
    }

    public interface IModel extends IBaseModel {
        Observable<String> getProgressIndex(String string, int index);
    }

    public static abstract class IPresenter extends IBasePresenter<TaskProgressView, IModel> {
        public IPresenter(TaskProgressView mView) {
            super(mView);
        }

        public abstract void getProgressIndex(int index);
    }
}
