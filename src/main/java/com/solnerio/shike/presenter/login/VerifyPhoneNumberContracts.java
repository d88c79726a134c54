/*
 * Checks a phone number with the common API and hands the typed result to a view. The view's
 * verifyPhoneNumberParamer map is passed through aesCodeNewApi, the model sends the resulting
 * string through RetrofitManager, and the JSON reply is parsed into a VerifyPhoneNumberBean. The
 * bean's code chooses between the two view callbacks. The model is built in the presenter's
 * constructor, so verify can be called right after construction.
 */
package com.solnerio.shike.presenter.login;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.VerifyPhoneNumberBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class VerifyPhoneNumberContracts {

    /**
     * The success callback takes VerifyPhoneNumberBean rather than BasicBean, so the screen can
     * read whatever extra fields that bean carries.
     */
    public interface VerifyPhoneNumberView extends IBaseView{
        Map<String,String> verifyPhoneNumberParamer();
        void onVerifyPhoneNumberSuccess(VerifyPhoneNumberBean bean);
        void onVerifyPhoneNumberError(String error);
    }

    public interface VerifyPhoneNumberModel extends IBaseModel{
        Observable<String> verifyPhoneNumber(String paramer);
    }

    public static abstract class VerifyPhoneNumberPrestener extends IBasePresenter<VerifyPhoneNumberView,VerifyPhoneNumberModel>{

        public VerifyPhoneNumberPrestener(VerifyPhoneNumberView view) {
            super(view);
        }

        public abstract void verify();
    }

    public static class VerifyPhoneNumberPrestenerImp extends VerifyPhoneNumberPrestener{

        public VerifyPhoneNumberPrestenerImp(VerifyPhoneNumberView view) {
            super(view);
            // verify reads this inherited field, so it must be assigned before the first call.
            model = new VerifyPhoneNumberModelImp();
        }

        @Override
        public void verify() {
            // The map is fetched from the view on each call; RetryFunc1 governs resubscription
            // before results reach the subscriber.
            addSubscription(model.verifyPhoneNumber(aesCodeNewApi(view.verifyPhoneNumberParamer()))
            .retryWhen(new RetryFunc1())
            .subscribe(new BaseSubscriber<String>(view) {
                @Override
                public void onNextStep(String data) {
                    // Gson maps the reply straight onto VerifyPhoneNumberBean, so the reply's
                    // field names have to match that class.
                    VerifyPhoneNumberBean bean = new Gson().fromJson(data,VerifyPhoneNumberBean.class);
                    // Only "0000" is success; for example a reply with code "2001" and message m
                    // calls onVerifyPhoneNumberError(m) and the rest of the bean is dropped.
                    if (bean.getCode().equals("0000")){
                        view.onVerifyPhoneNumberSuccess(bean);
                    }else {
                        view.onVerifyPhoneNumberError(bean.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Unlike the other flows in this package, the fixed text here reads as a
                    // request error rather than a network error.
                    view.onVerifyPhoneNumberError("请求错误，请稍后再试");
                }
            }));
        }
    }

    public static class VerifyPhoneNumberModelImp implements VerifyPhoneNumberModel{

        @Override
        public Observable<String> verifyPhoneNumber(String paramer) {
            // Passes the prepared string through unchanged.
            return RetrofitManager.getInstance().getCommonApi().verifyPhoneNumber(paramer);
        }
    }

}
