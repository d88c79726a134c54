package com.selverex.alipaysdk.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtils {

    private static void buildPayParams(StringBuilder sb, Map<String, String> payParams) {
        List<String> weixinPayParamKeys = new ArrayList<>(payParams.keySet());
        // Keys are sorted so the signed string does not depend on map order: {b=2, a=1} gives
        // "a=1&b=2".
        Collections.sort(weixinPayParamKeys);
        for (String weixinPayParamKey : weixinPayParamKeys) {
            // 跳过不参与签名的字段
            if (weixinPayParamKey.equals("device_info") || weixinPayParamKey.equals("mch_app_name") || weixinPayParamKey.equals("mch_app_id")) {

            } else {
                sb.append(weixinPayParamKey).append("=").append(payParams.get(weixinPayParamKey)).append("&");
            }
        }
        // An empty map, or one holding only skipped keys, makes this setLength(-1) and throws.
        sb.setLength(sb.length() - 1); // 删除最后一个 & 符
    }

    /**
     * 生成sign
     */
    public static String createSign(String key, Map<String, String> payParams) {
        StringBuilder sb = new StringBuilder(10 * (payParams.size() + 1));
        buildPayParams(sb, payParams);
        // The key is appended after the params and is hashed into the result.
        sb.append("&key=" + key);
        return MD5.getMD5(sb.toString());
    }
}
