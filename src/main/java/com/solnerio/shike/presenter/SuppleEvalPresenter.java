/*
 * Fetches the supplementary evaluation list for a SuppleEval view. The view's loadSuppleInfo()
 * data is encoded with aesCode and sent through SuppleModel, with resubscription governed by
 * RetryFunc1 on error. The raw response string goes to view.onSuppleEvalSuccess without parsing.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.suppleeval.SuppleEvalContracts;
import com.solnerio.shike.contracts.suppleeval.SuppleModel;
import com.solnerio.shike.network.BaseSubscriber;

public class SuppleEvalPresenter extends SuppleEvalContracts.IPresenter {
    public SuppleEvalPresenter(SuppleEvalContracts.SuppleEvalView view) {
        super(view);
        model = new SuppleModel();
    }

    @Override
    public void getSuppleEvalList() {
        addSubscription(model.getSuppleEvalList(aesCode(view.loadSuppleInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onSuppleEvalSuccess(s);
                    }
                }));
    }
}
