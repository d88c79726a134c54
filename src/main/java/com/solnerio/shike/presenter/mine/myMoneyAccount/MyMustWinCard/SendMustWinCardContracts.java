/*
 * Sends a must-win card request whose parameters come from the view, and reports success or
 * failure back to it. sendMustWinCard reads view.parameter() each time it is called and passes
 * that map through aesCodeNewApi. The model forwards the resulting string to the person API, with
 * retries governed by RetryFunc1. The reply is parsed as a BasicBean and routed to sendSuccess or
 * sendError.
 */
package com.solnerio.shike.presenter.mine.myMoneyAccount.MyMustWinCard;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class SendMustWinCardContracts {
    public interface SendMustWinCardView extends IBaseView {
        void sendSuccess(BasicBean basicBean);
        void sendError(String tip);

        /**
         * Supplies the request parameters. It is read each time sendMustWinCard runs, so the view
         * must have them filled in before calling it.
         */
        Map<String, String> parameter() ;
    }
    public interface SendMustWinCardModel extends IBaseModel {
        Observable<String> sendMustWinCard(String params);
    }
    public static abstract class SendMustWinCardPresenter extends IBasePresenter<SendMustWinCardView,SendMustWinCardModel>{
        public SendMustWinCardPresenter(SendMustWinCardView view) {
            super(view);
        }
        public abstract void sendMustWinCard();
    }
    public static class SendMustWinCardModelImp implements SendMustWinCardModel {
        @Override
        public Observable<String> sendMustWinCard(String params) {
            return RetrofitManager.getInstance().getPersonApi().sendMustWinCard(params);
        }
    }
    public static class SendMustWinCardPresenterImp extends SendMustWinCardPresenter{
        public SendMustWinCardPresenterImp(SendMustWinCardView view) {
            super(view);
            // The model is created here, so it is set before sendMustWinCard can use it.
            model=new SendMustWinCardModelImp();
        }
        @Override
        public void sendMustWinCard() {
            addSubscription( model.sendMustWinCard(aesCodeNewApi(view.parameter())).retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String s) {
                            // An empty body skips parsing and reports the fixed network-error
                            // message.
                            if(!StringUtils.isEmpty(s)){
                                BasicBean basicBean=new Gson().fromJson(s,BasicBean.class);
                                // Only a reply code of "0000" counts as success. Any other code
                                // passes the server's own message to sendError.
                                if(basicBean.getCode().equals("0000")){
                                    view.sendSuccess(basicBean);
                                }
                                else{
                                    view.sendError(basicBean.getMessage());
                                }

                            }
                            else {
                                view.sendError("网络出错，请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Errors that reach the subscriber after retryWhen also go to
                            // sendError with the fixed message.
                            view.sendError("网络出错，请稍后再试");
                        }
                    }));
        }
    }
}
