/*
 * Keeps the app's login token in step with the platform WebView CookieManager through a lazily
 * created singleton. setCookie adds the token cookie for the base address. syncCookie rebuilds the
 * WebView cookie jar for one host: it wipes every cookie, replays the cookies kept for that host
 * name in cookieStore, then adds the token cookie. Both paths flush, so the change is persisted.
 * cookieStore is handed out by getCookieStore; the shown code only reads it.
 */
package com.solnerio.shike.common;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.solnerio.shike.config.Constants;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;

public class SKCookieManager {
    private static SKCookieManager manager;
    private  CookieManager cookieManager;
    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

    SKCookieManager() {
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
    }

    public static SKCookieManager getManager() {
        // Lazy creation with no locking; the single instance is built on the first call.
        if (manager == null) {
            manager = new SKCookieManager();
        }
        return manager;
    }


    public void setCookie(Context context) {
        cookieManager.setCookie(Constants.BASE, getTokenStr(context));
        // Before Lollipop, writes are persisted through CookieSyncManager; from Lollipop on,
        // flush() does it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    /**
     * 同步cookie
     *
     * @param host
     * @param context
     */
    public void syncCookie(Context context,String host) {
        String url = Uri.parse(host).getHost();
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Every existing cookie is dropped first, so afterwards the jar holds only the
            // replayed host cookies and the token.
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            // cookieStore is keyed by host name rather than full URL, which is why the host is
            // parsed out above.
            List<Cookie> cookies = cookieStore.get(url);
            if (cookies != null) {
                for (Cookie cookie : cookies) {
                    cookieManager.setCookie(url, cookie.toString());
                }
            }
            cookieManager.setCookie(Constants.BASE_HOST, getTokenStr(context));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.createInstance(context);
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getTokenStr(Context mContext) {
        String cookie = "";
        String token = StringUtils.urlEncode(SharedPreferencesUtils.getToken(mContext));
        // If the encoded token equals the literal "token", the result stays an empty string;
        // otherwise a stored token abc gives LLX_TOKEN=abc.
        if (!token.equals("token")){
            cookie = "LLX_TOKEN="+token;
        }
        return cookie;
    }

    public HashMap<String, List<Cookie>> getCookieStore() {
        return cookieStore;
    }
}
