/*
 * Submits a card exchange through an MVP contract. The presenter reads the request parameters from
 * the view's partmenter and encodes them with aesCodeNewApi. MyCardsExchangeModelImp then sends
 * them to the person API's cardExchangeTicket. The JSON reply is parsed as a BasicBean and
 * reported to the view as exchangeSuccess or onLoadError, depending on its code.
 */
package com.solnerio.shike.presenter.mine.myMoneyAccount.myCards;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class MyCardsExchangeContracts {
    public interface MyCardsExchangeModel extends IBaseModel {


        Observable<String> exchange(String stringStringMap);
    }

    public interface MyCardsExchangeView extends IBaseView {

        /**
         * Supplies the request parameters. exchange reads this once per call, so the values must
         * be in place before exchange is invoked.
         */
        Map<String, String> partmenter();

        void exchangeSuccess(BasicBean bean);

        void onLoadError(String message);
    }

    public static abstract class MyCardsExchangePresenter extends IBasePresenter<MyCardsExchangeView, MyCardsExchangeModel> {

        public MyCardsExchangePresenter(MyCardsExchangeView view) {
            super(view);
        }

        public abstract void exchange();
    }


    public static class MyCardsExchangePresenterImp extends MyCardsExchangePresenter {

        public MyCardsExchangePresenterImp(MyCardsExchangeView view) {
            super(view);
            // Sets the concrete model that exchange sends its request through.
            model = new MyCardsExchangeModelImp();
        }

        @Override
        public void exchange() {
            // Parameters are taken from the view when the call is made, so each exchange sends
            // whatever the view holds at that moment. Errors pass through RetryFunc1 by way of
            // retryWhen before they can reach the subscriber.
            addSubscription(model.exchange(aesCodeNewApi(view.partmenter()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String json) {
                            BasicBean bean = null;
                            try {
                                // A malformed body throws here. It is reported with a fixed
                                // message and the code check is never reached.
                                bean = new Gson().fromJson(json, BasicBean.class);
                            } catch (Exception e) {
                                view.onLoadError("网络出错，请稍后再试！");
                                return;
                            }
                            // Only the exact string "0000" counts as success. Any other code,
                            // including null, passes the server's message to onLoadError.
                            if (TextUtils.equals(bean.getCode(), "0000")) {
                                view.exchangeSuccess(bean);
                            } else {
                                view.onLoadError(bean.getMessage());
                            }
                        }
                    }));
        }
    }

    public static class MyCardsExchangeModelImp implements MyCardsExchangeModel {


        @Override
        public Observable<String> exchange(String stringStringMap) {
            // Forwards the encoded string unchanged to cardExchangeTicket.
            return RetrofitManager.getInstance().getPersonApi().cardExchangeTicket(stringStringMap);
        }
    }

}
