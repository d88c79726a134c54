/*
 * Writes pictures and videos into one album folder on external storage: a bitmap as PNG, Base64
 * text decoded to bytes, or URLs streamed through one shared OkHttpClient. Each finished file is
 * announced with a media scanner broadcast so gallery apps list it. Every URL download call starts
 * its own thread, and results reach the user through RunUIToastUtils, which posts to the main
 * thread; saveFile and saveBase64Img run on the caller's thread.
 */
package com.solnerio.shike.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves product pictures and videos into the album folder ALBUM_PATH and has the media scanner
 * index them. Downloads run on a background thread; the result is told with a toast.
 */
public class ProductPicUtil {

    /**
     * Resolved once, when the class loads, from the external storage root; albumFile creates the
     * folder on demand.
     */
    public static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/shike/";

    /**
     * One client is shared by every download so its connection pool is reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Writes the bitmap as PNG to ALBUM_PATH + fileName.
     */
    public void saveFile(Bitmap bitmap, String fileName) throws IOException {
        File file = albumFile(fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * Downloads every image URL into the album.
     */
    public void downLoaderPic(final Context context, List<String> urls) {
        // The list is copied before the thread starts, so later changes by the caller do not
        // affect the loop.
        final List<String> list = new ArrayList<>(urls);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int saved = 0;
                for (String url : list) {
                    try {
                        // A failing URL is logged and skipped; saved counts only successes and
                        // also goes into the file name next to the time.
                        scan(context, download(url, System.currentTimeMillis() + "_" + saved + ".jpg"));
                        saved++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Success is shown only when every URL saved: with 3 URLs and 1 failure saved is 2
                // and the failure toast appears, though two files are in the album; an empty list
                // gives 0 == 0 and the success toast.
                RunUIToastUtils.setToast(saved == list.size() ? "图片已保存到相册" : "图片保存失败");
            }
        }).start();
    }

    /**
     * Saves a Base64 image (a "data:image/...;base64," prefix is allowed) into the album.
     */
    public void saveBase64Img(Context context, String base64) {
        try {
            // Everything after the first comma is the payload, so "data:image/png;base64,abcd"
            // decodes "abcd"; text without a comma is decoded whole.
            String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            File file = albumFile(System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            scan(context, file);
            RunUIToastUtils.setToast("图片已保存到相册");
        } catch (Exception e) {
            e.printStackTrace();
            RunUIToastUtils.setToast("图片保存失败");
        }
    }

    /**
     * Downloads the video into the album.
     */
    public void downLoadVideo(final Context context, final String url) {
        RunUIToastUtils.setToast("视频下载中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    scan(context, download(url, System.currentTimeMillis() + ".mp4"));
                    RunUIToastUtils.setToast("视频已保存到相册");
                } catch (Exception e) {
                    e.printStackTrace();
                    RunUIToastUtils.setToast("视频保存失败");
                }
            }
        }).start();
    }

    /**
     * Blocking network call, so it must run off the main thread, as both callers do; a non-2xx
     * reply throws before any file is created, and the response is closed on every path.
     */
    private File download(String url, String fileName) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            File file = albumFile(fileName);
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
            return file;
        } finally {
            response.close();
        }
    }

    /**
     * If the folder cannot be created, opening a stream on the returned file throws, which reaches
     * the caller as an IOException.
     */
    private static File albumFile(String fileName) {
        File dir = new File(ALBUM_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    private static void scan(Context context, File file) {
        // The scan names a single file by its file URI, so each caller closes the stream before
        // calling this.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
