/*
 * Declares the contract for two share requests, makeMoney and copyTklDialog. Each pairs a
 * no-argument presenter method with a String-taking model method.
 */
package com.solnerio.shike.contracts.getshare;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class ShareContracts {

    public interface ShareView extends IBaseView{

        Map<String,String> map(String s);
        /**
         * This single success callback serves both requests, and the view declares no error
         * callback.
         */
        void onSuccess(String s, String data);
    }

    public interface IModel extends IBaseModel {

        Observable<String> makeMoney(String s);
        Observable<String> copyTklDialog(String s);

    }

    public static abstract class IPresenter extends IBasePresenter<ShareView,IModel>{

        public IPresenter(ShareView iView) {
            super(iView);
        }

        public abstract void makeMoney();
        public abstract void copyTklDialog();
    }




}
