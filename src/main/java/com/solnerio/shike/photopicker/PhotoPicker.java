package com.solnerio.shike.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solnerio.shike.ui.activity.ImageAlbumActivity;

import java.util.ArrayList;

/**
 * 图片选择入口：PhotoPicker.builder().setPhotoCount(n)...start(...) 打开相册（ImageAlbumActivity），
 * 选中的图片路径以 KEY_SELECTED_PHOTOS 在 onActivityResult(REQUEST_CODE) 中返回
 */
public class PhotoPicker {

    public final static int REQUEST_CODE = 233;
    public final static String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public final static String EXTRA_MAX_COUNT = "imageChoose";
    public final static String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    public final static String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";
    public final static String EXTRA_PHOTO_OR_VIDEO = "PHOTO_OR_VIDEO";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private Bundle mPickerOptionsBundle = new Bundle();

        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, ImageAlbumActivity.class);
            intent.putExtras(mPickerOptionsBundle);
            return intent;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), REQUEST_CODE);
        }

        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), REQUEST_CODE);
        }

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            mPickerOptionsBundle.putInt(EXTRA_MAX_COUNT, photoCount);
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            mPickerOptionsBundle.putBoolean(EXTRA_SHOW_CAMERA, showCamera);
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            mPickerOptionsBundle.putBoolean(EXTRA_PREVIEW_ENABLED, previewEnabled);
            return this;
        }

        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            mPickerOptionsBundle.putStringArrayList(KEY_SELECTED_PHOTOS, selected);
            return this;
        }

        /**
         * @param photoOrVideo 0 图片，1 视频
         */
        public PhotoPickerBuilder setPhotoOrVideo(int photoOrVideo) {
            mPickerOptionsBundle.putInt(EXTRA_PHOTO_OR_VIDEO, photoOrVideo);
            return this;
        }
    }
}
