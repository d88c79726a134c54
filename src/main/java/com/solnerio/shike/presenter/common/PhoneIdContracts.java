/*
 * Sends the device's phone ID to the common API once per commitPhoneID call, with no retry and no
 * use of the reply. The abstract PhoneIDPresenter fixes the view and model types.
 * PhoneIDPresenterImp supplies PhoneIDModelImp and wraps view.getPhoneID() in a map under the key
 * "equipment_info" before encoding it with aesCode.
 */
package com.solnerio.shike.presenter.common;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.network.BaseSubscriber;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.view.IBaseView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PhoneIdContracts {
    public interface PhoneIdView extends IBaseView {
        String getPhoneID();
    }

    /**
     * Package-private, so code outside this package reaches it only as PhoneIDPresenter's model
     * type.
     */
    interface PhoneIDModel extends IBaseModel {
        Observable<String> commitPhoneID(String s);
    }

    public static class PhoneIDModelImp implements PhoneIDModel {
        @Override
        public Observable<String> commitPhoneID(String s) {
            return RetrofitManager.getInstance().getCommonApi().getPhoneID(s);
        }
    }

    /**
     * Leaves model unset; a subclass must assign it in its constructor before commitPhoneID runs.
     */
    public static abstract class PhoneIDPresenter extends IBasePresenter<PhoneIdView, PhoneIDModel> {

        public PhoneIDPresenter(PhoneIdView view) {
            super(view);
        }

        public abstract void commitPhoneID();
    }

    public static class PhoneIDPresenterImp extends PhoneIDPresenter {

        public PhoneIDPresenterImp(PhoneIdView view) {
            super(view);
            model = new PhoneIDModelImp();
        }

        @Override
        public void commitPhoneID() {
            Map<String, String> map = new HashMap<>();
            map.put("equipment_info", view.getPhoneID());

            // No retryWhen is applied here, so a failed request is not repeated.
            addSubscription(model.commitPhoneID(aesCode(map))
                    .subscribe(new BaseSubscriber<String>(view) {
                        @Override
                        public void onNextStep(String s) {
                            //暂时啥也不干
                        }

                        // This empty override replaces BaseSubscriber's onError, so a failure
                        // produces no view callback.
                        @Override
                        public void onError(Throwable e) {
                        }
                    }));
        }
    }
}
