/*
 * Declares the contract for three buyer-profile queries: a model of three JSON requests, a view,
 * and an abstract presenter with one no-argument action per query.
 */
package com.solnerio.shike.contracts.buyinfo;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class BuyInfoContracts {
    public interface IModel extends IBaseModel{
        Observable<String> setWWgrade(String jsonBody);
        Observable<String> setTqz(String jsonBody);
        Observable<String> setSesameCredit(String jsonBody);

    }
    public interface BuyInfoView extends IBaseView{
        /**
         * The int p selects which query the map is built for. LoadSuccess echoes it back so that
         * one callback can route all three responses.
         */
        Map<String,String>loadinfo(int p);
        void LoadSuccess(String json,int p);
    }
    public static abstract class IPresenter extends IBasePresenter<BuyInfoView,IModel> {

        public IPresenter(BuyInfoView view) {
            super(view);
        }
        public abstract void  WWgrade();
        public abstract void  Tqz();
        public abstract void  SesameCredit();

    }
}
