/*
 * Loads the discount list and its filter data. Both requests retry through RetryFunc1 and report
 * to the single onSuccess callback, whose second argument tells the view which request answered.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.sealtask.SealTaskContracts;
import com.solnerio.shike.contracts.sealtask.SealTaskModel;
import com.solnerio.shike.network.BaseSubscriber;

public class SealTaskPresenter extends SealTaskContracts.IPresenter {
    public SealTaskPresenter(SealTaskContracts.SealTaskView view) {
        super(view);
        model = new SealTaskModel();
    }


    @Override
    public void getSealTaskData() {
        addSubscription(model.getSealTaskData(aesCode(view.loadInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                               @Override
                               public void onNextStep(String s) {
                                   // The label "折扣列表" marks this response as the list itself, not
                                   // the filter data sent by getSelectData.
                                   view.onSuccess(s, "折扣列表");
                               }


                           }
                )
        );
    }

    @Override
    public void getSelectData() {
        addSubscription(model.getSelectData(aesCode(view.loadInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                               @Override
                               public void onNextStep(String s) {
                                   view.onSuccess(s, "折扣列表筛选");
                               }

                               // Only the base error handling runs here; unlike on success, the
                               // view gets no callback of its own.
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);

                               }
                           }
                )
        );
    }


}
