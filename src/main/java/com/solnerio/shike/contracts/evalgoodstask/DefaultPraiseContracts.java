/*
 * Defines the contract for submitting a default evaluation. The view supplies key-value request
 * fields, the presenter submits through the model, and the view receives the raw response string
 * on success.
 */
package com.solnerio.shike.contracts.evalgoodstask;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class DefaultPraiseContracts {
    public interface IModel extends IBaseModel {
        Observable<String> submitDefaultEval(String params);
    }
    public interface DefaultEvalStarView extends IBaseView {
        /**
         * Key-value fields for the default evaluation request.
         */
        Map<String, String> loadDefaultInfo();
        void onDefaultEvalSuccess(String result);
    }

    public static abstract class IPresenter extends IBasePresenter<DefaultEvalStarView,IModel>{

        public IPresenter(DefaultEvalStarView view) {
            super(view);
        }
        /**
         * Takes no arguments, so the request data has to come from the view handed to the
         * constructor.
         */
        public abstract void submitDefaultEval();
    }

}
