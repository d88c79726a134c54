/*
 * Defines the contract for binding buying and payment accounts and for setting or resetting the
 * withdrawal password. It has three parts: a model that sends JSON request bodies, a view that
 * supplies form data and receives the response string, and an abstract presenter that joins the
 * two.
 */
package com.solnerio.shike.contracts.bindaccount;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class BindAccContracts {
    public interface IModel extends IBaseModel{
        Observable<String> bindBuyAccount(String jsonBody);
        Observable<String> bindAliPay(String jsonBody);
        Observable<String> setTradePwd(String jsonBody);
        Observable<String> resetWithdrawPwd(String jsonBody);
        Observable<String> bingUpmp(String jsonBody);
        Observable<String> setband_jd(String jsonBody);
        Observable<String> setband_pindd(String jsonBody);
    }
    public interface BindBuyAccountView extends IBaseView{
        Map<String,String> loadBindInfo();
        void onBindSuccess(String json);
    }
    /**
     * None of these actions takes arguments. An implementation therefore has only the view's
     * loadBindInfo map to draw its input from, and it reports a string result through
     * onBindSuccess.
     */
    public static abstract class IPresenter extends IBasePresenter<BindBuyAccountView,IModel> {

        public IPresenter(BindBuyAccountView view) {
            super(view);
        }
        public abstract void  bindBuyAcc();
        public abstract void bindAlipay();
        public abstract void setWithdrawPwd();//设置提现密码
        public abstract void resetWithdrawPwd();//找回提现密码
        public abstract void  bindUpmp();
        public abstract void  band_jd();
        public abstract void  band_pdd();
        public abstract boolean equalsPwd(String pwd,String rePwd);
    }

}
