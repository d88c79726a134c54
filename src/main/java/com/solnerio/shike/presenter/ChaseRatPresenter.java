/*
 * Handles follow-up ratings with three requests to ChaseRatModel. getCheasRatings sends
 * view.loadChaseInfo() and reports to onChasedSuccess. getCheasApply and cancelApply both send
 * view.chaseApplyInfo() and report to onChaseApplySuccess and onCancelSuccess respectively. Each
 * passes its parameters through aesCode, retries via RetryFunc1 and registers with
 * addSubscription; none overrides onError, so failures are left to BaseSubscriber.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.suppleeval.ChaseRatContracts;
import com.solnerio.shike.contracts.suppleeval.ChaseRatModel;
import com.solnerio.shike.network.BaseSubscriber;

public class ChaseRatPresenter extends ChaseRatContracts.IPresenter {
    public ChaseRatPresenter(ChaseRatContracts.ChaseRatView view) {
        super(view);
        // model is declared as ChaseRatContracts.IModel, so this object must implement it.
        model = new ChaseRatModel();
    }

    @Override
    public void getCheasRatings() {
        addSubscription(model.getCheasRatings(aesCode(view.loadChaseInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onChasedSuccess(entityResponse);
                    }
                }));
    }

    @Override
    public void getCheasApply() {
        addSubscription(model.getCheasApply(aesCode(view.chaseApplyInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onChaseApplySuccess(entityResponse);
                    }
                }));
    }

    @Override
    public void cancelApply() {
        // Cancelling reads the same chaseApplyInfo() as applying, so the view's apply parameters
        // must still hold the right values when cancel is called.
        addSubscription(model.getCheasCancel(aesCode(view.chaseApplyInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onCancelSuccess(entityResponse);
                    }
                }));
    }
}
