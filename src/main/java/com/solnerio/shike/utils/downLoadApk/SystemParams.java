package com.solnerio.shike.utils.downLoadApk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings store (cached config JSON, hosts, upload token), one SharedPreferences file.
 * init must run first, in ShikeApplication.onCreate. A missing key reads as "".
 */
public class SystemParams {

    private static final String FILE_NAME = "system_params";
    private static SystemParams instance;
    private SharedPreferences preferences;

    private SystemParams() {
    }

    public static synchronized SystemParams getInstance() {
        if (instance == null) {
            instance = new SystemParams();
        }
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
