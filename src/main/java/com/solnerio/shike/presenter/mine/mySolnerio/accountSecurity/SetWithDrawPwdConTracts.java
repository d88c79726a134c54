/*
 * Sets the withdrawal password with one request. The view supplies the parameter map, and the
 * presenter converts it with aesCodeNewApi and passes the string to the model. The model calls
 * setWithDrawPwd on the common API. The reply is parsed into BasicBean. Code "0000" calls
 * onSetWithDrawPwdSuccess with the bean, and any other code calls onSetWithDrawPwdError with the
 * server message. A stream error that outlasts RetryFunc1 calls onSetWithDrawPwdError with a fixed
 * network-error message.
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

public class SetWithDrawPwdConTracts {

    public interface SetWithDrawPwdView extends IBaseView {
        /**
         * The map returned here is read fresh on each setWithDrawPwd call and is the full payload
         * before conversion.
         */
        Map<String, String> setWithDrawPwdParameter();

        void onSetWithDrawPwdSuccess(BasicBean basicBean);

        void onSetWithDrawPwdError(String error);
    }

    public interface SetWithDrawPwdModel extends IBaseModel {
        Observable<String> setWithDrawPwd(String parameter);
    }


    public static abstract class SetWithDrawPwdPresenter
            extends IBasePresenter<SetWithDrawPwdView, SetWithDrawPwdModel> {
        public abstract void setWithDrawPwd();

        public SetWithDrawPwdPresenter(SetWithDrawPwdView view) {
            super(view);
        }
    }

    public static class SetWithDrawPwdPresenterImp extends SetWithDrawPwdPresenter {

        public SetWithDrawPwdPresenterImp(SetWithDrawPwdView view) {
            super(view);
            // The model is set after super(view), so every presenter instance has its own model
            // before the first request.
            model = new SetWithDrawPwdModelImp();
        }

        @Override
        public void setWithDrawPwd() {
            // The view's parameters are converted to one string by aesCodeNewApi, and RetryFunc1
            // decides whether a failed request is resubscribed.
            Subscription subscription = model.setWithDrawPwd(aesCodeNewApi(view.setWithDrawPwdParameter()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String result) {
                            BasicBean basicBean = new Gson().fromJson(result, BasicBean.class);
                            // Only code "0000" is treated as success. Any other code, for example
                            // a server-side refusal, shows the server's message through the error
                            // callback.
                            if(basicBean.getCode().equals("0000")){
                                view.onSetWithDrawPwdSuccess(basicBean);
                            }else {
                                view.onSetWithDrawPwdError(basicBean.getMessage());
                            }
                        }

                        // This override routes failures to the view instead of BaseSubscriber's
                        // inherited handling, using a fixed message.
                        @Override
                        public void onError(Throwable e) {
                            view.onSetWithDrawPwdError("网络出错，请稍后再试");
                        }
                    });
            // The base presenter tracks this subscription together with its others.
            addSubscription(subscription);
        }
    }

    public static class SetWithDrawPwdModelImp implements SetWithDrawPwdModel {
        @Override
        public Observable<String> setWithDrawPwd(String parameter) {
            return RetrofitManager.getInstance().getCommonApi().setWithDrawPwd(parameter);
        }
    }
}
