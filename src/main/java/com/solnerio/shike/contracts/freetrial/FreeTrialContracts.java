/*
 * Declares the contract for fetching free-trial configuration. The view supplies parameters, the
 * presenter requests the config through the model, and results come back through code-tagged
 * success and error callbacks.
 */
package com.solnerio.shike.contracts.freetrial;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class FreeTrialContracts {


    public interface FreeTrialView extends IBaseView {
        Map<String, String> getParams();

        /**
         * Same code-plus-string callback shape as the free-goods view, and s carries the payload
         * string.
         */
        void loadSuccess(int code, String s);

        void loadError(int code);
    }

    public interface FreeTrialModel extends IBaseModel {
        Observable<String> getConfig(String param);
    }

    public static abstract class FreeTrialPresenter extends IBasePresenter<FreeTrialView, FreeTrialModel> {


        public FreeTrialPresenter(FreeTrialView iBaseView) {
            super(iBaseView);
        }

        public abstract void getConfig();
    }
}
