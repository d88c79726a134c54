/*
 * Defines the member purchase contract. The view builds parameters and receives success or error
 * for a given svip_level integer, so one view can track several membership levels. The model sends
 * JSON strings and returns Observables. The presenter declares two level-free actions and three
 * level-specific ones.
 */
package com.solnerio.shike.contracts.CreditMember;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class MemberContracts {
    public interface CreditMemberModel extends IBaseModel {
        Observable<String> CreditMember(String json);
        Observable<String> checkPaySvip(String json);
        Observable<String> getIMTPayUrl(String json);
        Observable<String> getPayResult(String json);
        Observable<String> getPaySuccess(String json);

    }

    public interface CreditMemberView extends IBaseView {
        /**
         * Parameters are built per level, and loadSuccess and loadError echo the same level back,
         * which lets the view route each reply to the level that asked for it.
         */
        Map<String,String> parameter(int svip_level);
        void loadSuccess(int svip_level,String result);
        void loadError(int svip_level);
    }

    public static abstract class CreditMemberPresenter extends IBasePresenter<CreditMemberView,CreditMemberModel> {

        public CreditMemberPresenter(CreditMemberView baseView) {
            super(baseView);
        }
        /**
         * getMemberPrice and checkPaySvip take no level. getIMTPayUrl, getPayResult and
         * getPaySuccess each take one, which is passed on to parameter and the callbacks.
         */
        public abstract void getMemberPrice();
        public abstract void checkPaySvip();
        public abstract void getIMTPayUrl(int svip_level);
        public abstract void getPayResult(int svip_leveld);
        public abstract void getPaySuccess(int svip_level);

    }
}
