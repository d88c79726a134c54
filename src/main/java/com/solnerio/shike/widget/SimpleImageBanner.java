/*
 * Builds each page of an image banner from the BannerBean entries held in the base class's mDatas.
 * A relative image path is prefixed with the CDN base and loaded through Glide with a
 * rounded-corner transformation, and tapping it decodes the link and passes the bean's data to
 * EntryActionUtil. An entry with an empty image path shows a default drawable and gets no click
 * handler.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.solnerio.shike.R;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.model.homepage.HomeConfigBean;
import com.solnerio.shike.ui.homePage.EntryActionUtil;
import com.solnerio.shike.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 轮播图
 * 顶部
 */
public class SimpleImageBanner extends BaseIndicatorBanner<HomeConfigBean.DataBean.BannerBean, SimpleImageBanner> {
    /**
     * Shared by the click listeners of every page and overwritten on each tap; it is only used to
     * test whether the decoded link is empty.
     */
    private String jumpUrl;

    /**
     * Kept for inflating page views and for the Glide requests in onCreateItemView.
     */
    private Context context;

    public SimpleImageBanner(Context context) {
        this(context, null, 0);
        this.context = context;
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    @Override
    public View onCreateItemView(int position) {
        // Called by the base banner once per page; a fresh view is inflated for each position.
        View inflate = View.inflate(context, R.layout.layout_simple_banner,null);
        ImageView imageView = (ImageView)inflate.findViewById(R.id.iv);

        final HomeConfigBean.DataBean.BannerBean bannerBean = mDatas.get(position);
        // For example an image value of "img/a.png" becomes Constants.CDN_SOLNERIO + "img/a.png",
        // while any value containing "http" is used unchanged.
        String path = bannerBean.getImg();
        // A path without "http" is treated as relative and prefixed with the CDN base. An empty or
        // absent path is left as it is, so the default image below shows.
        if(!TextUtils.isEmpty(path) && !path.contains("http")){
            path = Constants.CDN_SOLNERIO + path;
        }
        if (!TextUtils.isEmpty(path)){
            // GlideRoundTransform is built with 4 here and with 10 for the default image below.
            Glide.with(context).load(Uri.parse(path)).asBitmap()
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(context,4)})
                    .into(imageView);
            imageView.setOnClickListener(( View v )->{
                try {
                    // A malformed escape such as a lone "%" makes decode throw
                    // IllegalArgumentException, so the tap does nothing. The decoded value is only
                    // checked for emptiness; the raw, undecoded link is what goes into the
                    // EnterBean.
                    jumpUrl = bannerBean.getLink() == null ? null : URLDecoder.decode(bannerBean.getLink(),"UTF-8");
                    if (!StringUtils.isEmpty(jumpUrl)) {
                        EntryActionUtil.handleAction(new HomeConfigBean.DataBean.EnterBean("",bannerBean.getApp_flag(),bannerBean.getLink(),bannerBean.getImg(),
                                bannerBean.getNeed_login()),context);
                    }
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    // The encoding exception and malformed escape sequences are caught here. UTF-8 is always
                    // supported, so the encoding exception does not occur in practice.
                    e.printStackTrace();
                }

            });
        }else{
            Glide.with(context).load(Integer.valueOf(R.drawable.default_good)).asBitmap()
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(context,10)})
                    .into(imageView);

        }
        // The returned view is what the base banner shows for this position.
        return inflate;
    }
}
