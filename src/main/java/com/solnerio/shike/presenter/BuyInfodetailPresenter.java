/*
 * Submits three kinds of buyer information, each as one request through the presenter's own
 * BuyIndoModel. The view builds the parameters with loadinfo(n); they go through aesCode, the call
 * is retried via RetryFunc1 and registered with addSubscription. The same n comes back in
 * view.LoadSuccess(response, n): 1 for WWgrade, 2 for Tqz and 3 for SesameCredit, so one success
 * callback can tell the results apart.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.buyinfo.BuyIndoModel;
import com.solnerio.shike.contracts.buyinfo.BuyInfoContracts;
import com.solnerio.shike.network.BaseSubscriber;

/**
 * 信息提交
 */

public class BuyInfodetailPresenter extends BuyInfoContracts.IPresenter {
    /**
     * Created at construction with the concrete BuyIndoModel type and used by all three request
     * methods.
     */
    private BuyIndoModel model = new BuyIndoModel();

    public BuyInfodetailPresenter(BuyInfoContracts.BuyInfoView view) {
        super(view);
    }

    @Override
    public void WWgrade() {
        addSubscription(model.setWWgrade(aesCode(view.loadinfo(1)))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.LoadSuccess(entityResponse, 1);
                    }

                    // Each onError override in this class only calls super.onError, which leaves
                    // failure handling to BaseSubscriber.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void Tqz() {
        addSubscription(model.setTqz(aesCode(view.loadinfo(2)))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.LoadSuccess(entityResponse, 2);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 芝麻信用
     */
    @Override
    public void SesameCredit() {
        addSubscription(model.setSesameCredit(aesCode(view.loadinfo(3)))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String entityResponse) {
                        view.LoadSuccess(entityResponse, 3);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
