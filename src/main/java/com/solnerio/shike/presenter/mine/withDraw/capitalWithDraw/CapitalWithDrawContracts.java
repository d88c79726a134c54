/*
 * Handles capital withdrawal with the same request, parse and dispatch flow as commission
 * withdrawal, but against the capital endpoints. The presenter fetches withdrawal info using an
 * empty map and submits a withdrawal using the view's withdrawParam map. Each map goes through
 * aesCodeNewApi before the model forwards the string to the person API. retryWhen with RetryFunc1
 * wraps each request, and addSubscription registers each subscription. The parsed WithDrawInfoBean
 * or WithDrawResultBean goes to the matching view callback.
 */
package com.solnerio.shike.presenter.mine.withDraw.capitalWithDraw;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.mine.withDraw.WithDrawInfoBean;
import com.solnerio.shike.model.mine.withDraw.WithDrawResultBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

//资金提现
public class CapitalWithDrawContracts {
    /**接口**/
    public interface CapitalWithDrawModel extends IBaseModel {
        Observable<String> getWithDrawInfo(String obj);

        Observable<String> withDraw(String obj);
    }

    public interface CapitaiWithDrawView extends IBaseView {
        void onGetWithDrawInfoSuccess(WithDrawInfoBean withDrawInfoBean);

        void onGetWithDrawInfoError(String message);

        /**
         * Fields for the withdrawal request. They are read anew each time withDraw runs.
         */
        Map withdrawParam();

        void onWithDrawSuccess(WithDrawResultBean withDrawResultBean);

        void onWithDrawError(String message);
    }

    /**
     * 数据
     **/
    public static class CapitalWithDrawModelModelImp implements CapitalWithDrawModel {

        @Override
        public Observable<String> getWithDrawInfo(String obj) {
            // Unlike the commission model, this calls the plain getWithDrawInfo endpoint of the
            // person API.
            return RetrofitManager.getInstance().getPersonApi().getWithDrawInfo(obj);
        }

        @Override
        public Observable<String> withDraw(String obj) {
            return RetrofitManager.getInstance().getPersonApi().withDraw(obj);
        }
    }

    /**
     * 业务
     **/
    public static abstract class CapitalWithDrawPresenter extends IBasePresenter<CapitaiWithDrawView, CapitalWithDrawModel> {
        public CapitalWithDrawPresenter(CapitaiWithDrawView view) {
            super(view);
        }

        public abstract void getWithDrawInfo();

        public abstract void withDraw();
    }

    public static class CapitalWithDrawPresenterImp extends CapitalWithDrawPresenter {
        public CapitalWithDrawPresenterImp(CapitaiWithDrawView view) {
            super(view);
            // The model is fixed in the constructor, so both presenter calls always use the
            // capital endpoints.
            model = new CapitalWithDrawModelModelImp();
        }

        @Override
        public void getWithDrawInfo() {
            // retryWhen resubscribes according to RetryFunc1, so one call may send the request
            // more than once before onError fires.
            addSubscription(model.getWithDrawInfo(aesCodeNewApi(new HashMap<>())).
                    retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
                @Override
                public void onNextStep(String responseData) {
                    if (!StringUtils.isEmpty(responseData)) {
                        Gson gson = new Gson();
                        WithDrawInfoBean withDrawInfoBean = gson.fromJson(responseData, WithDrawInfoBean.class);
                        // A non-matching code shows the server's message, while an empty body
                        // shows the fixed network-error text instead.
                        if (withDrawInfoBean.getCode().equals("0000")) {
                            view.onGetWithDrawInfoSuccess(withDrawInfoBean);
                        } else view.onGetWithDrawInfoError(withDrawInfoBean.getMessage());
                    } else view.onGetWithDrawInfoError("网络出错，请稍后再试");
                }

                @Override
                public void onError(Throwable e) {
                    view.onGetWithDrawInfoError("网络出错，请稍后再试");
                }
            }));
        }

        @Override
        public void withDraw() {
            // The submit reply is parsed as WithDrawResultBean rather than the info bean. On
            // success it goes to onWithDrawSuccess, and on a failure code to onWithDrawError.
            addSubscription(model.withDraw(aesCodeNewApi(view.withdrawParam())).
                    retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
                @Override
                public void onNextStep(String responseData) {
                    if (!StringUtils.isEmpty(responseData)) {
                        Gson gson = new Gson();
                        WithDrawResultBean withDrawResultBean = gson.fromJson(responseData, WithDrawResultBean.class);
                        if (withDrawResultBean.getCode().equals("0000")) {
                            view.onWithDrawSuccess(withDrawResultBean);
                        } else view.onWithDrawError(withDrawResultBean.getMessage());
                    } else view.onGetWithDrawInfoError("网络出错，请稍后再试");
                }

                @Override
                public void onError(Throwable e) {
                    // Errors left after retries end here. The view gets the fixed text, and the
                    // Throwable is dropped.
                    view.onWithDrawError("网络出错，请稍后再试");
                }
            }));
        }
    }
}
