/*
 * Declares the contract for sending a verification code. The view reports success or error and
 * supplies request parameters, the model fetches the code for a phone number as an observable, and
 * the presenter's getCode starts the request.
 */
package com.solnerio.shike.contracts.verifcode;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class SendCodeContracts {
    public interface SendCodeView extends IBaseView {

        void onSendCodeSuccess(BasicBean basicBean);

        void onSendCodeError(String msg);

        Map<String,String> loadMobile();

    }

    public interface IModel extends IBaseModel {
        Observable<String> getCode(String mobilePhone);
    }

    public static abstract class IPresenter extends IBasePresenter<SendCodeView, IModel> {
        public IPresenter(SendCodeView mView) {
            super(mView);
        }
        public abstract void getCode();
    }

}
