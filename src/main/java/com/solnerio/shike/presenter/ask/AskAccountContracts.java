/*
 * Groups the model, view contract and presenter for fetching the buyer's ask-account list. The
 * presenter encodes view.param() with aesCodeNewApi, calls the person API through AskAccountModel,
 * and parses the JSON reply with Gson into AskBuyerAccountListBean. A code of "0000" is reported
 * as success with the parsed bean; any other code, or an error after retries, goes to
 * onGetAskAccountError.
 */
package com.solnerio.shike.presenter.ask;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.ask.AskBuyerAccountListBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class AskAccountContracts {
    public static class AskAccountModel implements IBaseModel {
        public Observable<String> getAskAccount(String param) {
            // Delegates to the person API obtained from the RetrofitManager singleton, passing the
            // already encoded parameter string.
            return RetrofitManager.getInstance().getPersonApi().getAskAccount(param);
        }
    }

    public interface AskAccountView extends IBaseView {
        /**
         * A raw Map of request fields, which the presenter passes to aesCodeNewApi.
         */
        Map param();

        void onGetAskAccountSuccess(AskBuyerAccountListBean success);

        void onGetAskAccountError(String error);
    }

    public static class AskAccountPresenter extends IBasePresenter<AskAccountView, AskAccountModel> {
        public AskAccountPresenter(AskAccountView view) {
            super(view);
            model = new AskAccountModel();
        }

        public void getAskAccount() {
            addSubscription(model.getAskAccount(aesCodeNewApi(view.param()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String s) {
                            AskBuyerAccountListBean data =
                                    new Gson().fromJson(s, AskBuyerAccountListBean.class);
                            // Example: a reply with code "0000" calls
                            // onGetAskAccountSuccess(data), while a reply with code "1001" calls
                            // onGetAskAccountError with that reply's message text.
                            if (data.getCode().equals("0000")) {
                                view.onGetAskAccountSuccess(data);
                            } else {
                                view.onGetAskAccountError(data.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors that outlast RetryFunc1 are reported with a fixed message
                            // rather than the exception's own text.
                            view.onGetAskAccountError("网络出错，请稍后再试");
                        }
                    }));
        }

    }
}
