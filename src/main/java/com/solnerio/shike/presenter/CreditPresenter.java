/*
 * Runs the credit screen's queries: price lookup, pay-URL request, payment result, payment success
 * and getAliPayResult. Every method takes its parameters from view.parameter(type), passes them
 * through aesCode to the model, subscribes on the io scheduler and observes on the Android main
 * thread. It then reports loadSuccess(type, result) or loadError(type). The int type is therefore
 * both the key that picks the parameters and the tag that tells the view which call finished. No
 * retry is applied to any of these requests.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.contracts.ctedit.CreditContracts;
import com.solnerio.shike.contracts.ctedit.CreditModel;
import com.solnerio.shike.network.BaseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreditPresenter extends CreditContracts.CreditPresenter {
    public CreditPresenter(CreditContracts.CreditView view) {
        super(view);
        // The casts to CreditContracts.CreditModel and CreditContracts.CreditView below rely on
        // this assignment and on the view passed in being of those types.
        model = new CreditModel();
    }

    @Override
    public void getCreditPrice() {
        // Always uses type 0, so the price request reads view.parameter(0) and answers through
        // loadSuccess(0, result) or loadError(0).
        addSubscription(((CreditContracts.CreditModel) model)
                .getCreditPrice(aesCode((((CreditContracts.CreditView) view).
                        parameter(0))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String result) {
                        ((CreditContracts.CreditView) view).loadSuccess(0, result);
                    }

                    // onError is overridden without super here and in every other method of this
                    // class, so BaseSubscriber's default error handling never runs for these calls
                    // and the view learns of failure only through loadError.
                    @Override
                    public void onError(Throwable e) {
                        ((CreditContracts.CreditView) view).loadError(0);
                    }
                }));
    }

    /**
     * type is final because the anonymous subscriber captures it; for example getIMTPayUrl(2)
     * sends view.parameter(2) and later calls loadSuccess(2, result) or loadError(2).
     */
    @Override
    public void getIMTPayUrl(final int type) {
        addSubscription(((CreditContracts.CreditModel) model)
                .getIMTPayUrl(aesCode(((CreditContracts.CreditView) view).parameter(type)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String result) {
                        ((CreditContracts.CreditView) view).loadSuccess(type, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((CreditContracts.CreditView) view).loadError(type);
                    }
                }));
    }

    @Override
    public void getPayResult(final int type) {
        addSubscription(((CreditContracts.CreditModel) model)
                .getPayResult(aesCode(((CreditContracts.CreditView) view).parameter(type)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String result) {
                        ((CreditContracts.CreditView) view).loadSuccess(type, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((CreditContracts.CreditView) view).loadError(type);
                    }
                }));
    }

    /**
     * Same pattern as getPayResult; the two differ only in the model method called.
     */
    @Override
    public void getPaySuccess(final int type) {
        addSubscription(((CreditContracts.CreditModel) model)
                .getPaySuccess(aesCode(((CreditContracts.CreditView) view).parameter(type)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String result) {
                        ((CreditContracts.CreditView) view).loadSuccess(type, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((CreditContracts.CreditView) view).loadError(type);
                    }
                }));
    }

    @Override
    public void getAliPayResult(final int type) {
        addSubscription(((CreditContracts.CreditModel) model)
                .getAliPayResult(aesCode(((CreditContracts.CreditView) view).parameter(type)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String result) {
                        ((CreditContracts.CreditView) view).loadSuccess(type, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((CreditContracts.CreditView) view).loadError(type);
                    }
                }));
    }
}
