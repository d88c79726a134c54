/*
 * Base presenter that holds a view and a model and collects the Rx subscriptions it starts, so
 * they can all be cancelled together. BaseStartActivity calls unSubscrible on each registered
 * presenter when it is destroyed. The aes helpers build encrypted request strings, and the map
 * helpers fill in the stored token before the map is turned into JSON.
 */
package com.solnerio.shike.base;

import com.google.gson.Gson;
import com.solnerio.shike.common.ShikeApplication;
import com.solnerio.shike.utils.AesUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.view.IBaseView;

import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class IBasePresenter<K extends IBaseView, V extends IBaseModel> {
    protected K view;
    protected V model;

    private CompositeSubscription compositeSubscription;

    public IBasePresenter(K view) {
        super();
        this.view = view;
    }

    protected void addSubscription(Subscription subscription) {
        // Created lazily on the first subscription.
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    /**
     * 取消所有订阅
     */
    public void unSubscrible() {
        if (compositeSubscription != null) {
            if (compositeSubscription.hasSubscriptions()) {
                // The composite is kept after unsubscribing, and RxJava 1 at once unsubscribes
                // anything later added to an unsubscribed CompositeSubscription.
                compositeSubscription.unsubscribe();
                compositeSubscription.clear();
            }
        }
    }

    /**
     * 加密
     */
    protected String aesCode(Map<String, String> map) {
        if (map != null) {
            // Changes the caller's map: a missing or empty "token" entry is replaced with the
            // stored token. If encryption throws, the unencrypted map.toString() is returned
            // instead.
            if (StringUtils.isEmpty(map.get("token"))) {
                map.put("token", SharedPreferencesUtils.getToken(ShikeApplication.getContext()));
            }
        }
        String newCode;
        try {
            newCode = AesUtils.encrypt(new Gson().toJson(map));
        } catch (Exception e) {
            newCode = map.toString();
        }
        return newCode;
    }

    protected String aesCodeNewApi(Map<String, String> map) {
        return aesCode(map);
    }

    /**
     * 加密，失败时返回原文
     */
    protected String aesCodeJson(String json) {
        try {
            json = AesUtils.encrypt(json);
        } catch (Exception e) {
        }
        return json;
    }
}
