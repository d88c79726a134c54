/*
 * Contract for the after-sales service screen: the status query and the info submission share one
 * parameter map from the view and one success callback, and each has its own model call.
 */
package com.solnerio.shike.contracts.service;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class AfterServiceContracts {
    public interface AfterServiceView extends IBaseView {
        void onServiceSuccess(String data);

        Map<String, String> loadServiceInfo();
    }

    public interface IModel extends IBaseModel {
        Observable<String> getServiceStatus(String s);

        Observable<String> commitServiceInfo(String s);
    }

    public static abstract class IPresenter extends IBasePresenter<AfterServiceView, IModel> {
        public IPresenter(AfterServiceView mView) {
            super(mView);
        }

        public abstract void getServiceStatus();

        /**
         * Takes no arguments; the model's commitServiceInfo takes a single request string.
         */
        public abstract void commitServiceInfo();
    }
}
