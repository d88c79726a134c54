/*
 * Fetches the invite income summary and hands it to a view. The presenter builds the request
 * string with aesCodeNewApi, and the model sends it through RetrofitManager's person API.
 * RetryFunc1 controls retries, and Gson parses the string reply into MyInviteIncomeDataBean. A
 * code of "0000" sends the whole bean to the success callback; any other code sends the bean's
 * message to the error callback. The subscription is passed to addSubscription.
 */
package com.solnerio.shike.presenter.mine.myInvite.myInviteIncome;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.mine.myInvite.myInviteIncome.MyInviteIncomeDataBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;

/**
 * Contract for the invite income summary: commission, tickets and cards earned from invites.
 */
public class MyInviteIncomeContracts {

    /**
     * Callbacks the presenter uses to report the parsed result or the server's message.
     */
    public interface MyInviteIncomeView extends IBaseView {
        void getMyInviteIncomeDataSuccess(MyInviteIncomeDataBean data);

        void getMyInviteIncomeDataError(String msg);
    }

    /**
     * Returns the raw reply as a string; the parameter is the request already encoded by the
     * presenter.
     */
    public interface MyInviteIncomeModel extends IBaseModel {
        Observable<String> getMyInviteIncomeData(String parameter);
    }

    /**
     * Fixes the view and model types for the base presenter, which receives the view in its
     * constructor.
     */
    public static abstract class MyInviteIncomePresenter extends IBasePresenter<MyInviteIncomeView, MyInviteIncomeModel> {
        public abstract void getMyInviteIncomeData();

        public MyInviteIncomePresenter(MyInviteIncomeView view) {
            super(view);
        }
    }

    public static class MyInviteIncomePresenterImp extends MyInviteIncomePresenter {
        public MyInviteIncomePresenterImp(MyInviteIncomeView view) {
            super(view);
            // The model is created here, so getMyInviteIncomeData can be called as soon as the
            // presenter exists.
            model = new MyInviteIncomeModelImp();
        }

        @Override
        public void getMyInviteIncomeData() {
            // The request has no fields of its own; only the token is sent.
            Subscription subscribe = model.getMyInviteIncomeData(aesCodeNewApi(new HashMap<>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String result) {
                            MyInviteIncomeDataBean dataBean = new Gson().fromJson(result, MyInviteIncomeDataBean.class);
                            // Only "0000" counts as success; the bean is still parsed for every
                            // other code so that its message can be shown.
                            if (dataBean.getCode().equals("0000")) {
                                view.getMyInviteIncomeDataSuccess(dataBean);
                            } else {
                                view.getMyInviteIncomeDataError(dataBean.getMessage());
                            }
                        }
                    });
            addSubscription(subscribe);
        }
    }

    public static class MyInviteIncomeModelImp implements MyInviteIncomeModel {
        @Override
        public Observable<String> getMyInviteIncomeData(String parameter) {
            return RetrofitManager.getInstance().getPersonApi().getInviteIncomeData(parameter);
        }
    }
}
