package com.solnerio.shike.utils;

import com.solnerio.shike.config.Constants;

/**
 * Full URLs pass through; a path is taken relative to the API host (Constants.BASE).
 */
public class Urlutil {

    private Urlutil() {
    }

    public static String getUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return Constants.BASE + url;
    }
}
