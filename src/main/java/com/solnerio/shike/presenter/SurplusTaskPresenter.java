/*
 * Requests server time through SurplusTaskModel. The view's loadTaskInfo() data is encoded with
 * aesCode and retried per RetryFunc1, and the raw response string is passed to
 * view.ongetServertimeSuccess.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.surplus.SurplusTaskContracts;
import com.solnerio.shike.contracts.surplus.SurplusTaskModel;
import com.solnerio.shike.network.BaseSubscriber;

public class SurplusTaskPresenter extends SurplusTaskContracts.IPresenter {
    public SurplusTaskPresenter(SurplusTaskContracts.SurplusTaskView view) {
        super(view);
        // The inherited model field is assigned here; getServer_time dereferences it, so it must
        // be set before that call.
        model = new SurplusTaskModel();
    }

    @Override
    public void getServer_time() {
        addSubscription(model.getServer_time(aesCode(view.loadTaskInfo()))
                .retryWhen( new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view){
                    @Override
                    public void onNextStep(String s) {
                        view.ongetServertimeSuccess(s);
                    }
                }));
    }
}
