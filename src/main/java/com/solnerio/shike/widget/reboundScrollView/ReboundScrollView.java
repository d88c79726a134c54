/*
 * A ScrollView whose single child can be pulled past the top or bottom edge by half the finger's
 * travel and springs back with a bounce animation when the finger lifts. onFinishInflate picks up
 * the child, and onLayout records its resting bounds in originalRect. dispatchTouchEvent then lays
 * the child out at offsets from that rectangle and finally restores it. Scroll changes, and the
 * end of each rebound, are reported to a ScrollViewListener. Fling speed is reduced to a third.
 */
package com.solnerio.shike.widget.reboundScrollView;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class ReboundScrollView extends ScrollView {
    private static final String TAG = "ElasticScrollView";
    // 阻尼系数
    private static final float MOVE_FACTOR = .5f;
    // 手指离开后恢复动画时间
    private static final int ANIM_TIME = 600;

    // scrollview监听
    protected ScrollViewListener scrollViewListener = null;
    // 内容 view
    private View contentView;
    // 手指按下时的 Y 值，用于在移动时计算移动距离
    private float startY;
    // 用于记录正常的布局位置
    private Rect originalRect = new Rect();
    // 是否可以开始移动了

    private boolean canPullDown = false;
    /**
     * Set from the edge checks on DOWN, and again on MOVE while neither is true; cleared after a
     * rebound.
     */
    private boolean canPullUp = false;
    /**
     * Records that the child was actually displaced, so that UP animates only after a real pull.
     */
    private boolean isMoved = false;

    // 最大移动距离
    private int maxMove = 200;
    
    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxMove() {
		return maxMove;
	}

	public void setMaxMove(int maxMove) {
		this.maxMove = maxMove;
	}
	
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
    
    /**
     * 当加载完 xml 布局后调用
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is used; with no children contentView stays null and every touch
        // goes straight to the ScrollView.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 调用onLayout后虽然子View已经被加载出来了，但是子view真正的大小是在调用super.onLayout后确定下来的。
        // 所以在移动之前要先调用一下super.onLayout()
        if (contentView == null) {
            // SrollView中没有任何内容，直接返回
            return;
        }
        // Captured after super.onLayout so the child's bounds are final; every drag offset and the
        // rebound are measured from this rectangle.
        originalRect.set(contentView.getLeft(), contentView.getTop(),
                contentView.getRight(), contentView.getBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            // scrollview中无内容view
            return super.dispatchTouchEvent(ev);
        }

        // Only DOWN, MOVE and UP are handled here; any other action is passed on unchanged.
        int action = ev.getAction();
        switch (action) {
            // 手指按下后
            case MotionEvent.ACTION_DOWN: {
            	canPullDown = isCanPullDown();
                canPullUp = isCanPullUp();
                // 记录Y值
                startY = ev.getY();
                break;
            }
            // 手指按下后，在移动过程中
            case MotionEvent.ACTION_MOVE: {
                // While no edge is reached, startY follows the finger, so once an edge is hit the
                // pull is measured from that point instead of jumping by the distance already
                // scrolled.
                if (!canPullDown && !canPullUp) {
                    // 还不能拉动时，重新记录Y值并重新判断
                    startY = ev.getY();
                    canPullDown = isCanPullDown();
                    canPullUp = isCanPullUp();
                } else {
                    int deltaY = (int) (ev.getY() - startY);
                    // Pull down only at the top, pull up only at the bottom, or either way when
                    // both hold because the content is shorter than the view.
                    boolean shouldMove = (canPullDown && deltaY > 0) 
                    		|| (canPullUp && deltaY < 0)
                    		|| (canPullUp && canPullDown);

                    // 偏移量小于最大移动距离时才移动
                    if (shouldMove) {
                        // Damped by MOVE_FACTOR: a 120 px drag gives offset 60. With maxMove 200,
                        // a 400 px drag gives 200, which is not applied, so the child stays at its
                        // last offset.
                        int offset = (int) (deltaY * MOVE_FACTOR); // 计算偏移量
                        if(offset < maxMove){
                        	contentView.layout(originalRect.left, originalRect.top + offset,
                                    originalRect.right, originalRect.bottom + offset);
                        	isMoved = true;
                        }
                    }
                }

                break;
            }
            // 手指抬起后
            case MotionEvent.ACTION_UP:
                if (isMoved) {
                	// The Y deltas are the dragged top and the recorded top; with a recorded top
                	// of 0 and offset 60, the animation runs from 60 to 0.
                	TranslateAnimation animation = new TranslateAnimation(0, 0, contentView
                            .getTop(), originalRect.top);
                    animation.setInterpolator(new BounceInterpolator());
                    animation.setDuration(ANIM_TIME);
                    contentView.startAnimation(animation);
                    
                    // The real bounds are restored at once; the animation only draws the return,
                    // so the listener below already sees the child at rest.
                    contentView.layout(originalRect.left, originalRect.top,
                            originalRect.right, originalRect.bottom);
                    // 回弹后的回调
                    if (scrollViewListener != null) {
                        scrollViewListener.onScrollFinished();
                    }
                    // 设置参数
                    this.canPullDown = false;
                    this.canPullUp = false;
                    isMoved = false;
                }
                break;
            
        }

        // Always forwarded, so normal scrolling carries on alongside the pull.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否滚动到顶部
     */
    private boolean isCanPullDown() {
        // True at scroll 0, or when the content is shorter than the visible area plus the scroll
        // (content 500, view 800, scroll 0 gives true).
        return getScrollY() == 0
                || contentView.getHeight() < getHeight() + getScrollY();
    }

    /**
     * 判断是否滚动到底部
     */
    private boolean isCanPullUp() {
        // Bottom is reached when the content fits within the view height plus the scroll: content
        // 2000, view 800, scrollY 1200 gives 2000 <= 2000, so true.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    @Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
    	super.onScrollChanged(x, y, oldX, oldY);
    	if (scrollViewListener != null) {
    		// Every scroll position change is forwarded, including scrolls during a fling.
    		scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
	}

    @Override
    public void fling(int velocityY) {
        // Integer division, so 3000 px/s becomes 1000 and the fling travels a shorter distance.
        super.fling(velocityY / 3); // 对速度值除以3
    }
}
