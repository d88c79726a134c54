/*
 * Empties the app's internal or external cache directory through one recursive helper; the
 * external one is cleared only while external storage is mounted.
 */
package com.solnerio.shike.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Deletes the files in the app's cache directories (the directories themselves stay).
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    public static void cleanInternalCache(Context context) {
        deleteFilesIn(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesIn(context.getExternalCacheDir());
        }
    }

    private static void deleteFilesIn(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A subdirectory is emptied first because delete fails on a non-empty directory,
                // then removed itself, so only the top cache directory is kept.
                deleteFilesIn(file);
            }
            file.delete();
        }
    }
}
