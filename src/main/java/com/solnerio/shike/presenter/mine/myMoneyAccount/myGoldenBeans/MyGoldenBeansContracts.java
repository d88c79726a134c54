/*
 * Pages through the user's golden beans ledger. The presenter takes the view's parameter map, adds
 * type gold and a page number, encodes it with aesCodeNewApi, and fetches AccountRecord JSON
 * through the person API's getAccountRecord. A page counter held on the presenter moves forward
 * only after a reply with code "0000". An empty body, another code or a stream error sends a
 * message to loadListError.
 */
package com.solnerio.shike.presenter.mine.myMoneyAccount.myGoldenBeans;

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

public class MyGoldenBeansContracts {

    public interface MyGoldenBeansModel extends IBaseModel{

        //获取我的金豆流水列表数据
        Observable<String> getMyGoldenBeansListData(String map);

    }
    public interface MyGoldenBeansView extends IBaseView{

        Map<String,String> partmenter();

        void loadListSuccess(AccountRecord data, boolean isLoadMore, boolean isHasNoData);

        void loadListError(String message);
    }
    public static abstract class  MyGoldenBeansPresenter extends IBasePresenter<MyGoldenBeansView,MyGoldenBeansModel>{

        /**
         * Page number sent on plain loads. It starts at 1 and is updated only by a reply with code
         * "0000".
         */
        int  page=1;

        public MyGoldenBeansPresenter(MyGoldenBeansView view) {
            super(view);
        }

        public abstract  void getMyGoldenBeansListData(boolean isLoadMore);

    }
    public static class MyGoldenBeansPresenterImp extends MyGoldenBeansPresenter{


        public MyGoldenBeansPresenterImp(MyGoldenBeansView view) {
            super(view);
            model=new MyGoldenBeansModelImp();
        }

        @Override
        public void getMyGoldenBeansListData(boolean isLoadMore) {
            Map<String,String> map=view.partmenter();
            // The value gold is what separates this request from the commission list, which calls
            // the same endpoint with brokerage.
            map.put("type","gold");
            // isLoadMore true always sends "1"; false sends the stored page. Example: with page at
            // 4, a plain call sends "4" and a load-more call sends "1".
            map.put("page",String.format("%d",(isLoadMore)?1:page) );
            addSubscription(model.getMyGoldenBeansListData(aesCodeNewApi(map))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String json) {
                            if(!StringUtils.isEmpty(json)){
                                AccountRecord bean = new Gson().fromJson(json, AccountRecord.class);
                                // Only the exact code "0000" updates page and calls
                                // loadListSuccess. Other codes pass the server message to
                                // loadListError.
                                if(bean.getCode().equals("0000")){
                                    // isTheEnd equal to 1 makes the flag true; every other value
                                    // makes it false.
                                    boolean isHasNoData=bean.getData().getIsTheEnd()==1;
                                    // A load-more reply resets page to 1 before the increment, so
                                    // page ends at 2. A plain reply adds one to the current value.
                                    if(isLoadMore){
                                        page=1;
                                    }
                                    page++;
                                    view.loadListSuccess(bean,isHasNoData,isLoadMore);
                                }else{
                                    view.loadListError(bean.getMessage());
                                }
                            }else{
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

    public static class MyGoldenBeansModelImp implements MyGoldenBeansModel{

        @Override
        public Observable<String> getMyGoldenBeansListData(String map) {
            // Same endpoint as the commission ledger; the type value in the encoded string is the
            // only difference in what the two presenters send.
            return RetrofitManager.getInstance().getPersonApi().getAccountRecord(map);
        }
    }

}
