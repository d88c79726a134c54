package com.solnerio.shike.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Device checks.
 */
public class QMUIDeviceHelper {

    private QMUIDeviceHelper() {
    }

    /**
     * Meizu's Flyme names itself in the build display id, e.g. "Flyme 8.0.5.0A".
     */
    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase(Locale.US).contains("flyme");
    }
}
