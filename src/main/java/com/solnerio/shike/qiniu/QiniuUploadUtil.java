package com.solnerio.shike.qiniu;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.solnerio.shike.utils.downLoadApk.SystemParams;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Qiniu cloud storage: uploads a file with the upload token that QiniuTokenContracts stored in
 * SystemParams ("QINIU_TOKEN"), and reads a stored video's metadata (Qiniu's "?avinfo").
 */
public class QiniuUploadUtil {

    private static UploadManager uploadManager;
    private static final OkHttpClient client = new OkHttpClient();

    private QiniuUploadUtil() {
    }

    /**
     * Uploads the file; an empty key lets Qiniu name it, and the reply's "key" gives the name.
     * The handlers are called on the main thread.
     */
    public static void upload(String filePath, String key, UpProgressHandler progressHandler,
                              UpCompletionHandler completionHandler, UpCancellationSignal cancellationSignal) {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        String token = SystemParams.getInstance().getString("QINIU_TOKEN");
        uploadManager.put(filePath, TextUtils.isEmpty(key) ? null : key, token, completionHandler,
                new UploadOptions(null, null, false, progressHandler, cancellationSignal));
    }

    /**
     * The video's metadata, delivered on the main thread; nothing is delivered when it cannot be
     * fetched.
     */
    public static Observable<AviInfoBean> getVideoInfo(final String videoUrl) {
        return Observable.fromCallable(new Callable<AviInfoBean>() {
            @Override
            public AviInfoBean call() throws Exception {
                Response response = client.newCall(new Request.Builder().url(videoUrl + "?avinfo").build()).execute();
                try {
                    return new Gson().fromJson(response.body().string(), AviInfoBean.class);
                } finally {
                    response.close();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable.<AviInfoBean>empty());
    }

    /**
     * The part of the avinfo reply the screens read: format.duration in seconds, e.g. "12.7".
     */
    public static class AviInfoBean {
        private Format format;

        public Format getFormat() {
            return format;
        }

        public static class Format {
            private String duration;

            public String getDuration() {
                return duration;
            }
        }
    }
}
