/*
 * Loads paged invite-income detail records for a view. The view provides the parameter map, and
 * the presenter sets "page", converts the map with aesCodeNewApi and asks the model. The model
 * calls inviteIncomeDetailData on the person API. The reply is parsed with Gson. Code "0000"
 * passes the bean and the refresh flag to the view and advances the page counter. Any other code
 * passes the server message, and stream errors pass a fixed network-error message.
 */
package com.solnerio.shike.presenter.mine.myInvite.myInviteIncome.inviteIncomeDetail;

import com.google.gson.Gson;
import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.model.mine.myInvite.myInviteIncome.InviteIncomeDetailDataBean;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class InviteIncomeDetailContracts {

    public interface InviteIncomeDetailView extends IBaseView {
        Map<String, String> parameter();

        void getInviteIncomeDetailDataSuccess(InviteIncomeDetailDataBean dataBean, boolean isRefresh);

        void getInviteIncomeDetailDataError(String error);
    }

    public interface InviteIncomeDetailModel extends IBaseModel {
        Observable<String> inviteIncomeDetailData(String parameter);
    }

    public static abstract class InviteIncomeDetailPresenter extends
            IBasePresenter<InviteIncomeDetailView, InviteIncomeDetailModel> {
        public abstract void getInviteIncomeDetailData(boolean isRefresh);

        public InviteIncomeDetailPresenter(InviteIncomeDetailView view) {
            super(view);
        }

        /**
         * Page counter for load-more. It is declared on the abstract presenter with package
         * access, starts at 1 and changes only inside the success branch.
         */
        int page = 1;
    }


    public static class InviteIncomeDetailPresenterImp extends InviteIncomeDetailPresenter {

        public InviteIncomeDetailPresenterImp(InviteIncomeDetailView view) {
            super(view);
            model = new InviteIncomeDetailModelImp();
        }

        @Override
        public void getInviteIncomeDetailData(boolean isRefresh) {
            Map<String, String> parameter = view.parameter();
            if (isRefresh) {
                // A refresh requests page 1 regardless of the counter.
                parameter.put("page", "1");
            } else {
                // Load-more sends the counter as a decimal string, for example "2" after one
                // successful refresh.
                parameter.put("page", page + "");
            }
            // The subscription returned by subscribe is passed straight to addSubscription, so the
            // base presenter tracks it from the moment the request starts.
            addSubscription(model.inviteIncomeDetailData(aesCodeNewApi(parameter))
                    .retryWhen(new RetryFunc1())
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String result) {
                            InviteIncomeDetailDataBean dataBean = new Gson().fromJson(result, InviteIncomeDetailDataBean.class);
                            if (dataBean.getCode().equals("0000")) {
                                view.getInviteIncomeDetailDataSuccess(dataBean, isRefresh);
                                // After a successful refresh the counter is reset to 1 and then
                                // incremented, so the next load-more asks for page 2. After a
                                // successful load-more it only moves up by one, for example from 2
                                // to 3.
                                if (isRefresh) {
                                    page = 1;
                                }
                                page++;
                            } else {
                                view.getInviteIncomeDetailDataError(dataBean.getMessage());
                            }
                        }

                        // A failure that survives RetryFunc1's retries reaches the view as a fixed
                        // message, not the server text used in the non-"0000" branch.
                        @Override
                        public void onError(Throwable e) {
                            view.getInviteIncomeDetailDataError("网络出错，请稍后再试");
                        }
                    }));
        }
    }

    public static class InviteIncomeDetailModelImp implements InviteIncomeDetailModel {
        @Override
        public Observable<String> inviteIncomeDetailData(String parameter) {
            return RetrofitManager.getInstance().getPersonApi().inviteIncomeDetailData(parameter);
        }

    }
}
