/*
 * Builds fresh one-second alpha fades: 0 to 1 for the incoming background and 1 to 0 for the
 * outgoing one. Each call returns a new Animation, so none is shared between views.
 */
package com.solnerio.shike.ui.login;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * 登录界面背景切换动画：淡入淡出
 */
public class LoginBgAnimation {

    private static final long DURATION = 1000;

    public static Animation getAnimationIn() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(DURATION);
        return animation;
    }

    public static Animation getAnimationOut() {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
