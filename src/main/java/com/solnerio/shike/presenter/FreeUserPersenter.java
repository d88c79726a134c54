/*
 * Loads goods data and sends an attention request for a free-use screen, each retried through
 * RetryFunc1, with results reported through view.loadSuccess. The first argument, 1 for goodData
 * and 2 for attention, tells the view which request answered. Neither method overrides onError, so
 * failures go only through BaseSubscriber.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.freegoods.FreeContracts;
import com.solnerio.shike.contracts.freegoods.FreeUseModel;
import com.solnerio.shike.network.BaseSubscriber;

public class FreeUserPersenter extends FreeContracts.FreeUsePresenter{


    private FreeUseModel freeUseModel;


    public FreeUserPersenter(FreeContracts.FreeUseView view) {
        super(view);
        freeUseModel= new FreeUseModel();
    }



    @Override
    public void goodData() {
        addSubscription(freeUseModel .goodData(aesCode((view.parameter())))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String result) {
                        view.loadSuccess(1,result);

                    }
                }));
    }

    @Override
    public void attention() {
        // Uses the view's AttentionParameter rather than parameter, so the two requests carry
        // separate parameter sets.
        addSubscription(freeUseModel .attention(aesCode((view.AttentionParameter())))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String result) {
                        view.loadSuccess(2,result);

                    }
                }));
    }


}
