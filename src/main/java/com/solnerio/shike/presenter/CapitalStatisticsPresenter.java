/*
 * Fetches capital detail statistics in one request. The view.loadInfo() parameters pass through
 * aesCode to CapitalModel.getStatistics, the call is retried via RetryFunc1 and registered with
 * addSubscription, and the raw String response is handed to view.onDetailSuccess.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.capital.CapitalContracts;
import com.solnerio.shike.contracts.capital.CapitalModel;
import com.solnerio.shike.network.BaseSubscriber;

public class CapitalStatisticsPresenter extends CapitalContracts.IPresenter {

    public CapitalStatisticsPresenter(CapitalContracts.CapitalDetailView view) {
        super(view);
        // getDetailStatistics calls model as CapitalContracts.IModel, so this object must
        // implement it.
        model = new CapitalModel();
    }

    @Override
    public void getDetailStatistics() {
        // There is no onError override, so failures get only BaseSubscriber's handling and the
        // view has no dedicated error callback.
        addSubscription(model.getStatistics(aesCode(view.loadInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onDetailSuccess(entityResponse);
                    }
                }));
    }
}
