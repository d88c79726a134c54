/*
 * Resets the withdrawal password with one request. The view supplies the parameters, and the
 * presenter converts them with aesCodeNewApi and passes the string to the model. The model calls
 * resetWithDrawPwd on the common API. Unlike the other flows in this package, the parsed BasicBean
 * goes to onResetWithDrawPwdSuccess whatever its code is. Only stream errors that outlast
 * RetryFunc1 reach onResetWithDrawPwdError, with a fixed network-error message.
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

public class ResetWithDrawPwdContracts {

    public interface ResetWithDrawPwdView extends IBaseView {
        Map<String, String> resetWithDrawPwdParameter();

        void onResetWithDrawPwdSuccess(BasicBean basicBean);

        void onResetWithDrawPwdError(String error);
    }

    public interface ResetWithDrawPwdModel extends IBaseModel {
        Observable<String> resetWithDrawPwd(String parameter);
    }


    public static abstract class ResetWithDrawPwdPresenter extends IBasePresenter<ResetWithDrawPwdView, ResetWithDrawPwdModel> {
        public ResetWithDrawPwdPresenter(ResetWithDrawPwdView view) {
            super(view);
        }

        public abstract void resetWithDrawPwd();
    }

    public static class ResetWithDrawPwdPresenterImp extends ResetWithDrawPwdPresenter {

        public ResetWithDrawPwdPresenterImp(ResetWithDrawPwdView view) {
            super(view);
            // The model is set after super(view), so the presenter owns it before resetWithDrawPwd
            // is called.
            model = new ResetWithDrawPwdModelImp();
        }

        @Override
        public void resetWithDrawPwd() {
            // The parameters come from the view at call time and are converted to one string by
            // aesCodeNewApi.
            Subscription subscription = model.resetWithDrawPwd(aesCodeNewApi(view.resetWithDrawPwdParameter()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String result) {
                            // No code check is made here. A reply with any code, including a
                            // rejection, arrives at the success callback, so the view must read
                            // the bean's code and message itself.
                            view.onResetWithDrawPwdSuccess(new Gson().fromJson(result, BasicBean.class));
                        }

                        // onError is the only path to the error callback for this request.
                        @Override
                        public void onError(Throwable e) {
                            view.onResetWithDrawPwdError("网络出错，请稍后再试");
                        }
                    });
            // The base presenter keeps this subscription with its others.
            addSubscription(subscription);
        }
    }

    public static class ResetWithDrawPwdModelImp implements ResetWithDrawPwdModel {
        @Override
        public Observable<String> resetWithDrawPwd(String parameter) {
            return RetrofitManager.getInstance().getCommonApi().resetWithDrawPwd(parameter);
        }
    }
}
