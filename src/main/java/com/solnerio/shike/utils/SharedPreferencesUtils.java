package com.solnerio.shike.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's stored values (token, user name, search history, privacy consent) in one
 * SharedPreferences file. getParam returns a value of the default's type. A missing token reads as
 * the literal "token", which the app treats as logged out.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "shike_data";

    private SharedPreferencesUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    public static String getToken(Context context) {
        return (String) getParam(context, "token", "token");
    }

    /**
     * The stored mobile number; the placeholder "USERNAME" when none is stored.
     */
    public static String getUserName(Context context) {
        return (String) getParam(context, "USERNAME", "USERNAME");
    }

    public static void clearParam(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /**
     * Removes every stored value.
     */
    public static void clearUp(Context context) {
        prefs(context).edit().clear().apply();
    }
}
