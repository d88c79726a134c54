/*
 * Contract for the pickup queue screen. The view supplies two parameter maps: one for joining a
 * queue and one for polling the queue result. Its callbacks receive raw response strings. The
 * model splits joining into a morning call and a night call, and both sit beside requestResult.
 */
package com.solnerio.shike.contracts.surplus;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class QueueListContracts {
    public interface QueueListView extends IBaseView {
        Map<String,String> loadQueueInfo();
        Map<String,String> loadQueueResultInfo();
        void onAddQueueSuccess(String result);
        void onResultSuccess(String result);
    }

    public interface IModel extends IBaseModel {
        //早班
        Observable<String> addPickupQueue(String maps);
        //请求排队结果
        Observable<String> requestResult(String maps);
        //晚班
        Observable<String> addNightPickupQueue(String maps);
    }

    /**
     * addMorningQueue corresponds to the model's addPickupQueue, and addNightQueue to
     * addNightPickupQueue.
     */
    public static abstract class IPresenter extends IBasePresenter<QueueListView, IModel> {
        public IPresenter(QueueListView view) {
            super(view);
        }
        //进入排队
        public abstract void addMorningQueue();
        //请求排队结果
        public abstract void  requestResult();
        //晚班排队
        public abstract void  addNightQueue();
    }
}
