/*
 * Two matrices drive the image. baseMatrix fits the drawable into the view, and outerMatrix holds
 * the user's zoom and pan on top of it. Every gesture, new drawable or size change calls
 * applyMatrix, which composes the two, shifts the result so the image stays centred or
 * edge-to-edge, stores that shift back in outerMatrix and sets the composed matrix on the view.
 * Touches go to the scale detector first, and to the gesture detector only when no pinch is
 * running.
 */
package com.solnerio.shike.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageView for full-screen pictures: the image starts fitted to the view, two fingers zoom it
 * (1x to 4x), one finger drags it while zoomed, a double tap switches between 1x and 2x and a
 * single tap is a click. reset() goes back to the fitted state.
 */
public class PinchImageView extends AppCompatImageView {
    /**
     * Relative to the fitted size: outerMatrix's scale runs from 1 up to this value.
     */
    private static final float MAX_SCALE = 4f;
    /**
     * Rebuilt on every applyMatrix from the drawable's intrinsic size and the view's size.
     */
    private Matrix baseMatrix = new Matrix();
    /**
     * Zoom and pan in view coordinates, applied after baseMatrix; the identity matrix means the
     * fitted state.
     */
    private Matrix outerMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The factor is clamped so the total stays within 1 to 4: at 3.5 with factor 1.2
                // the total would be 4.2, so the factor becomes 4/3.5, about 1.143, landing on
                // exactly 4.
                float scale = getOuterScale() * factor;
                if (scale > MAX_SCALE) {
                    factor = MAX_SCALE / getOuterScale();
                } else if (scale < 1f) {
                    factor = 1f / getOuterScale();
                }
                // Scaling about the focus point keeps the spot between the fingers still on
                // screen.
                outerMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x the image already fits the view, so drags do nothing. The distances are
                // the old position minus the new one, hence the negation.
                if (getOuterScale() > 1f) {
                    outerMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x returns to the fitted state; otherwise the image doubles about
                // the tapped point.
                if (getOuterScale() > 1f) {
                    outerMatrix.reset();
                } else {
                    outerMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }
        });
    }

    public void reset() {
        outerMatrix.reset();
        applyMatrix();
    }

    private float getOuterScale() {
        float[] values = new float[9];
        outerMatrix.getValues(values);
        // outerMatrix is only ever scaled by equal factors on both axes, so the x scale stands for
        // the zoom.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The fit depends on the drawable's size, so it is redone.
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    /**
     * Fits the drawable into the view (centred), applies the user's zoom and pan, and keeps a
     * zoomed image from being dragged past its edges.
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        // outerMatrix is still null when the ImageView constructor sets a drawable from XML.
        if (outerMatrix == null || d == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // CENTER keeps the aspect ratio: a 1000x500 image in a 500x500 view scales by 0.5 to
        // 500x250, 125px down from the top.
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(outerMatrix);
        // After mapping, bounds is where the image lands on screen with the current zoom and pan.
        RectF bounds = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        m.mapRect(bounds);
        float dx = 0, dy = 0;
        // A side no larger than the view is centred. A wider side may not leave a gap: with left
        // at 30 in a 500px view and a 1000px-wide image, dx is -30.
        if (bounds.width() <= getWidth()) {
            dx = (getWidth() - bounds.width()) / 2 - bounds.left;
        } else if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < getWidth()) {
            dx = getWidth() - bounds.right;
        }
        if (bounds.height() <= getHeight()) {
            dy = (getHeight() - bounds.height()) / 2 - bounds.top;
        } else if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < getHeight()) {
            dy = getHeight() - bounds.bottom;
        }
        // Stored in outerMatrix so the next gesture starts from the corrected position; m is
        // already composed, so it takes the same shift.
        outerMatrix.postTranslate(dx, dy);
        m.postTranslate(dx, dy);
        setImageMatrix(m);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The gesture detector is skipped during a pinch, so two-finger moves are not also taken
        // as scrolls or taps.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // While zoomed the pager must not steal horizontal drags.
        getParent().requestDisallowInterceptTouchEvent(getOuterScale() > 1f);
        // Returning true keeps the rest of each gesture coming to this view.
        return true;
    }
}
