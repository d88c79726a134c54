// Stand-in for the com.umeng.socialize share / social sign-in SDK (not rebuilt: nothing can be shared or signed in here).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String mUrl;

    public UMImage(Context context, String url) {
        mUrl = url;
    }
}
