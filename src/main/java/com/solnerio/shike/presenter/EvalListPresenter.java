/*
 * Requests the evaluation list from the view's loadInfo parameters and hands the response to
 * onListSuccess tagged with the label "评价".
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.contracts.evalgoodstask.EvalListContracts;
import com.solnerio.shike.contracts.evalgoodstask.EvalListModel;
import com.solnerio.shike.network.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class EvalListPresenter extends EvalListContracts.IPresenter {

    public EvalListPresenter(EvalListContracts.EvalListView view) {
        super(view);
        model = new EvalListModel();
    }

    @Override
    public void getEvalList() {
        // Only observeOn is set, so callbacks arrive on the Android main thread while the request
        // runs on whatever thread the model's Observable uses; failures fall to BaseSubscriber's
        // onError.
        addSubscription(model
            .getEvalList(aesCode(view.loadInfo())).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String result) {
                        view
                                .onListSuccess(result,"评价");
                    }
                }));
    }
}
