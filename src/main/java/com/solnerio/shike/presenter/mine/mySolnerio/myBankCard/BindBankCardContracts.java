/*
 * Binds a bank card for the current user in a view, presenter and model split. The view supplies
 * the request fields through parameter(), and the presenter passes them through aesCodeNewApi. The
 * model sends the resulting string with the person API's bindBankCard call, and the presenter
 * subscribes to the reply with retries. Each reply is parsed with Gson. On code "0000" the card
 * info in the user data held by DatasManager is replaced before the view's success callback runs;
 * otherwise the server's message goes to the error callback.
 */
package com.solnerio.shike.presenter.mine.mySolnerio.myBankCard;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.mine.myAccount.myBankCard.BindBankCardBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class BindBankCardContracts {
 public interface BindBankCardView extends IBaseView {


     Map<String, String> parameter();//封装参数

     //绑定银行卡成功回调
     void onBindBankCardSuccess(BasicBean signInBean);

     //绑定银行卡失败回调
     void onBindBankCardError(String msg);


 }


    //业务抽象类
    public static abstract class BindBankcardPresenter extends IBasePresenter<BindBankCardContracts.BindBankCardView, BindBandCardModel> {

        public BindBankcardPresenter(BindBankCardView view) {
            super(view);
        }

        public abstract void bindBankCard();

    }

    //具体业务实现
    public static class BindBankcardPresenterImp extends BindBankcardPresenter {

        public BindBankcardPresenterImp(BindBankCardView view) {
            super(view);
            // The model is created here rather than passed in, so every presenter of this type
            // reaches the network through BindBandCardModelImp.
            this.model = new BindBandCardModelImp();
        }

        @Override
        public void bindBankCard() {
            // addSubscription, from the base presenter, keeps the subscription with this
            // presenter. retryWhen resubscribes to the model's observable, which sends the request
            // again, whenever the observable returned by RetryFunc1 emits.
            addSubscription(model.bindBankCard(aesCodeNewApi(view.parameter()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {

                        @Override
                        public void onNextStep(String bean) {
                            BindBankCardBean bindBankCardBean = new Gson().fromJson(bean, BindBankCardBean.class);
                            //提现信息需要重新赋值
                            if(bindBankCardBean.getCode().equals("0000")){
                                // The cached card is updated first, so a screen reacting to the
                                // success callback already reads the new card from DatasManager.
                                DatasManager.getUser().getData().setBank_card(bindBankCardBean.getData().getInfo());
                                view.onBindBankCardSuccess(bindBankCardBean);
                            }else {
                                view.onBindBankCardError(bindBankCardBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The thrown error is dropped, and the view always receives the same
                            // fixed network-error text.
                            view.onBindBankCardError("网络出错，请稍后再试");
                        }

                    }));

        }
    }

    //数据抽象类
    public interface BindBandCardModel extends IBaseModel {
        Observable<String> bindBankCard(String aesCode);
    }


    //数据具体实现类
    public static class BindBandCardModelImp implements BindBandCardModel {

        @Override
        public Observable<String> bindBankCard(String aesCode) {
            // Returns the reply as a plain String; the presenter does the JSON parsing.
            return RetrofitManager.getInstance().getPersonApi().bindBankCard(aesCode);
        }
    }
}
