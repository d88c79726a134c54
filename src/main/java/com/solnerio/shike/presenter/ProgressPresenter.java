/*
 * Loads task progress for a ProgressContracts view, using an integer type to pick the parameters,
 * the model request and the reply tag.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.progress.ProgressContracts;
import com.solnerio.shike.contracts.progress.ProgressModel;
import com.solnerio.shike.network.BaseSubscriber;

public class ProgressPresenter extends ProgressContracts.IPresenter {

    public ProgressPresenter(ProgressContracts.TaskProgressView view) {
        super(view);
        model = new ProgressModel();
    }

    @Override
    public void getProgressIndex(final int type) {
        // Parameters go through aesCodeNewApi rather than aesCode. For example,
        // getProgressIndex(1) encodes loadProgressInfo(1) and answers view.getProgressIndex(s, 1).
        addSubscription(model.getProgressIndex(aesCodeNewApi(view.loadProgressInfo(type)), type)
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.getProgressIndex(s, type);
                    }
                }));
    }

}
