// Stand-in for the com.umeng.socialize share / social sign-in SDK (not rebuilt: nothing can be shared or signed in here).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** getPlatformInfo reports through the listener that sign-in with the platform cannot be made on this device. */
public class UMShareAPI {
    private static final int ACTION_GET_INFO = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_INFO, new UnsupportedOperationException(platform + " sign-in is not available on this device"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
