/*
 * Declares the contract for one money request. Besides a parameter map and success and error
 * callbacks, the view exposes showDialog and hideDialog for a presenter to call.
 */
package com.solnerio.shike.contracts.getmoney;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class GetMoneyContracts {
    public interface getMoneyView extends IBaseView{
        Map<String,String> partmenter();
        void showDialog();
        void hideDialog();
        void loadSuccess(String s);
        void loadError();
    }

    public interface getMoneyModel extends IBaseModel {
        Observable<String> getMoney(String s);
    }

    public static abstract class getMoneyPersenter extends IBasePresenter<getMoneyView,getMoneyModel>{
        public getMoneyPersenter(getMoneyView iView) {
            super(iView);
        }

        /**
         * Takes no arguments, so the request input must come from the view's partmenter map.
         */
        public abstract void getMoney();
    }
}
