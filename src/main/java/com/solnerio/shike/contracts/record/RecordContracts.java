/*
 * Contract for two record lists, recharge and exchange, that share one view. The view gives one
 * parameter map and one success callback for both lists, and the model has one call for each list.
 */
package com.solnerio.shike.contracts.record;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class RecordContracts {

    public interface RecordView extends IBaseView {
        Map<String, String> loadInfo();

        /**
         * Nothing here tells a recharge result apart from an exchange result.
         */
        void onRecordSuccess(String data);
    }

    public interface IModel extends IBaseModel {
        Observable<String> getRecharge(String string);

        Observable<String> getExchange(String string);
    }

    public static abstract class IPresenter extends IBasePresenter<RecordView, IModel> {
        public IPresenter(RecordView mView) {
            super(mView);
        }

        public abstract void getRechargeRecord();

        public abstract void getExchangeRecord();
    }
}
