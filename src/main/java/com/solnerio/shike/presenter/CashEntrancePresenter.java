/*
 * Loads the withdrawal entrance amounts in one request. view.partmenter() is passed through
 * aesCode to CashEntranceModel.getCashAmountData, retried via RetryFunc1 and registered with
 * addSubscription. The String response goes to view.loadSuccess; a failure goes to view.loadError
 * after the base error handling.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.getmoney.CashEnranceContracts;
import com.solnerio.shike.contracts.getmoney.CashEntranceModel;
import com.solnerio.shike.network.BaseSubscriber;

public class CashEntrancePresenter extends CashEnranceContracts.Presenter {
    public CashEntrancePresenter(CashEnranceContracts.CashEnranceView view) {
        super(view);
        // getCashAmountData calls model as CashEnranceContracts.Model, so this object must
        // implement it.
        model = new CashEntranceModel();
    }

    @Override
    public void getCashAmountData() {
        // The parameters are read and encoded once per call, so a retried request resends the same
        // data.
        addSubscription(model.getCashAmountData(aesCode(view.partmenter()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.loadSuccess(entityResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.loadError();
                    }
                }));
    }
}
