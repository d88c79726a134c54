/*
 * Bundles the attention contract and one implementation. The view supplies a parameter map, and
 * the presenter encodes it with aesCodeNewApi and sends it through RetrofitManager's common API
 * with RetryFunc1 retries. A JSON reply with code "0000" is parsed into AttentionBean, and its
 * data's action is handed to attentionSuccess. Any other outcome ends in attentionError with one
 * fixed network-error text, whether the reply is empty, carries another code, or the stream fails.
 * The server's own message is never shown.
 */
package com.solnerio.shike.presenter;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.AttentionBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class AttentionContracts {
    public interface AttentionView extends IBaseView {
        /**
         * Read afresh on every goAttention call, so the view should return the values for the
         * current request.
         */
        Map<String, String> getAttentionParams();
         void attentionSuccess(String action);
         void attentionError(String msg);
    }

    public static abstract class AttentionPresenter extends IBasePresenter<AttentionView, AttentionModel> {

        public AttentionPresenter(AttentionView view) {
            super(view);
        }

        public abstract void goAttention();
    }

    public interface AttentionModel extends IBaseModel {
        Observable<String> toAttention(String aes);
    }


    public static class AttentionPresenterImp extends AttentionPresenter{

        public AttentionPresenterImp(AttentionView view) {
            super(view);
            // The model is assigned in the constructor so that goAttention can use it straight
            // away.
            model=new AttentionModelImp();
        }

        @Override
        public void goAttention() {
            // The map goes through aesCodeNewApi, not aesCode, unlike the presenters built on
            // aesCode.
            addSubscription(model.toAttention(aesCodeNewApi((view.getAttentionParams())))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String s) {
                            // An empty reply is never parsed; it is reported as a network error.
                            if (!StringUtils.isEmpty(s)){
                                AttentionBean bean=new Gson().fromJson(s, AttentionBean.class);
                                if (bean.getCode().equals("0000")){
                                    // Only the action string from the reply's data part reaches
                                    // the view; the rest of the bean is dropped.
                                    view.attentionSuccess(bean.getData().getAction());
                                }else {
                                    // A code other than "0000" still shows the generic network
                                    // text rather than the bean's message, unlike
                                    // AppInitContracts, which passes the message on.
                                    view.attentionError("网络出错，请稍后再试");
                                }
                            }else  {
                                view.attentionError("网络出错，请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Replaces the default error handling, so the view sees the same fixed
                            // text for every failure.
                            view.attentionError("网络出错，请稍后再试");
                        }
                    }));
        }
    }


    public static class AttentionModelImp implements AttentionModel{


        @Override
        public Observable<String> toAttention(String aes) {
            // Returns the Retrofit call as it is; retry and subscription are added by the
            // presenter.
            return RetrofitManager.getInstance().getCommonApi().doAttention(aes);
        }
    }
}
