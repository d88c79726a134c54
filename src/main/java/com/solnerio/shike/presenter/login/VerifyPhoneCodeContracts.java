/*
 * Checks a phone verification code against the common API and tells a view whether it was
 * accepted. The view's verifyPhoneCodeParameter map goes through aesCodeNewApi into one string,
 * which the model hands to RetrofitManager's common API. The presenter parses the reply into a
 * BasicBean and picks the success or error callback from its code. The presenter's constructor
 * installs the model, so verifyPhoneCode needs no further setup.
 */
package com.solnerio.shike.presenter.login;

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

public class VerifyPhoneCodeContracts {

    /**
     * The screen provides the request fields and receives one callback per reply or failure.
     */
    public interface VerifyPhoneCodeView extends IBaseView{
        Map<String,String> verifyPhoneCodeParameter();
        void onVerifyPhoneCodeSuccess(BasicBean basicBean);
        void onVerifyPhoneCodeError(String error);
    }

    public interface VerifyPhoneCodeModel extends IBaseModel{
        Observable<String > verifyPhoneCode(String parameter);
    }

    public static abstract class VerifyPhoneCodePrestener extends IBasePresenter<VerifyPhoneCodeView,VerifyPhoneCodeModel>{

        public VerifyPhoneCodePrestener(VerifyPhoneCodeView view) {
            super(view);
        }

        public abstract void verifyPhoneCode();
    }

    public static class VerifyPhoneCodePrestenerImp extends VerifyPhoneCodePrestener{

        public VerifyPhoneCodePrestenerImp(VerifyPhoneCodeView view) {
            super(view);
            // Assigning the model here is what lets verifyPhoneCode use it without a null check.
            model = new VerifyPhoneCodeModelImp();
        }

        @Override
        public void verifyPhoneCode() {
            // Parameters are taken from the view when the call is made, so a code typed after this
            // call is not sent.
            addSubscription(model.verifyPhoneCode(aesCodeNewApi(view.verifyPhoneCodeParameter()))
            .retryWhen(new RetryFunc1())
            .subscribe(new BaseSubscriber<String>(view) {
                @Override
                public void onNextStep(String data) {
                    BasicBean bean = new Gson().fromJson(data,BasicBean.class);
                    // A reply with code "0000" passes the whole bean to the success callback; for
                    // any other code only getMessage() reaches the view.
                    if (bean.getCode().equals("0000")){
                        view.onVerifyPhoneCodeSuccess(bean);
                    }else {
                        view.onVerifyPhoneCodeError(bean.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Transport failures after retries end here; the view sees a fixed
                    // network-error text, not the exception.
                    super.onError(e);
                    view.onVerifyPhoneCodeError("网络出错，请稍后再试");
                }
            }));
        }
    }


    public static class VerifyPhoneCodeModelImp implements VerifyPhoneCodeModel{

        @Override
        public Observable<String> verifyPhoneCode(String parameter) {
            // Uses the common API, not the person API used for registration details.
            return RetrofitManager.getInstance().getCommonApi().verifyPhoneCode(parameter);
        }
    }

}
