/*
 * Binds a buyer account through the person API's bindTaobaoAccount call, in the view, presenter
 * and model layout shared with the JD and PDD binding contracts. The view hands its fields over
 * through parameter(). The presenter passes them through aesCodeNewApi, sends them through the
 * model, and retries according to RetryFunc1. A reply with code "0000" yields account info whose
 * status is set to "0", stored as the user's bind_account in DatasManager before the view's
 * success callback. That same bind_account object is what SetTabobaoAccountInfoContracts later
 * reads and edits in place.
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

public class BindTaobaoAccountContracts {
    public interface BindTaobaoAccountView extends IBaseView {


        Map<String, String> parameter();//封装参数

        //绑定成功回调
        void onBindTaobaoAccountSuccess(BasicBean basicBean);

        //绑定失败回调
        void onBindTaobaoAccountError(String msg);


    }


    //业务抽象类
    public static abstract class BindTaobaoAccountPresenter extends IBasePresenter<BindTaobaoAccountContracts.BindTaobaoAccountView, BindTaobaoAccountModel> {

        public BindTaobaoAccountPresenter(BindTaobaoAccountView view) {
            super(view);
        }

        public abstract void bindTaobaoAccount();

    }

    //具体业务实现
    public static class BindTaobaoAccountPresenterImp extends BindTaobaoAccountPresenter {

        public BindTaobaoAccountPresenterImp(BindTaobaoAccountView view) {
            super(view);
            // The model is chosen here and not injected, so this presenter always calls
            // BindTaobaoAccountModelImp.
            this.model = new BindTaobaoAccountModelImp();
        }

        @Override
        public void bindTaobaoAccount() {
            // The parameter map is taken from the view at call time. A retry resends the already
            // encoded string rather than asking the view again.
            addSubscription(model.bindTaobaoAccount(aesCodeNewApi(view.parameter()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {

                        @Override
                        public void onNextStep(String data) {
                            // Gson maps the reply string onto the bean, and the code checked next
                            // decides which callback the view receives.
                            BindTaobaoAccountBean bindTaobaoAccountBean = new Gson().fromJson(data, BindTaobaoAccountBean.class);
                            if(bindTaobaoAccountBean.getCode().equals("0000")){
                                UserInfo.DataBean.BindAccountBean infoBean = bindTaobaoAccountBean.getData().getInfo();
                                // The local status replaces the server's, so a newly bound account
                                // always starts as "0" in the cache.
                                infoBean.setAccount_status("0");//0是待审  2待设置
                                // This fills the plain bind_account slot, unlike the JD and PDD
                                // setters. Later edits of account details read this slot back.
                                DatasManager.getUser().getData().setBind_account(infoBean);
                                // Called only after the cache holds the new account, so the view
                                // can refresh from DatasManager.
                                view.onBindTaobaoAccountSuccess(bindTaobaoAccountBean);
                            }else {
                                // Any code other than "0000" lands here, carrying the server's
                                // message.
                                view.onBindTaobaoAccountError(bindTaobaoAccountBean.getMessage());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The view receives one fixed network-error text no matter which error
                            // occurred.
                            view.onBindTaobaoAccountError("网络出错，请稍后再试");
                        }

                    }));

        }
    }

    //数据抽象类
    public interface BindTaobaoAccountModel extends IBaseModel {
        Observable<String> bindTaobaoAccount(String aesCode);
    }


    //数据具体实现类
    public static class BindTaobaoAccountModelImp implements BindTaobaoAccountModel {

        @Override
        public Observable<String> bindTaobaoAccount(String aesCode) {
            // Returns the reply unparsed, as a String.
            return RetrofitManager.getInstance().getPersonApi().bindTaobaoAccount(aesCode);
        }
    }
}
