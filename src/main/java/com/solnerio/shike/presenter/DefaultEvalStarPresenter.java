/*
 * Submits a default evaluation built from the view's loadDefaultInfo, retried through RetryFunc1,
 * and passes the response string to onDefaultEvalSuccess.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.evalgoodstask.DefaultModel;
import com.solnerio.shike.contracts.evalgoodstask.DefaultPraiseContracts;
import com.solnerio.shike.network.BaseSubscriber;

public class DefaultEvalStarPresenter extends DefaultPraiseContracts.IPresenter{

    public DefaultEvalStarPresenter(DefaultPraiseContracts.DefaultEvalStarView view) {
        super(view);
        model = new DefaultModel();
    }

    @Override
    public void submitDefaultEval() {
        addSubscription(model
                .submitDefaultEval(aesCode(view
                .loadDefaultInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String result) {
                        view
                                .onDefaultEvalSuccess(result);
                    }
                }));
    }
}
