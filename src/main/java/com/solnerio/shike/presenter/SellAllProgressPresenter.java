/*
 * Fetches the full progress list once with aesCode of the view's info and passes the raw response
 * to onGetListSuccess; without a retry, a failure goes straight to BaseSubscriber.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.contracts.allprogress.SeeAllContracts;
import com.solnerio.shike.contracts.allprogress.SeeAllModel;
import com.solnerio.shike.network.BaseSubscriber;

public class SellAllProgressPresenter extends SeeAllContracts.Presenter {

    public SellAllProgressPresenter(SeeAllContracts.SeeAllView view) {
        super(view);
        model = new SeeAllModel();
    }

    @Override
    public void getAllProgressList() {
        addSubscription(model.getAllProgressList(aesCode(view.loadInfo()))
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onGetListSuccess(s);
                    }
                }));
    }
}
