/*
 * Declares the contract for the flow-task list. The view builds request fields from a string
 * argument and receives the data and a total as strings. The presenter's single no-argument action
 * fetches through the model.
 */
package com.solnerio.shike.contracts.flowtask;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class FlowTaskContracts {
    public interface FlowTaskView extends IBaseView{
        /**
         * Unlike the other views here, it builds its request map from a caller-supplied string.
         */
        Map<String,String> parameter(String s);
        void loadSuccess(String data,String total);
    }
    public interface FlowTaskModel extends IBaseModel{
        Observable<String>flowTaskData(String parameter);
    }
    public static abstract class FlowTaskPresenter extends IBasePresenter<FlowTaskView,FlowTaskModel>{

        public FlowTaskPresenter(FlowTaskView view) {
            super(view);
        }
        public abstract void flowTaskData();
    }
}
