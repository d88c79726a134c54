/*
 * Defines the web-view screen contract. The model has three string-in, Observable-out calls: goods
 * submit, surplus-order commit and mission cancel. The view exposes five parameter maps, a success
 * callback and progress-bar toggles. The presenter declares the same three actions with no
 * arguments.
 */
package com.solnerio.shike.contracts.ConvertWebView;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class ConvertWebviewContracts {
    public interface BaseWebviewModel extends IBaseModel {
        Observable<String> goodsSubmit(String json);
        Observable<String> commitSurplusOrder(String json);
        Observable<String> cancelMission(String json);

    }

    public interface BaseWebview extends IBaseView {
        /**
         * The view offers five distinct parameter maps, one more than the presenter has actions,
         * so each action must pick the right map.
         */
        Map<String,String> parameter();
        Map<String,String> parameterCancel();
        Map<String, String> parameterToken();
        Map<String,String> loadTicketInfo();
        Map<String,String> goodsSubmit();
        /**
         * The argument order is result first, then message, which is the reverse of how some other
         * contracts name their success arguments.
         */
        void onSuccess(String result,String message);
        void loadError();
        void showProgressBar();
        void hideProgressBar();
    }

    public static abstract class BaseWebviewPresenter extends IBasePresenter<BaseWebview,BaseWebviewModel>{

        public BaseWebviewPresenter(BaseWebview baseWebview) {
            super(baseWebview);
        }
        public abstract void goodsSubmit();
        public abstract void commitSurplusOrder();
        public abstract void cancelMission();
    }
}
