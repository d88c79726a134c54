/*
 * Fetches pop-window data and hands it to a view. PopWindowPresenterImp sends an empty parameter
 * map through aesCodeNewApi to the common API's getPopwindow call, via AppInitModellImp, with
 * RetryFunc1 retries. It parses a non-empty reply with Gson into PopWindowDataBean and calls
 * initSuccess when the code is "0000", or initError with the server message otherwise. An empty
 * reply or a failure gives initError with a fixed text.
 */
package com.solnerio.shike.presenter;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.PopWindowDataBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;

import rx.Observable;

public class PopWindowContracts {

    public static abstract class PopWindowPresenter extends IBasePresenter<PopWindowView, PopWindowModel> {
        public PopWindowPresenter(PopWindowView view) {
            super(view);
        }
        public abstract void getPopWindowDatas();

    }

    public interface PopWindowView extends IBaseView {
        void initSuccess(PopWindowDataBean initSuccessData);
        void initError(String errorMsg);
    }

    public interface PopWindowModel extends IBaseModel {
        Observable<String> getPopWindowData(String aesKey);
    }

    /**
     *获取 弹窗提示消息
     */
    public static class AppInitModellImp implements PopWindowModel {

        @Override
        public Observable<String> getPopWindowData(String aesKey) {
            // Delegates straight to the shared RetrofitManager API; the encoded string is the only
            // argument.
            return RetrofitManager.getInstance().getCommonApi().getPopwindow(aesKey);
        }
    }
    /**
     *获取 弹窗提示消息
     */
    public static class PopWindowPresenterImp extends PopWindowPresenter {

        public PopWindowPresenterImp(PopWindowView view) {
            super(view);
            model = new AppInitModellImp();
        }

        @Override
        public void getPopWindowDatas() {
            // An empty HashMap is encoded, so the request carries no caller-supplied fields.
            addSubscription(model.getPopWindowData(aesCodeNewApi(new HashMap<String,String >())).retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view) {
                @Override
                public void onNextStep(String popWindowData) {
                    if (!StringUtils.isEmpty(popWindowData)){  //数据请求成功
                       // A new Gson instance parses each reply; a body that does not match
                       // PopWindowDataBean's JSON shape makes fromJson throw inside onNextStep.
                       PopWindowDataBean data=new Gson().fromJson(popWindowData,PopWindowDataBean.class);
                       // Only the code "0000" counts as success; any other code forwards the
                       // server's own message field to initError.
                       if (data.getCode().equals("0000")){

                           view.initSuccess(data);
                       }else {
                           view.initError(data.getMessage());
                       }
                    } else {  //数据请求异常
                        // An empty body and a network failure both end in initError, but with
                        // different fixed texts.
                        view.initError("初始化失败");
                    }
                }
                @Override
                public void onError(Throwable e) {
                    view.initError("网络出错，请稍后再试");
                }

            }));
        }
    }

}
