package com.solnerio.shike.presenter.mine.myInvite.herInvite;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.mine.myInvite.MyFriendListDataBean;
import com.solnerio.shike.model.mine.myInvite.herInvite.HerInviteDataBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

/**
 * Contract for another user's invite page: the header data (profile and invite counts) and the
 * paged list of the people that user invited.
 */
public class HerInviteDataContracts {

    public interface HerInviteView extends IBaseView {
        void loadsSuccess(HerInviteDataBean herInviteDataBean);

        void loadsError(String error);

        Map<String, String> parameterForStatistics();

        /**
         * Must be mutable: the presenter puts "page" into it.
         */
        Map<String, String> parameterForList();

        void loadListDataSuccess(MyFriendListDataBean myFriendListDataBean, boolean isRefresh);

        void loadListDataError(String error);
    }

    public interface HerInviteModel extends IBaseModel {
        Observable<String> getHerInviteData(String parameter);

        Observable<String> getHerInviteFriendListData(String parameter);
    }

    public static abstract class HerInvitePresenter extends IBasePresenter<HerInviteView, HerInviteModel> {
        HerInvitePresenter(HerInviteView view) {
            super(view);
        }

        public abstract void getHerInviteData();

        public abstract void getHerInviteFriendListData(boolean isRefresh);
    }

    public static class HerInvitePresenterImp extends HerInvitePresenter {
        /**
         * Next page to request on load-more; advanced only after a "0000" reply.
         */
        int page = 1;

        public HerInvitePresenterImp(HerInviteView view) {
            super(view);
            model = new HerInviteModelImp();
        }

        @Override
        public void getHerInviteData() {
            Subscription subscription = model.getHerInviteData(aesCodeNewApi(view.parameterForStatistics()))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String result) {
                            HerInviteDataBean dataBean = new Gson().fromJson(result, HerInviteDataBean.class);
                            if (dataBean.getCode().equals("0000")) {
                                view.loadsSuccess(dataBean);
                            } else {
                                view.loadsError(dataBean.getMessage());
                            }
                        }
                    });
            addSubscription(subscription);
        }

        @Override
        public void getHerInviteFriendListData(boolean isRefresh) {
            Map<String, String> parameter = view.parameterForList();
            parameter.put("page", String.format(Locale.CHINA, "%d", isRefresh ? 0 : page));
            Subscription subscription = model.getHerInviteFriendListData(aesCodeNewApi(parameter))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String result) {
                            if (!StringUtils.isEmpty(result)) {
                                MyFriendListDataBean dataBean = new Gson().fromJson(result, MyFriendListDataBean.class);
                                if (dataBean.getCode().equals("0000")) {
                                    view.loadListDataSuccess(dataBean, isRefresh);
                                    page = isRefresh ? 2 : page + 1;
                                } else {
                                    view.loadListDataError("网络出错，请稍后再试");
                                }
                            } else {
                                view.loadListDataError("网络出错，请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.loadListDataError("网络出错，请稍后再试");
                        }
                    });
            addSubscription(subscription);
        }
    }

    public static class HerInviteModelImp implements HerInviteModel {
        @Override
        public Observable<String> getHerInviteData(String parameter) {
            return RetrofitManager.getInstance().getPersonApi().getHerInviteData(parameter);
        }

        @Override
        public Observable<String> getHerInviteFriendListData(String parameter) {
            return RetrofitManager.getInstance().getPersonApi().getFriendList(parameter);
        }
    }
}
