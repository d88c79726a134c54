package com.selverex.wxpaysdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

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
        // Hashes a number from 0 to 9999, so only 10000 distinct nonces exist.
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
            // The body uses the platform default charset.
            os.write(body.getBytes());
            os.flush();
            os.close();
            Log.i("TAG", "getResponseCode-->" + mConn.getResponseCode());
            // Non-200 responses and exceptions return ""; only the first response line is kept.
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
        // Keys must be Strings; null values appear as "null".
        Collections.sort(weixinPayParamKeys);
        for (String weixinPayParamKey : weixinPayParamKeys) {
            sb.append(weixinPayParamKey).append("=").append(params.get(weixinPayParamKey)).append("&");
        }
        // An empty map makes this setLength(-1) and throws.
        sb.setLength(sb.length() - 1); // 删除最后一个 & 符
        return sb;
    }

    public static void startActivity(Activity activity, String url) {
        // Throws to the caller if no app handles the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

    public static String urlEncode(String url) {
        try {
            // Any failure returns the input unchanged.
            url = URLEncoder.encode(url, "UTF-8");
        } catch (Throwable e) {

        }
        return url;
    }
}
