/*
 * Dispatches a home-page entrance entry to its destination. handleAction picks the route from the
 * entry's type: "1" runs an in-app action key through action, "2" opens the action string in the
 * app's web activity, and "3" hands it to an external browser as a Uri. When the entry asks for a
 * login check, each route runs only if UiHelp2.checkLoginNoFinish returns true. action maps known
 * keys to screens, tabs or EventBus messages, and otherwise treats keys containing "/apply/" as
 * detail URLs.
 */
package com.solnerio.shike.ui.homePage;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.solnerio.shike.config.Constants;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.model.homepage.HomeConfigBean;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.MakeGoldActivity;
import com.solnerio.shike.ui.activity.MustBeActivity200603;
import com.solnerio.shike.ui.activity.SaleGoodsActivity;

import org.greenrobot.eventbus.EventBus;

public class EntryActionUtil {
    public static void handleAction(HomeConfigBean.DataBean.EnterBean enterBean, Context context) {
        // A type value that matches no case does nothing.
        switch (enterBean.getType()) {
            case "1":
                if (enterBean.isCheck_login()) {
                    if (UiHelp2.checkLoginNoFinish(context))
                        action(enterBean.getAction(), context);

                } else {
                    action(enterBean.getAction(), context);
                }

                break;

            //  活动透传
            case "2":

                if (enterBean.isCheck_login()) {
                    if (UiHelp2.checkLoginNoFinish(context)) {
                        UiHelp2.startJJWebActivity(enterBean.getAction());
                    }

                } else {
                    UiHelp2.startJJWebActivity(enterBean.getAction());
                }
                break;

            //跳转到外部浏览器
            case "3":
                if (enterBean.isCheck_login()) {
                    if (UiHelp2.checkLoginNoFinish(context)) {
                        UiHelp2.openChrome(Uri.parse(enterBean.getAction()));
                    }
                } else {
                    UiHelp2.openChrome(Uri.parse(enterBean.getAction()));
                }
                break;


        }
    }

    public static void action(String action, Context context) {
        // Shared by the cases below; only the tab-index cases put anything in it.
        Bundle bundle = new Bundle();
        switch (action) {
            //赚金币
            case "earn_gold":
                UiHelp2.startActivity(MakeGoldActivity.class);
                break;
            case "high_price_apply":
                // The list-filter cases post a MessageEvent tagged "home_hB" instead of starting a
                // screen. The first argument selects the filter: a small JSON payload here, an
                // empty string for all items, or a platform name in the cases below.
                EventBus.getDefault().post(new MessageEvent("{\"ivh\":\"1\"}", "home_hB"));
                break;
            case "discount_apply":
                UiHelp2.startActivity(SaleGoodsActivity.class);
                break;
            case "all_apply":
                EventBus.getDefault().post(new MessageEvent("", "home_hB"));
                break;
            case "jd_apply":
                EventBus.getDefault().post(new MessageEvent("京东", "home_hB"));
                break;
            case "pdd_apply":
                EventBus.getDefault().post(new MessageEvent("拼多多", "home_hB"));
                break;
            case "tm_apply":
                EventBus.getDefault().post(new MessageEvent("天猫", "home_hB"));
                break;
            case "ticket_apply":
                // EXTRA_MUSTBE_TAB_INDEX picks the starting tab of the same screen: 1 here, 0 for
                // "must_apply" and "exchange", and 2 for "pickup_apply".
                bundle.putInt("EXTRA_MUSTBE_TAB_INDEX", 1);
                UiHelp2.startActivity(MustBeActivity200603.class, bundle);
                break;
            //必抢清单
            case "must_apply":
                bundle.putInt("EXTRA_MUSTBE_TAB_INDEX", 0);
                UiHelp2.startActivity(MustBeActivity200603.class, bundle);
                break;
            //超值兑换
            case "exchange":
                bundle.putInt("EXTRA_MUSTBE_TAB_INDEX", 0);
                UiHelp2.startActivity(MustBeActivity200603.class, bundle);
                break;
            case "pickup_apply":
                bundle.putInt("EXTRA_MUSTBE_TAB_INDEX", 2);
                UiHelp2.startActivity(MustBeActivity200603.class, bundle);
                break;

            default:
                //专区活动跳转
                if (action.contains("/apply/")) {
                    // Relative paths get Constants.BASE in front, so "/apply/12" becomes
                    // Constants.BASE + "/apply/12"; a string that already starts with http: or
                    // https: is passed on unchanged.
                    if(!action.startsWith("http:") && !action.startsWith("https:")){
                        action = Constants.BASE + action;
                    }
                    UiHelp2.openDetail(action);
                }
                break;
        }
    }
}
