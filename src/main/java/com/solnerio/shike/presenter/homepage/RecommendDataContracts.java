/*
 * Defines an MVP contract for the recommended goods list, fetched page by page from the common
 * API's getRecommendList. The presenter builds its own parameter map with a page number and a
 * fixed filter, encodes it with aesCodeNewApi and requests the list. A body with code "0000" goes
 * to the view with the isRefresh flag and advances the page counter. Empty bodies, other codes and
 * errors all report a fixed message.
 */
package com.solnerio.shike.presenter.homepage;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.homepage.RecommendDataBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class RecommendDataContracts {
    public interface RecommendListModel extends IBaseModel {

        /**
         * 获取推荐列表数据
         */
        Observable<String> getRecommendListData(String map);

    }

    public abstract static class RecommendListPresenter extends IBasePresenter<RecommendListView, RecommendListModel> {

        public RecommendListPresenter(RecommendListView view) {
            super(view);
        }

        /**
         * isRefresh chooses between restarting from the first page and continuing from the stored
         * counter.
         */
        abstract public void getRecommendListData(boolean isRefresh);

    }

    public interface RecommendListView extends IBaseView {

        /**
         * 商品列表成功
         */
        void loadListDataSuccess(RecommendDataBean dataBean, boolean isRefresh);

        /**
         * 商品列表失败
         */
        void loadListDataError(String code);

    }

    public static class RecommendListModelImp implements RecommendListModel {

        @Override
        public Observable<String> getRecommendListData(String map) {
            return RetrofitManager.getInstance().getCommonApi().getRecommendList(map);
        }
    }

    public static class RecommendListPresenterImp extends RecommendListPresenter {

        /**
         * Next page for a load-more call; only a successful response changes it.
         */
        int page = 1;

        public RecommendListPresenterImp(RecommendListView view) {
            super(view);
            model = new RecommendListModelImp();
        }

        @Override
        public void getRecommendListData(final boolean isRefresh) {
            Map<String, String> map = new HashMap<>();
            // A refresh sends page 0, and a successful refresh sets the counter to 2, so a refresh
            // followed by two load-mores requests pages 0, 2 and 3.
            map.put("page", String.format("%d",  isRefresh ? 0 : page ));
            // ps holds a JSON object as a plain string value, so it is encoded along with the rest
            // of the map rather than nested inside it.
            map.put("ps",  "{\"goodsLike\": 1}");
            addSubscription(model.getRecommendListData(aesCodeNewApi(map))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {

                        @Override
                        public void onNextStep(String str) {
                            if (!StringUtils.isEmpty(str)) {
                                Gson gson = new Gson();
                                RecommendDataBean dataBean = gson.fromJson(str, RecommendDataBean.class);
                                if (dataBean.getCode().equals("0000")) {
                                    view.loadListDataSuccess(dataBean, isRefresh);
                                    if (isRefresh) {
                                        page = 2;
                                    }else {
                                        page += 1;
                                    }
                                } else {
                                    view.loadListDataError("网络出错，请稍后再试");
                                }

                            } else {
                                view.loadListDataError("网络出错，请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlike the other list presenters, this one runs BaseSubscriber's own
                            // onError first and then gives the view the fixed message.
                            super.onError(e);
                            view.loadListDataError("网络出错，请稍后再试");
                        }
                    }));
        }
    }
}
