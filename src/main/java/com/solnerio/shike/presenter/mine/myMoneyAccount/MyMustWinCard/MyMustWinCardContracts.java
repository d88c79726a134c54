/*
 * Loads pages of a must-win card list for up to three status tabs and reports each result back to
 * a view. The presenter builds a parameter map from the tab index and a per-tab page counter,
 * turns it into a request string with aesCodeNewApi, and asks the model for the reply, with
 * retries governed by RetryFunc1. The JSON reply is parsed into a list bean. Success advances that
 * tab's counter and calls loadListSuccess. Any other outcome calls loadListError with the same tab
 * index, so the view can tell which list the result belongs to.
 */
package com.solnerio.shike.presenter.mine.myMoneyAccount.MyMustWinCard;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.mine.myMoneyAccount.myMustWinCard.MyMustWinCardListDataBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class MyMustWinCardContracts {
    public interface MyMustWinCardView extends IBaseView {
        /**
         * Receives the parsed bean, the end-of-data flag read from the reply, whether the request
         * was a refresh, and the tab index the request was made for.
         */
        void loadListSuccess(MyMustWinCardListDataBean myMustWinCardListDataBean,boolean theEnd,boolean refresh,int pagerIndex);
        /**
         * Receives either the server's message or the fixed network-error text, plus the tab
         * index.
         */
        void loadListError(String tip,int pagerIndex);
    }
    public interface MyMustWinCardModel extends IBaseModel {
        Observable<String> getMyMustWinCardListData(String params);
    }
    public static abstract class MyMustWinCardPresenter extends IBasePresenter<MyMustWinCardView,MyMustWinCardModel>{
        public MyMustWinCardPresenter(MyMustWinCardView view) {
            super(view);
        }

        /**
         * Next page number to request, one slot per tab; pagerIndex indexes it directly, so it
         * must be 0, 1 or 2. It lives in the presenter and is shared by every request it makes.
         */
        int []page={0,0,0};
        public abstract void getMyMustWinCardListData(boolean refresh,int pagerIndex);

    }
    public static class MyMustWinCardModelImp implements MyMustWinCardModel {
        @Override
        public Observable<String> getMyMustWinCardListData(String params) {
            return RetrofitManager.getInstance().getPersonApi().getMyMustWinCardListData(params);
        }
    }
    public static class MyMustWinCardPresenterImp extends MyMustWinCardPresenter{
        public MyMustWinCardPresenterImp(MyMustWinCardView view) {
            super(view);
            model=new MyMustWinCardModelImp();
        }
        @Override
        public void getMyMustWinCardListData(boolean refresh,int pagerIndex) {
            Map<String ,String> map=new HashMap<>();
            // The tab index is also sent as the status value, e.g. tab 1 sends "1".
            map.put("status",pagerIndex+"");
            // A refresh always asks for page 0; otherwise the tab's stored counter is sent as a
            // decimal string.
            map.put("page",String.format("%d", refresh?0:page[pagerIndex]));
            addSubscription(model.getMyMustWinCardListData(aesCodeNewApi(map)).retryWhen(new RetryFunc1())
            .subscribe(new BaseSubscriber<String>(view) {
                @Override
                public void onNextStep(String s) {
                    if(!StringUtils.isEmpty(s)){
                        MyMustWinCardListDataBean myMustWinCardListDataBean=new Gson().fromJson(s,MyMustWinCardListDataBean.class);
                        // Only a reply code of "0000" counts as success; the page counter is left
                        // untouched on any other code.
                        if(myMustWinCardListDataBean.getCode().equals("0000")){
                            boolean theEnd=myMustWinCardListDataBean.getData().isTheEnd();
                            // After a successful refresh the slot ends at 2 (set to 1, then
                            // incremented below). A later non-refresh load sends 2 and leaves 3;
                            // from the initial 0, a non-refresh load sends 0 and leaves 1.
                            if(refresh){
                                page[pagerIndex]=1;
                            }
                            page[pagerIndex]++;
                            view.loadListSuccess(myMustWinCardListDataBean,theEnd,refresh,pagerIndex);
                        }
                        else{
                            view.loadListError(myMustWinCardListDataBean.getMessage(),pagerIndex);
                        }
                    }else{
                        // An empty body is reported with the fixed message instead of being
                        // parsed.
                        view.loadListError("网络出错，请稍后再试",pagerIndex);
                    }

                }
                @Override
                public void onError(Throwable t) {
                    // Errors that reach the subscriber after retryWhen report the same fixed
                    // message for this tab.
                    view.loadListError("网络出错，请稍后再试",pagerIndex);
                }
            }));
        }
    }
}
