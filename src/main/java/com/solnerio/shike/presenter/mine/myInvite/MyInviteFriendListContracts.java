/*
 * Loads the invited-friends list one page at a time. The view supplies the base parameter map, and
 * the presenter adds a "page" entry, converts the map with aesCodeNewApi and asks the model. The
 * model calls getFriendList on the person API. The presenter holds the page counter, which moves
 * only after a response with code "0000", so a load-more started before the previous one returns
 * sends the same page number. An empty body, any other code and any stream error all end in
 * loadListDataError with one fixed network-error message.
 */
package com.solnerio.shike.presenter.mine.myInvite;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.mine.myInvite.MyFriendListDataBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

public class MyInviteFriendListContracts {

    public interface MyInviteFriendListView extends IBaseView {
        void loadListDataSuccess(MyFriendListDataBean myFriendListDataBean, boolean isRefresh);

        void loadListDataError(String error);

        Map<String, String> parameterForList();
    }

    public interface MyInviteFriendListModel extends IBaseModel {
        Observable<String> getMyInviteFriendListData(String parameter);
    }

    public static abstract class MyInviteFriendListPresenter extends IBasePresenter<MyInviteFriendListView, MyInviteFriendListModel> {
        MyInviteFriendListPresenter(MyInviteFriendListView view) {
            super(view);
        }

        public abstract void getMyInviteFriendListData(boolean isRefresh);
    }

    public static class MyInviteFriendListPresenterImp extends MyInviteFriendListPresenter {
        /**
         * Next page for load-more. It starts at 1, becomes 2 after a successful refresh and goes
         * up by one after each successful load-more.
         */
        int page = 1;

        public MyInviteFriendListPresenterImp(MyInviteFriendListView view) {
            super(view);
            model = new MyInviteFriendListModelImp();
        }

        @Override
        public void getMyInviteFriendListData(boolean isRefresh) {
            // The page entry is put into whatever map the view returns and overwrites any "page"
            // key already in it.
            Map<String, String> parameter = view.parameterForList();
            if (isRefresh) {
                // A refresh asks for page 0 and ignores the counter. Locale.CHINA with %d yields
                // plain digits, here "0".
                parameter.put("page", String.format(Locale.CHINA, "%d", 0));
            } else {
                // Load-more sends the counter as it stands. For example, a successful refresh sets
                // it to 2, so this sends "2", and after that succeeds the next call sends "3".
                parameter.put("page", String.format(Locale.CHINA, "%d", page));
            }
            Subscription subscription = model.getMyInviteFriendListData(aesCodeNewApi(parameter)).retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String result) {
                            // A result that StringUtils.isEmpty rejects is reported as an error
                            // without being parsed.
                            if (!StringUtils.isEmpty(result)) {
                                MyFriendListDataBean myFriendListDataBean = new Gson().fromJson(result, MyFriendListDataBean.class);
                                if(myFriendListDataBean.getCode().equals("0000")){
                                    view.loadListDataSuccess(myFriendListDataBean, isRefresh);
                                    // The counter changes only after the view has the data. A
                                    // failed request leaves it unchanged, so the next load-more
                                    // asks for the same page again.
                                    if (isRefresh) {
                                        page = 2;
                                    } else {
                                        page++;
                                    }
                                }else {
                                    view.loadListDataError("网络出错，请稍后再试");
                                }
                            } else {
                                view.loadListDataError("网络出错，请稍后再试");
                            }
                        }

                        // Overriding onError sends any failure left after RetryFunc1's retries to
                        // the view as the same fixed message used for bad responses.
                        @Override
                        public void onError(Throwable e) {
                            view.loadListDataError("网络出错，请稍后再试");
                        }
                    });
            addSubscription(subscription);
        }
    }

    public static class MyInviteFriendListModelImp implements MyInviteFriendListModel {
        @Override
        public Observable<String> getMyInviteFriendListData(String parameter) {
            return RetrofitManager.getInstance().getPersonApi().getFriendList(parameter);
        }
    }
}
