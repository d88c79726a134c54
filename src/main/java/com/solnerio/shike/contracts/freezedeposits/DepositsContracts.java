/*
 * Declares the contract for listing frozen deposits. The view supplies request fields through
 * loadFreezeInfo, the presenter fetches through the model's getUnfreezeList, and the raw response
 * string reaches onUnfreezeSuccess.
 */
package com.solnerio.shike.contracts.freezedeposits;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class DepositsContracts {
    public interface IModel extends IBaseModel {
        Observable<String> getUnfreezeList(String params);
    }

    public interface UnfreezeView extends IBaseView {
        Map<String, String> loadFreezeInfo();
        void onUnfreezeSuccess(String result);
    }

    public static abstract class IPresenter extends IBasePresenter<UnfreezeView, IModel> {
        public IPresenter(UnfreezeView view) {
            super(view);
        }

        /**
         * Takes no arguments, so the request fields must come from the view.
         */
        public abstract void getFreezeDepList();
    }
}
