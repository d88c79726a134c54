/*
 * Declares the contract for loading an avatar. The view supplies its request map through
 * loadIconInfo and receives a success string or an error call. The presenter's no-argument
 * loadImage pairs with the model's loadImage.
 */
package com.solnerio.shike.contracts.imagedetail;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Observable;

public class IconLoadContracts {

    public interface LoadImgView extends IBaseView{
        Map<String,String> loadIconInfo();
        void loadSuccess(String s);
        void onError();

    }

    public interface IModel extends IBaseModel {
        //加载头像
        Observable<String> loadImage(String s);
    }

    public static abstract class IPresenter extends IBasePresenter<LoadImgView,IModel> {
        public IPresenter(LoadImgView iView) {
            super(iView);
        }

        public abstract void loadImage();
    }
}
