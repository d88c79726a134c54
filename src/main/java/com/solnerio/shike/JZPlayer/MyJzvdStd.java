/*
 * Video player view that adds nothing to JzvdStd; both constructors only pass their arguments to
 * it, so layouts can inflate it.
 */
package com.solnerio.shike.JZPlayer;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 视频播放控件
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
