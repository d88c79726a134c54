/*
 * A process-wide singleton holds the id of the APK download that DownloadApk enqueues and the
 * fixed target file in the app's external Downloads folder. Setting a listener starts a
 * main-thread poll that queries DownloadManager for that id and reports bytes and percent until
 * the download succeeds or fails. The poll stops at once while downloadId is unset, so the
 * listener has to be set after enqueueing.
 */
package com.solnerio.shike.utils.downLoadApk;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.io.File;

/**
 * State of the APK update download run by the system DownloadManager: where the APK goes, whether
 * DownloadManager is enabled, and the progress reported to the listener twice a second.
 */
public class DownLoadUtils {

    private static final String DOWNLOAD_PACKAGE = "com.android.providers.downloads";
    private static final String APK_NAME = "shike.apk";
    private static DownLoadUtils instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DownLoadListener listener;
    /**
     * Package-visible so DownloadApk can store the enqueued id; -1 means nothing has been queued
     * yet.
     */
    long downloadId = -1;

    public interface DownLoadListener {
        void statusChanged(int soFarBytes, int totalBytes, int progress);
    }

    private DownLoadUtils(Context context) {
        // The application context is kept so the static singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized DownLoadUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DownLoadUtils(context);
        }
        return instance;
    }

    File apkFile() {
        // The same path is used for the download target and for removeOldVersionApk, so the latter
        // deletes what an earlier download wrote.
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
    }

    public void removeOldVersionApk() {
        File file = apkFile();
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * False when the user has disabled the system download app.
     */
    public boolean canDownload() {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_PACKAGE);
            // Only the three disabled states count as unavailable; the default and enabled states
            // both pass.
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            // Thrown when the package is not installed, which counts as unable to download.
            return false;
        }
    }

    /**
     * Opens the system settings page of the download app so the user can enable it.
     */
    public void skipToDownloadManager() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + DOWNLOAD_PACKAGE));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void setDownLoadListener(DownLoadListener listener) {
        this.listener = listener;
        // Removing any pending run first keeps a second call from starting a second poll loop.
        handler.removeCallbacks(poll);
        handler.post(poll);
    }

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // The loop ends here without rescheduling and restarts only through another
            // setDownLoadListener call.
            if (downloadId < 0 || listener == null) {
                return;
            }
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
            int status = -1;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int soFar = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (total > 0) {
                        // The percent is computed in long so soFar * 100 cannot overflow int:
                        // 52428800 of 104857600 bytes gives 50; an unknown total skips the report
                        // while polling goes on.
                        listener.statusChanged(soFar, total, (int) (soFar * 100L / total));
                    }
                }
                cursor.close();
            }
            // Only success or failure stop the loop; pending, running, paused or a missing row
            // (status -1) reschedule it.
            if (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED) {
                handler.postDelayed(this, 500);
            }
        }
    };
}
