/*
 * Builds each page of an indicator banner from FreeTrialConfigBean banner entries. A page is an
 * image loaded with Glide into a rounded-corner view, plus a tap handler that passes the entry's
 * link to EntryActionUtil. Image paths without "http" get the CDN base prepended. Entries with no
 * image show a default drawable and get no tap handler. All three constructors end in the
 * three-argument one, which stores the context that item creation uses.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.solnerio.shike.R;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.model.FreeTrialConfigBean;
import com.solnerio.shike.model.homepage.HomeConfigBean;
import com.solnerio.shike.ui.homePage.EntryActionUtil;
import com.solnerio.shike.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class FreeTrialImageBanner extends BaseIndicatorBanner<FreeTrialConfigBean.DataBean.BannerBean, FreeTrialImageBanner> {

    /**
     * Used for inflation, Glide and the tap action; the three-argument constructor, which the
     * others delegate to, sets it.
     */
    private Context context;
    /**
     * Holds the decoded link from the most recent tap on any page and is shared by all pages.
     */
    private String jumpUrl;


    public FreeTrialImageBanner(Context context) {
        this(context, null);
        this.context = context;

    }

    public FreeTrialImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public FreeTrialImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(context, R.layout.layout_simple_banner, null);
        ImageView iv = (ImageView) inflate.findViewById(R.id.iv);

        // mDatas comes from the base banner, and position indexes into it directly.
        FreeTrialConfigBean.DataBean.BannerBean bean = mDatas.get(position);
        String urlForImage = bean.getImg();

        // A relative path gets the CDN base prepended, so "a/b.png" becomes Constants.CDN_SOLNERIO
        // + "a/b.png"; a path containing "http" anywhere is left as is.
        if (!TextUtils.isEmpty(urlForImage) && !urlForImage.contains("http")) {
            urlForImage = Constants.CDN_SOLNERIO + urlForImage;
        }

        if (!TextUtils.isEmpty(urlForImage)) {
            // Corner radius 4 for loaded images, while the fallback uses 10.
            Glide.with(context).load(Uri.parse(urlForImage)).asBitmap().transform(new GlideRoundTransform(context, 4)).into(iv);
            iv.setOnClickListener(v -> {
                try {
                    // The decoded link only decides whether to navigate. EnterBean receives the
                    // link as stored, without decoding. An absent link or a malformed escape does
                    // not navigate.
                    jumpUrl = bean.getLink() == null ? null : URLDecoder.decode(bean.getLink(), "UTF-8");
                    if (!StringUtils.isEmpty(jumpUrl)) {
                        // The first EnterBean argument is an empty string; app flag, link, image
                        // and login need come from the banner entry.
                        HomeConfigBean.DataBean.EnterBean enterBean = new HomeConfigBean.DataBean.EnterBean("", bean.getApp_flag(), bean.getLink(), bean.getImg(), bean.getNeed_login());
                        EntryActionUtil.handleAction(enterBean, context);
                    }
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    // A failed decode only prints the stack trace and does not navigate.
                    e.printStackTrace();
                }
            });
        } else {
            //图片地址为空时显示默认图
            Glide.with(context).load(R.drawable.default_good).asBitmap().transform(new GlideRoundTransform(context, 10)).into(iv);
        }

        return inflate;
    }
}
