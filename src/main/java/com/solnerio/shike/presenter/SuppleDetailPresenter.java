/*
 * Loads a supplement task's detail and submits or copies that task, each request passed through
 * aesCode and retried as RetryFunc1 decides. Detail uses view.loadDetailInfo; commit and copy both
 * use view.loadCommitInfo.
 */
package com.solnerio.shike.presenter;

import android.util.Log;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.suppleeval.SuppleDetailContracts;
import com.solnerio.shike.contracts.suppleeval.SuppleDetailModel;
import com.solnerio.shike.network.BaseSubscriber;

public class SuppleDetailPresenter extends SuppleDetailContracts.IPresenter {

    public SuppleDetailPresenter(SuppleDetailContracts.SuppleDetailView view) {
        super(view);
        model = new SuppleDetailModel();
    }

    @Override
    public void getSuppleDetail() {
        // The detail reply is handed to onDetailSuccess unparsed.
        addSubscription(model.getSuppleDetail(aesCode(view.loadDetailInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onDetailSuccess(s);
                    }
                }));
    }

    @Override
    public void commitSuppleTask() {
        // Logs the order_id entry of the commit parameters; loadCommitInfo is called again for the
        // request.
        Log.i("SuppleDetailPresenter", "Debug.commitSuppleTask: " + view.loadCommitInfo().get("order_id"));
        addSubscription(model.commitSuppleTask(aesCode(view.loadCommitInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onCommitSuccess(s);
                    }
                }));
    }

    @Override
    public void copySuppleToTB() {
        // Uses the same commit parameters as commitSuppleTask and reports through the same
        // onCommitSuccess callback, so that callback alone does not show which request replied.
        addSubscription(model.copySuppleToTB(aesCode(view.loadCommitInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(new BaseSubscriber<String>(view) {
                    @Override
                    public void onNextStep(String s) {
                        view.onCommitSuccess(s);
                    }
                }));
    }
}
