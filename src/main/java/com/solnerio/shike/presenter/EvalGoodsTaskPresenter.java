/*
 * Sends four evaluation-task requests that share one parameter source and one result path. Each
 * reads view.loadInfo(), passes it through aesCode to an EvalGoodsTaskModel call, and reports the
 * response string through view.onEvalSuccess or a failure through view.onError. Because every
 * method uses the same two callbacks, the view must track which request it issued in order to
 * interpret the result. No retry or scheduler is set in this file.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.contracts.evalgoodstask.EvalGoodsTaskContracts;
import com.solnerio.shike.contracts.evalgoodstask.EvalGoodsTaskModel;
import com.solnerio.shike.network.BaseSubscriber;

public class EvalGoodsTaskPresenter extends EvalGoodsTaskContracts.IPresenter{
    public EvalGoodsTaskPresenter(EvalGoodsTaskContracts.EvalGoodsTaskView view) {
        super(view);
        model = new EvalGoodsTaskModel();
    }

    @Override
    public void getEvalGoodsTask() {
        addSubscription(model
        .getEvalGoods(aesCode(view.loadInfo()))
        .subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.onEvalSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                // Only this method runs BaseSubscriber's error handling before view.onError; the
                // other three override onError without super.
                super.onError(e);
                view.onError();
            }
        }));
    }

    @Override
    public void waitEvalSubmit() {
        // Same request shape as getEvalGoodsTask but against waitEvalSubmit, and its failures skip
        // BaseSubscriber's error handling.
        addSubscription(model
                .waitEvalSubmit(aesCode(view.loadInfo()))
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String result) {
                        view.onEvalSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.onError();
                    }
                }));
    }

    @Override
    public void copyEvalSubmit() {
        addSubscription(model
        .copyEvalSubmit(aesCode(view.loadInfo()))
        .subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.onEvalSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }
        }));
    }

    @Override
    public void rejectSubmit() {
        addSubscription(model
        .submitReject(aesCode(view.loadInfo()))
        .subscribe(new BaseSubscriber<String>(view) {
            @Override
            public void onNextStep(String result) {
                view.onEvalSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
            }
        }));
    }
}
