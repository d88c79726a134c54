/*
 * Sets an account password in a request that carries a token. The view supplies the parameter map
 * through parameterWithToken, and the presenter converts it with aesCodeNewApi and passes it to
 * the model. The model calls setPwdWithToken on the common API. The response is parsed into
 * BasicBean. Code "0000" reaches onSetPwdWithTokenSuccess, and any other code reaches
 * onSetPwdWithTokenError with the server message. Stream errors that outlast RetryFunc1 reach the
 * same error callback with a fixed network-error message.
 */
package com.solnerio.shike.presenter.mine.mySolnerio.accountSecurity;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;
import rx.Subscription;

public class SetPwdContracts {

    public interface SetPwdView extends IBaseView {

        /**
         * The map returned here is the whole request payload before conversion, so it must already
         * hold every field the endpoint needs.
         */
        Map<String, String> parameterWithToken();

        void onSetPwdWithTokenSuccess(BasicBean basicBean);

        void onSetPwdWithTokenError(String msg);
    }

    public interface SetPwdModel extends IBaseModel {
        Observable<String> setPwdWithToken(String parameter);
    }


    public static abstract class SetPwdPresenter extends IBasePresenter<SetPwdView, SetPwdModel> {

        public abstract void setPwdWithToken();

        public SetPwdPresenter(SetPwdView view) {
            super(view);
        }
    }

    public static class SetPwdPresenterImp extends SetPwdPresenter {

        public SetPwdPresenterImp(SetPwdView view) {
            super(view);
            // The model is created after super(view), so setPwdWithToken can use it right away.
            model = new SetPwdModelImp();
        }

        @Override
        public void setPwdWithToken() {
            // The view's map is read when the method runs and is converted to the single string
            // the model expects.
            Subscription subscription = model.setPwdWithToken(aesCodeNewApi(view.parameterWithToken()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String result) {
                            BasicBean basicBean = new Gson().fromJson(result, BasicBean.class);
                            // The "0000" code is the only success signal. Anything else carries
                            // the server message to the error callback.
                            if (basicBean.getCode().equals("0000")) {
                                view.onSetPwdWithTokenSuccess(basicBean);
                            } else {
                                view.onSetPwdWithTokenError(basicBean.getMessage());
                            }
                        }

                        // Overriding onError gives transport failures the same callback as
                        // rejected requests, but with a fixed text.
                        @Override
                        public void onError(Throwable e) {
                            view.onSetPwdWithTokenError("网络出错，请稍后再试");
                        }
                    });
            // The subscription is registered with the base presenter like the others in this
            // package.
            addSubscription(subscription);
        }
    }

    public static class SetPwdModelImp implements SetPwdModel {
        @Override
        public Observable<String> setPwdWithToken(String parameter) {
            return RetrofitManager.getInstance().getCommonApi().setPwdWithToken(parameter);
        }
    }
}
