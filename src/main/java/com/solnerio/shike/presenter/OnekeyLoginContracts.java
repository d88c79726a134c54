/*
 * Groups the one-key login contract: an abstract presenter, view and model interfaces, and their
 * implementations. OnekeyLoginPresenterImp passes the view's parameter map through aesCodeNewApi
 * and sends it via OnekeyLoginModelImp to the common API's oneKeyLogin call, retrying through
 * RetryFunc1. A non-empty reply goes to onekeyLoginSuccess; an empty reply or any failure goes to
 * onekeyLoginError with a fixed message.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class OnekeyLoginContracts {

    public static abstract class OnekeyLoginPresenter extends IBasePresenter<OnekeyLoginView, OnekeyLoginModel> {
        public OnekeyLoginPresenter(OnekeyLoginView view) {
            super(view);
        }
        public abstract void onekeyLogin();

    }

    public interface OnekeyLoginView extends IBaseView {
        void onekeyLoginSuccess(String onekeyLoginStatus);
        void onekeyLoginError(String errorMsg);
        /**
         * Supplies the request fields as a map; it is read once per onekeyLogin call, when the
         * request is built.
         */
        Map<String,String> getOnekeyLoginParams();
    }

    public interface OnekeyLoginModel extends IBaseModel {
        Observable<String> toLogin(String aesKey);
    }

    /**
     *一键登录的Model
     */
    public static class OnekeyLoginModelImp implements OnekeyLoginModel {

        @Override
        public Observable<String> toLogin(String aesKey) {
            return RetrofitManager.getInstance().getCommonApi().oneKeyLogin(aesKey);
        }
    }
    /**
     *app 一键登录
     */
    public static class OnekeyLoginPresenterImp extends OnekeyLoginPresenter {

        public OnekeyLoginPresenterImp(OnekeyLoginView view) {
            super(view);
            // Binds the concrete model so that onekeyLogin, which dereferences model, can run.
            model = new OnekeyLoginModelImp();
        }

        @Override
        public void onekeyLogin() {
            // Encodes a map with aesCodeNewApi rather than aesCode; retryWhen sits before
            // subscribe, so only the failure left after retrying reaches onError.
            addSubscription(model.toLogin(aesCodeNewApi(view.getOnekeyLoginParams())).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
                           @Override
                           public void onNextStep(String onekeyLoginStatus) {
                            // A delivered reply that StringUtils reports as empty is still treated
                            // as a failed login and shown a fixed try-again-later message.
                            if (!StringUtils.isEmpty(onekeyLoginStatus)){  //数据请求成功
                             view.onekeyLoginSuccess(onekeyLoginStatus);
                            } else {  //数据请求异常
                             view.onekeyLoginError("登陆失败，请稍后再试");
                            }
                              }
                             @Override
                               public void onError(Throwable e) {
                                // The exception is replaced with a fixed network-error message, so
                                // its cause never reaches the view.
                                view.onekeyLoginError("网络出错，请稍后再试");
                }
            }));
        }
    }
}
