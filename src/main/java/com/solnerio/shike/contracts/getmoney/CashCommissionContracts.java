/*
 * Declares the contract for a commission cash-out request and a commission-info request. The view
 * gives each request its own parameter map and its own success callback.
 */
package com.solnerio.shike.contracts.getmoney;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class CashCommissionContracts {
    public interface CashCommissionView extends IBaseView{
        Map<String,String> partmenter();
        Map<String,String> partmenterForCommissionInfo();
        void loadSuccess(String s);
        /**
         * The view declares only this one failure callback, shared by both requests.
         */
        void loadError();
        void getCommissionInfoSuccess(String info);
    }
    public interface CashCommissionModel extends IBaseModel {
        Observable<String> cashCommission(String s);
        Observable<String> getCommissionInfo(String s);
    }

    public static abstract class CashCommissionPersenter extends IBasePresenter<CashCommissionView,CashCommissionModel>{
        public CashCommissionPersenter(CashCommissionView iView) {
            super(iView);
        }

        public  abstract void cashCommission();
        public  abstract void getCommissionInfo();
    }
}
