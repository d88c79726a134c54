/*
 * Binds a QQ number to the user's account. The presenter wraps the number in a map under the key
 * "qq", converts it with aesCodeNewApi and sends it through the model to the person API, with
 * retries governed by RetryFunc1. The JSON reply is parsed as a BasicBean. A "0000" code calls
 * onQQSuccess; any other code, or an error that reaches the subscriber, calls onNetError.
 */
package com.solnerio.shike.presenter.mine.mySolnerio.personalInfo;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class  BindQQContracts{
    public interface BindQQView extends IBaseView {
        /**
         * Receives the whole parsed reply on success.
         */
        void onQQSuccess(BasicBean accH5Bean);
        /**
         * Receives either the server's message or the fixed network-error text.
         */
        void onNetError(String tip);
    }
    public interface BindQQModel extends IBaseModel {
        Observable<String> setQQ(String qq);
    }
    public static abstract class BindQQPresenter extends IBasePresenter<BindQQView,BindQQModel>{
        public BindQQPresenter(BindQQView view) {
            super(view);
        }
        public abstract void setQQ(String qq);
    }
    public static class BindQQModelImp implements BindQQModel {
        @Override
        public Observable<String> setQQ(String qq) {
            return RetrofitManager.getInstance().getPersonApi().setQQ(qq);
        }
    }
    public static class BindQQPresenterImp extends BindQQPresenter{
        public BindQQPresenterImp(BindQQView view) {
            super(view);
            model=new BindQQModelImp();
        }
        @Override
        public void setQQ(String qq) {
            Map<String,String > map=new HashMap<>();
            // The number is sent exactly as the caller passed it; no format check is done here.
            map.put("qq",qq);
            addSubscription( model.setQQ(aesCodeNewApi(map)).retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String s) {
                            // The reply is parsed as soon as it arrives. A code other than "0000"
                            // forwards the server's message, so the view shows whatever text the
                            // server sent.
                            BasicBean basicBean=new Gson().fromJson(s, BasicBean.class);
                            if(basicBean.getCode().equals("0000")){
                                view.onQQSuccess(basicBean);
                            }
                            else{
                                view.onNetError(basicBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            view.onNetError("网络出错，请稍后再试");
                        }
                    }));
        }
    }
}
