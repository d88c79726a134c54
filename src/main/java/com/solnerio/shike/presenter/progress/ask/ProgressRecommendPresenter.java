/*
 * Requests progress recommendation data. The view supplies the parameters, aesCode encodes them,
 * the model sends them, RetryFunc1 governs retries, and the reply string goes to view.loadSuccess.
 */
package com.solnerio.shike.presenter.progress.ask;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.progress.ask.recommend.ProgressRecommendModel;
import com.solnerio.shike.contracts.progress.ask.recommend.ProgressRecommendTaskContracts;
import com.solnerio.shike.network.BaseSubscriber;

public class ProgressRecommendPresenter extends ProgressRecommendTaskContracts.IPresenter {

    public ProgressRecommendPresenter(ProgressRecommendTaskContracts.ProgressRecommendView view) {
        super(view);
        // The model is created in the constructor, so progressRecommendData works right after
        // construction.
        model = new ProgressRecommendModel();
    }

    @Override
    public void progressRecommendData() {
        // The raw reply goes to the view, which parses it; errors are left to BaseSubscriber.
        addSubscription(model.progressRecommendData(aesCode(view.parameter()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.loadSuccess(s);
                    }
                }));
    }
}
