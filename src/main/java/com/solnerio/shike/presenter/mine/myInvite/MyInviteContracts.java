/*
 * Fetches the current user's invite statistics and hands them to a view, split into view, model
 * and presenter types. The presenter starts from an empty parameter map, turns it into the single
 * string argument through aesCodeNewApi, and asks the model. The model forwards that string to
 * getMyInviteStatistics on the person API from RetrofitManager. The reply string is parsed with
 * Gson and routed by its code: "0000" goes to loadStatisticsSuccess with the bean, and any other
 * code passes the server message to loadStatisticsError.
 */
package com.solnerio.shike.presenter.mine.myInvite;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.mine.myInvite.MyInviteStatisticDataBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;

public class MyInviteContracts {

    public interface MyInviteView extends IBaseView {
        void loadStatisticsSuccess(MyInviteStatisticDataBean statisticDataBean);

        void loadStatisticsError(String error);
    }

    public interface MyInviteModel extends IBaseModel {
        Observable<String> getMyInviteStatistics(String parameter);
    }

    public static abstract class MyInvitePresenter extends IBasePresenter<MyInviteView, MyInviteModel> {
        public abstract void getMyInviteStatistics();

        public MyInvitePresenter(MyInviteView view) {
            super(view);
        }
    }

    public static class MyInvitePresenterImp extends MyInvitePresenter {
        public MyInvitePresenterImp(MyInviteView view) {
            super(view);
            // The model is built here, after super(view), so the presenter has its own model
            // before any request is made.
            model = new MyInviteModelImp();
        }

        @Override
        public void getMyInviteStatistics() {
            // Only what aesCodeNewApi produces from an empty map is sent. retryWhen resubscribes
            // under RetryFunc1's rules before a failure can reach the subscriber.
            Subscription subscribe = model.getMyInviteStatistics(aesCodeNewApi(new HashMap<>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String result) {
                            MyInviteStatisticDataBean dataBean = new Gson().fromJson(result, MyInviteStatisticDataBean.class);
                            // This subscriber has no onError override, so transport failures fall
                            // to BaseSubscriber's inherited handling and never call
                            // loadStatisticsError.
                            if (dataBean.getCode().equals("0000")) {
                                view.loadStatisticsSuccess(dataBean);
                            } else {
                                view.loadStatisticsError(dataBean.getMessage());
                            }
                        }
                    });
            // Registering with the base presenter keeps this request tracked with the presenter's
            // other subscriptions.
            addSubscription(subscribe);
        }
    }

    public static class MyInviteModelImp implements MyInviteModel {
        @Override
        public Observable<String> getMyInviteStatistics(String parameter) {
            return RetrofitManager.getInstance().getPersonApi().getMyInviteStatistics(parameter);
        }
    }
}
