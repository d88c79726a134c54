/*
 * Declares a two-request contract. The view supplies a separate parameter map for each request,
 * through loadDataInfo and loadChaiFenInfo. It gets a separate success callback for each,
 * onLoadSuccess and onChaifenSuccess, while a single onLoadError serves both.
 */
package com.solnerio.shike.contracts.mustwinnig;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class MustWinnigContracts {
    /**
     * 接口请求
     */
    public interface MustWinnigModel extends IBaseModel {
        Observable<String> mustwin(String params);
        Observable<String> chaiFen(String params);
    }

    public abstract static class IPreserter extends IBasePresenter<MustWinnigView, MustWinnigModel> {

        public IPreserter(MustWinnigView view) {
            super(view);
        }

        /**
         * Mustwin pairs with the model's mustwin and chaiFen with its chaiFen. Neither takes
         * arguments, so no request fields are passed in here.
         */
        public abstract void Mustwin();
        public abstract void chaiFen();
    }

    public interface MustWinnigView extends IBaseView {
        void onLoadSuccess(String data);
        void onChaifenSuccess(String data);
        void onLoadError(String data);
        Map<String, String> loadDataInfo();
        Map<String,String> loadChaiFenInfo();

    }
}
