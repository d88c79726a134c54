/*
 * The layout's own scrollX is how much of the menu shows, from 0 when closed to the menu width
 * when open. A down seen in onInterceptTouchEvent records the finger and scroll position, and
 * onTouchEvent then sets scrollX from the finger's offset against that record. Settling and
 * closing are animated by the Scroller, which computeScroll copies into scrollX frame by frame.
 * Menu widths come from measurement, so drag limits hold only after onMeasure.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row that slides left to uncover a menu. The first child is the row's content and fills the
 * width; the other children are the menu, laid out side by side to its right. A horizontal drag
 * moves the row; on release it settles open when more than half the menu shows, else closed.
 * Add OnSwipeItemTouchListener to the RecyclerView so a touch elsewhere closes an open row.
 */
public class SwipeItemLayout extends ViewGroup {
    /**
     * Animates settle and close; computeScroll copies its current x into scrollX.
     */
    private Scroller scroller;
    private int touchSlop;
    private float downX;
    private float downY;
    /**
     * Scroll offset at the down, so a drag on an open row continues from where it was open.
     */
    private int downScrollX;
    private boolean dragging;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sum of the measured widths of every child after the first, so two 80px buttons give 160.
     */
    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    public boolean isOpen() {
        // scrollX stays within 0 and the menu width, because drags are clamped to that range.
        return getScrollX() > 0;
    }

    public void close() {
        // invalidate leads to computeScroll, which runs the animation back to 0.
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        invalidate();
    }

    private void settle() {
        // The comparison is strict: with a 160px menu, 90 opens fully to 160, while 80 closes to
        // 0.
        int target = getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0;
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // This stays true while the animation runs; postInvalidate asks for another frame so this
        // method is called again.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = getChildAt(0);
        // The content child gets the parent's specs, and its height becomes the row's height.
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int height = main.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            // Menu children take their natural width and are forced to the row's height.
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content spans the whole row, so the menu starts just past the right edge and
            // shows only when the row scrolls.
            int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + width, getMeasuredHeight());
            left += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScrollX = getScrollX();
                dragging = false;
                // Stopping a running settle lets the new drag start from where the row currently
                // is.
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // A drag starts only when horizontal movement passes the touch slop and beats the
                // vertical movement, so vertical swipes still scroll the list; the parent is then
                // told not to intercept.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Once this returns true, later events go to onTouchEvent and the child that had the touch
        // receives a cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming a down that no child took makes the following moves come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // With downScrollX 0 and downX 300, a finger at 220 gives 80, which the clamp
                // keeps between 0 and the menu width.
                int x = downScrollX + (int) (downX - ev.getX());
                scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Both up and cancel settle, so the row never stays half open.
                settle();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scroller.forceFinished(true);
        // The row starts closed when it is attached again.
        scrollTo(0, 0);
    }

    /**
     * A touch that lands outside an open row closes that row and is used up by doing so.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Only a down is inspected; the rest of a gesture is left alone.
            if (e.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            View touched = rv.findChildViewUnder(e.getX(), e.getY());
            boolean closed = false;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                // The row under the finger is skipped, so it can still be dragged or tapped; every
                // other open row closes.
                if (child instanceof SwipeItemLayout && child != touched && ((SwipeItemLayout) child).isOpen()) {
                    ((SwipeItemLayout) child).close();
                    closed = true;
                }
            }
            // Returning true hands the rest of this gesture to the empty onTouchEvent, so the
            // touch that closed a row does nothing else.
            return closed;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
