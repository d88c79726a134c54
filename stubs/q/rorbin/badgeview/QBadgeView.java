// Stand-in for the q.rorbin BadgeView library.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A number badge drawn over a target view (the target is wrapped in a FrameLayout holding both). */
public class QBadgeView extends TextView {
    private boolean mExactMode;
    private int mGravity = Gravity.END | Gravity.TOP;
    private int mOffsetX;
    private int mOffsetY;

    public QBadgeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    private int px(float value, boolean isDp) {
        return (int) (isDp ? value * getResources().getDisplayMetrics().density + 0.5f : value);
    }

    public QBadgeView bindTarget(View target) {
        if (getParent() != null && ((ViewGroup) getParent()).indexOfChild(target) >= 0) {
            return this;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout holder = new FrameLayout(getContext());
        holder.addView(target, new FrameLayout.LayoutParams(lp.width, lp.height, Gravity.CENTER));
        holder.addView(this);
        parent.addView(holder, index, lp);
        applyPosition();
        return this;
    }

    private void applyPosition() {
        if (getParent() != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, mGravity);
            lp.setMargins(mOffsetX, mOffsetY, mOffsetX, mOffsetY);
            setLayoutParams(lp);
        }
    }

    public QBadgeView setBadgeBackground(Drawable drawable) {
        setBackground(drawable);
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        // This stub takes any gravity value, while the library's setBadgeGravity throws an
        // IllegalStateException for gravities other than the corner, centre and edge-centre
        // combinations it supports.
        mGravity = gravity;
        applyPosition();
        return this;
    }

    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDp) {
        mOffsetX = px(offsetX, isDp);
        mOffsetY = px(offsetY, isDp);
        applyPosition();
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        setTextColor(color);
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSp) {
        setTextSize(isSp ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    /** In exact mode the number is shown as is; otherwise numbers above 99 show as "99+". */
    public QBadgeView setExactMode(boolean exact) {
        mExactMode = exact;
        return this;
    }

    public QBadgeView setBadgePadding(float padding, boolean isDp) {
        int p = px(padding, isDp);
        setPadding(p, p, p, p);
        return this;
    }

    /** Shows number on the badge; 0 or less hides it. */
    public QBadgeView setBadgeNumber(int number) {
        setText(!mExactMode && number > 99 ? "99+" : String.valueOf(number));
        // This stub hides the badge for any number below 1, while the library hides it only for 0
        // and shows a plain dot without a number for negative values.
        setVisibility(number > 0 ? VISIBLE : GONE);
        return this;
    }
}
