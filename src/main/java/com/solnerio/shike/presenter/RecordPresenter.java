/*
 * Fetches exchange and recharge records for the view. Both requests send aesCode of the same
 * view.loadInfo() and deliver the raw response to the same onRecordSuccess callback, so the view
 * has to track which record type it asked for.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.contracts.record.RecordContracts;
import com.solnerio.shike.contracts.record.RecordModel;
import com.solnerio.shike.network.BaseSubscriber;

public class RecordPresenter extends RecordContracts.IPresenter {
    public RecordPresenter(RecordContracts.RecordView view) {
        super(view);
        model = new RecordModel();
    }

    @Override
    public void getExchangeRecord() {
        // There is no retry here: one failed request goes straight to BaseSubscriber.
        addSubscription(model.getExchange(aesCode(view.loadInfo()))
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onRecordSuccess(s);
                    }
                }));
    }

    @Override
    public void getRechargeRecord() {
        addSubscription(model.getRecharge(aesCode(view.loadInfo()))
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onRecordSuccess(s);
                    }


                }));
    }
}
