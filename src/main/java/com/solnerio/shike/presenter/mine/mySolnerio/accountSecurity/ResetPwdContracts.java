/*
 * Sets a new account password through one request. The view supplies the parameter map, and the
 * presenter converts it with aesCodeNewApi and hands the string to the model. The model's ResetPwd
 * method calls settingPwd on the common API. The parsed BasicBean goes to onSetPwdSuccess when its
 * code is "0000", and otherwise its message goes to onSetPwdError. Stream errors that outlast
 * RetryFunc1 also reach onSetPwdError, with a fixed network-error message.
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

public class ResetPwdContracts {

    public interface ResetPwdView extends IBaseView {
        Map<String, String> parameter();

        void onSetPwdSuccess(BasicBean basicBean);

        void onSetPwdError(String error);
    }

    public interface ResetPwdModel extends IBaseModel {
        /**
         * The presenter reaches this through setPwd, so the presenter and model method names
         * differ for the same request.
         */
        Observable<String> ResetPwd(String parameter);
    }


    public static abstract class ResetPwdPresenter extends IBasePresenter<ResetPwdView, ResetPwdModel> {
        public abstract void setPwd();

        public ResetPwdPresenter(ResetPwdView view) {
            super(view);
        }
    }

    public static class ResetPwdPresenterImp extends ResetPwdPresenter {

        public ResetPwdPresenterImp(ResetPwdView view) {
            super(view);
            // The model is created after super(view), so setPwd always has a model to call.
            model = new ResetPwdModelImp();
        }

        @Override
        public void setPwd() {
            // The view's parameter map is read when setPwd runs, not when the presenter is built.
            Subscription subscription = model.ResetPwd(aesCodeNewApi(view.parameter()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String result) {
                            BasicBean basicBean = new Gson().fromJson(result, BasicBean.class);
                            // Only code "0000" counts as success. Other codes carry the server's
                            // message to the view.
                            if (basicBean.getCode().equals("0000")) {
                                view.onSetPwdSuccess(basicBean);
                            } else {
                                view.onSetPwdError(basicBean.getMessage());
                            }
                        }

                        // A transport failure gives a fixed message, while a rejected request
                        // gives the server's own text, so the view can get either kind of string
                        // in onSetPwdError.
                        @Override
                        public void onError(Throwable e) {
                            view.onSetPwdError("网络出错，请稍后再试");
                        }
                    });
            addSubscription(subscription);
        }
    }

    public static class ResetPwdModelImp implements ResetPwdModel {
        @Override
        public Observable<String> ResetPwd(String parameter) {
            // The model's ResetPwd routes to the settingPwd endpoint of the common API.
            return RetrofitManager.getInstance().getCommonApi().settingPwd(parameter);
        }
    }
}
