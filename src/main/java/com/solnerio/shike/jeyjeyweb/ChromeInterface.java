package com.solnerio.shike.jeyjeyweb;

import android.webkit.ValueCallback;

/**
 * 选择文件回调
 */
interface ChromeInterface {

    /**
     * 选择文件
     */
    void chooseImg(ValueCallback valueCallback, String acceptType, String[] acceptsMultipleType);

}
