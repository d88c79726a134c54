/*
 * Binds a WeChat or QQ account through the common API and reports the raw server reply to a view.
 * Both bind methods read the same parameter() map, pass it through aesCodeNewApi, and send it to a
 * different endpoint: weixinBind to getChatRegister and qqBind to getQQRegister. Neither path
 * parses the reply, so judging the server's result code is left to the view's onSuccess. The two
 * methods share one pair of callbacks, so the view cannot tell from a callback alone which bind
 * produced it.
 */
package com.solnerio.shike.presenter.login;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class WeixinOrQQBindContracts {

    /**
     * onSuccess receives the unparsed reply string, so a server-side refusal still arrives here;
     * onError is only reached after a transport failure.
     */
    public interface WeixinOrQQBindView extends IBaseView{
        Map<String,String> parameter();
        void onSuccess(String result);
        void onError(String error);
    }

    public interface WeixinOrQQBindModel extends IBaseModel{
        Observable<String> weixinBind(String parameter);
        Observable<String> qqBind(String parameter);
    }

    public static abstract class WeixinOrQQBindPrestener extends IBasePresenter<WeixinOrQQBindView,WeixinOrQQBindModel>{

        public WeixinOrQQBindPrestener(WeixinOrQQBindView view) {
            super(view);
        }

        public abstract void weixinBind();
        public abstract void qqBind();

    }

    public static class WeixinOrQQBindPrestenerImp extends WeixinOrQQBindPrestener{

        public WeixinOrQQBindPrestenerImp(WeixinOrQQBindView view) {
            super(view);
            // Both bind methods read this inherited field, so it is set before either can run.
            model = new WeixinOrQQBindModelImp();
        }

        @Override
        public void weixinBind() {
            // The request parameters are read from the view when the call is made, and RetryFunc1
            // handles resubscription before the subscriber sees the outcome.
            addSubscription(model.weixinBind(aesCodeNewApi(view.parameter()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view){
                        @Override
                        public void onNextStep(String data) {
                            // Any reply string is treated as success here, whatever code it
                            // carries.
                            view.onSuccess(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Calls the base handler first, then sends a fixed network-error text,
                            // the same one the QQ path uses.
                            view.onError("网络出错，请稍后再试");
                        }
                    }));
        }

        @Override
        public void qqBind() {
            // Same flow as weixinBind, only the model method differs, so both bind types report
            // through the same view methods.
            addSubscription(model.qqBind(aesCodeNewApi(view.parameter()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view){
                        @Override
                        public void onNextStep(String data) {
                            view.onSuccess(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.onError("网络出错，请稍后再试");
                        }
                    }));
        }
    }

    public static class WeixinOrQQBindModelImp implements WeixinOrQQBindModel{

        @Override
        public Observable<String> weixinBind(String parameter) {
            // The WeChat bind goes to getChatRegister, so the bind and register steps share an
            // endpoint in this client.
            return RetrofitManager.getInstance().getCommonApi().getChatRegister(parameter);
        }

        @Override
        public Observable<String> qqBind(String parameter) {
            // QQ binding goes to getQQRegister, mirroring the WeChat mapping.
            return RetrofitManager.getInstance().getCommonApi().getQQRegister(parameter);
        }
    }

}
