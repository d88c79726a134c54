/*
 * Backs the gold recharge screen with two independent requests. One loads the price list and the
 * other queries a payment result; both go through RechargeGoldModelImp to the person API. Each
 * parses the JSON body straight into a bean and hands it to the view without checking a response
 * code. Only an empty body or a stream error reaches the matching error callback. The price list
 * sends an empty map encoded with aesCodeNewApi, while the payment query sends pay_type gold
 * encoded with aesCode.
 */
package com.solnerio.shike.presenter.mine.myMoneyAccount.myGoldenBeans;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.ReChargePriceListBean;
import com.solnerio.shike.model.mine.myMoneyAccount.myCards.PayResultDataBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class RechargeGoldContracts {
    public interface RechargeGoldModel extends IBaseModel{

        //获取充值金豆价格列表数据
        Observable<String> getPriceListData(String map);
        /**
         * Queries a payment outcome; the implementation routes this to getAliPayResult.
         */
        Observable<String> getPayResult(String map);

    }
    public interface RechargeGoldView extends IBaseView{

        void loadListSuccess(ReChargePriceListBean data);

        void loadListError(String message);

        void getPayResultSuccess(PayResultDataBean data);

        void getPayResultError(String message);

    }
    public static abstract class  RechargeGoldPresenter extends IBasePresenter<RechargeGoldView,RechargeGoldModel>{

        public RechargeGoldPresenter(RechargeGoldView view) {
            super(view);
        }

        public abstract  void getPriceListData();
        public abstract void getPayResult();
    }
    public static class RechargeGoldPresenterImp extends RechargeGoldPresenter{

        public RechargeGoldPresenterImp(RechargeGoldView view) {
            super(view);
            // Sets the concrete model used by both getPriceListData and getPayResult.
            model=new RechargeGoldModelImp();
        }

        @Override
        public void getPriceListData() {
            // No parameters are sent for the price list; the empty map is still encoded before the
            // call.
            addSubscription(model.getPriceListData(aesCodeNewApi(new HashMap<String,String>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String json) {
                            // No code check is made here. Any non-empty body is parsed and passed
                            // to loadListSuccess, so the view has to judge the bean's contents
                            // itself.
                            if(!StringUtils.isEmpty(json)) {
                                ReChargePriceListBean bean = new Gson().fromJson(json, ReChargePriceListBean.class);
                                view.loadListSuccess(bean);
                            }else {view.loadListError("网络出错，请稍后再试");}
                        }

                        // Any error left after retryWhen is reported through loadListError with a
                        // fixed message.
                        @Override
                        public void onError(Throwable e) {
                            view.loadListError("网络出错，请稍后再试");
                        }
                    }));
        }

        @Override
        public void getPayResult() {
            Map<String,String> map=new HashMap<>();
            // pay_type is the only parameter, and its value is fixed to gold.
            map.put("pay_type","gold");
            // Encoded with aesCode, whereas the price list and every other request in these
            // contracts use aesCodeNewApi.
            addSubscription(model.getPayResult(aesCode(map))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String json) {
                            // A non-empty body goes straight to getPayResultSuccess, so whether
                            // the payment went through is left for the view to read from
                            // PayResultDataBean.
                            if(!StringUtils.isEmpty(json)) {
                                PayResultDataBean bean = new Gson().fromJson(json, PayResultDataBean.class);
                                view.getPayResultSuccess(bean);
                            }else {view.getPayResultError("网络出错，请稍后再试");}
                        }

                        // Errors that get past RetryFunc1 reach the view as getPayResultError,
                        // separate from the price list's error callback.
                        @Override
                        public void onError(Throwable e) {
                            view.getPayResultError("网络出错，请稍后再试");
                        }
                    }));
        }
    }
    public static class RechargeGoldModelImp implements RechargeGoldModel{

        @Override
        public Observable<String> getPriceListData(String map) {
            return RetrofitManager.getInstance().getPersonApi().getPriceListData(map);
        }

        @Override
        public Observable<String> getPayResult(String map) {
            // getPayResult is sent to the person API's getAliPayResult endpoint with the encoded
            // string unchanged.
            return RetrofitManager.getInstance().getPersonApi().getAliPayResult(map);
        }
    }

}
