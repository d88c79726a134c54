/*
 * Defines the view, model and presenter types for a paged free-trial goods list, and implements
 * the model and presenter. FreeTrialListPresenterImp takes the view's listParameter map, adds the
 * page number, encodes it with aesCodeNewApi and sends it through FreeTrialListModelImp to the
 * common API's getRecommendList. The JSON response is parsed with Gson into FreeTrialListBean.
 * Code "0000" means success and advances the page counter; anything else reports an error message
 * to the view.
 */
package com.solnerio.shike.presenter;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.FreeTrialListBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class FreeTrialListContracts {

    public interface FreeTrialListView extends IBaseView{
        void loadListDataSuccess(FreeTrialListBean result,boolean isRefresh);
        void loadListDataError(String msg);
        Map listParameter();

    }


    public interface FreeTrialListModel extends IBaseModel{
        Observable<String> getGoodsListData(String params);
    }

    public static class FreeTrialListModelImp implements FreeTrialListModel{

        @Override
        public Observable<String> getGoodsListData(String params) {
            return RetrofitManager.getInstance().getCommonApi().getRecommendList(params);
        }
    }


    public static abstract class FreeTrialListPresenter extends IBasePresenter<FreeTrialListView,FreeTrialListModel>{

        public FreeTrialListPresenter(FreeTrialListView view) {
            super(view);
        }

        public abstract  void getGoodsListData(boolean isRefresh);
    }


    public static class FreeTrialListPresenterImp extends FreeTrialListPresenter{

        /**
         * Next page for a load-more; it starts at 1 and changes only after a successful response,
         * so a failed load-more asks for the same page again.
         */
        int page=1;

        public FreeTrialListPresenterImp(FreeTrialListView view) {
            super(view);
            model=new FreeTrialListModelImp();
        }

        @Override
        public void getGoodsListData(final boolean isRefresh) {
            Map mParams=view.listParameter();
            // A refresh always asks for page 1 and a load-more asks for the stored page. For
            // example, after a refresh succeeds page is 2, so the next load-more sends page 2 and,
            // on success, moves page to 3.
            mParams.put("page",String.format("%d",isRefresh?1:page));
            addSubscription(model
                    .getGoodsListData(aesCodeNewApi(mParams))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String result) {
                            // An empty response, a code other than "0000" and an error from the
                            // Observable all end in the same loadListDataError message, so the
                            // view cannot tell them apart.
                            if(!StringUtils.isEmpty(result)){
                                FreeTrialListBean listBean=new Gson().fromJson(result,FreeTrialListBean.class);
                                if(listBean.getCode().equals("0000")){
                                    view.loadListDataSuccess(listBean,isRefresh);
                                    if(isRefresh){
                                        page=2;
                                    }else{
                                        page++;
                                    }
                                }else{
                                    view.loadListDataError("网络出错，请稍后再试");
                                }
                            }else{
                                view.loadListDataError("网络出错，请稍后再试");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadListDataError("网络出错，请稍后再试");
                        }
                    })
            );
        }
    }



}
