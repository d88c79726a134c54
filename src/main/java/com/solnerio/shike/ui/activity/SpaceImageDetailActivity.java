/*
 * Shows a swipeable gallery of image URLs passed in the launching intent, with a "current/total"
 * counter and a button that saves the current image to external storage. initViews relies on
 * getLayoutId having already filled imageUpModels and pos from the extras. Page1 recycles
 * PinchImageView pages through a shared queue and loads each URL with Glide, keeping one loading
 * dialog up until a load finishes. For saving, downLoadInfo recovers the URL from the counter text
 * and onLoadSuccess writes the delivered bitmap as a JPEG. Tapping an image or pressing Back
 * closes the screen with a zoom animation.
 */
package com.solnerio.shike.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.contracts.imagedetail.LoadImageContracts;
import com.solnerio.shike.model.ImageUpModel;
import com.solnerio.shike.presenter.ImagePresenter;
import com.solnerio.shike.widget.PinchImageView;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * downLoadInfo and onLoadSuccess are this activity's part of the LoadImgDetailView contract: one
 * supplies the current image URL, the other receives a bitmap to save.
 */
public class SpaceImageDetailActivity extends BaseActivity implements LoadImageContracts.LoadImgDetailView {
    private ViewPager vp;
    private TextView tvPos;
    /**
     * Glide request manager tied to this activity; created in initViews and used by the adapter
     * for every page load.
     */
    private RequestManager with;
    /**
     * One dialog for the whole screen, created and shown the first time a page is instantiated;
     * both Glide outcomes dismiss it.
     */
    private Dialog loadingDialog;
    private ImagePresenter presenter;
    private ImageView ivDown;

    private int pos;
    private ArrayList<ImageUpModel> imageUpModels = new ArrayList<>();

    @Override
    protected void initToolbar(ShiKeToolBar bar) {
        bar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(presenter);
    }

    @Override
    protected void processClick(View v) {
        // Only the download icon is handled; clicks from other registered views are ignored here.
        switch (v.getId()) {
            case R.id.iv_down:
                // Starts the save through the presenter; this activity's side of it is the URL
                // from downLoadInfo and the write in onLoadSuccess.
                presenter.getImg();
                break;
        }
    }

