/*
 * Declares the view, model and presenter contracts for one screen's fifteen server calls, split in
 * the model-view-presenter way. The presenter is built with the view. For each of the fifteen
 * calls it declares a no-argument method, paired by name with the model method that takes a String
 * and returns an Observable of String. Results reach the view through one callback.
 */
package com.solnerio.shike.contracts.getgoldandmoney;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class GetGoldContracts {
    public interface getGoldMoneyView extends IBaseView{
        /**
         * Returns a String map for a given String. It is the only input the view contract offers,
         * since every presenter method takes no arguments.
         */
        Map<String,String> parameter(String s);
        /**
         * This is the one success callback for all fifteen calls, and the type string is its only
         * field that can tell them apart. The view declares no error callback.
         */
        void loadSuccess(String data, String type);
    }
    public interface getGoldMoneyModel extends IBaseModel {
        Observable<String> getAskGold(String s);
        Observable<String> getGold(String s);
        Observable<String> getMoney(String s);
        Observable<String> getAskamout(String s);
        Observable<String> getAskAnswer(String s);
        Observable<String> getAskSubmitOrdler(String s);
        Observable<String> getAskForwardQuestion(String s);
        Observable<String> addUpvoteOrder(String s);
        Observable<String> addCareOrder(String s);
        Observable<String> getLikesData(String s);
        Observable<String> isCheckTakeOver(String s);
        Observable<String> getLiulangData(String s);
        Observable<String> isLiulangData(String s);
        Observable<String> getRecommendData(String s);
        Observable<String> isRecommendData(String s);
    }

    public static abstract class getGoldMoneyPersenter extends IBasePresenter<getGoldMoneyView,getGoldMoneyModel>{
        public getGoldMoneyPersenter(getGoldMoneyView iView) {
            super(iView);
        }

        public  abstract void getAskGold();
        public  abstract void  getGold();
        public  abstract void getMoney();
        public  abstract void getAskamout();
        public  abstract void getAskAnswer();
        public  abstract void getAskSubmitOrdler();
        public  abstract void getAskForwardQuestion();
        public  abstract void addUpvoteOrder();
        public  abstract void addCareOrder();
        public  abstract void getLikesData();
        public  abstract void isCheckTakeOver();
        public  abstract void getLiulangData();
        public  abstract void isLiulangData();
        public  abstract void getRecommendData();
        public  abstract void isRecommendData();
    }
}
