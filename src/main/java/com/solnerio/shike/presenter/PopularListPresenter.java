/*
 * Requests the popular list for a PopularContracts view: view.loadInfo() goes through aesCode to
 * PopularModel, and the reply string goes to onListSuccess.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.contracts.popular.PopularContracts;
import com.solnerio.shike.contracts.popular.PopularModel;
import com.solnerio.shike.network.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class PopularListPresenter extends PopularContracts.IPresenter {

    public PopularListPresenter(PopularContracts.PopularListView view) {
        super(view);
        model = new PopularModel();
    }

    @Override
    public void getPopList() {
        // Results are observed on the Android main thread. There is no retryWhen and no onError
        // override, so a single failure goes to BaseSubscriber's handling.
        addSubscription(model.getPopList(aesCode(view.loadInfo()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onListSuccess(s);
                    }
                }));
    }

}
