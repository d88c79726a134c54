/*
 * Binds a phone number to the account with a single request. The view supplies the parameters, and
 * the presenter converts them with aesCodeNewApi and passes the string to the model. The model
 * calls bindPhone on the common API. The response is parsed into BasicBean. Code "0000" reaches
 * onBindPhoneSuccess with the bean, and any other code reaches onBindPhoneError with the server
 * message. A stream error that outlasts RetryFunc1 reaches onBindPhoneError with a fixed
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

public class BindPhoneContracts {
    public interface BindPhoneView extends IBaseView {
        Map<String, String> bindPhoneParameter();

        void onBindPhoneSuccess(BasicBean basicBean);

        void onBindPhoneError(String error);
    }

    public interface BindPhoneModel extends IBaseModel {
        Observable<String> bindPhone(String parameter);
    }

    public static abstract class BindPhonePresenter extends IBasePresenter<BindPhoneView, BindPhoneModel> {
        public abstract void bindPhone();

        public BindPhonePresenter(BindPhoneView view) {
            super(view);
        }
    }

    public static class BindPhonePresenterIMP extends BindPhonePresenter {
        public BindPhonePresenterIMP(BindPhoneView view) {
            super(view);
            // The model is assigned after super(view), so it exists before bindPhone can be
            // called.
            model = new BindPhoneModelImp();
        }

        @Override
        public void bindPhone() {
            // The parameters are read from the view at the moment bindPhone runs, so the view's
            // input must be complete before the call.
            Subscription subscription = model.bindPhone(aesCodeNewApi(view.bindPhoneParameter()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String result) {
                            BasicBean basicBean = new Gson().fromJson(result, BasicBean.class);
                            // Success depends only on the "0000" code. Any other code is shown to
                            // the user through the message the server returned.
                            if (basicBean.getCode().equals("0000")) {
                                view.onBindPhoneSuccess(basicBean);
                            } else {
                                view.onBindPhoneError(basicBean.getMessage());
                            }
                        }

                        // This override replaces BaseSubscriber's inherited error handling for
                        // this request, so the view gets an error callback even for transport
                        // failures.
                        @Override
                        public void onError(Throwable e) {
                            view.onBindPhoneError("网络出错，请稍后再试");
                        }
                    });
            // The base presenter keeps the subscription with its others.
            addSubscription(subscription);
        }
    }

    public static class BindPhoneModelImp implements BindPhoneModel {
        @Override
        public Observable<String> bindPhone(String parameter) {
            return RetrofitManager.getInstance().getCommonApi().bindPhone(parameter);
        }
    }
}
