/*
 * Declares the contract for fetching an image. The model yields the raw OkHttp ResponseBody, but
 * the view's only result callback takes a Bitmap. Turning the bytes into a Bitmap therefore sits
 * outside both the model and this view contract.
 */
package com.solnerio.shike.contracts.imagedetail;

import android.graphics.Bitmap;

import com.solnerio.shike.base.IBaseModel;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.view.IBaseView;

import okhttp3.ResponseBody;

import rx.Observable;

public class LoadImageContracts {
    public interface LoadImgDetailView extends IBaseView{
        void onLoadSuccess(Bitmap bitmap);
        String downLoadInfo();

    }

    public interface IModel extends IBaseModel {
        Observable<ResponseBody> getImgDetail(String s);
    }

    public static abstract class IPresenter extends IBasePresenter<LoadImgDetailView,IModel> {
        public IPresenter(LoadImgDetailView iView) {
            super(iView);
        }

        public abstract void getImg();
    }
}
