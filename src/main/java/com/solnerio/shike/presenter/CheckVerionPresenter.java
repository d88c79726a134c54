/*
 * Sends a version-check request built from the view and reports the outcome back to that view.
 * checkVisiton reads checkVisitonInfo from the view and passes it through aesCode to the model.
 * The request is subscribed on the io scheduler, with results observed on the Android main thread.
 * The view then gets checkVisitonSuccess with the response string or checkVersionFailed.
 */
package com.solnerio.shike.presenter;

import android.util.Log;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.checkVersion.CheckVersionContracts;
import com.solnerio.shike.contracts.checkVersion.CheckVersionModel;
import com.solnerio.shike.network.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Version-check presenter; the model is built here as the CheckVersionContracts.IModel that
 * checkVisiton calls.
 */
public class CheckVerionPresenter extends CheckVersionContracts.IPresenter{
    public CheckVerionPresenter(CheckVersionContracts.CheckVersionView view) {
        super(view);
        model = new CheckVersionModel();
    }

    @Override
    public void checkVisiton() {
        // RetryFunc1 is given the explicit arguments 3 and 3*1000 here, unlike the no-argument
        // form used elsewhere in this package.
        addSubscription(model
                .checkVisiton(aesCode(view
                .checkVisitonInfo()))
                .retryWhen(new RetryFunc1(3,3*1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String result) {
                        Log.i("####", "onNextStep: 1111111111");
                        view.checkVisitonSuccess(result);
                    }

                    // Overrides onError without calling super, so BaseSubscriber's own error
                    // handling is skipped and the view only hears checkVersionFailed.
                    @Override
                    public void onError(Throwable e) {
                        Log.i("####", "onNextStep: 222222222");
                        view.checkVersionFailed();
                    }
                }));
    }
}
