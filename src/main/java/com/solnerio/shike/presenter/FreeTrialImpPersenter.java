/*
 * Fetches free-trial configuration from the view's getParams, retried through RetryFunc1, and
 * reports it as loadSuccess with code 1; errors are left to BaseSubscriber.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.freetrial.FreeTrialContracts;
import com.solnerio.shike.contracts.freetrial.FreeTrialModel;
import com.solnerio.shike.network.BaseSubscriber;

public class FreeTrialImpPersenter extends FreeTrialContracts.FreeTrialPresenter {


    /**
     * Set once in the constructor and used for the getConfig request.
     */
    private FreeTrialModel freeTrialModel;
    public FreeTrialImpPersenter(FreeTrialContracts.FreeTrialView view) {
        super(view);
        freeTrialModel=new FreeTrialModel();
    }


    @Override
    public void getConfig() {
        addSubscription(freeTrialModel.getConfig(aesCode((view.getParams())))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String result) {
                        view.loadSuccess(1,result);
                    }
                }));
    }
}
