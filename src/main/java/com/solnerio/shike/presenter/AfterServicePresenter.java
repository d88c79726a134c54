/*
 * Sends after-service requests. Each method reads the service info from the view, encodes it with
 * aesCode, calls ServiceModel with RetryFunc1 retries and hands the raw reply string to
 * view.onServiceSuccess. Both methods report through that one callback, so the callback alone does
 * not say which request produced the reply.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.service.AfterServiceContracts;
import com.solnerio.shike.contracts.service.ServiceModel;
import com.solnerio.shike.network.BaseSubscriber;

public class AfterServicePresenter extends AfterServiceContracts.IPresenter {
    public AfterServicePresenter(AfterServiceContracts.AfterServiceView view) {
        super(view);
        // The model must be assigned here, because both request methods call it as soon as they
        // run.
        model=new ServiceModel();
    }

    @Override
    public void getServiceStatus() {
        addSubscription(model.getServiceStatus(aesCode(view.loadServiceInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onServiceSuccess(bean);
                    }
                }));
    }

    @Override
    public void commitServiceInfo() {
        // Same pipeline as getServiceStatus, sent to the commit request, with the same view input
        // and the same success callback.
        addSubscription(model.commitServiceInfo(aesCode(view.loadServiceInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String bean) {
                        view.onServiceSuccess(bean);
                    }
                }));
    }
}
