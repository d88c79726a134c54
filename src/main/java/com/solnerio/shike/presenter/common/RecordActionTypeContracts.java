/*
 * Fetches three lists of record action types (deposit, gold, brokerage) from the common API and
 * caches each raw JSON reply in SystemParams under its own key. Each presenter method sends an
 * empty map through aesCodeNewApi and retries per RetryFunc1. It stores the reply only when the
 * reply is non-empty and its BasicBean code is "0000"; otherwise any earlier stored value stays.
 * The presenter calls no method on the view, and the three methods are independent, so they can be
 * called in any order.
 */
package com.solnerio.shike.presenter.common;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.utils.downLoadApk.SystemParams;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;

import rx.Observable;

public class RecordActionTypeContracts {
    public interface RecordActionTypeView extends IBaseView {

    }

    /**
     * A package-private model contract; each method takes the encoded request string and returns
     * the server's raw reply as an Observable<String>.
     */
    interface RecordActionTypeModel extends IBaseModel {
        Observable<String> getDepositRecordTypeList(String s);

        Observable<String> getGoldTRecordTypeList(String s);

        Observable<String> getBrokerageRecordTypeList(String s);
    }

    public static class RecordActionTypeModelImp implements RecordActionTypeModel {

        @Override
        public Observable<String> getDepositRecordTypeList(String s) {
            return RetrofitManager.getInstance().getCommonApi().getDepositRecordTypeList(s);
        }

        @Override
        public Observable<String> getGoldTRecordTypeList(String s) {
            return RetrofitManager.getInstance().getCommonApi().getGoldTRecordTypeList(s);
        }

        @Override
        public Observable<String> getBrokerageRecordTypeList(String s) {
            return RetrofitManager.getInstance().getCommonApi().getBrokerageRecordTypeList(s);
        }
    }

    /**
     * Fixes the view and model types but assigns no model; RecordActionTypePresenterImp does that
     * in its constructor.
     */
    public static abstract class RecordActionTypePresenter extends IBasePresenter<RecordActionTypeView, RecordActionTypeModel> {

        public RecordActionTypePresenter(RecordActionTypeView view) {
            super(view);
        }

        public abstract void getAndSaveDepositRecordTypeData();

        public abstract void getAndSaveGoldRecordTypeData();

        public abstract void getAndSaveBrokerageRecordTypeData();
    }

    public static class RecordActionTypePresenterImp extends RecordActionTypePresenter {

        public RecordActionTypePresenterImp(RecordActionTypeView view) {
            super(view);
            model = new RecordActionTypeModelImp();
        }

        @Override
        public void getAndSaveDepositRecordTypeData() {
            // The request carries no fields of its own; the empty map is passed to aesCodeNewApi.
            addSubscription(model.getDepositRecordTypeList(aesCodeNewApi(new HashMap<>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {

                        @Override
                        public void onNextStep(String str) {
                            // A reply that StringUtils.isEmpty rejects is skipped before Gson
                            // parses it, which leaves any earlier cached value in place.
                            if (!StringUtils.isEmpty(str)) {
                                BasicBean bean = new Gson().fromJson(str, BasicBean.class);
                                // Only a reply with code "0000" is cached. The full JSON string is
                                // stored, not the parsed bean, so readers of
                                // "principal_record_action_type" must parse it again.
                                if (bean.getCode().equals("0000")) {
                                    SystemParams.getInstance().setString("principal_record_action_type", str);
                                }
                            }
                        }

                        // This empty override means that once the retries end with an error,
                        // nothing is stored and the view gets no callback.
                        @Override
                        public void onError(Throwable e) {
                        }
                    }));
        }

        @Override
        public void getAndSaveGoldRecordTypeData() {
            // Same flow as the deposit list, but a successful reply is cached under
            // "gold_record_action_type".
            addSubscription(model.getGoldTRecordTypeList(aesCodeNewApi(new HashMap<>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {

                        @Override
                        public void onNextStep(String str) {
                            if (!StringUtils.isEmpty(str)) {
                                BasicBean bean = new Gson().fromJson(str, BasicBean.class);
                                if (bean.getCode().equals("0000")) {
                                    SystemParams.getInstance().setString("gold_record_action_type", str);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }));
        }

        @Override
        public void getAndSaveBrokerageRecordTypeData() {
            // Same flow again; a successful brokerage reply is stored under
            // "commission_record_action_type".
            addSubscription(model.getBrokerageRecordTypeList(aesCodeNewApi(new HashMap<>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {

                        @Override
                        public void onNextStep(String str) {
                            if (!StringUtils.isEmpty(str)) {
                                BasicBean bean = new Gson().fromJson(str, BasicBean.class);
                                if (bean.getCode().equals("0000")) {
                                    SystemParams.getInstance().setString("commission_record_action_type", str);
                                }
                            }
                        }

                        // As with the other two lists, a final error leaves the cached value
                        // unchanged.
                        @Override
                        public void onError(Throwable e) {
                        }
                    }));
        }
    }

}
