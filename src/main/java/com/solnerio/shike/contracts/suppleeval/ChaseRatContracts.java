/*
 * Declares the view, model and presenter contract for the ChaseRat screen, which has three
 * requests: load the list, apply, and cancel. Each request has three parts: a view method that
 * supplies a String map of parameters, a model method that returns an Observable<String>, and a
 * view callback that receives the raw response string.
 */
package com.solnerio.shike.contracts.suppleeval;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class ChaseRatContracts {
    public interface ChaseRatView extends IBaseView {
        Map<String, String> loadChaseInfo();

        Map<String, String> chaseApplyInfo();

        Map<String, String> chaseCancelInfo();

        void onChasedSuccess(String result);

        void onChaseApplySuccess(String result);

        void onCancelSuccess(String result);

    }

    public interface IModel extends IBaseModel {
        //获取可报名列表
        Observable<String> getCheasRatings(String map);
        //报名
        Observable<String> getCheasApply(String maps);
        //取消报名
        Observable<String> getCheasCancel(String maps);
    }

    /**
     * The presenter methods take no arguments, so the only request parameters this contract offers
     * come from the view passed to the constructor.
     */
    public static abstract class IPresenter extends IBasePresenter<ChaseRatView,
            IModel> {
        public IPresenter(ChaseRatView view) {
            super(view);
        }
        //获取可报名列表
        public abstract void getCheasRatings();
        //报名
        public abstract void getCheasApply();
        //取消报名
        public abstract void cancelApply();
    }

}
