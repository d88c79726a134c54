/*
 * Loads tab-top data and performs auto-login through TabTopModel, and both report to the same pair
 * of view callbacks. The second argument of onLoadingSuccess tells the view which request
 * finished: "1" for getTabTop, "2" for getAutoLogin. Both override onError so that the exception
 * message goes to onLoadingError in place of BaseSubscriber's own error handling.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.tabtop.TabTopContracts;
import com.solnerio.shike.contracts.tabtop.TabTopModel;
import com.solnerio.shike.network.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TabTopPresenter extends TabTopContracts.IPresenter {

    public TabTopPresenter(TabTopContracts.TabTopView view) {
        super(view);
        model = new TabTopModel();
    }

    @Override
    public void getTabTop() {
        addSubscription(model.getTabTop(aesCode(view.commonInfoMap()))
                .retryWhen(new RetryFunc1(3, 3000))
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String str) {
                        view.onLoadingSuccess(str, "1");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingError(e.getMessage());
                    }
                }));
    }

    @Override
    public void getAutoLogin() {
        addSubscription(model.autoLogin(aesCode(view.loadingInfo()))
                .retryWhen(new RetryFunc1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String str) {
                        view.onLoadingSuccess(str, "2");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingError(e.getMessage());
                    }
                }));
    }


}
