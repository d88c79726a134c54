/*
 * Loads order data for a ProgressListContinueContracts view, using an integer type to select the
 * parameters, the model request and the reply tag.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.progress.ProgressListContinueContracts;
import com.solnerio.shike.contracts.progress.ProgressListContinueModel;
import com.solnerio.shike.network.BaseSubscriber;

public class ProgressListContinuePresenter extends ProgressListContinueContracts.IPresenter {

    public ProgressListContinuePresenter(ProgressListContinueContracts.ProgressListContinueView view) {
        super(view);
        model = new ProgressListContinueModel();
    }

    @Override
    public void getOrderData( final int type) {
        // type is used three times: it picks the map from continueMap, is passed to the model with
        // the encoded parameters, and tags gotOrderData. For example, getOrderData(2) reads
        // continueMap(2) and answers gotOrderData(s, 2).
        addSubscription(model.getOrderData(aesCode(view.continueMap(type)), type)
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.gotOrderData(s,type);
                    }
                }));
    }

}
