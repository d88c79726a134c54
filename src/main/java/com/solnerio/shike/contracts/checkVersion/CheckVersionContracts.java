/*
 * Declares the version-check contract. The request map comes from checkVisitonInfo and goes
 * through the model, and the view receives the response in checkVisitonSuccess.
 */
package com.solnerio.shike.contracts.checkVersion;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class CheckVersionContracts {
    public interface IModel extends IBaseModel{
        Observable<String> checkVisiton(String jsonBody);
    }
    public interface CheckVersionView extends IBaseView{
        void checkVisitonSuccess(String json);
        /**
         * This callback takes no arguments, so the view learns only that the check failed, not
         * why.
         */
        void checkVersionFailed();
        Map<String,String> checkVisitonInfo();
    }
    public static abstract class IPresenter extends IBasePresenter<CheckVersionView,IModel>{

        public IPresenter(CheckVersionView view) {
            super(view);
        }
        public abstract void checkVisiton();

    }
}
