/*
 * Contract for actions on a progress list, picked by an integer index: the view builds a parameter
 * map for each index, the presenter's getOrderData(int) drives the model, and the string result
 * returns to gotOrderData with the same index.
 */
package com.solnerio.shike.contracts.progress;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

/**
 * 继续操作
 */
public class ProgressListContinueContracts {
    public interface ProgressListContinueView extends IBaseView {
        Map<String, String> continueMap(int index);

        void gotOrderData(String result, int index);
    }

    public interface IModel extends IBaseModel {
        /**
         * The index selects which backend call runs, and ProgressListContinueModel accepts only
         * some values.
         */
        Observable<String> getOrderData(String string, int index);
    }

    public static abstract class IPresenter extends IBasePresenter<ProgressListContinueView, IModel> {
        public IPresenter(ProgressListContinueView mView) {
            super(mView);
        }

        public abstract void getOrderData(int index);
    }
}
