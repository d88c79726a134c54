/*
 * Declares the contract for loading one list. The view gives its request fields through loadInfo,
 * the presenter's getPopList starts the load, and the model returns the response as an Observable
 * string.
 */
package com.solnerio.shike.contracts.popular;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class PopularContracts {
    public interface IModel extends IBaseModel {
        Observable<String> getPopList(String params);
    }

    public abstract static class IPresenter extends IBasePresenter<PopularListView,IModel>{
        public IPresenter(PopularListView view) {
            super(view);
        }
        public abstract void getPopList();
    }

    public interface PopularListView extends IBaseView{
        Map<String ,String> loadInfo();
        /**
         * This contract declares only a success callback and no error callback of its own.
         */
        void onListSuccess(String data);
    }

}
