/*
 * Downloads an image using the details from view.downLoadInfo() and gives the view a Bitmap. The
 * response body is decoded with BitmapFactory inside map, so the subscriber receives a Bitmap
 * rather than a String. There is no aesCode step and no RetryFunc1 retry.
 */
package com.solnerio.shike.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solnerio.shike.contracts.imagedetail.LoadImageContracts;
import com.solnerio.shike.contracts.imagedetail.LoadImageModel;
import com.solnerio.shike.network.BaseSubscriber;

public class ImagePresenter extends LoadImageContracts.IPresenter {
    public ImagePresenter(LoadImageContracts.LoadImgDetailView view) {
        super(view);
        model = new LoadImageModel();
    }



    @Override
    public void getImg() {
        addSubscription(model.getImgDetail(view.downLoadInfo()).map(body -> {
            // BitmapFactory.decodeStream returns null when the bytes cannot be decoded, so
            // onLoadSuccess may receive null.
            Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
            // The body is closed only after decoding, because decodeStream reads from its byte
            // stream.
            body.close();
            return bitmap;
        }).subscribe(new BaseSubscriber<Bitmap>(view) {
            // onNext is overridden directly to handle the Bitmap, and onNextStep is given an empty
            // body.
            @Override
            public void onNext(Bitmap bitmap) {
                view.onLoadSuccess(bitmap);
            }

            @Override
            public void onNextStep(String result) {

            }
        }));
    }
}
