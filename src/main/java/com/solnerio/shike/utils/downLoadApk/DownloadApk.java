/*
 * Builds a DownloadManager request for the APK at the fixed path from DownLoadUtils, stores the
 * returned id in that singleton for its progress poll, and registers an application-context
 * receiver that opens the installer on completion.
 */
package com.solnerio.shike.utils.downLoadApk;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

/**
 * Queues the APK with the system DownloadManager and opens the package installer when it is done.
 */
public class DownloadApk {

    private DownloadApk() {
    }

    public static void downloadApk(Context context, String url, String title, String description) {
        final Context app = context.getApplicationContext();
        final DownLoadUtils utils = DownLoadUtils.getInstance(app);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Writing to apkFile lets removeOldVersionApk find and delete the file later.
        request.setDestinationUri(Uri.fromFile(utils.apkFile()));
        final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Each call replaces the stored id, so only the newest download drives the progress poll
        // and the install.
        utils.downloadId = manager.enqueue(request);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // The completion broadcast comes for every DownloadManager download, so other ids
                // are ignored and the receiver stays registered.
                if (id != utils.downloadId) {
                    return;
                }
                // The receiver removes itself on its first match, so each call installs at most
                // once.
                app.unregisterReceiver(this);
                // Null when the download did not succeed, in which case no installer opens.
                Uri apk = manager.getUriForDownloadedFile(id);
                if (apk != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(apk, "application/vnd.android.package-archive");
                    // The read grant lets the installer open the content URI; NEW_TASK is needed
                    // because the activity is started from a non-activity context.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    app.startActivity(install);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
