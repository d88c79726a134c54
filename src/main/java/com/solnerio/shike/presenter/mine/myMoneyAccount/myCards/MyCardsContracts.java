/*
 * Loads the user's card list through an MVP contract. MyCardsPresenterImp builds an empty
 * parameter map, passes it through aesCodeNewApi and hands the string to MyCardsModelImp, which
 * forwards it to the person API's getMyCards. Errors go to RetryFunc1 through retryWhen. The JSON
 * reply is parsed into MyCardInfoDataBean and sent to onGetCardInfoSuccess or onLoadError on the
 * view, depending on its code field.
 */
package com.solnerio.shike.presenter.mine.myMoneyAccount.myCards;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.mine.myMoneyAccount.myCards.MyCardInfoDataBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;

import rx.Observable;

public class MyCardsContracts {
    public interface MyCardsModel extends IBaseModel{
        //我的卡券 查询
        Observable<String> getMyCardInfo(String hashMap);

    }

    public interface MyCardsView extends IBaseView{

        void onGetCardInfoSuccess(MyCardInfoDataBean data);

        void onLoadError(String message);

    }
    public static abstract class  MyCardsPresenter extends IBasePresenter<MyCardsView,MyCardsModel>{
        public MyCardsPresenter(MyCardsView view) {
            super(view);
        }

        public abstract  void getMyCardInfo();

    }
    public static class MyCardsPresenterImp extends MyCardsPresenter {
        public MyCardsPresenterImp(MyCardsView view) {
            super(view);
            // The concrete model is assigned in the constructor, so getMyCardInfo can use the
            // model field from the first call.
            model=new MyCardsModelImp();
        }

        @Override
        public void getMyCardInfo() {
            // No request parameters are added, but the empty map still goes through aesCodeNewApi
            // before the model call. The subscription is registered with addSubscription on the
            // base presenter.
            addSubscription(model.getMyCardInfo(aesCodeNewApi(new HashMap<String,String>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String json) {
                            MyCardInfoDataBean bean=null;
                            try{
                                // A parse failure is caught and reported with a fixed message. The
                                // method then returns before the code check reads bean.
                                bean=new Gson().fromJson(json,MyCardInfoDataBean.class);
                            }catch (Exception e){
                                view.onLoadError("网络出错，请稍后再试！");
                                return;
                            }
                            // TextUtils.equals accepts null on either side. A reply with no code
                            // therefore falls to onLoadError instead of throwing.
                            if(TextUtils.equals(bean.getCode(),"0000")){
                                view.onGetCardInfoSuccess(bean);
                            }else {
                                view.onLoadError(bean.getMessage());
                            }
                        }
                    }));
        }
    }

    public static class MyCardsModelImp implements  MyCardsModel{


        @Override
        public Observable<String> getMyCardInfo(String hashMap) {
            // Passes the encoded string unchanged to the person API's getMyCards.
            return RetrofitManager.getInstance().getPersonApi().getMyCards(hashMap);
        }
    }
}
