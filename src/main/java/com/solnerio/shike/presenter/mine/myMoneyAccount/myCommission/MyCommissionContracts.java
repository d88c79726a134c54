/*
 * Pages through the user's commission ledger. The presenter takes the view's parameter map, adds
 * type brokerage and a page number, encodes it, and fetches AccountRecord JSON through the person
 * API's getAccountRecord. A page counter kept on the presenter advances after each reply with code
 * "0000". The view receives each page along with the isLoadMore flag and an end-of-data flag.
 * Empty bodies, other codes and stream errors all surface through loadListError.
 */
package com.solnerio.shike.presenter.mine.myMoneyAccount.myCommission;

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

public class MyCommissionContracts {

    public interface MyCommissionModel extends IBaseModel{

        //获取我的佣金流水列表数据
        Observable<String> getMyCommissionListData(String map);

    }
    public interface MyCommissionView extends IBaseView{

        Map<String,String> partmenter();

        void loadListSuccess(AccountRecord data, boolean isLoadMore, boolean isHasNoData);

        void loadListError(String message);
    }
    public static abstract class  MyCommissionPresenter extends IBasePresenter<MyCommissionView,MyCommissionModel>{

        /**
         * Page number sent when isLoadMore is false. It starts at 1 and changes only inside a
         * reply whose code is "0000".
         */
        int  page=1;

        public MyCommissionPresenter(MyCommissionView view) {
            super(view);
        }

        public abstract  void getMyCommissionListData(boolean isLoadMore);

    }
    public static class MyCommissionPresenterImp extends MyCommissionPresenter{

        public MyCommissionPresenterImp(MyCommissionView view) {
            super(view);
            model=new MyCommissionModelImp();
        }

        @Override
        public void getMyCommissionListData(boolean isLoadMore) {
            Map<String,String> map=view.partmenter();
            // type and page are put into the map that partmenter returns, replacing any entries
            // under those keys.
            map.put("type","brokerage");
            // When isLoadMore is true the request always sends page 1; otherwise it sends the
            // stored page. Example: starting from 1, two plain loads that both succeed leave page
            // at 3. A third plain call then sends "3", while an isLoadMore call sends "1".
            map.put("page",String.format("%d",(isLoadMore)?1:page) );
            addSubscription(model.getMyCommissionListData(aesCodeNewApi(map))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String json) {
                            if(!StringUtils.isEmpty(json)) {
                                AccountRecord bean = new Gson().fromJson(json, AccountRecord.class);
                                if(bean.getCode().equals("0000")){
                                    // An isTheEnd value of exactly 1 sets isHasNoData. Any other
                                    // value gives false.
                                    boolean isHasNoData=bean.getData().getIsTheEnd()==1;
                                    // After an isLoadMore reply, resetting to 1 and then
                                    // incrementing leaves page at 2, following the page 1 that was
                                    // just sent. A plain reply adds one to page.
                                    if(isLoadMore){
                                        page=1;
                                    }
                                    page++;
                                    view.loadListSuccess(bean,isLoadMore,isHasNoData);
                                }else{
                                    view.loadListError(bean.getMessage());
                                }
                            }else {
                                view.loadListError("网络出错，请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadListError("网络出错，请稍后再试");
                        }
                    }));
        }
    }
    public static class MyCommissionModelImp implements MyCommissionModel{

        @Override
        public Observable<String> getMyCommissionListData(String map) {
            // Both this ledger and the golden beans list call getAccountRecord. Only the type
            // entry put in by each presenter differs.
            return RetrofitManager.getInstance().getPersonApi().getAccountRecord(map);
        }
    }
}
