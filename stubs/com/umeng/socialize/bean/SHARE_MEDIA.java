// Stand-in for the com.umeng.socialize share / social sign-in SDK (not rebuilt: nothing can be shared or signed in here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
