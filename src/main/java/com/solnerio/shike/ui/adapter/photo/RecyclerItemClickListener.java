/*
 * Turns taps on RecyclerView rows into callbacks with the touched child and its adapter position.
 * Every touch goes through onInterceptTouchEvent. The gesture detector answers true only for the
 * release that completes a single tap, and the child under that point is reported. Returning false
 * always leaves scrolling and the children's own handlers working.
 */
package com.solnerio.shike.ui.adapter.photo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView 条目点击监听：单击抬起时把被点的条目和位置交给 OnItemClickListener
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true is what makes onTouchEvent report the release of a single tap.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can return NO_POSITION (-1) while the adapter has pending
            // updates, and that value is passed on to the listener.
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
        }
        // Never claims the gesture, so the RecyclerView still scrolls.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
