package com.selverex.alipaysdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.selverex.alipaysdk.MainApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Util {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");


    public static String getNonceStr() {
        Random random = new Random();
        // MD5 of a number from 0 to 9999, so there are only 10000 possible nonces.
        return MD5.getMD5(String.valueOf(random.nextInt(10000)));
    }


    /**
     * 请求方法，返回String
     */
    public static String httpPost(String url, String body) {
        String result = "";
        try {
            URL mUrl = new URL(url);
            HttpURLConnection mConn = (HttpURLConnection) mUrl.openConnection();
            // 请求时长三十秒
            mConn.setConnectTimeout(30000);
            mConn.setRequestMethod("POST");
            mConn.setRequestProperty("Charset", "UTF-8");
            mConn.setDoOutput(true);
            OutputStream os = mConn.getOutputStream();
            // The body is encoded with the platform default charset.
            os.write(body.getBytes());
            os.flush();
            os.close();
            Log.i("TAG", "getResponseCode-->" + mConn.getResponseCode());
            // Non-200 responses and any exception both return ""; only the first line of the body
            // is read.
            if (mConn.getResponseCode() == 200) {
                InputStream inputStream = mConn.getInputStream();
                BufferedReader bif = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                result = bif.readLine();
            }
        } catch (Exception e) {
            Log.i("TAG", "httpPost exception-->" + e.getMessage());
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 把Map转成StringBuffer
     */
    public static StringBuffer mapToStringBuffer(Map params) {
        StringBuffer sb = new StringBuffer();
        List<String> weixinPayParamKeys = new ArrayList<>(params.keySet());
        // Keys must be Strings; a null value is appended as "null".
        Collections.sort(weixinPayParamKeys);
        for (String weixinPayParamKey : weixinPayParamKeys) {
            sb.append(weixinPayParamKey).append("=").append(params.get(weixinPayParamKey)).append("&");
        }
        // An empty map makes this setLength(-1) and throws.
        sb.setLength(sb.length() - 1); // 删除最后一个 & 符
        return sb;
    }

    public static String urlEncode(String url) {
        try {
            // On any failure the input is returned unchanged.
            url = URLEncoder.encode(url, "UTF-8");
        } catch (Throwable e) {

        }
        return url;
    }

    public static void startActivity(Activity activity, String url) {
        // If no app handles the URI, startActivity throws to the caller.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }


    public static String getUrl(String url) {
        url = MainApplication.PAY_ZFB_SCHEME + "&url=" + Util.urlEncode(url);
        return url;
    }

}
