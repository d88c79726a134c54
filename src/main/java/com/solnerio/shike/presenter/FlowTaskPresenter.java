/*
 * Loads flow task data, retried through RetryFunc1. The key "flowTaskData" both selects the
 * request parameters from view.parameter and tags the result in view.loadSuccess.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.flowtask.FlowTaskContracts;
import com.solnerio.shike.contracts.flowtask.FlowTaskModel;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.utils.RunUIToastUtils;

public class FlowTaskPresenter extends FlowTaskContracts.FlowTaskPresenter {


    public FlowTaskPresenter(FlowTaskContracts.FlowTaskView view) {
        super(view);
        model = new FlowTaskModel();
    }

    @Override
    public void flowTaskData() {
        addSubscription(model
        .flowTaskData(aesCode((view.parameter("flowTaskData"))))
        .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String result) {
                        view.
                                loadSuccess("flowTaskData",result);
                    }

                    // After BaseSubscriber's error handling a toast is shown through
                    // RunUIToastUtils; loadSuccess is not called on failure.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RunUIToastUtils.setToast("放弃失败");
                    }
                }));
    }
}
