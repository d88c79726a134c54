/*
 * Static helpers that start screens, show dialogs and sign the user out, mostly working from the
 * activity that AppManager reports as current rather than from a caller-supplied context.
 * Launchers build an Intent for a target class, attach extras and start it. The web launchers also
 * turn the stored token into a "LLX_TOKEN=" cookie string and pass it with the URL and a
 * JavaScript interface class name. startActivityByType maps a string type code to one of these
 * launchers or to an EventBus message. logOut clears the push alias, token, cached data and
 * cookies before reopening the main and login screens, and the login dialogs lead into it.
 */
package com.solnerio.shike.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solnerio.shike.R;
import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.common.SKCookieManager;
import com.solnerio.shike.common.ShikeApplication;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.dialogs.GuideDialog;
import com.solnerio.shike.dialogs.TokenUnableDialog;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.UserStateChangeEvent;
import com.solnerio.shike.jeyjeyweb.JJWebActivity;
import com.solnerio.shike.model.ResultBean;
import com.solnerio.shike.model.TradeBean;
import com.solnerio.shike.model.UserInfo;
import com.solnerio.shike.ui.activity.CovertWebViewActivity;
import com.solnerio.shike.ui.activity.CreditMemberNewActivity;
import com.solnerio.shike.ui.activity.MainActivity;
import com.solnerio.shike.ui.activity.MustBeActivity200603;
import com.solnerio.shike.ui.activity.task.askanswer.AskAnswerApplyActivity;
import com.solnerio.shike.ui.activity.task.surplus.NightSurplusNewActivity;
import com.solnerio.shike.ui.login.NewLoginActivity;
import com.solnerio.shike.ui.login.PwdLoginActivity;
import com.solnerio.shike.ui.mine.mySolnerio.acccountSecurity.AccountSecurityActivity200409;
import com.solnerio.shike.ui.mine.myMoneyAccount.myGoldenBeans.CreditGoldenBeansActivity;
import com.solnerio.shike.ui.mine.withDraw.capital.WithdrawActivity;
import com.solnerio.shike.ui.mine.withDraw.commission.WithDrawCommissionActivity;
import com.solnerio.shike.utils.DataCleanManager;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.widget.ShiKeToolBar;
import com.solnerio.shike.widget.dialog.CustomDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 界面帮助类
 */
public class UiHelp2 {
    // 存放引导数组
    private static List<Integer> guidelist = new ArrayList<>();

    /**
     * 跳转Activity
     * 
     */
    public static void startActivity(Class clazz,
            Bundle bundle)

    {
        // Each launcher resolves its starting activity from AppManager at call time; when none is
        // current the call does nothing, so the caller gets neither an error nor a screen.
        Activity views = AppManager.getAppManager().currentActivity();
        if (views != null) {
            Intent intent = new Intent(views, clazz);
            // The bundle's entries are copied into the intent extras, so the target reads them as
            // top-level extras rather than as one nested bundle.
            intent.putExtras(bundle);
            views.startActivity(intent);
        }
    }

    /**
     * 跳转Activity
     * 
     */
    public static void startActivity(Class clazz,
            String Key)

    {
        Activity views = AppManager.getAppManager().currentActivity();
        if (views != null) {
            Intent intent = new Intent(views, clazz);
            // The key is stored as its own value, so the target can only test whether this extra
            // is present; the value carries no further data.
            intent.putExtra(Key, Key);
            views.startActivity(intent);
        }
    }

    /**
     * 启动Activity
     * 
     */
    public static void startNoAniActivity(Class clazz,
            String key, String value)

    {
        // Works like the scene-transition variant further down but starts with a plain
        // startActivity, so no transition options bundle is passed.
        Activity views = AppManager.getAppManager().currentActivity();

        if (views != null) {
            Intent intent = new Intent(views, clazz);
            intent.putExtra(key, value);
            views.startActivity(intent);
        }
    }

    /**
     * 启动Activity
     * 
     */
    public static void startNoAniActivity(Class clazz,
                                          String key, int value)

