/*
 * Loads seller show data using the view's parameters and reports either loadSuccess with the raw
 * string or loadError.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.SellerShow.SellerShowContracts;
import com.solnerio.shike.model.SellerShowListModel;
import com.solnerio.shike.network.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SellerShowListPresenter extends SellerShowContracts.SellerShowListPresenter {
    /**
     * Each presenter creates its own SellerShowListModel when it is built, and getSellerShowInfo
     * sends its request through this instance.
     */
    private SellerShowListModel model = new SellerShowListModel();

    public SellerShowListPresenter(SellerShowContracts.SellerShowView view) {
        super(view);
    }


    @Override
    public void getSellerShowInfo() {
        addSubscription(model.getSellerShow(aesCode(view.getParameter()))
                .retryWhen(new RetryFunc1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                               @Override
                               public void onNextStep(String s) {
                                   view.loadSuccess(s);
                               }

                               // Keeps the base error handling and then tells the view to show its
                               // error state; no message is passed on.
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   view.loadError();
                               }
                           }
                )
        );
    }
}
