/*
 * Defines the all-progress list contract. The view supplies a parameter map and receives the
 * success URL, the model fetches the list from one string, and the presenter declares a single
 * no-argument fetch.
 */
package com.solnerio.shike.contracts.allprogress;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class SeeAllContracts {
    public interface SeeAllView extends IBaseView{
        Map<String,String> loadInfo();
        /**
         * Only a success callback exists; this contract declares no error callback.
         */
        void onGetListSuccess(String url);
    }
    public interface Model extends IBaseModel{
        Observable<String> getAllProgressList(String parameter);
    }
    public static abstract class Presenter extends IBasePresenter<SeeAllView,Model>{

        public Presenter(SeeAllView baseView) {
            super(baseView);
        }
        public abstract void getAllProgressList();
    }
}
