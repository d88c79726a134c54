/*
 * Loads a broadcast message and hands it to a screen. The presenter builds its own model, turns an
 * empty parameter map into a request string with aesCodeNewApi, and subscribes to the model's
 * reply from the common API. Gson parses the reply, and the view's success or error callback
 * receives it.
 */
package com.solnerio.shike.presenter.mine;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.mine.BroadcastMessageDataBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;

import rx.Observable;

public class BroadcastMessageContracts {

    /**
     * Callbacks the presenter uses to return either the parsed message or a text to show on
     * failure.
     */
    public interface BroadcastMessageView extends IBaseView {
        void onGetBroadcastMessageSuccess(BroadcastMessageDataBean bean);

        void onGetBroadcastMessageError(String msg);
    }

    public interface BroadcastMessageModel extends IBaseModel {
        Observable<String> getBroadcastMessage(String data);
    }

    public static abstract class BroadcastMessagePresenter extends IBasePresenter<BroadcastMessageView, BroadcastMessageModel> {

        public BroadcastMessagePresenter(BroadcastMessageView view) {
            super(view);
        }

        public abstract void getBroadcastMessage();

    }

    public static class BroadcastMessagePresenterIMP extends BroadcastMessagePresenter {

        public BroadcastMessagePresenterIMP(BroadcastMessageView view) {
            super(view);
            // The model is set here rather than passed in, so every presenter made this way uses
            // BroadcastMessageModelImp.
            model = new BroadcastMessageModelImp();
        }

        @Override
        public void getBroadcastMessage() {


            // No parameters are sent, so the request carries only what aesCodeNewApi builds from
            // an empty map; errors pass through RetryFunc1 in retryWhen, which decides whether to
            // resubscribe.
            addSubscription(model.getBroadcastMessage(aesCodeNewApi(new HashMap<>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String s) {
                            BroadcastMessageDataBean bean = new Gson().fromJson(s, BroadcastMessageDataBean.class);
                            // Only the code "0000" counts as success; any other code forwards the
                            // server's own message to the error callback.
                            if (bean.getCode().equals("0000")) {
                                view.onGetBroadcastMessageSuccess(bean);
                            } else {
                                view.onGetBroadcastMessageError(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Errors that reach onError show a fixed text meaning the network
                            // failed and the user should try again later.
                            view.onGetBroadcastMessageError("网络出错，请稍后再试");
                        }
                    }));


        }
    }

    public static class BroadcastMessageModelImp implements BroadcastMessageModel {

        @Override
        public Observable<String> getBroadcastMessage(String data) {
            return RetrofitManager.getInstance().getCommonApi().getBroadcastMessage(data);
        }
    }

}
