/*
 * Runs one request with a progress dialog around it. It shows the dialog, sends view.partmenter()
 * through aesCode to model.getMoney with RetryFunc1 retries, and then either passes the result to
 * loadSuccess or signals loadError, hiding the dialog on both paths.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.getmoney.GetMoneyContracts;
import com.solnerio.shike.contracts.getmoney.GetMoneyModel;
import com.solnerio.shike.network.BaseSubscriber;


public class GetMoneyPresenter extends GetMoneyContracts.getMoneyPersenter{

    private GetMoneyModel model = new GetMoneyModel();

    public GetMoneyPresenter(GetMoneyContracts.getMoneyView view) {
        super(view);
    }

    @Override
    public void getMoney() {
        // The dialog is shown before subscribing, so it stays up through any retries until success
        // or the final error hides it.
        view.showDialog();
        addSubscription(model.getMoney(aesCode(view.partmenter())).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view){

            @Override
            public void onNextStep(String result) {
                view.loadSuccess(result);
                view.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so BaseSubscriber's own error handling happens before
                // the view is told.
                super.onError(e);
                view.hideDialog();
                view.loadError();

            }
        }));
    }
}
