/*
 * Fetches the principal data in a single request with no paging. The presenter encodes an empty
 * parameter map with aesCodeNewApi, and the model hands the resulting string to the person API.
 * The reply is parsed into MyPrincipalDataBean. The view then gets either the parsed bean through
 * loadSuccess or a message through loadError.
 */
package com.solnerio.shike.presenter.mine.myMoneyAccount.myPrincipal;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.mine.myMoneyAccount.MyPrincipalDataBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;

import rx.Observable;

//我的本金
public class MyPrincipalContracts {
    /**接口**/
    public interface MyPrincipalModel extends IBaseModel{
        Observable<String> getPrincipalListData(String obj);
    }
    public interface MyPrincipalView extends IBaseView {
        void loadSuccess(MyPrincipalDataBean myPrincipalDataBean);
        void loadError(String message);
    }
    public static class MyPrincipalModelImp implements MyPrincipalModel {
        @Override
        public Observable<String> getPrincipalListData(String obj) {
            return RetrofitManager.getInstance().getPersonApi().getPrincipalListData(obj);
        }
    }
    public static abstract class MyPrincipalPresenter extends IBasePresenter<MyPrincipalView, MyPrincipalModel> {
        public MyPrincipalPresenter(MyPrincipalView view) {
            super(view);
        }
        /**
         * Takes no arguments because the request carries no fields from the view.
         */
        public abstract void getPrincipalListData();
    }
    public static class MyPrincipalPresenterImp extends MyPrincipalPresenter{
        public MyPrincipalPresenterImp(MyPrincipalView view) {
            super(view);
            model = new MyPrincipalModelImp();
        }

        @Override
        public void getPrincipalListData() {
            // retryWhen with RetryFunc1 decides whether a failed request is resubscribed before
            // the error reaches onError below.
            addSubscription(model.getPrincipalListData(aesCodeNewApi(new HashMap<>())).
                    retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String >(view) {
                @Override
                public void onNextStep(String  responseData) {
                    // An empty body is reported with the same fixed network-error text as a failed
                    // request.
                    if (!StringUtils.isEmpty(responseData)) {
                        Gson gson = new Gson();
                        MyPrincipalDataBean myPrincipalDataBean = gson.fromJson(responseData, MyPrincipalDataBean.class);
                        // Only a code equal to this literal counts as success; any other code
                        // passes the server's own message to the view.
                        if (myPrincipalDataBean.getCode().equals("0000"))
                            view.loadSuccess(myPrincipalDataBean);
                        else view.loadError(myPrincipalDataBean.getMessage());
                    } else view.loadError("网络出错，请稍后再试");
                }
                @Override
                public void onError(Throwable e) {
                    view.loadError("网络出错，请稍后再试");
                }
            }));
        }
    }
}
