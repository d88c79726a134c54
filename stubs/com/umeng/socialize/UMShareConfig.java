// Stand-in for the com.umeng.socialize share / social sign-in SDK (not rebuilt: nothing can be shared or signed in here).
package com.umeng.socialize;

public class UMShareConfig {
    private boolean mNeedAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        mNeedAuthOnGetUserInfo = need;
    }
}