    {
        // The target must read this value with getIntExtra under the same key, since it is stored
        // as an int.
        Activity views = AppManager.getAppManager().currentActivity();

        if (views != null) {
            Intent intent = new Intent(views, clazz);
            intent.putExtra(key, value);
            views.startActivity(intent);
        }
    }

    /**
     * 跳转Activity
     */
    public static void startActivity(Class clazz)

    {
        Activity views = AppManager.getAppManager().currentActivity();
        if (views != null) {
            // Plain launch with no extras; logOut and startActivityByType below use this overload.
            views.startActivity(new Intent(views, clazz));
        }
    }

    /**
     * 跳转Activity
     *
     */
    public static void startActivity(Class clazz,
                                     String key, String value)

    {
        Activity activity = AppManager.getAppManager().currentActivity();

        if (activity != null) {
            // Passing only the activity and no shared views gives a window-level scene transition;
            // ActivityCompat falls back to a normal start on platforms without transition support.
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity);
            Intent intent = new Intent(activity, clazz);
            intent.putExtra(key, value);
            ActivityCompat.startActivity(activity, intent, optionsCompat.toBundle());
        }
    }

    /**
     * 跳转Activity
     *
     */
    public static void startActivity(Class clazz,
                                     String key, int value)

    {
        Activity activity = AppManager.getAppManager().currentActivity();

        if (activity != null) {
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity);
            Intent intent = new Intent(activity, clazz);
            intent.putExtra(key, value);
            ActivityCompat.startActivity(activity, intent, optionsCompat.toBundle());
        }
    }

    /**
     * 跳转Activity
     *
     */
    public static void startActivity(Class clazz, Bundle bundle,
                                     String key)

    {
        Activity activity = AppManager.getAppManager().currentActivity();

        if (activity != null) {
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity);
            Intent intent = new Intent(activity, clazz);
            // Here the bundle is nested under the given key rather than merged, so the target must
            // fetch it with getBundleExtra(key), unlike the two-argument Bundle overload, which
            // merges.
            intent.putExtra(key, bundle);
            ActivityCompat.startActivity(activity, intent, optionsCompat.toBundle());
        }
    }

    /**
     * 使用浏览器打开新链接url
     *
     * @param uri
     */
    public static void openChrome(Uri uri) {

        Activity activity = AppManager.getAppManager().currentActivity();

        if (activity != null) {
            // An implicit VIEW intent lets the system choose a handler for the URI, typically a
            // browser for http links; no target class is named.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(uri);
            activity.startActivity(intent);
        }
    }

    /**
     * 启动Activity
     */
    public static void startActivity(Class clazz,
                                     String Key, TradeBean tradeBean)

    {
        Activity views = AppManager.getAppManager().currentActivity();
        Intent intent = new Intent(views, clazz);
        // The TradeBean goes in under the caller's key, so it has to implement Serializable or
        // Parcelable, since those are the putExtra overloads that accept an object.
        intent.putExtra(Key, tradeBean);
        views.startActivity(intent);
    }

    /**
     * Starts a result screen with the trade, order data and description under the fixed keys
     * "tradeBean", "OrderData" and "des". The target must read them back with exactly this
     * spelling and case. The new-task flag is added even though the start comes from an activity.
     */
    public static void startTaskDayOneSuccessActivity(Class clazz,
                                                      TradeBean tradeBean, ResultBean.OrderData orderData,
                                                      String des

    ) {
        Activity views = AppManager.getAppManager().currentActivity();

        Intent intent = new Intent();
        intent.setClass(views, clazz);
        intent.putExtra("tradeBean", tradeBean);
        intent.putExtra("OrderData", orderData);
        intent.putExtra("des", des);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        views.startActivity(intent);
    }

    /**
     * 使用展示界面跳转
     */
    public static void startBaseApplyActivity(String url) {
        // The caller passes only a suffix, which is appended to UrlConfig.APPLY_TASK with no
        // separator, so it must already carry any slash or query marker the base expects.
        startJJWebActivity(UrlConfig.APPLY_TASK + url);
    }

    /**
     * 问答申请界面跳转
     */
    public static void startAskAnswerApplyActivity(Context context,
                                                   String ask_type
            , String order_sn) {
        // The context may be a non-activity one such as the application context. Starting an
        // activity from outside an activity context requires FLAG_ACTIVITY_NEW_TASK, which is why
        // the flag is added.
        Intent intent = new Intent();
        intent.setClass(context, AskAnswerApplyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ask_type", ask_type);
        intent.putExtra("order_sn", order_sn);
        context.startActivity(intent);
    }

    /**
     * 启动信用会员Activity
     */
    public static void startCreditNewActivity(String url) {
        // Unlike startJJWebActivity, this launcher passes no "autoRefresh" extra and leaves that
        // choice to the target screen.
        Activity activity = AppManager.getAppManager().currentActivity();
        Intent intent = new Intent();
        intent.setClass(activity, CreditMemberNewActivity.class);
        String cookie;
        try {
            // 将token作为cookie传给网页界面
            cookie = URLEncoder.encode(SharedPreferencesUtils.getToken(activity), "UTF-8");
            // The encoded token is prefixed with the cookie name; for a token "a b" the encoder
            // yields "a+b", giving "LLX_TOKEN=a+b".
            cookie = "LLX_TOKEN=" + cookie + "";
            intent.putExtra("cookie", cookie);
            intent.putExtra("url", url);
            // The web screen receives the JavaScript bridge as a fully qualified class name
            // string, so renaming or moving that class breaks the bridge without any compile
            // error.
            intent.putExtra("JSInterfaceClassName",
                    "com.solnerio.shike.network.SKJavaScriptInterface");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // UTF-8 is a charset that every Java platform must support, so this branch is reached
            // only if encoding fails anyway. The screen is then not started and only a toast
            // appears.
            RunUIToastUtils.setToast("数据异常");
        }

    }

    /**
     * 启动Activity
     */
    public static void startJJWebActivity(String url) {
        // Shared web launcher used for type codes "1" and "6" and by startBaseApplyActivity; it
        // builds the same token cookie as the credit and detail launchers.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.setClass(activity, JJWebActivity.class);
            String cookie;
            try {
                // 将token作为cookie传给网页界面
                cookie = URLEncoder.encode(SharedPreferencesUtils.getToken(activity), "UTF-8");
                cookie = "LLX_TOKEN=" + cookie + "";
                intent.putExtra("cookie", cookie);
                intent.putExtra("url", url);
                intent.putExtra("autoRefresh", false);
                intent.putExtra("JSInterfaceClassName",
                        "com.solnerio.shike.network.SKJavaScriptInterface");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                RunUIToastUtils.setToast("数据异常");
            }
        }
    }

    /**
     * 打开详情界面
     */
    public static void openDetail(String url) {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity != null) {
            Intent intent = new Intent();
            // setClass uses the context only to find the package name, so the application context
            // works here while the start itself still goes through the current activity.
            intent.setClass(ShikeApplication.getContext(), CovertWebViewActivity.class);
            String cookie;
            try {
                // 将token作为cookie传给网页界面
                cookie = URLEncoder.encode(SharedPreferencesUtils.getToken(activity), "UTF-8");
                cookie = "LLX_TOKEN=" + cookie + "";
                intent.putExtra("cookie", cookie);
                intent.putExtra("url", url);
                intent.putExtra("autoRefresh", false);
                intent.putExtra("JSInterfaceClassName",
                        "com.solnerio.shike.network.SKJavaScriptInterface");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                RunUIToastUtils.setToast("数据异常");
            }
        }
    }

    /**
     * Sign-out sequence. The token, progress data, cookies, cache and user info are all cleared
     * before UserStateChangeEvent is posted, so subscribers that react to the event run after that
     * state is gone.
     */
    public static void logOut(final Context context) {
        // 移除别名
        final PushAgent pushAgent = PushAgent.getInstance(context);
        // The push alias is removed under the stored user name with a fixed alias type. The result
        // callback is empty, so a failed removal does not stop the sign-out.
        pushAgent.deleteAlias(SharedPreferencesUtils.getUserName(context), "用户手机号",
                new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                    }
                });

        // Only the "token" key is passed for removal here; other preference entries are not named.
        SharedPreferencesUtils.clearParam(context, "token");

        // data
        DatasManager.getProgressDataNew().clear();
        DatasManager.getProgressDataNew_().clear();

        // cookie
        SKCookieManager.getManager().getCookieStore().clear();
        UiHelp2.clearAllCache(context);
        // A new UserInfo replaces the current one rather than null, so later reads of the user
        // info still get an object.
        UserInfo.setUserInfo(new UserInfo());
        // 真正意义上的退出登录
        EventBus.getDefault().post(new UserStateChangeEvent(false));
        // Main is started first and login second, so the login screen is the last one launched and
        // opens above main.
        UiHelp2.startActivity(MainActivity.class);
        UiHelp2.startActivity(NewLoginActivity.class);


    }

    /**
     * 显示弹框
     *
     * @param context
     * @param message
     */
    public static void showDialog(final Context context, String message) {
        // Simple notice dialog; its single confirm button only dismisses it.
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }


    /**
     * The type selects extra behaviour on confirm. Only the one matching literal posts a go-home
     * message and may close the surplus screen. Any other type, including the empty one sent by
     * showCustomDialog, only dismisses.
     */
    public static void showDialog(final Context context, String type, String message) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // equals is called on the argument, so type must not be null.
                        if (type.equals("捡漏中奖未付款")) {
                            EventBus.getDefault().post(
                                    new MessageEvent(3, "go_home_withIndex"));
                            // The finish applies only when the dialog was shown from a
                            // NightSurplusNewActivity; from any other context the event is still
                            // posted but nothing is closed.
                            if (context instanceof NightSurplusNewActivity)
                                ((NightSurplusNewActivity) context).finish();
                        }
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * 显示弹窗 自带finish效果
     *
     * @param activity
     * @param message
     */
    public static void showDialogAndFinish(final Activity activity,
                                           String message) {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Dismiss runs before finish, so the dialog is removed before its owning
                        // activity goes away.
                        activity.finish();

                    }
                });
        builder.create().show();
    }


    /**
     * 显示弹窗
     *
     * @param activity
     * @param message
     */
    public static void showCustomDialog(final Activity activity,
                                        String message) {


        // Passes an empty type, which never matches the special case in showDialog, so this
        // behaves like the plain one-button dialog.
        showDialog(activity, "", message);

    }

    /**
     * 显示弹窗
     *
     * @param activity
     * @param message
     */
    public static void showCustomDialog(final Activity activity,
                                        String type, String message) {
        showDialog(activity, type, message);

    }

    /**
     * 显示弹框 跳转到登陆
     *
     * @param context
     * @param message
     */
    public static void showDialogAndLogin(final Activity context, String message) {
        // The confirm button leads into logOut, so pressing it clears the session and opens the
        // login screen; no negative button is set here.
        TokenUnableDialog.Builder builder = new TokenUnableDialog.Builder(
                context);
        builder.setMessage(message);
        builder.setPositiveButton("去登录",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logOut(context);
                    }
                });
        builder.create().show();
    }


    /**
     * 显示弹框 超出登录限制
     *
     * @param context
     * @param message
     */
    public static void showLimitedLoginDialog(final Activity context, String message) {
        TokenUnableDialog.Builder builder = new TokenUnableDialog.Builder(
                context);
        builder.setMessage(message);
        builder.setPositiveButton("联系客服",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On PwdLoginActivity logOut is skipped, so main and login are not
                        // reopened over the login screen; the support link opens either way.
                        if (!(context instanceof PwdLoginActivity))    // 已在登录界面时不再退出登录
                            logOut(context);
                        // The link comes from a string resource and is opened through openChrome,
                        // so it needs an installed app that can handle that URI.
                        openChrome(Uri.parse(context.getResources().getString(R.string.qq_link)));
                    }
                });
        builder.create().show();
    }

    /**
     * 检查登录状态不弹框
     *
     * @param cxt
     * @return
     */
    public static boolean checkLoginNoFinish(final Context cxt) {

        // 动态检测是否登陆,进行跳转
        if (TextUtils.equals(SharedPreferencesUtils.getToken(cxt), "token")) {
            // A stored token equal to the literal "token" counts as signed out: the login screen
            // opens and false is returned. Any other value, including an empty string, returns
            // true without further checks.
            UiHelp2.startActivity(NewLoginActivity.class);
            return false;
        } else {

            return true;

        }
    }

    /**
     * 清楚全部缓存
     *
     * @param context
     */
    public static void clearAllCache(Context context) {
        // Cleans both the internal and the external cache directories; logOut calls this during
        // sign-out.
        DataCleanManager.cleanInternalCache(context);
        DataCleanManager.cleanExternalCache(context);
    }

    /**
     * Shows the toolbar's right text and makes a tap on it open a GuideDialog with the entries for
     * the given code. The list is the static guidelist, cleared and refilled on each tap, so every
     * dialog opened here receives the same list instance. Codes 1 to 5 and 13 to 17 have entry
     * arrays; any other code shows nothing.
     */
    public static void setGuideImage(final Context context, ShiKeToolBar shiKeToolBar,
                                     final int code) {
        if (shiKeToolBar != null) {
            shiKeToolBar.setVisibilityRightText();
            shiKeToolBar.setRightTextOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing first keeps entries from an earlier tap out of this dialog; for
                    // code 3 the list ends up holding exactly the entries of
                    // Constants.high_threeday, in order.
                    guidelist.clear();
                    switch (code) {
                        case 1:
                            for (int i = 0; i < Constants.high_firstday.length; i++) {
                                guidelist.add(Constants.high_firstday[i]);
                            }
                            new GuideDialog(context, guidelist).show();
                            break;
                        case 2:
                            for (int i = 0; i < Constants.high_secondday.length; i++) {
                                guidelist.add(Constants.high_secondday[i]);
                            }
                            new GuideDialog(context, guidelist).show();
                            break;
                        case 3:
                            for (int i = 0; i < Constants.high_threeday.length; i++) {
                                guidelist.add(Constants.high_threeday[i]);
                            }
                            new GuideDialog(context, guidelist).show();
                            break;
                        case 4:
                            for (int i = 0; i < Constants.bizhong.length; i++) {
                                guidelist.add(Constants.bizhong[i]);
                            }
                            new GuideDialog(context, guidelist).show();
                            break;
                        case 5:
                            for (int i = 0; i < Constants.gold.length; i++) {
                                guidelist.add(Constants.gold[i]);
                            }
                            new GuideDialog(context, guidelist).show();
                            break;
                        case 13:
                            for (int i = 0; i < Constants.key.length; i++) {
                                guidelist.add(Constants.key[i]);
                            }
                            new GuideDialog(context, guidelist).show();
                            break;
                        case 14:
                            for (int i = 0; i < Constants.tokoulin_frist_day.length; i++) {
                                guidelist.add(Constants.tokoulin_frist_day[i]);
                            }
                            new GuideDialog(context, guidelist).show();
                            break;
                        case 15:
                            for (int i = 0; i < Constants.tokoulin_second_day.length; i++) {
                                guidelist.add(Constants.tokoulin_second_day[i]);
                            }
                            new GuideDialog(context, guidelist).show();
                            break;
                        case 16:
                            for (int i = 0; i < Constants.tokoulin_three_day.length; i++) {
                                guidelist.add(Constants.tokoulin_three_day[i]);
                            }
                            new GuideDialog(context, guidelist).show();
                            break;
                        case 17:
                            for (int i = 0; i < Constants.winning.length; i++) {
                                guidelist.add(Constants.winning[i]);
                            }
                            new GuideDialog(context, guidelist).show();
                            break;
                        // Codes 6 to 12, anything above 17 and anything below 1 fall through here
                        // and produce no dialog.
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Dispatches a string type code with an optional parameter. An empty type returns at once, and
     * "0" or any code not listed does nothing. Codes "1", "2", "3" and "6" also do nothing unless
     * param is non-empty.
     */
    public static void startActivityByType(String type, String param) {
        if (StringUtils.isEmpty(type)) {
            return;
        }
        // The current activity is read once here and is used only by code "9" to check which
        // screen is showing.
        Activity activity = AppManager.getAppManager().currentActivity();

        switch (type) {
            case "0":
                //首页

                break;
            case "1":
                if (!StringUtils.isEmpty(param))
                    //webview
                    UiHelp2.startJJWebActivity(param);
                break;
            case "2":
                if (!StringUtils.isEmpty(param))
                    //网页跳转浏览器
                    UiHelp2.openChrome(Uri.parse(param));
                break;
            case "3":
                //商品详情
                if (!StringUtils.isEmpty(param)) {
                    // A param with an ampersand is split on it. For "123&x" the split gives
                    // ["123","x"], so openGoodsDetail receives "x" and "123" and opens
                    // NEW_DETAIL_URL + "123". Without an ampersand the whole param is appended to
                    // the same base URL.
                    if (param.contains("&")) {
                        String[] split = param.split("&");
                        UiHelp2.openGoodsDetail(split[1], split[0]);
                    } else {
                        UiHelp2.openDetail(UrlConfig.NEW_DETAIL_URL + param);
                    }
                }
                break;
            case "4":
                // Codes "4" and "10" only post an EventBus message, leaving any navigation to
                // whichever subscriber handles "main_progress" or "freetag".
                EventBus.getDefault().post(
                        new MessageEvent("", "main_progress"));
                break;
            case "5":
                UiHelp2.startActivity(CreditGoldenBeansActivity.class);
                break;
            case "6":
                if (!StringUtils.isEmpty(param))
                    UiHelp2.startJJWebActivity(param);
                break;
            case "7":
                UiHelp2.startActivity(WithdrawActivity.class);
                break;
            case "8":
                UiHelp2.startActivity(WithDrawCommissionActivity.class);
                break;
            case "9":
                // 已在任务界面时切换到对应标签，否则打开任务界面
                if (activity instanceof MustBeActivity200603) {
                    // The radio buttons are looked up inside the screen's own group and checked
                    // directly. Param "0", "1" and "2" select rb_tab2, rb_tab3 and rb_tab5; any
                    // other value leaves the current tab.
                    RadioGroup rgGroup = ((MustBeActivity200603) activity).getRgGroup();
                    // A switch on a String calls hashCode on it, so param must be non-null for
                    // code "9" while the task screen is showing.
                    switch (param) {
                        case "0":
                            RadioButton rb_tab2 = (RadioButton) rgGroup.findViewById(R.id.rb_tab2);
                            rb_tab2.setChecked(true);
                            break;
                        case "1":
                            RadioButton rb_tab3 = (RadioButton) rgGroup.findViewById(R.id.rb_tab3);
                            rb_tab3.setChecked(true);
                            break;
                        case "2":
                            RadioButton rb_tab5 = (RadioButton) rgGroup.findViewById(R.id.rb_tab5);
                            rb_tab5.setChecked(true);
                            break;
                    }
                } else {
                    // When the screen is launched fresh, param is not passed on, so the task
                    // screen opens on its own default tab.
                    UiHelp2.startActivity(MustBeActivity200603.class);
                }
                break;
            case "10":
                EventBus.getDefault().post(
                        new MessageEvent("", "freetag"));
                break;
            case "11":
                //账号安全页面
                UiHelp2.startActivity(AccountSecurityActivity200409.class);
                break;
        }
    }


    /**
     * 验证授权完毕重新登录后跳转第三方
     */
    public static void checkAuthAfterLogin(Context context) {
        // The stored package name defaults to "" when absent, so nothing happens unless a name was
        // saved earlier.
        String authpackagename = (String) SharedPreferencesUtils.getParam(context, "AUTHPKGNAME", "");
        if (!TextUtils.isEmpty(authpackagename)) {
            // 授权包名不为空则跳转授权包，授权包只能跳转一次
            SharedPreferencesUtils.clearParam(context, "AUTHPKGNAME");
            // The package name is appended unencoded to a custom-scheme URI and opened with a VIEW
            // intent; a saved name "com.example.app" gives a URI ending
            // "?package=com.example.app". The key is cleared just before, so even a failed start
            // here does not lead to a repeat.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("linlangapp://auth_login?package=" + authpackagename)));
        }
    }

    /**
     * Builds the detail URL from goodId alone; res_item_code takes no part in the result.
     */
    public static void openGoodsDetail(String res_item_code, String goodId) {
        UiHelp2.openDetail(UrlConfig.NEW_DETAIL_URL + goodId);
    }
}
