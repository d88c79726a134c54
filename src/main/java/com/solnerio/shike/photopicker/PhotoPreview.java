package com.solnerio.shike.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 图片预览：PhotoPreview.builder().setPhotos(list).setCurrentItem(i).start(...) 打开本界面，
 * 左右滑动查看所选图片；返回时把图片列表以 SELECTED_PHOTOS 交回（REQUEST_CODE 666）
 */
public class PhotoPreview extends Activity {

    public final static int REQUEST_CODE = 666;
    public final static String EXTRA_CURRENT_ITEM = "current_item";
    public final static String EXTRA_PHOTOS = "photos";

    private ArrayList<String> photos;

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        ViewPager viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        viewPager.setBackgroundColor(0xff000000);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoPreview.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PhotoPreview.this).load(photos.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0));
        setContentView(viewPager);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    public static class PhotoPreviewBuilder {
        private Bundle mPreviewOptionsBundle = new Bundle();

        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, PhotoPreview.class);
            intent.putExtras(mPreviewOptionsBundle);
            return intent;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), REQUEST_CODE);
        }

        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), REQUEST_CODE);
        }

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photoPaths) {
            mPreviewOptionsBundle.putStringArrayList(EXTRA_PHOTOS, photoPaths);
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            mPreviewOptionsBundle.putInt(EXTRA_CURRENT_ITEM, currentItem);
            return this;
        }
    }
}
