/*
 * Reads the limit, any preselected paths and the photo-or-video flag from the intent. It then
 * loads the file paths of the device's images or videos, newest first, and shows them in a grid.
 * allPaths and selectedPaths are shared by the click listener and albumAdapter, and each tap
 * redraws the grid so the selection highlight follows the list. The done button and a
 * single-choice tap both return the selection through finishWithResult.
 */
package com.solnerio.shike.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.photopicker.PhotoPicker;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

/**
 * 相册：列出设备媒体库中的图片（或视频），最多选 imageChoose 张，
 * 选好的文件路径以 SELECTED_PHOTOS 返回
 */
public class ImageAlbumActivity extends BaseActivity {

    private GridView gvImageAlbum;
    private final ArrayList<String> allPaths = new ArrayList<>();
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Falls back to 1 when the intent does not set a limit, which makes a tap select and return at
     * once.
     */
    private int maxCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_album;
    }

    @Override
    protected void initToolbar(ShiKeToolBar toolBar) {
        toolBar.setTitle("相册");
        toolBar.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
    }

    @Override
    protected void initViews() {
        gvImageAlbum = findView(R.id.gv_image_album);
    }

    @Override
    protected void initData() {
        maxCount = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 1);
        // Paths passed in start out selected and stay first in the result.
        ArrayList<String> selected = getIntent().getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
        if (selected != null) {
            selectedPaths.addAll(selected);
        }
        // Only 1 selects videos; any other value, or a missing extra read as 0, selects images.
        boolean video = getIntent().getIntExtra(PhotoPicker.EXTRA_PHOTO_OR_VIDEO, 0) == 1;
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // The query can return null; the grid is then empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is DATA because it is the only column requested.
                allPaths.add(cursor.getString(0));
            }
            cursor.close();
        }
        // The adapter is set once allPaths is filled, so the first layout already shows every
        // item.
        gvImageAlbum.setAdapter(albumAdapter);
    }

    @Override
    protected void initListener() {
        gvImageAlbum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = allPaths.get(position);
                // Also covers a limit of 0 or less: the tapped path replaces any selection and the
                // screen returns right away.
                if (maxCount <= 1) {
                    selectedPaths.clear();
                    selectedPaths.add(path);
                    finishWithResult();
                } else if (selectedPaths.contains(path)) {
                    selectedPaths.remove(path);
                } else if (selectedPaths.size() < maxCount) {
                    selectedPaths.add(path);
                } else {
                    RunUIToastUtils.setToast("最多只能选择" + maxCount + "张");
                }
                // Runs in every branch, including just after finishWithResult.
                albumAdapter.notifyDataSetChanged();
            }
        });
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // The list keeps selection order, with preselected paths first.
        intent.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, selectedPaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenterArrayList) {

    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Created with the activity, before initData runs. It reads allPaths and selectedPaths on each
     * call, so later changes show after notifyDataSetChanged.
     */
    private final BaseAdapter albumAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return allPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return allPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            // Recycled views keep the size they were given when first created.
            if (imageView == null) {
                imageView = new ImageView(ImageAlbumActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each cell's height is a quarter of the grid's width at the time it is created.
                imageView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, parent.getWidth() / 4));
            }
            String path = allPaths.get(position);
            Glide.with(ImageAlbumActivity.this).load(path).centerCrop().into(imageView);
            // 选中的图片半透明并加深背景
            boolean selected = selectedPaths.contains(path);
            imageView.setAlpha(selected ? 0.5f : 1f);
            imageView.setBackgroundColor(selected ? 0xff3f9be8 : 0x00000000);
            // The 6-pixel padding exposes the background around a selected image as a frame; the
            // value is in raw pixels.
            imageView.setPadding(selected ? 6 : 0, selected ? 6 : 0, selected ? 6 : 0, selected ? 6 : 0);
            return imageView;
        }
    };
}
