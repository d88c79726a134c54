/*
 * Binds a buyer account through the person API's bindJDAccount call, following the same view,
 * presenter and model pattern as the bank-card binding. The view's parameter() map is passed
 * through aesCodeNewApi, sent by the model, and the reply string is parsed as
 * BindTaobaoAccountBean. On code "0000" the returned account info gets its status forced to "0"
 * and is stored as the JD account in the user data held by DatasManager. Only after that does the
 * view's success callback run. Any other code sends the server message to the error callback.
 */
package com.solnerio.shike.presenter.mine.mySolnerio.myBuyerAccountInfo;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.model.mine.myAccount.myBuyerAccount.BindTaobaoAccountBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class BindJDAccountContracte {

    public interface BindJDAccountView extends IBaseView {


        Map<String, String> parameter();//封装参数

        //绑定成功回调
        void onBindJDAccountSuccess(BasicBean basicBean);

        //绑定失败回调
        void onBindJDAccountError(String msg);


    }


    //业务抽象类
    public static abstract class BindJDAccountPresenter extends IBasePresenter<BindJDAccountView, BindJDAccountModel> {

        public BindJDAccountPresenter(BindJDAccountView view) {
            super(view);
        }

        public abstract void bindJDAccount();

    }

    //具体业务实现
    public static class BindJDAccountPresenterImp extends BindJDAccountPresenter {

        public BindJDAccountPresenterImp(BindJDAccountView view) {
            super(view);
            // The presenter builds its own model, so each instance always uses
            // BindJDAccountModelImp.
            this.model = new BindJDAccountModelImp();
        }

        @Override
        public void bindJDAccount() {
            // view.parameter() is read only when bindJDAccount runs, so the view's input must be
            // complete before it calls this. The same request is sent again on each retry.
            addSubscription(model.bindJDAccount(aesCodeNewApi(view.parameter()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {

                        @Override
                        public void onNextStep(String data) {
                            // The reply reuses the bean type from the Taobao binding; only the
                            // setter used on the cached user data below differs.
                            BindTaobaoAccountBean bindTaobaoAccountBean = new Gson().fromJson(data, BindTaobaoAccountBean.class);
                            if(bindTaobaoAccountBean.getCode().equals("0000")){
                                UserInfo.DataBean.BindAccountBean infoBean = bindTaobaoAccountBean.getData().getInfo();
                                // The status is set on the client rather than taken from the
                                // reply, so the cached account shows "0" whatever the server's
                                // info held.
                                infoBean.setAccount_status("0");//0是待审  2待设置
                                // Filling the JD slot before the callback lets the success handler
                                // read the new account straight from DatasManager.
                                DatasManager.getUser().getData().setBind_account_jd(infoBean);
                                view.onBindJDAccountSuccess(bindTaobaoAccountBean);
                            }else {
                                view.onBindJDAccountError(bindTaobaoAccountBean.getMessage());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any error that reaches here gives the view one fixed network-error
                            // text instead of the error's own message.
                            view.onBindJDAccountError("网络出错，请稍后再试");
                        }

                    }));

        }
    }

    //数据抽象类
    public interface BindJDAccountModel extends IBaseModel {
        Observable<String> bindJDAccount(String aesCode);
    }


    //数据具体实现类
    public static class BindJDAccountModelImp implements BindJDAccountModel {

        @Override
        public Observable<String> bindJDAccount(String aesCode) {
            // Returns the reply as a String; parsing is left to the presenter.
            return RetrofitManager.getInstance().getPersonApi().bindJDAccount(aesCode);
        }
    }
}
