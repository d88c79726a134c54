/*
 * LinearLayout whose touch interception is switched by setIntercept. onInterceptTouchEvent returns
 * the flag, so while it is true this layout takes touch events from its children and handles them
 * itself.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 控制事件分发的布局。
 */
public class InterceptEventLinearLayout extends LinearLayout {
    private boolean intercept = false;//默认不拦截,即具体接受touch事件的控件自己处理

    public InterceptEventLinearLayout(Context context) {
        super(context);
    }

    public InterceptEventLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptEventLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public boolean isIntercept() {
        return intercept;
    }

    /**
     * The flag is read on each call, so a change applies from the next event the parent
     * dispatches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 为true时拦截所有触摸事件，不再传给子控件
        return intercept;
    }
}
