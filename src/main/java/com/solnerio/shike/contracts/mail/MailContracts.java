/*
 * Declares the mail contract. The model sends one parameter string and returns an Observable of
 * the response. The presenter's mail() takes no input. The view supplies that string through
 * parameter() and gets the result through onsuccess or onError.
 */
package com.solnerio.shike.contracts.mail;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import rx.Observable;

public class MailContracts {
    /**
     * 接口请求
     */
    public interface IModel extends IBaseModel {
        Observable<String> mail(String params);
    }

    public abstract static class IPresenter extends IBasePresenter<MailView, IModel> {

        public IPresenter(MailView view) {
            super(view);
        }

        public abstract void mail();

    }

    public interface MailView extends IBaseView {
        void onsuccess(String data);

        void onError(String error);

        String parameter();
    }
}
