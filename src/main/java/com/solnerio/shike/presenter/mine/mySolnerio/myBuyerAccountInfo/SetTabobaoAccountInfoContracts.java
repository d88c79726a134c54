/*
 * Sends edits to an already bound buyer account through the person API's setTabobaoAccountInfo
 * call and merges the server's reply into the cached account. The view's parameter() map is passed
 * through aesCodeNewApi, sent by the model, and retried according to RetryFunc1. On code "0000"
 * five detail fields are copied from the reply's info into the existing bind_account of the user
 * data in DatasManager. That account is then locked against editing and given naughty status "0",
 * and the view is told of success. A non-"0000" code or an error goes to the error callback. It
 * expects a bind_account to be cached already, such as the one BindTaobaoAccountContracts stores.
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

public class SetTabobaoAccountInfoContracts {
    public interface SetTabobaoAccountInfoView extends IBaseView {


        Map<String, String> parameter();//封装参数

        //绑定成功回调
        void onSetTabobaoAccountInfoSuccess(BasicBean basicBean);

        //绑定失败回调
        void onSetTabobaoAccountInfoError(String msg);


    }


    //业务抽象类
    public static abstract class SetTabobaoAccountInfoPresenter extends IBasePresenter<SetTabobaoAccountInfoContracts.SetTabobaoAccountInfoView, SetTabobaoAccountInfoModel> {

        public SetTabobaoAccountInfoPresenter(SetTabobaoAccountInfoView view) {
            super(view);
        }

        public abstract void setTabobaoAccountInfo();

    }

    //具体业务实现
    public static class SetTabobaoAccountInfoPresenterImp extends SetTabobaoAccountInfoPresenter {

        public SetTabobaoAccountInfoPresenterImp(SetTabobaoAccountInfoView view) {
            super(view);
            // The presenter builds its model itself, so this contract always uses
            // SetTabobaoAccountInfoModelImp.
            this.model = new SetTabobaoAccountInfoModelImp();
        }

        @Override
        public void setTabobaoAccountInfo() {
            // Registered through addSubscription so the base presenter keeps it. The encoded
            // parameters are computed once and resent unchanged on every retry.
            addSubscription(model.setTabobaoAccountInfo(aesCodeNewApi(view.parameter()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {

                        @Override
                        public void onNextStep(String data) {
                            // The reply reuses the binding bean type; its info carries the updated
                            // detail fields copied below.
                            BindTaobaoAccountBean bindTaobaoAccountBean = new Gson().fromJson(data, BindTaobaoAccountBean.class);
                            if(bindTaobaoAccountBean.getCode().equals("0000")){
                                //重新赋值,并且待编辑账户不可再编辑
                                UserInfo.DataBean.BindAccountBean infoBean = bindTaobaoAccountBean.getData().getInfo();
                                // The cached account object is edited in place rather than
                                // replaced. Any code holding a reference to this same object sees
                                // the changes, and fields not copied, such as account status, keep
                                // their cached values.
                                UserInfo.DataBean.BindAccountBean bind_account = DatasManager.getUser().getData().getBind_account();
                                // Only these five detail fields come from the server. Any other
                                // values in the reply's info are ignored.
                                bind_account.setNaughty_value(infoBean.getNaughty_value());
                                bind_account.setNaughty_value_img(infoBean.getNaughty_value_img());
                                bind_account.setSesame_credit(infoBean.getSesame_credit());
                                bind_account.setSesame_credit_img(infoBean.getSesame_credit_img());
                                bind_account.setAccount_level(infoBean.getAccount_level());
                                // Locking and setting the review status happen on the client,
                                // whatever the reply contains, before the view is notified.
                                bind_account.setEditable(false);//账户不可编辑
                                bind_account.setNaughty_status("0");//待审核
                                // By this point the cached account already holds the merged
                                // values, so the success handler can redraw from DatasManager.
                                view.onSetTabobaoAccountInfoSuccess(bindTaobaoAccountBean);
                            }else {
                                // Any code other than "0000" leaves the cache unchanged and passes
                                // the server's message to the view.
                                view.onSetTabobaoAccountInfoError(bindTaobaoAccountBean.getMessage());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error itself is dropped, and the view shows only a fixed
                            // network-error text.
                            view.onSetTabobaoAccountInfoError("网络出错，请稍后再试");
                        }

                    }));

        }
    }

    //数据抽象类
    public interface SetTabobaoAccountInfoModel extends IBaseModel {
        Observable<String> setTabobaoAccountInfo(String aesCode);
    }


    //数据具体实现类
    public static class SetTabobaoAccountInfoModelImp implements SetTabobaoAccountInfoModel {

        @Override
        public Observable<String> setTabobaoAccountInfo(String aesCode) {
            // Returns the reply as a String; merging it into the cache is the presenter's job.
            return RetrofitManager.getInstance().getPersonApi().setTabobaoAccountInfo(aesCode);
        }
    }
}
