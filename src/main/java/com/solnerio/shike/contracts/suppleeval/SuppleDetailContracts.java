/*
 * Defines the contract for the Supple detail screen, which has three requests: fetch the detail,
 * commit the task, and copySuppleToTB. The view supplies parameter maps and receives raw response
 * strings. The model methods take a single String and return an Observable<String>, so any map
 * must be turned into that string before the model is called.
 */
package com.solnerio.shike.contracts.suppleeval;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class SuppleDetailContracts {
    public interface SuppleDetailView extends IBaseView {
        Map<String,String> loadDetailInfo();
        Map<String,String>loadCommitInfo();
        void onDetailSuccess(String result);
        void onCommitSuccess(String result);

    }

    public interface IModel extends IBaseModel {
        //获取补评详情
        Observable<String> getSuppleDetail(String maps);
        //提交补评任务
        Observable<String> commitSuppleTask(String maps);
        Observable<String> copySuppleToTB(String maps);
    }

    /**
     * Each abstract method takes no arguments, so its parameters must come from the view given to
     * the constructor.
     */
    public static abstract class IPresenter extends IBasePresenter<SuppleDetailView,
            IModel> {
        public IPresenter(SuppleDetailView view) {
            super(view);
        }
        //获取补评详情
        public abstract void  getSuppleDetail();
        //提交补评任务
        public abstract void commitSuppleTask();
        public abstract void copySuppleToTB();
    }

}
