/*
 * Requests the frozen-deposit list: getFreezeDepList sends view.loadFreezeInfo() through aesCode
 * to the model's getUnfreezeList, retried through RetryFunc1, and passes the response to
 * onUnfreezeSuccess. Failures are left to BaseSubscriber, with no error callback on the view here.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.freezedeposits.DepositsContracts;
import com.solnerio.shike.contracts.freezedeposits.DepositsModel;
import com.solnerio.shike.network.BaseSubscriber;

public class FreezeDepositsPresenter extends DepositsContracts.IPresenter {

    public FreezeDepositsPresenter(DepositsContracts.UnfreezeView view) {
        super(view);
        model = new DepositsModel();
    }

    @Override
    public void getFreezeDepList() {
        addSubscription(model.getUnfreezeList(
                aesCode(view
                        .loadFreezeInfo())
        ).retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String result) {
                        view.onUnfreezeSuccess(result);
                    }
                }));
    }
}
