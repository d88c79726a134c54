/*
 * Bundles the app start-up config contract: the view callbacks, an abstract presenter, the model
 * interface, and one implementation of each. initConfig sends an encoded empty parameter map
 * through RetrofitManager's common API with RetryFunc1 retries, then parses the JSON reply into
 * InitConfigBean. A code of "0000" goes to initSuccess. An empty reply, any other code or a stream
 * error goes to initError.
 */
package com.solnerio.shike.presenter;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.InitConfigBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;

import rx.Observable;

public class AppInitContracts {
    public interface AppInitView extends IBaseView {
        void initSuccess(InitConfigBean bean);
        void initError(String message);
    }

    public static abstract class AppInitPresenter extends IBasePresenter<AppInitView, AppInitModel> {

        public AppInitPresenter(AppInitView view) {
            super(view);
        }

        public abstract void initConfig();
    }

    public interface AppInitModel extends IBaseModel {
        Observable<String> toInit(String aes);
    }


    public static class AppInitPresenterImp extends AppInitPresenter{

        public AppInitPresenterImp(AppInitView view) {
            super(view);
            // The model is created in the constructor so that initConfig can call it straight
            // away.
            model=new AppInitModellImp();
        }

        @Override
        public void initConfig() {
            // No view input is read; the request carries only an empty map passed through
            // aesCodeNewApi.
            addSubscription(model.toInit(aesCodeNewApi(new HashMap<String, String>()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String s) {
                            // An empty reply is treated as a failed start-up and is never parsed.
                            if (!StringUtils.isEmpty(s)){
                               InitConfigBean bean=new Gson().fromJson(s, InitConfigBean.class);
                               // Only the exact code "0000" counts as success; for any other code,
                               // the server's own message is passed to the view.
                               if (bean.getCode().equals("0000")){
                                   view.initSuccess(bean);
                               }else {
                                   view.initError(bean.getMessage());
                               }
                            }else  {
                                view.initError("初始化失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Replaces the default error handling with one fixed network-error
                            // text, so the view receives no exception detail.
                            view.initError("网络出错，请稍后再试");
                        }
                    }));
        }
    }


    public static class AppInitModellImp implements AppInitModel{


        @Override
        public Observable<String> toInit(String aes) {
            // Returns the Retrofit observable as it is; the presenter adds the retry and
            // subscribes.
            return RetrofitManager.getInstance().getCommonApi().initSolneRio(aes);
        }
    }
}
