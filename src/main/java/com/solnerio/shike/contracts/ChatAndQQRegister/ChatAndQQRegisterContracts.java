/*
 * Defines the chat and QQ register and submit contract. The model exposes four string-in,
 * Observable-out calls. The view supplies two parameter maps and one success callback with a URL
 * and a result. The presenter declares four matching no-argument actions.
 */
package com.solnerio.shike.contracts.ChatAndQQRegister;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class ChatAndQQRegisterContracts {
    public interface ChatAndQQRegisterModel extends IBaseModel {
        Observable<String> getChatRegister(String json);

        Observable<String> getQQRegister(String json);

        Observable<String> getChatSubmit(String json);

        Observable<String> getQQSubmit(String json);
    }

    public interface ChatAndQQRegisterView extends IBaseView {
        void onSuccess(String url,String result);
        void onError();
        /**
         * Two separate parameter maps are exposed, one from pratmenter and one from
         * submitPratmenter, and both flows report through the same onSuccess and onError.
         */
        Map<String,String> pratmenter();
        Map<String,String> submitPratmenter();
    }

    public static abstract class ChatAndQQRegisterPrestener extends IBasePresenter<ChatAndQQRegisterView, ChatAndQQRegisterModel> {
        
        public ChatAndQQRegisterPrestener(ChatAndQQRegisterView baseView) {
            super(baseView);
        }

        /**
         * None of these actions take arguments, so each request's data has to come from the view's
         * maps or from presenter state.
         */
        public abstract void getChatRegister();
        public abstract void getQQRegister();
        public abstract void getChatSubmit();
        public abstract void getQQSubmit();
    }
}
