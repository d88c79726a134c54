/*
 * Issues two independent requests through the one PickUpModel created in the constructor.
 * getNightPickUpNew sends the view's loadInfo() data and getSurplusInfo sends loadSurplusInfo();
 * each is encoded with aesCode and retried per RetryFunc1. Each passes the unparsed response
 * string to its own view callback, so parsing is left to the view.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.surplus.PickUpModel;
import com.solnerio.shike.contracts.surplus.SurplusContracts;
import com.solnerio.shike.network.BaseSubscriber;

public class SurplusPresenter extends SurplusContracts.IPresenter {
    public SurplusPresenter(SurplusContracts.SurplusView view) {
        super(view);
        model = new PickUpModel();
    }

    @Override
    public void getNightPickUpNew() {
        addSubscription(model.getNightPickUpNew(aesCode(view.loadInfo()))
                .retryWhen( new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view){
                    @Override
                    public void onNextStep(String s) {
                        view.onDataSuccess(s);
                    }
                }));
    }

    @Override
    public void getSurplusInfo(){
        // Unlike getNightPickUpNew, this reads loadSurplusInfo() and reports to
        // ongetSurplusInfoSuccess; the two requests share only model and view.
        addSubscription(model.getSurplusInfo(aesCode(view.loadSurplusInfo()))
                .retryWhen( new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view){
                    @Override
                    public void onNextStep(String s) {
                        view.ongetSurplusInfoSuccess(s);
                    }
                }));
    }





}
