/*
 * Contract for the seal task screen. One model makes two requests, task data and selection data.
 * The view supplies parameters through loadInfo and then receives either a success callback or
 * loadError.
 */
package com.solnerio.shike.contracts.sealtask;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class SealTaskContracts {
    public interface SealTaskView extends IBaseView {
        /**
         * Unlike the other success callbacks in these contracts, this one passes an id string
         * along with the raw result.
         */
        void onSuccess(String result, String id);

        void loadError();

        Map<String, String> loadInfo();

    }

    public interface IModel extends IBaseModel {
        Observable<String> getSealTaskData(String s);

        Observable<String> getSelectData(String s);
    }

    public static abstract class IPresenter extends IBasePresenter<SealTaskView, IModel> {
        public IPresenter(SealTaskView mView) {
            super(mView);
        }

        public abstract void getSealTaskData();

        public abstract void getSelectData();
    }
}
