/*
 * Runs two share-related requests whose parameters come from view.map under a string key and
 * returns each reply through onSuccess tagged with that same key. Both requests are retried as
 * RetryFunc1 decides before BaseSubscriber sees an error.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.getshare.ShareContracts;
import com.solnerio.shike.contracts.getshare.ShareModel;
import com.solnerio.shike.network.BaseSubscriber;

public class SharePresenter extends ShareContracts.IPresenter {

    public SharePresenter(ShareContracts.ShareView view) {
        super(view);
        // Sets the model field both request methods use.
        model = new ShareModel();
    }

    @Override
    public void makeMoney() {
        // The string "makeMoney" both selects the request parameters and tags the reply, so the
        // view can tell the two replies apart in onSuccess.
        addSubscription(model.makeMoney(aesCode(view.map("makeMoney")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onSuccess("makeMoney", s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void copyTklDialog() {
        // Same pattern as makeMoney with the key "copyTklDialog".
        addSubscription(model.copyTklDialog(aesCode(view.map("copyTklDialog")))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onSuccess("copyTklDialog", s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

}
