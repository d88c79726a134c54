/*
 * Drives the commission screen with two independent requests. cashCommission sends
 * view.partmenter() and reports to view.loadSuccess; getCommissionInfo sends
 * view.partmenterForCommissionInfo() and reports to view.getCommissionInfoSuccess. Both pass their
 * parameters through aesCode, retry via RetryFunc1 and register with addSubscription. They share
 * view.loadError as the failure callback, so that callback alone does not tell the view which
 * request failed.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.getmoney.CashCommissionContracts;
import com.solnerio.shike.contracts.getmoney.CashCommissionModel;
import com.solnerio.shike.network.BaseSubscriber;

public class CashCommissionPersenter extends CashCommissionContracts.CashCommissionPersenter {
    public CashCommissionPersenter(CashCommissionContracts.CashCommissionView view) {
        super(view);
        // The field holds the top-level CashCommissionModel, but it is declared as the nested
        // CashCommissionContracts.CashCommissionModel type, so this class must implement that
        // interface.
        model =new CashCommissionModel();

    }
    @Override
    public void cashCommission() {
        addSubscription(model.cashCommission(aesCode(view.partmenter()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.loadSuccess(entityResponse);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before loadError, so the base subscriber's handling
                        // always comes first. loadError takes no argument and passes no cause to
                        // the view.
                        super.onError(e);
                        view.loadError();
                    }
                }));
    }

    @Override
    public void getCommissionInfo() {
        addSubscription(model.getCommissionInfo(aesCode(view.partmenterForCommissionInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.getCommissionInfoSuccess(entityResponse);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.loadError();
                    }
                }));
    }
}
