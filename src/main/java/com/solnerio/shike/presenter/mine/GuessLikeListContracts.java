/*
 * Loads pages of the guess-you-like goods list and hands each page to a screen, marked as a
 * refresh or a further page. The presenter keeps a page counter and puts the requested page into a
 * parameter map. It turns the map into a request string with aesCodeNewApi and asks the model,
 * which calls the common API, and Gson parses the reply. The counter moves only after a successful
 * reply, so two calls started before either returns both send the same page.
 */
package com.solnerio.shike.presenter.mine;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.mine.MineGuessLikeBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * @Desc: "猜你喜欢"列表
 */
public class GuessLikeListContracts {

    public interface GuessLikeView extends IBaseView {
        void loadListDataSuccess(MineGuessLikeBean data, boolean isRefresh);

        void loadListDataError(String msg);
    }

    public interface GuessLikeModel extends IBaseModel {
        Observable<String> getGoodsListData(String data);
    }

    public static abstract class GuessLikePresenter extends IBasePresenter<GuessLikeListContracts.GuessLikeView, GuessLikeListContracts.GuessLikeModel> {
        public GuessLikePresenter(GuessLikeView view) {
            super(view);
        }

        public abstract void getGoodsListData(boolean isRefresh);
    }

    public static class GuessLikePresenterImp extends GuessLikePresenter {
        /**
         * Next page to request when not refreshing; it starts at 1 and changes only in the success
         * branch below.
         */
        int page = 1;

        public GuessLikePresenterImp(GuessLikeView view) {
            super(view);
            model = new GuessLikeModelImp();
        }

        @Override
        public void getGoodsListData(boolean isRefresh) {
            Map<String, String> params = new HashMap<>();
            // A refresh always sends page 0 whatever the counter holds; a further load sends the
            // counter, formatted as a decimal string.
            params.put("page", String.format("%d", isRefresh ? 0 : page));

            addSubscription(model.getGoodsListData(aesCodeNewApi(params))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String s) {
                            // An empty body is never handed to Gson; it takes the same error path
                            // as a failed server code.
                            if (!StringUtils.isEmpty(s)) {
                                MineGuessLikeBean bean = new Gson().fromJson(s, MineGuessLikeBean.class);
                                if (bean.getCode().equals("0000")) {
                                    view.loadListDataSuccess(bean, isRefresh);
                                    // Example: a refresh sends 0 and then sets the counter to 2;
                                    // the next load sends 2 and leaves 3. A failed load leaves the
                                    // counter as it was, so the next try asks for the same page.
                                    if (isRefresh) {
                                        page = 2;
                                    } else {
                                        page++;
                                    }
                                } else {
                                    // A non-success code shows the generic network message here,
                                    // not the server's text as the broadcast presenter does.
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
    }

    public static class GuessLikeModelImp implements GuessLikeModel {

        @Override
        public Observable<String> getGoodsListData(String data) {
            return RetrofitManager.getInstance().getCommonApi().getMineGuessLikeList(data);
        }
    }

}
