/*
 * Joins a morning or night pickup queue through the model, then polls for the queue result once a
 * second. Each request takes its parameters from the view, passes them through aesCode and is
 * registered with addSubscription. Responses go back to the view as raw strings. During polling
 * the status field links the parsed responses to the stop condition.
 */
package com.solnerio.shike.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.surplus.QueueListContracts;
import com.solnerio.shike.contracts.surplus.QueueListModel;
import com.solnerio.shike.model.trade.QueueListBean;
import com.solnerio.shike.network.BaseSubscriber;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class QueueListPresenter extends QueueListContracts.IPresenter {
    /**
     * Deal status from the latest result whose code is "0000"; other codes leave it unchanged, and
     * it is kept between requestResult calls, so a new poll starts from the value the last one
     * left.
     */
    private String status;

    public QueueListPresenter(QueueListContracts.QueueListView view) {
        super(view);
        model = new QueueListModel();
    }

    @Override
    public void addMorningQueue() {
        // Errors reach the view, as just the exception message, only once RetryFunc1 stops
        // retrying.
        addSubscription(model.addPickupQueue(aesCode(view.loadQueueInfo()))
                .retryWhen(new RetryFunc1())
                .subscribe(
                        s -> view.onAddQueueSuccess(s)
                        , e -> view.RequestError(e.getMessage())
                )
        );

    }


    @Override
    public void requestResult() {
        Log.i("QueueListPresenter", "Dev.requestResult: " + view.loadQueueResultInfo().toString());
        // takeUntil passes each response downstream before testing the predicate, so polling
        // continues only while status is "0"; a result whose deal status becomes "1" is still
        // delivered to the view and then ends the interval.
        addSubscription(getData(aesCode(view.loadQueueResultInfo()))
                        .takeUntil(s -> !("0".equals(status)))
                        .subscribe(new BaseSubscriber<String>(view) {
                            @Override
                            public void onNextStep(String s) {
                                view.onResultSuccess(s);
                                QueueListBean queueListBean = new Gson().fromJson(s, QueueListBean.class);
                                if (TextUtils.equals(queueListBean.getCode(), "0000")) {
                                    status = queueListBean.getData().getDeal_status();
                                }
                            }
                        }
                )

        );
    }

    @Override
    public void addNightQueue() {
        Log.i("QueueListPresenter", "Dev.addNightQueue: " + view.loadQueueInfo().toString());
        addSubscription(model.addNightPickupQueue(aesCode(view.loadQueueInfo()))
                        .retryWhen(new RetryFunc1())
                        .subscribe(new BaseSubscriber<String>(view) {
                            @Override
                            public void onNextStep(String s) {
                                view.onAddQueueSuccess(s);

                            }


                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.RequestError(e.getMessage());
                            }
                        }
                )

        );
    }

    private Observable<String> getData(String encrypt) {
        // The interval ticks every second with no end of its own; flatMap keeps earlier requests
        // running, so a reply slower than one second can overlap a later one or arrive after it.
        return Observable.interval(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Long, Observable<String>>() {
                    @Override
                    public Observable<String> call(Long tick) {
                        return model.requestResult(encrypt);
                    }
                });
    }
}
