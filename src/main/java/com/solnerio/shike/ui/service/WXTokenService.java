/*
 * Keeps a WeChat access token refreshed while the service runs: onCreate starts an hourly timer
 * and also requests once directly, and each request is sent asynchronously through the shared
 * OkHttp client. A 200 reply whose JSON has an access_token member is stored in SystemParams under
 * that same key; failures and other replies leave the stored value unchanged.
 */
package com.solnerio.shike.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.utils.downLoadApk.SystemParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 每3600秒刷新一次微信token
 */
public class WXTokenService extends Service {

    /**
     * Used both as the JSON member name and as the SystemParams key.
     */
    public static String ACCESS_TOKEN = "access_token";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        timer.start();
        getWXToken();
    }

    /**
     * The total span is Integer.MAX_VALUE ms, about 596 hours, so roughly 596 hourly ticks run
     * before onFinish restarts the timer and the refresh continues.
     */
    CountDownTimer timer = new CountDownTimer(Integer.MAX_VALUE, 3600*1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            getWXToken();
        }

        @Override
        public void onFinish() {
            timer.start();
        }
    };

    /**
     * 调用官方API 获取微信token
     */
    private void getWXToken() {
        StringBuffer url_getWXToken = new StringBuffer("https://api.weixin.qq.com/cgi-bin/token?");
        url_getWXToken.append("grant_type=").append("client_credential").append("&");
        url_getWXToken.append("appid=").append(Constants.wechat_appId).append("&");
        url_getWXToken.append("secret=").append(Constants.wechat_secret);

        RetrofitManager.getInstance().getClient().newCall(new Request.Builder()
                .url(url_getWXToken.toString())
                .get()
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        if (response.code() == 200) {
                            // The body is read once here; this callback runs on OkHttp's callback
                            // thread, not the main thread.
                            JsonObject jsonObject = new Gson().fromJson(response.body().string(), JsonObject.class);
                            if (jsonObject.has(ACCESS_TOKEN)) {
                                SystemParams.getInstance().setString(ACCESS_TOKEN, jsonObject.get(ACCESS_TOKEN).getAsString());
                            }
                        }
                    }
                });
    }

}
