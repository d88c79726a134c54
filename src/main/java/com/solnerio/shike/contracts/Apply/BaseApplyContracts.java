/*
 * Defines the contract for submitting an application. The view supplies request parameters as a
 * string map and receives success, error and dialog callbacks. The model takes a single string and
 * returns an rx Observable of the response text. The abstract presenter binds a view through the
 * base presenter and leaves submit to subclasses.
 */
package com.solnerio.shike.contracts.Apply;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class BaseApplyContracts {
    public interface ApplayView extends IBaseView{

        Map<String, String> partmenter();

        /**
         * The success callback carries two strings: the message URL first, then the answer id.
         */
        void loadSuccess(String messageUrl, String answer_id);

        void loadError();

        void showDialog();

        void hideDialog();
    }
    public interface ApplayModel extends IBaseModel{
        Observable<String> submit(String parmenter);
    }
    public static abstract class ApplayPersenter extends IBasePresenter<ApplayView,ApplayModel> {

        public ApplayPersenter(ApplayView baseApplayView) {
            super(baseApplayView);
        }
        public abstract void submit();
    }
}