    @Override
    protected void initListener() {
        setOnClick(ivDown);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based over the total, so position 2 of 5 shows "3/5";
                // downLoadInfo parses this exact format back.
                tvPos.setText(String.valueOf(position + 1) + "/" + imageUpModels.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initViews() {
        vp = (ViewPager) findViewById(R.id.vp_img_detail);
        // Starts empty and becomes the adapter's pool of detached PinchImageViews.
        LinkedList<PinchImageView> imgs = new LinkedList<>();
        tvPos = (TextView) findViewById(R.id.tv_pos);
        ivDown = (ImageView) findViewById(R.id.iv_down);
        vp.setAdapter(new SpaceImageDetailActivity.Page1(imgs));
        // An offscreen limit equal to the image count keeps every page attached once created, so
        // pages are not destroyed and reloaded while swiping.
        vp.setOffscreenPageLimit(imageUpModels.size());
        // Must follow setAdapter; ViewPager ignores a current item while it has no adapter.
        vp.setCurrentItem(pos);
        vp.setPageMargin(20);
        tvPos.setText(String.valueOf(pos + 1) + "/" + imageUpModels.size());
        with = Glide.with(this);
        presenter = new ImagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        // getExtras() must be non-null. An absent or empty "img" list leaves the gallery empty,
        // and an absent "pos" reads as 0.
        ArrayList<ImageUpModel> upModels = this.getIntent().getExtras().getParcelableArrayList("img");
        if (upModels != null && upModels.size() > 0) {
            imageUpModels.addAll(upModels);
        }
        pos = getIntent().getExtras().getInt("pos");
        return R.layout.activity_space_image_detail;
    }

    /**
     * Pager adapter whose page objects are the PinchImageViews themselves; views removed by
     * destroyItem are queued and reused by instantiateItem.
     */
    private class Page1 extends PagerAdapter {
        LinkedList<PinchImageView> viewCache = new LinkedList<>();

        Page1(LinkedList<PinchImageView> viewCache) {
            this.viewCache = viewCache;
        }

        @Override
        public int getCount() {
            return imageUpModels.size();
        }

        /**
         * Returning false from both callbacks lets Glide go on to set the image or the error
         * result on the view; the listener only closes the loading dialog.
         */
        private final RequestListener<String, GlideDrawable> dismissLoading = new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                loadingDialog.dismiss();
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                loadingDialog.dismiss();
                return false;
            }
        };

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PinchImageView imgView;
            // A queued view is reused after reset(); otherwise a new PinchImageView is made.
            if (viewCache.size() > 0) {
                imgView = viewCache.remove();
                imgView.reset();
            } else {
                imgView = new PinchImageView(SpaceImageDetailActivity.this);
            }
            // The listener is set on every instantiate, so reused and new pages alike close the
            // screen on tap.
            imgView.setOnClickListener(v -> {
                finish();
                overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            });
            final String url = imageUpModels.get(position).getUrl();
            // The launcher icon stands in until the load completes; skipMemoryCache forces the
            // load from disk or network, and SOURCE keeps the original downloaded data on disk.
            with.load(url).listener(dismissLoading).placeholder(R.mipmap.ic_launcher).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgView);
            // Only the first page creates and shows the dialog; later pages reuse the same field.
            if (loadingDialog == null) {
                loadingDialog = createLoadingDialog(SpaceImageDetailActivity.this);
                loadingDialog.show();
            }
            container.addView(imgView);
            return imgView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            PinchImageView imgView = (PinchImageView) object;
            container.removeView(imgView);
            viewCache.add(imgView);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity check, since instantiateItem returns the view it added.
            return view == object;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            PinchImageView imgView = (PinchImageView) object;
            // ViewPager calls this for the current page on every update. The current image is
            // requested again with disk caching and a listener that dismisses the loading dialog,
            // without the memory-cache skip.
            with.load(imageUpModels.get(position).getUrl()).listener(dismissLoading).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgView);
        }
    }

    public void saveBitmapFile(Bitmap bitmap) {
        // The folder sits directly under the external storage root; mkdir makes only that one
        // level.
        File imageDir = new File(Environment.getExternalStorageDirectory(), "linlangxiu");
        if (!imageDir.exists()) {
            imageDir.mkdir();
        }
        // A millisecond timestamp names each file, so repeated saves produce separate files.
        String imgName = System.currentTimeMillis() + ".jpg";
        File imgFile = new File(imageDir, imgName);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imgFile));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            Uri uri = Uri.fromFile(imgFile);
            // 通知媒体库扫描新保存的图片
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        } catch (IOException e) {
            e.printStackTrace();
        }
        // The toast depends only on whether the file exists after the try block.
        if (imgFile.exists()) {
            Toast.makeText(this, "图片保存路径为：/storage/emulated/0/linlangxiu 文件夹", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onLoadSuccess(Bitmap bitmap) {
        saveBitmapFile(bitmap);
    }

    @Override
    public String downLoadInfo() {
        String posText = tvPos.getText().toString().trim();
        // Takes the text before the slash, e.g. "3/5" gives "3", then index 2 of imageUpModels.
        String s = posText.substring(0, posText.indexOf("/"));
        return imageUpModels.get(Integer.parseInt(s) - 1).getUrl();
    }


    public Dialog createLoadingDialog(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.wechat_dialog, null);// 得到加载view
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setContentView(v);// 设置布局
        // The window attributes are read, set to wrap the inflated layout in both directions, and
        // written back with setAttributes so the window applies the new size.
        WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        loadingDialog.getWindow().setAttributes(lp);
        return loadingDialog;
    }

    // 监听手机的返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes with the same zoom animation as tapping an image; the event still goes
            // on to the superclass.
            finish();
            overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }
        return super.onKeyDown(keyCode, event);
    }
}
