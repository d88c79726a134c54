/*
 * Loads the progress list one page at a time, using request fields supplied by the view. The
 * presenter takes the view's parameter map, adds a page key, passes it through aesCodeNewApi, and
 * requests the list from the common API through the model. A reply with code "0000" is parsed into
 * ProgressListBean and passed to the view along with isRefresh. The page counter lives in the
 * presenter and advances only on success, so one instance has to serve both refresh and load-more
 * calls.
 */
package com.solnerio.shike.presenter.progress;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.progress.ProgressListBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class ProgressListContracts {
    public interface ProgressListView extends IBaseView {
        void loadProgressListDataError(String message);

        /**
         * Returns the request fields; the presenter writes "page" into this map in place before
         * sending it.
         */
        public Map<String, String> progressListParameter();

        public void loadListDataSuccess(ProgressListBean respone, boolean isRefresh);
    }

    public interface ProgressListModel extends IBaseModel {
        Observable<String> getGoodsListData(String data);
    }

    public static abstract class ProgressListPresenter extends IBasePresenter<ProgressListView, ProgressListModel> {
        public ProgressListPresenter(ProgressListView view) {
            super(view);
        }

        public abstract void getProgressListData(boolean isRefresh);
    }

    public static class ProgressListModelImp implements ProgressListModel {

        @Override
        public Observable<String> getGoodsListData(String data) {
            return RetrofitManager.getInstance().getCommonApi().getProgressList(data);
        }
    }

    public static class ProgressListPresenterImp extends ProgressListPresenter {
        public ProgressListPresenterImp(ProgressListView view) {
            super(view);
            model = new ProgressListModelImp();
        }

        /**
         * Next page for load-more calls; a refresh does not read it, and a load-more made before
         * any refresh uses this starting value of 1.
         */
        int page = 1;

        @Override
        public void getProgressListData(boolean isRefresh) {
            Map<String, String> map = view.progressListParameter();
            // Example: a refresh sends "0", and on success page becomes 2, so the next load-more
            // sends "2" and then moves page to 3.
            map.put("page", String.format("%d", isRefresh ? 0 : page));

            addSubscription(model.getGoodsListData(aesCodeNewApi(map))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String json) {
                            if (!StringUtils.isEmpty(json)){
                                ProgressListBean progressListBean = new Gson().fromJson(json, ProgressListBean.class);
                                if(progressListBean.getCode().equals("0000")){
                                    view.loadListDataSuccess(progressListBean, isRefresh);
                                    // Page changes only after the view has been given the result,
                                    // so any failure leaves it as is and the next load-more
                                    // repeats the same page.
                                    if (isRefresh) {
                                        page = 2;
                                    } else {
                                        page++;
                                    }
                                }else{
                                    // A non-success code, an empty body and a stream error all
                                    // report the same fixed network-error message rather than the
                                    // server's message.
                                    view.loadProgressListDataError("网络出错，请稍后再试");
                                }
                            }else{
                                view.loadProgressListDataError("网络出错，请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadProgressListDataError("网络出错，请稍后再试");
                        }
                    }));
        }
    }
}
