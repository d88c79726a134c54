/*
 * Loads the deposit-type capital record list one page at a time. The presenter takes query
 * parameters from the view, adds the record type and page number, and passes the map through
 * aesCodeNewApi to the model. The model forwards the resulting string to the person API. The reply
 * is parsed into AccountRecord and sent back to the view as either a success or an error message.
 * The page counter lives in the abstract presenter and moves only after a successful response.
 */
package com.solnerio.shike.presenter.mine.myMoneyAccount.myPrincipal;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.mine.myMoneyAccount.AccountRecord;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

//资金记录
public class CapitalRecordContracts {
    /**接口**/
    public interface CapitalRecordModel extends IBaseModel{
        Observable<String> getCapitalRecordListData(String obj);
    }
    public interface CapitalRecordView extends IBaseView {
        /**
         * isLoad is true for a refresh and false for a load-more; isEnd is true when the reply's
         * isTheEnd flag equals 1.
         */
        void loadSuccess(AccountRecord accountRecord,boolean isLoad,boolean isEnd);
        void loadError(String message);
        Map<String, String> parameter();
     }

    /**数据**/
    public static class CapitalRecordModelImp implements CapitalRecordModel {
        @Override
        public Observable<String> getCapitalRecordListData(String obj) {
            return RetrofitManager.getInstance().getPersonApi().getAccountRecord(obj);
        }
    }

    /**业务**/
    public static abstract class CapitalRecordPresenter extends IBasePresenter<CapitalRecordView, CapitalRecordModel> {
        public CapitalRecordPresenter(CapitalRecordView view) {
            super(view);
        }
        public abstract void getCapitalRecordListData(boolean isLoad);

        /**
         * Page to send on the next load-more. It starts at 1, and every successful refresh resets
         * it to 2.
         */
        int page=1;

    }

    public static class CapitalRecordPresenterImp extends CapitalRecordPresenter{
        public CapitalRecordPresenterImp(CapitalRecordView view) {
            super(view);
            model = new CapitalRecordModelImp();
        }

        @Override
        public void getCapitalRecordListData(boolean isLoad) {
            Map<String, String> map = view.parameter();
            map.put("type", "deposit");
            // A refresh always asks for page 1, and a load-more sends the counter. After a
            // refresh, load-mores request 2, then 3, and so on.
            map.put("page", String.format("%d", isLoad?1:page));
            addSubscription(model.getCapitalRecordListData(aesCodeNewApi(map)).
                    retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String >(view) {
                @Override
                public void onNextStep(String  responseData) {
                    if (!StringUtils.isEmpty(responseData)) {
                        Gson gson = new Gson();
                        AccountRecord accountRecord = gson.fromJson(responseData, AccountRecord.class);
                        if (accountRecord.getCode().equals("0000")) {
                            view.loadSuccess(accountRecord,isLoad,accountRecord.getData().getIsTheEnd() == 1);
                            // The counter changes only on this success path, after the view has
                            // been told. A failed load-more leaves the page unchanged, so the next
                            // load-more asks for the same page again.
                            if (isLoad){
                                page = 2;
                            }else {
                                page++;
                            }
                        } else view.loadError(accountRecord.getMessage());
                    } else view.loadError("网络出错，请稍后再试");
                }
                @Override
                public void onError(Throwable e) {
                    view.loadError("网络出错，请稍后再试");
                }
            }));
        }
    }
}
