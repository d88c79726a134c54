/*
 * Shows a bottom share sheet that sends one web link, with its title, thumbnail and description,
 * to the share platform matching the tapped row, through the Umeng share SDK. The constructor
 * values are packed into a UMWeb on each row tap. shareListener then dismisses the dialog once the
 * share finishes, fails or is cancelled. The cancel row, and any touch that reaches the dialog
 * itself, dismiss it without sharing. The context must be an Activity, because the click handler
 * casts it for ShareAction and UMImage.
 */
package com.solnerio.shike.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享
 */

public class ShareDialog extends Dialog implements View.OnClickListener {

    private TextView chat_share;
    private TextView friend_share;
    private TextView qq_share;
    private TextView qq_space_share;
    private TextView weibo_share;
    private TextView cancle;
    private Context context;
    /**
     * Set once in the constructor and read on each row tap; url becomes the shared link and picurl
     * the thumbnail source.
     */
    private String title, picurl, url,desc;
    public ShareDialog(Context context, String title, String picurl, String url,String desc) {
        super(context);
        this.context = context;
        this.title = title;
        this.picurl = picurl;
        this.url = url;
        this.desc=desc;
    }

    /**
     * Shared by all five platform actions; only the start callback leaves the dialog open, while
     * result, error and cancel each close it.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismiss();
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View localView = LayoutInflater.from(context).inflate(R.layout.layout_share_dialog, null);
        localView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom));
        setContentView(localView);
        getWindow().setGravity(Gravity.BOTTOM);
        // The sheet fills the width and wraps its content in height, so together with bottom
        // gravity it spans the bottom edge of the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        initView();
        initListener();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Closes on touches that no view inside the sheet consumed, such as taps above it.
        dismiss();
        return super.onTouchEvent(event);
    }

    private void initListener() {
        chat_share.setOnClickListener(this);
        friend_share.setOnClickListener(this);
        qq_share.setOnClickListener(this);
        qq_space_share.setOnClickListener(this);
        weibo_share.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    private void initView() {
        chat_share = (TextView) findViewById(R.id.tv_chat_share);
        friend_share = (TextView) findViewById(R.id.tv_friend_share);
        qq_share = (TextView) findViewById(R.id.tv_qq_share);
        qq_space_share = (TextView) findViewById(R.id.tv_qq_space_share);
        weibo_share = (TextView) findViewById(R.id.tv_weibo_share);
        cancle = (TextView) findViewById(R.id.tv_cancle);
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException if the dialog was built with a context that is not an
        // Activity.
        Activity act = (Activity)context;
        // The UMWeb is built before the switch, so it is created even for the cancel row, which
        // only dismisses.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(act, picurl));  //缩略图
        web.setDescription(desc);//描述

        // Each row maps to one SHARE_MEDIA constant. The dialog is not dismissed here but by
        // shareListener, and a view id not listed falls through with no action.
        switch (v.getId()) {
            case R.id.tv_chat_share:
                new ShareAction(act).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
                break;
            case R.id.tv_friend_share:
                new ShareAction(act).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
                break;

            case R.id.tv_qq_share:
                new ShareAction(act).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
                break;
            case R.id.tv_qq_space_share:
                new ShareAction(act).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).share();
                break;
            case R.id.tv_weibo_share:
                new ShareAction(act).setPlatform(SHARE_MEDIA.SINA).withMedia(web).setCallback(shareListener).share();
                break;

            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }
}
