/*
 * Declares the contract for loading the evaluation list. The view provides request fields, the
 * presenter fetches through the model, and the view receives the list data with a separate total.
 */
package com.solnerio.shike.contracts.evalgoodstask;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class EvalListContracts {
    public interface IIModel extends IBaseModel {
        Observable<String> getEvalList(String params);
    }

    public interface EvalListView extends IBaseView {
        Map<String, String> loadInfo();
        /**
         * Both the data and the value named Total arrive as strings, so the view does any parsing.
         */
        void onListSuccess(String data,String Total);
    }

    public static abstract class IPresenter extends IBasePresenter<EvalListView, IIModel> {
        public IPresenter(EvalListView view) {
            super(view);
        }

        public abstract void getEvalList();
    }
}
