/*
 * Sends view.loadIconInfo() through aesCode to model.loadImage with RetryFunc1 retries, and passes
 * the raw reply string to view.loadSuccess. No image decoding happens here, and errors are left to
 * BaseSubscriber.
 */
package com.solnerio.shike.presenter;

import com.solnerio.shike.config.RetryFunc1;
import com.solnerio.shike.contracts.imagedetail.IconLoadContracts;
import com.solnerio.shike.contracts.imagedetail.IconModel;
import com.solnerio.shike.network.BaseSubscriber;

public class LoadImgPresenter extends IconLoadContracts.IPresenter {


    public LoadImgPresenter(IconLoadContracts.LoadImgView view) {
        super(view);
        // The model is set in the constructor because loadImage uses it immediately.
        model = new IconModel();
    }

    @Override
    public void loadImage() {

        addSubscription(model.loadImage(aesCode(view.loadIconInfo()))
                .retryWhen(new RetryFunc1()).subscribe(new BaseSubscriber<String>(view){

                    @Override
                    public void onNextStep(String result) {
                        view.loadSuccess(result);
                    }
                }));

    }
}
