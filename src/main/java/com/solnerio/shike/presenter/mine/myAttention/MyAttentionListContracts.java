/*
 * Lists what the user follows, page by page, and cancels a follow, both through the trade API. The
 * screen supplies the parameter map for each request, and the presenter adds paging for list
 * loads. The presenter turns the map into a request string with aesCodeNewApi and subscribes to
 * the model's observable. Gson parses each reply, which goes back to the view's list or cancel
 * callbacks. Only list loads use the page counter, and it advances only on success.
 */
package com.solnerio.shike.presenter.mine.myAttention;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.BasicBean;
import com.solnerio.shike.model.mine.myAttention.MyAttentionListDataBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

/**
 * @Desc: "我的关注"列表
 */
public class MyAttentionListContracts {

    public interface MyAttentionListView extends IBaseView {
        /**
         * Called on every list load; the presenter writes "page" into the returned map, so the map
         * must accept puts, and any page value already in it is overwritten.
         */
        Map<String, String> parameterForList();

        /**
         * Supplies the whole request for a cancel; the presenter adds nothing to it.
         */
        Map<String, String> parameterForCancel();

        void loadListDataSuccess(MyAttentionListDataBean data, boolean isRefresh);

        void cancelAttentionSuccess(BasicBean data);

        void loadListDataError(String msg);

        void cancelAttentionError(String msg);
    }

    public interface MyAttentionListModel extends IBaseModel {
        Observable<String> getMyAttentionListData(String data);

        Observable<String> cancelAttention(String data);
    }

    public static abstract class MyAttentionListPresenter extends IBasePresenter<MyAttentionListView, MyAttentionListModel> {
        public MyAttentionListPresenter(MyAttentionListView view) {
            super(view);
        }

        public abstract void getMyAttentionListData(boolean isRefresh);

        public abstract void cancelAttention();
    }

    public static class MyAttentionListPresenterImp extends MyAttentionListPresenter {
        /**
         * Next page for a load that is not a refresh; it starts at 1, so a first non-refresh load
         * asks for page 1.
         */
        int page = 1;

        public MyAttentionListPresenterImp(MyAttentionListView view) {
            super(view);
            model = new MyAttentionListModelImp();
        }

        @Override
        public void getMyAttentionListData(boolean isRefresh) {
            Map<String, String> params = view.parameterForList();
            // Example: a refresh sends 1 and on success sets the counter to 2; the following load
            // sends 2 and leaves 3. If a load fails the counter stays, so the next attempt repeats
            // that page.
            params.put("page", String.format("%d", isRefresh ? 1 : page));

            addSubscription(model.getMyAttentionListData(aesCodeNewApi(params))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String s) {
                            // Empty bodies and codes other than "0000" both end in the generic
                            // network message instead of the server's text.
                            if (!StringUtils.isEmpty(s)) {
                                MyAttentionListDataBean bean = new Gson().fromJson(s, MyAttentionListDataBean.class);
                                if (bean.getCode().equals("0000")) {
                                    view.loadListDataSuccess(bean, isRefresh);
                                    if (isRefresh) {
                                        page = 2;
                                    } else {
                                        page++;
                                    }
                                } else {
                                    view.loadListDataError("网络出错，请稍后再试");
                                }
                            } else {
                                view.loadListDataError("网络出错，请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            view.loadListDataError("网络出错，请稍后再试");
                        }
                    }));

        }

        @Override
        public void cancelAttention() {
            // Cancelling neither touches the page counter nor reloads the list; what follows a
            // cancel is left to the view's cancelAttentionSuccess.
            addSubscription(model.cancelAttention(aesCodeNewApi(view.parameterForCancel()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String s) {
                            if (!StringUtils.isEmpty(s)) {
                                BasicBean bean = new Gson().fromJson(s, BasicBean.class);
                                if (bean.getCode().equals("0000")) {
                                    view.cancelAttentionSuccess(bean);
                                } else {
                                    view.cancelAttentionError("网络出错，请稍后再试");
                                }
                            } else {
                                view.cancelAttentionError("网络出错，请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            view.cancelAttentionError("网络出错，请稍后再试");
                        }
                    }));
        }
    }

    public static class MyAttentionListModelImp implements MyAttentionListModel {

        @Override
        public Observable<String> getMyAttentionListData(String data) {
            // Both calls in this model go to the trade API, not the common API the other
            // presenters use.
            return RetrofitManager.getInstance().getTradeApi().getFollowList(data);
        }

        @Override
        public Observable<String> cancelAttention(String data) {
            return RetrofitManager.getInstance().getTradeApi().cancelAttention(data);
        }
    }

}
