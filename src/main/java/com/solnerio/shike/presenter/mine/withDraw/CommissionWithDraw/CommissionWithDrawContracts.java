/*
 * Drives commission withdrawal through two separate requests on one presenter. getWithDrawInfo
 * fetches the withdrawal info with no view fields, and withDraw submits the map the view builds in
 * withdrawParam. Both requests pass their map through aesCodeNewApi to the commission endpoints of
 * the person API, with RetryFunc1 deciding retries. The reply is parsed with Gson into
 * WithDrawInfoBean or WithDrawResultBean. The presenter keeps no state between the two calls.
 */
package com.solnerio.shike.presenter.mine.withDraw.CommissionWithDraw;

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

//佣金提现
public class CommissionWithDrawContracts {
    /**接口**/
    public interface CommissionWithDrawModel extends IBaseModel{
        Observable<String> getWithDrawInfo(String obj);
        Observable<String> withDraw(String obj);
    }
    public interface CommissionWithDrawView extends IBaseView {
        void onGetWithDrawInfoSuccess(WithDrawInfoBean withDrawInfoBean);
        void onGetWithDrawInfoError(String message);
        /**
         * Raw Map holding the withdrawal fields. It goes to aesCodeNewApi as returned, so its keys
         * and values are whatever the view puts in.
         */
        Map withdrawParam();
        void onWithDrawSuccess(WithDrawResultBean withDrawResultBean);
        void onWithDrawError(String message);
    }
    /**数据**/
    public static class CommissionWithDrawModelModelImp implements CommissionWithDrawModel {

        @Override
        public Observable<String> getWithDrawInfo(String obj) {
            // Calls the commission-specific endpoint. The capital withdrawal model calls
            // getWithDrawInfo on the same API instead.
            return RetrofitManager.getInstance().getPersonApi().getCommissionWithDrawInfo(obj);
        }

        @Override
        public Observable<String> withDraw(String obj) {
            return RetrofitManager.getInstance().getPersonApi().commissionWithDraw(obj);
        }
    }
    /**业务**/
    public static abstract class CommissionWithDrawPresenter extends IBasePresenter<CommissionWithDrawView, CommissionWithDrawModel> {
        public CommissionWithDrawPresenter(CommissionWithDrawView view) {
            super(view);
        }
        public abstract void getWithDrawInfo();
        public abstract void withDraw();
    }

    public static class CommissionWithDrawPresenterImp extends CommissionWithDrawPresenter{
        public CommissionWithDrawPresenterImp(CommissionWithDrawView view) {
            super(view);
            model = new CommissionWithDrawModelModelImp();
        }

        @Override
        public void getWithDrawInfo() {
            // The info request carries no view fields, so an empty map is what gets encoded.
            addSubscription(model.getWithDrawInfo(aesCodeNewApi(new HashMap<>())).
                    retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String >(view) {
                @Override
                public void onNextStep(String  responseData) {
                    if (!StringUtils.isEmpty(responseData)) {
                        Gson gson = new Gson();
                        WithDrawInfoBean withDrawInfoBean = gson.fromJson(responseData, WithDrawInfoBean.class);
                        // Success is judged only by the response code, and the whole bean is
                        // handed to the view.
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
            // withdrawParam is read when withDraw runs, so the view must have its withdrawal
            // fields filled before this call.
            addSubscription(model.withDraw(aesCodeNewApi(view.withdrawParam())).
                    retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String >(view) {
                @Override
                public void onNextStep(String  responseData) {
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
                    // Any error left after the RetryFunc1 retries shows up here as the fixed
                    // network-error text; the Throwable is not passed on.
                    view.onWithDrawError("网络出错，请稍后再试");
                }
            }));
        }
    }
}
