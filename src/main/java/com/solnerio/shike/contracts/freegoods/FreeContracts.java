/*
 * Declares the contract for the free-goods screen, which issues two requests: a goods list and an
 * attention request. Each request has its own parameter map from the view. The result and error
 * callbacks carry an int code, so a single pair of callbacks serves both requests.
 */
package com.solnerio.shike.contracts.freegoods;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class FreeContracts {

    public interface FreeUseView extends IBaseView {
        Map<String, String> parameter();
        /**
         * Separate parameter builder used for the attention request.
         */
        Map<String, String> AttentionParameter();

        /**
         * code identifies which request produced the result string s.
         */
        void loadSuccess(int code, String s);

        void loadError(int code);


    }

    public interface FreeUseModel extends IBaseModel {
        Observable<String> goodData(String param);
        Observable<String> attention(String param);
    }

    public static abstract class FreeUsePresenter extends IBasePresenter<FreeUseView, FreeUseModel> {

        public FreeUsePresenter(FreeUseView iBaseView) {
            super(iBaseView);
        }

        public abstract void attention();

        public abstract void goodData();
    }
}
