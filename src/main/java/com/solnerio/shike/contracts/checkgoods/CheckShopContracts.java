/*
 * Declares the contract for checking a shop and its goods. It has five model requests, one view
 * and an abstract presenter whose five actions take no arguments.
 */
package com.solnerio.shike.contracts.checkgoods;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class CheckShopContracts {
    public interface IModel extends IBaseModel{
        Observable<String> checkShop(String jsonBody);
        Observable<String> checkTaoKoulin(String jsonBody);
        Observable<String> checkTaoKoulinLogin(String jsonBody);
        Observable<String> checkShopName(String jsonBody);
        Observable<String> checkAskTkl(String jsonBody);
    }
    public interface CheckShopView extends IBaseView{
        /**
         * The view offers this single loader for all five actions. onCheckSuccess takes a url and
         * a taokoulin string rather than the response JSON that the model returns.
         */
        Map<String,String> loadCheckInfo();
        void onCheckSuccess(String url,String taokoulin);
    }
    public static abstract class Ipresenter extends IBasePresenter<CheckShopView,IModel>{

        public Ipresenter(CheckShopView view) {
            super(view);
        }
        public abstract void checkShop();
        public abstract void  checkTaoKoulin();
        public abstract void  checkTaoKoulinLogin();
        public abstract void  checkShopName();
        public abstract void  checkAskTkl();//再次请求淘口令
    }
}
