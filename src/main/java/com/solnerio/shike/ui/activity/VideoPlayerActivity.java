/*
 * Plays one video whose URL arrives in the VIDEO_URL intent extra, with a poster loaded by Glide
 * from that URL plus Constants.QINIU_VIDEO_PREVIEW. The toolbar is hidden and the status bar is
 * set to black with dark font. The back button and back press first go to MyJzvdStd.backPress, and
 * the activity closes only when that returns false. The download button hands the URL to
 * ProductPicUtil, and onPause releases all players so playback stops when the screen loses focus.
 */
package com.solnerio.shike.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.solnerio.shike.JZPlayer.MyJzvdStd;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.utils.ProductPicUtil;
import com.solnerio.shike.widget.ShiKeToolBar;

import java.util.ArrayList;

public class VideoPlayerActivity extends BaseActivity {

    /**
     * Intent extra key that callers must fill with the video URL.
     */
    public static final String EXTRA_VIDEO_URL = "VIDEO_URL";

    MyJzvdStd jcPlayer;
    String videoUrl;

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        jcPlayer.setUp(videoUrl, "");
        jcPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Glide.with(this)
                .load(videoUrl + Constants.QINIU_VIDEO_PREVIEW)
                .into(jcPlayer.posterImageView);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> mPresenters) {

    }

    @Override
    protected int getLayoutId() {
        // initViews and onViewClicked both use the videoUrl read here.
        videoUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        return R.layout.activity_video_player;
    }

    /**
     * Called by the debounced listeners that VideoPlayerActivity_ViewBinding attaches to the back
     * and download views; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgGoBack:
                if (!MyJzvdStd.backPress()) {
                    finish();
                }
                break;
            case R.id.imgDownLoad:
                new ProductPicUtil().downLoadVideo(this, videoUrl);
                break;
        }
    }

    @Override
    protected void initToolbar(ShiKeToolBar toolBar) {
        super.initToolbar(toolBar);
        toolBar.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarColor("#000000")
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the press it is consumed, and the activity stays open.
        if (MyJzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyJzvdStd.releaseAllVideos();
    }


}
