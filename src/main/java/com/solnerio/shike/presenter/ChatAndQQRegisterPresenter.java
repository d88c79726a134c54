/*
 * Registers and submits WeChat and QQ accounts through four requests on a ChatAndQQModel held in
 * this class's own field. The register calls read view.pratmenter() and the submit calls read
 * view.submitPratmenter(). Each result goes to the shared view.onSuccess with a fixed label saying
 * which of the four finished. Every failure runs the base error handling and then view.onError.
 * Requests are retried via RetryFunc1 and tracked with addSubscription.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.ChatAndQQRegister.ChatAndQQModel;
import com.solnerio.shike.contracts.ChatAndQQRegister.ChatAndQQRegisterContracts;
import com.solnerio.shike.network.BaseSubscriber;

public class ChatAndQQRegisterPresenter extends ChatAndQQRegisterContracts.ChatAndQQRegisterPrestener {

    /**
     * Set once in the constructor; every request method depends on it being non-null.
     */
    private ChatAndQQModel model;

    public ChatAndQQRegisterPresenter(ChatAndQQRegisterContracts.ChatAndQQRegisterView view) {
        super(view);
        model = new ChatAndQQModel();
    }

    @Override
    public void getChatRegister() {
        // Only the WeChat register call encodes with aesCodeNewApi; the other three use aesCode.
        // So this request goes through a different encoding helper than the QQ register, even
        // though both read the same pratmenter().
        addSubscription(model.getChatRegister(aesCodeNewApi(view.pratmenter()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        // The label is the only thing that separates the four results in
                        // onSuccess, so each request must keep a unique label.
                        view.onSuccess(entityResponse, "微信注册");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onError();
                    }
                }));
    }

    @Override
    public void getChatSubmit() {
        addSubscription(model.getChatSubmit(aesCode(view.submitPratmenter()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onSuccess(entityResponse, "微信提交");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onError();
                    }
                }));
    }

    @Override
    public void getQQSubmit() {
        addSubscription(model.getQQSubmit(aesCode(view.submitPratmenter()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onSuccess(entityResponse, "QQ提交");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onError();
                    }
                }));
    }

    @Override
    public void getQQRegister() {
        addSubscription(model.getQQRegister(aesCode(view.pratmenter()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.onSuccess(entityResponse, "QQ注册");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onError();
                    }
                }));
    }
}
