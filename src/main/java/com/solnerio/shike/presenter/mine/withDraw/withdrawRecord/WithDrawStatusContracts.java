/*
 * Fetches the status of withdrawal records for a view. The presenter passes the view's parameter
 * map through aesCodeNewApi, calls the person API through the model, and parses the JSON reply
 * into withdrawRecordStatus. A code of "0000" goes to loadSuccess and any other code goes to
 * loadError. There is no page or other presenter state, so each call stands alone and can be
 * repeated without affecting the next.
 */
package com.solnerio.shike.presenter.mine.withDraw.withdrawRecord;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.mine.withDraw.WithdrawRecord.withdrawRecordStatus;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class WithDrawStatusContracts {
    public interface WithDrawStatusView extends IBaseView {
        /**
         * Holds every request field for the status call; the presenter reads none of its keys and
         * sends it whole.
         */
        Map<String, String> parameter();

        void loadSuccess(withdrawRecordStatus withdrawRecordStatus);
        void loadError(String msg);
    }

    public interface WithDrawStatusModel extends IBaseModel{
       Observable<String> getWithDrawStatus(String parameter);
    }

    public static abstract class WithDrawStatusPresenter
            extends IBasePresenter<WithDrawStatusView, WithDrawStatusModel> {
        public WithDrawStatusPresenter(WithDrawStatusView view) {
            super(view);
        }

        public abstract void getWithDrawStatus();
    }


    public static class WithDrawStatusPresenterImp extends WithDrawStatusPresenter {
        public WithDrawStatusPresenterImp(WithDrawStatusView view) {
            super(view);
            model = new WithDrawStatusModelImp();
        }



        @Override
        public void getWithDrawStatus() {
            // The view's fields are encrypted as they stand. Nothing is added to the map here.
            // Retries are governed by RetryFunc1 before any error reaches onError.
            addSubscription(model.getWithDrawStatus(aesCodeNewApi(view.parameter()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String json) {
                            // The view cannot tell an empty body from a stream error, because both
                            // produce the same fixed network-error message. A non-success code
                            // instead forwards the server's message.
                            if (!StringUtils.isEmpty(json)) {
                                withdrawRecordStatus data = new Gson().fromJson(json, withdrawRecordStatus.class);

                                // The whole parsed object goes to the view, so any field beyond
                                // code and message is read there and not here.
                                if (data.getCode().equals("0000")) {
                                    view.loadSuccess(data);
                                } else {
                                    view.loadError(data.getMessage());
                                }
                            } else {
                                view.loadError("网络出错，请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadError("网络出错，请稍后再试");
                        }
                    }));
        }
    }

    public static class WithDrawStatusModelImp implements WithDrawStatusModel {

        @Override
        public Observable<String> getWithDrawStatus(String data) {
            // Wraps getWithDrawRecordStatus on the person API, so the model method's name differs
            // from the API method it calls.
            return RetrofitManager.getInstance().getPersonApi().
                    getWithDrawRecordStatus(data);
        }
    }

}
