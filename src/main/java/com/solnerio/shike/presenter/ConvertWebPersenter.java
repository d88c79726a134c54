/*
 * Drives three order actions from a web-based screen: goods submission, surplus-order commit and
 * mission cancel. Each method shows the progress bar and sends the view's parameters through
 * aesCode to the BaseWebModel held in this class's own model field, retrying via RetryFunc1.
 * Success hands the response to view.onSuccess with a label naming the action. Failure runs
 * BaseSubscriber's error handling and then view.loadError. Both paths hide the progress bar.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.ConvertWebView.BaseWebModel;
import com.solnerio.shike.contracts.ConvertWebView.ConvertWebviewContracts;
import com.solnerio.shike.network.BaseSubscriber;

public class ConvertWebPersenter extends ConvertWebviewContracts.BaseWebviewPresenter {

    /**
     * Typed as BaseWebModel so goodsSubmit, commitSurplusOrder and cancelMission can be called on
     * it directly; it is set once in the constructor.
     */
    private BaseWebModel model;

    public ConvertWebPersenter(ConvertWebviewContracts.BaseWebview view) {
        super(view);
        model=new BaseWebModel();
    }


    @Override
    public void goodsSubmit() {
        view.showProgressBar();
        addSubscription(model.goodsSubmit(aesCode(view.goodsSubmit()))
                .retryWhen(new RetryFunc1())
                 .subscribe(new BaseSubscriber<String>(view) {
                     @Override
                     public void onNextStep(String result) {
                         // The second argument labels which request answered, since all three
                         // methods report through the same onSuccess callback; the view is told
                         // before the progress bar is hidden.
                         view.onSuccess(result,"goods免费申请");
                         view.hideProgressBar();
                     }

                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         view.loadError();
                         view.hideProgressBar();
                     }
                 }));
    }

    @Override
    public void commitSurplusOrder() {
        view.showProgressBar();
        // Builds its request from view.goodsSubmit(), the same parameter source goodsSubmit uses;
        // only the model endpoint and the success label differ.
        addSubscription(model.commitSurplusOrder(aesCode(view.goodsSubmit()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String result) {
                        view.onSuccess(result,"捡漏");
                        view.hideProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.loadError();
                        view.hideProgressBar();
                    }
                }));
    }

    @Override
    public void cancelMission() {
    view.showProgressBar();
    addSubscription(model.cancelMission(aesCode(view.parameterCancel()))
            .retryWhen(new RetryFunc1())
            .subscribe(new BaseSubscriber<String>(view) {
                @Override
                public void onNextStep(String result) {
                    view.onSuccess(result,"放弃");
                    view.hideProgressBar();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.loadError();
                    view.hideProgressBar();
                }
            }));
    }

}
