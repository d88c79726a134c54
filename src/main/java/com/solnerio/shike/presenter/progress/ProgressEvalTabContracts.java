/*
 * Makes one progress-evaluation request and tells the view only whether it succeeded. Unlike the
 * sibling contracts, the model is a concrete class rather than an interface and the presenter is
 * not abstract, so both are used directly. The request sends an empty parameter map through
 * aesCodeNewApi to the trade API. The JSON reply is read as a BasicBean, whose code decides
 * between the success callback and the error callback.
 */
package com.solnerio.shike.presenter.progress;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;

import rx.Observable;

public class ProgressEvalTabContracts {
    public interface ProgressEvalTabView extends IBaseView {
        void onGetProgressEvalDataError(String message);

        /**
         * Takes no arguments, because only the reply's code and message are read and nothing else
         * is passed on.
         */
        void onGetProgressEvalDataSuccess();
    }

    public static class ProgressEvalTabModel implements IBaseModel {
        public Observable<String> getProgressEvalData(String params) {
            return RetrofitManager.getInstance().getTradeApi().getProgressEvalData(params);
        }
    }

    public static class ProgressEvalTabPresenter extends IBasePresenter<ProgressEvalTabView, ProgressEvalTabModel> {
        public ProgressEvalTabPresenter(ProgressEvalTabView view) {
            super(view);
            model = new ProgressEvalTabModel();
        }

        public void getProgressEvalData() {
            addSubscription(model.getProgressEvalData(aesCodeNewApi(new HashMap<>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String json) {
                            BasicBean basicBean = new Gson().fromJson(json, BasicBean.class);
                            // A code other than "0000" forwards the server's message, while stream
                            // errors get the fixed network-error message in onError.
                            if (basicBean.getCode().equals("0000")) {
                                view.onGetProgressEvalDataSuccess();
                            } else {
                                view.onGetProgressEvalDataError(basicBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onGetProgressEvalDataError("网络出错，请稍后再试");
                        }
                    }));
        }
    }
}
