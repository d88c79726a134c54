package com.solnerio.shike.contracts.tabtop;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

/**
 * Contract for the top tab bar plus auto-login. commonInfoMap supplies shared request parameters.
 * onLoadingSuccess passes a second string, type, alongside the response: "1" for the tab data,
 * "2" for auto-login.
 */
public class TabTopContracts {
    public interface TabTopView extends IBaseView {
        //TABtop信息
        Map<String,String> loadingInfo();
        //公共参数
        Map<String,String> commonInfoMap();
        void onLoadingSuccess(String result,String type);
        void onLoadingError(String result);
    }

    public interface IModel extends IBaseModel {
        //获取TABtop栏
        Observable<String> getTabTop(String map);
       //获取登录
        Observable<String> autoLogin(String maps);
    }

    public static abstract class IPresenter extends IBasePresenter<TabTopView,
            IModel> {
        public IPresenter(TabTopView view) {
            super(view);
        }
        //获取TABtop信息
        public abstract void getTabTop();
        //自动登录
        public abstract void getAutoLogin();
    }
}
