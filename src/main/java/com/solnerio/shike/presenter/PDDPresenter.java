/*
 * Sends one request, checkTitle, for a PDDContracts view. Parameters from
 * view.loadDataInfo("checkTitle") go through aesCode to PDDModel with RetryFunc1 retries, and the
 * reply returns to onLoadSuccess tagged "checkTitle".
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.pdd.PDDContracts;
import com.solnerio.shike.contracts.pdd.PDDModel;
import com.solnerio.shike.network.BaseSubscriber;

public class PDDPresenter extends PDDContracts.IPreserter {

    public PDDPresenter(PDDContracts.PDDView view) {
        super(view);
        model = new PDDModel();
    }

    @Override
    public void checkTitle() {
        // There is no onError override, so failures are left entirely to BaseSubscriber.
        addSubscription(model.checkTitle(aesCode(view.loadDataInfo("checkTitle")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                            view.onLoadSuccess(s, "checkTitle");
                    }
                }));
    }
}
