/*
 * Declares the contract for fetching capital statistics. The presenter's getDetailStatistics takes
 * no arguments, so the view's loadInfo map is its only source of request fields. It sends them
 * through the model's getStatistics, and the response string goes to onDetailSuccess.
 */
package com.solnerio.shike.contracts.capital;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class CapitalContracts {
    public interface IModel extends IBaseModel{
        Observable<String> getStatistics(String jsonBody);
    }
    public interface CapitalDetailView extends IBaseView{
        void onDetailSuccess(String json);

        Map<String,String> loadInfo();
    }
    public static abstract class IPresenter extends IBasePresenter<CapitalDetailView,IModel>{

        public IPresenter(CapitalDetailView view) {
            super(view);
        }
        public abstract void getDetailStatistics();

    }
}
