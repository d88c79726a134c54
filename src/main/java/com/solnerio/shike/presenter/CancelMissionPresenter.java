/*
 * Sends cancel requests for three actions and reports each success through view.onCancelSuccess
 * with a code: 0 for an ordinary mission, 1 for a golden mission, 2 for a follow. The first two
 * read view.loadCancelInfo(), while the follow cancel reads view.loadCancelFollowInfo(). Each
 * parameter set goes through aesCode, is retried via RetryFunc1 and is registered with
 * addSubscription.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.canceltask.CancelModel;
import com.solnerio.shike.contracts.canceltask.CancelTaskContracts;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.utils.RunUIToastUtils;

public class CancelMissionPresenter extends CancelTaskContracts.IPresenter {
    public CancelMissionPresenter(CancelTaskContracts.CancelMissionView view) {
        super(view);
        // model is declared as CancelTaskContracts.IModel, so this object must implement it.
        model = new CancelModel();
    }

    @Override
    public void cancelMission() {
        addSubscription(model.cancelMission(aesCode(view.loadCancelInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onCancelSuccess(entityResponse, 0);
                    }

                    // After the base error handling runs, this shows a failure toast. Only this
                    // method adds one: cancelGoldenMission has no onError override, and
                    // cancleFollow just delegates to super.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RunUIToastUtils.setToast("放弃失败");
                    }
                }));
    }

    @Override
    public void cancelGoldenMission() {
        addSubscription(model.cancelGoldenMission(aesCode(view.loadCancelInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onCancelSuccess(entityResponse, 1);
                    }
                }));
    }

    @Override
    public void cancleFollow() {
        // This request uses its own parameter source, so changes to loadCancelInfo do not affect
        // it.
        addSubscription(model.cancleFollow(aesCode(view.loadCancelFollowInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onCancelSuccess(entityResponse, 2);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
