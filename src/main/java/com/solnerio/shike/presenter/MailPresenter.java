package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.mail.MailContracts;
import com.solnerio.shike.contracts.mail.MailModel;
import com.solnerio.shike.network.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MailPresenter extends MailContracts.IPresenter {
    public MailPresenter(MailContracts.MailView view) {
        super(view);
        model = new MailModel();
    }

    @Override
    public void mail() {
        // This request uses aesCodeJson rather than aesCode or aesCodeNewApi. It sets its own
        // schedulers: the network call and its retries run on the io scheduler, and the callbacks
        // run on the Android main thread.
        addSubscription(model.mail(aesCodeJson(view.parameter()))
                .retryWhen(new RetryFunc1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view){
                    @Override
                    public void onNextStep(String result) {
                        view.onsuccess(result);

                    }

                    // super.onError is not called, so only the message reaches the view.
                    // Throwable.getMessage may be null.
                    @Override
                    public void onError(Throwable e) {
                         view.onError(e.getMessage());
                    }
                }));
    }
}
