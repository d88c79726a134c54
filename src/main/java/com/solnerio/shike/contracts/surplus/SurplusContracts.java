/*
 * Contract for the surplus screen, with two requests: getNightPickUpNew and getSurplusInfo. The
 * view supplies a parameter map for each through loadInfo and loadSurplusInfo. It gets the raw
 * response through separate success callbacks, plus a shared onError. The presenter's no-argument
 * methods must read their parameters from the view.
 */
package com.solnerio.shike.contracts.surplus;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.trade.SurplusBean;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class SurplusContracts {
    public interface SurplusView extends IBaseView {
        Map<String,String> loadInfo();

        Map<String,String> loadSurplusInfo();

        void onDataSuccess(String result);
        void ongetSurplusInfoSuccess(String result);

        /**
         * A single error callback serves both requests, so it receives only the message string and
         * nothing that shows which request failed.
         */
        void onError(String result);
    }
    public interface IModel extends IBaseModel {
        Observable<String> getNightPickUpNew(String maps);
        Observable<String> getSurplusInfo(String maps);

    }

    public static abstract class IPresenter extends IBasePresenter<SurplusView,
            IModel> {
        public IPresenter(SurplusView view) {
            super(view);
        }

        public abstract void getNightPickUpNew();

        public abstract void getSurplusInfo();
    }
    /**
     * Wraps one SurplusBean.DataBean.PickAddBean so it can be passed around as a single object.
     * The reference is stored as given, with no copy or null check.
     */
    public static class ProceedModel {
        private SurplusBean.DataBean.PickAddBean pickAddBean;

        public ProceedModel(SurplusBean.DataBean.PickAddBean pickAddBean) {
            this.pickAddBean = pickAddBean;
        }

        public SurplusBean.DataBean.PickAddBean getPickAddBean() {
            return pickAddBean;
        }
    }
}
