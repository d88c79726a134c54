/*
 * Logs in with WeChat or QQ through the common API and hands the raw reply to a view. Both login
 * methods build one string from the view's parameter() map with aesCodeNewApi and send it to their
 * own endpoint: weixinLogin to getChatLogin and qqLogin to getQQLogin. Replies are not parsed
 * here, so the view must read the server's code itself. Failures reach the view only as an
 * argument-free onError, so no error text is passed on.
 */
package com.solnerio.shike.presenter.login;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class WeixinOrQQLoginContracts {

    /**
     * onError has no parameter, so the screen has to choose its own message; onSuccess gets every
     * reply, whether or not the server accepted the login.
     */
    public interface WeixinOrQQLoginView extends IBaseView{
        Map<String,String> parameter();
        void onSuccess(String result);
        void onError();
    }

    public interface WeixinOrQQLoginModel extends IBaseModel{
        Observable<String> weixinLogin(String parameter);
        Observable<String> qqLogin(String parameter);
    }

    public static abstract class WeixinOrQQLoginPrestener extends IBasePresenter<WeixinOrQQLoginView,WeixinOrQQLoginModel>{

        public WeixinOrQQLoginPrestener(WeixinOrQQLoginView view) {
            super(view);
        }

        public abstract void weixinLogin();
        public abstract void qqLogin();

    }

    public static class WeixinOrQQLoginPrestenerImp extends WeixinOrQQLoginPrestener{

        public WeixinOrQQLoginPrestenerImp(WeixinOrQQLoginView view) {
            super(view);
            // Assigned here because both login methods read it without checking for null.
            model = new WeixinOrQQLoginModelImp();
        }

        @Override
        public void weixinLogin() {
            // Parameters are read from the view on each call, and RetryFunc1 decides
            // resubscription before the subscriber sees the outcome.
            addSubscription(model.weixinLogin(aesCodeNewApi(view.parameter()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view){
                        @Override
                        public void onNextStep(String data) {
                            // Passes the reply string through as is; telling an accepted login
                            // from a refused one is up to the view.
                            view.onSuccess(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base handler runs before the view is told, and the exception
                            // itself is not passed on.
                            super.onError(e);
                            view.onError();
                        }
                    }));
        }

        @Override
        public void qqLogin() {
            // Mirrors weixinLogin apart from the model method, so both login types share the
            // view's two callbacks.
            addSubscription(model.qqLogin(aesCodeNewApi(view.parameter()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String data) {
                            view.onSuccess(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.onError();
                        }
                    }));
        }
    }

    public static class WeixinOrQQLoginModelImp implements WeixinOrQQLoginModel{

        @Override
        public Observable<String> weixinLogin(String parameter) {
            // WeChat login uses getChatLogin on the common API.
            return RetrofitManager.getInstance().getCommonApi().getChatLogin(parameter);
        }

        @Override
        public Observable<String> qqLogin(String parameter) {
            // QQ login uses getQQLogin, sending the same kind of prepared string.
            return RetrofitManager.getInstance().getCommonApi().getQQLogin(parameter);
        }
    }

}
