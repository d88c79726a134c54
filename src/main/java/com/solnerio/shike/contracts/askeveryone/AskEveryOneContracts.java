/*
 * Defines the ask-everyone contract plus a small holder type. The model declares seventeen
 * string-in, Observable-out calls. The presenter declares seventeen no-argument actions, using
 * requestList where the model has question. The view exposes only a page-keyed parameter map and a
 * single success callback with a URL and the user's sex. So every presenter action has to build
 * its request from that one map or from its own state, and report through the one callback.
 */
package com.solnerio.shike.contracts.askeveryone;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.model.askevery.ChildAskQueBean;
import com.solnerio.shike.view.IBaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class AskEveryOneContracts {

    /**
     * Pairs one question-list entry with a list of strings. The constructor stores both references
     * as given and the getters return those same references, so changes made by a caller show up
     * for everyone holding this object. The fields are package-private, so code in this package
     * can also reassign them directly.
     */
    public static class AskRecommendModel {
        ChildAskQueBean.DataBean.WtListBean commListBean;
        List<String> enter_shop;

        public AskRecommendModel(ChildAskQueBean.DataBean.WtListBean commListBean, List<String> enter_shop) {
            this.commListBean = commListBean;
            this.enter_shop = enter_shop;
        }

        public ChildAskQueBean.DataBean.WtListBean getCommListBean() {
            return commListBean;
        }

        public List<String> getEnter_shop() {
            return enter_shop;
        }
    }

    public interface EveryOneView extends IBaseView {
        /**
         * The page number arrives as a string and is expected to be placed into the returned map
         * by the view.
         */
        Map<String, String> loadAskInfo(String page);

        /**
         * The second argument is the user's sex, supplied alongside the URL on each success.
         */
        void onEveryOneSuccess(String url, String userSex);
    }

    public interface IModel extends IBaseModel {
        Observable<String> question(String json);

        Observable<String> getAskRedNumber(String json);

        Observable<String> getAnswerQuestion(String json);

        Observable<String> getQtn(String json);

        Observable<String> askCancle(String par);

        Observable<String> askAttention(String json);

        Observable<String> askComment(String json);

        Observable<String> askTaskApply(String json);

        Observable<String> askTaskApplySubmit(String json);

        Observable<String> getMakeMoneyViewData(String json);

        Observable<String> applyChaseTask(String json);

        Observable<String> getAskForwardQuestion(String json);

        Observable<String> addUpvoteOrder(String json);

        Observable<String> addCareOrder(String json);

        Observable<String> likeSubmit(String json);

        Observable<String> liuliangSubmit(String json);

        Observable<String> recommendSubmit(String json);
    }

    /**
     * The presenter's methods take no arguments, so list paging depends on the page value the view
     * puts into loadAskInfo.
     */
    public static abstract class IPresenter extends IBasePresenter<EveryOneView, IModel> {

        public IPresenter(EveryOneView baseview) {
            super(baseview);
        }

        public abstract void requestList();

        public abstract void askCancle();

        public abstract void askAttention();

        public abstract void askComment();

        public abstract void askTaskApply();

        public abstract void askTaskApplySubmit();

        public abstract void getMakeMoneyViewData();

        public abstract void applyChaseTask();

        public abstract void getQtn();

        public abstract void getAskForwardQuestion();

        public abstract void getAskRedNumber();

        public abstract void getAnswerQuestion();

        public abstract void addUpvoteOrder();

        public abstract void addCareOrder();

        public abstract void likeSubmit();

        public abstract void liuliangSubmit();

        public abstract void recommendSubmit();

    }
}
