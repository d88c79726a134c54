/*
 * Runs two requests for a MustWinnigContracts view through its own MustWinModel. Mustwin sends
 * view.loadDataInfo() and chaiFen sends view.loadChaiFenInfo(), each through aesCode with
 * RetryFunc1 retries. Successes go to separate view callbacks, while both failures share
 * onLoadError.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.mustwinnig.MustWinModel;
import com.solnerio.shike.contracts.mustwinnig.MustWinnigContracts;
import com.solnerio.shike.network.BaseSubscriber;

public class MustWinnigPersenter extends MustWinnigContracts.IPreserter {

    private MustWinModel mustWinModel;
    public MustWinnigPersenter(MustWinnigContracts.MustWinnigView view) {
        super(view);
        mustWinModel = new MustWinModel();
    }

    @Override
    public void Mustwin() {
        addSubscription(mustWinModel.mustwin(aesCode(view.loadDataInfo())).retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onLoadSuccess(s);

                    }
                    @Override
                    public void onError(Throwable e) {
                        // onError is overridden without super, so only the exception message
                        // reaches the view.
                        view.onLoadError(e.getMessage());
                    }
                }));
    }

    //好评拆分
    @Override
    public void chaiFen() {
        addSubscription(mustWinModel.chaiFen(aesCode(view.loadChaiFenInfo())).retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        // Success goes to onChaifenSuccess rather than onLoadSuccess, but an error
                        // lands in the same onLoadError as Mustwin, so that callback alone does
                        // not say which request failed.
                        view.onChaifenSuccess(s);

                    }
                    @Override
                    public void onError(Throwable e) {
                        view.onLoadError(e.getMessage());
                    }
                }));
    }
}
