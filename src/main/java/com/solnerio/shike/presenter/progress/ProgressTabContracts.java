/*
 * Loads a paged task list filtered by status and passes the entries to a view. The presenter
 * builds its own parameter map with status and page, passes it through the inherited aesCodeNewApi
 * and requests data from the model, which uses the trade Retrofit API instead of the common one. A
 * page counter on the presenter advances only after a "0000" response.
 */
package com.solnerio.shike.presenter.progress;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.progress.ProgressListDataBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ProgressTabContracts {

    public interface ProgressTabView extends IBaseView{
        void onGetTaskListDataSuccess(List<TradeBean> mDatas, boolean refresh);

        void onGetTaskListDataError(String message);
    }

    public static class ProgressTabModel implements IBaseModel {

       public Observable<String> getTaskListData(String params) {
            return RetrofitManager.getInstance().getTradeApi().getProgressTaskListData(params);
        }
    }

    public static class ProgressTabPresenter extends IBasePresenter<ProgressTabView, ProgressTabModel> {
        /**
         * This is the page sent on a non-refresh call. It stays unchanged when the request fails
         * or the code is not "0000".
         */
        int page = 1;
        public ProgressTabPresenter(ProgressTabView view) {
            super(view);
            this.model = new ProgressTabModel();
        }

        public void getTaskListData(String status, boolean refresh){
            Map param = new HashMap();
            param.put("status", status);
            // A refresh always asks for page 1. Otherwise the current counter is sent, so the call
            // after a successful refresh requests page 2.
            param.put("page", refresh?1+"":page+"");
            addSubscription(model.getTaskListData(aesCodeNewApi(param))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {

                        @Override
                        public void onNextStep(String response) {
                            // The TypeToken yields the plain ProgressListDataBean type, so this
                            // parses the same way as passing the class directly.
                            ProgressListDataBean bean = new Gson().fromJson(response, new TypeToken<ProgressListDataBean>() {
                            }.getType());
                            if (bean.getCode().equals("0000")) {
                                // Resetting to 1 before the increment leaves page at 2 after any
                                // successful refresh. For example, a refresh made while page is 5
                                // sends 1 and ends at 2, while a normal load sending 5 ends at 6.
                                if (refresh) {
                                    page = 1;
                                }
                                page++;
                                // Only the bean's data list is passed on, together with the
                                // refresh flag.
                                view.onGetTaskListDataSuccess(bean.getData(), refresh);
                            } else {
                                view.onGetTaskListDataError(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onGetTaskListDataError("网络出错，请稍后再试");
                        }
                    }));
        }
    }
}
