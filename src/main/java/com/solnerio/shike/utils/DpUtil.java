package com.solnerio.shike.utils;

import android.content.Context;

/**
 * dp to px with the screen density, rounded to the nearest pixel.
 */
public class DpUtil {

    private DpUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
