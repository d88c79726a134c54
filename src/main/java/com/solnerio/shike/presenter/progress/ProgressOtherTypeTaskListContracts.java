/*
 * Loads pages of a task list for a view and keeps a page counter between calls. The presenter
 * takes the parameter map from the view, writes a page value into it, passes it through the
 * inherited aesCodeNewApi and requests the list from the model, which calls getProgressOtherList
 * on the common Retrofit API. On a "0000" response it hands the parsed OtherTypeTaskListBean to
 * the view and then moves the counter. Other codes, empty bodies and errors go to
 * loadProgressListDataError.
 */
package com.solnerio.shike.presenter.progress;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.progress.OtherTypeTaskListBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class ProgressOtherTypeTaskListContracts {
    public interface ProgressOtherTypeTaskView extends IBaseView {
        /**
         * Returns the map that the presenter changes by adding a page entry before each request.
         */
        Map<String, String> progressListParameter();

        void loadListDataSuccess(OtherTypeTaskListBean detailData,boolean isRefresh);

        void loadProgressListDataError(String errorMsg);

    }

    public static abstract class ProgressOtherTypeTaskListPresenter extends IBasePresenter<ProgressOtherTypeTaskView, ProgressOtherTypeTaskModel> {
        public ProgressOtherTypeTaskListPresenter(ProgressOtherTypeTaskView view) {
            super(view);
        }
        public abstract void getProgressListData(boolean isLoadMore);
    }

    public interface ProgressOtherTypeTaskModel extends IBaseModel {
        Observable<String> getGoodsListData(String params);
    }

    public static class ProgressOtherTypeTaskModelImp implements ProgressOtherTypeTaskModel {

        @Override
        public Observable<String> getGoodsListData(String params) {
            return RetrofitManager.getInstance().getCommonApi().getProgressOtherList(params);
        }
    }

    public static class ProgressOtherTypeTaskListPresenterImp extends ProgressOtherTypeTaskListPresenter {
        public ProgressOtherTypeTaskListPresenterImp(ProgressOtherTypeTaskView view) {
            super(view);
            this.model = new ProgressOtherTypeTaskModelImp();
        }

        /**
         * This is the page value for the next call. It is shared by all calls on this presenter
         * and changes only inside the success branch, so a failed or rejected request leaves it
         * unchanged.
         */
        int page = 1;

        @Override
        public void getProgressListData(boolean isLoadMore) {
            Map<String, String> map = view.progressListParameter();
            // The map from the view is modified in place. With isLoadMore true the value sent is
            // "0". With false it is the current counter, for example "1" on the first call.
            map.put("page", String.format("%d", isLoadMore?0:page));

            addSubscription(model.getGoodsListData(aesCodeNewApi(map))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String response) {

                            if (!StringUtils.isEmpty(response)){
                                OtherTypeTaskListBean detailData=new Gson().fromJson(response, OtherTypeTaskListBean.class);
                                if (detailData.getCode().equals("0000")){
                                    // The isLoadMore flag is passed on unchanged as the view's
                                    // isRefresh argument.
                                    view.loadListDataSuccess(detailData,isLoadMore);
                                    // After a success, a true call sets page to 2 whatever it was,
                                    // and a false call adds one. Starting at page 1: a false call
                                    // sends 1 and leaves 2, a second false call sends 2 and leaves
                                    // 3, then a true call sends 0 and resets the counter to 2.
                                    if(isLoadMore){
                                        page =2;
                                    }else {
                                        page++;
                                    }
                                }else {
                                    view.loadProgressListDataError(detailData.getMessage());
                                }

                            }else {
                                // An empty body is reported with the same fixed network-error text
                                // as onError.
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
