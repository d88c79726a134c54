/*
 * Application entry point that prepares process-wide state and third-party SDKs before any
 * activity runs. attachBaseContext first gives WebView a per-process data directory, then installs
 * MultiDex and Tinker. onCreate stores the application context, a main-thread Handler and the
 * thread id in statics, then initializes SystemParams. It then starts crash reporting, analytics,
 * share platform keys and push, and registers lifecycle callbacks that mirror activities into
 * AppManager's stack. As a share view, onSuccess either shows a clipboard-command dialog on the
 * top activity or replaces share platform keys with the ones the server returns.
 */
package com.solnerio.shike.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.webkit.WebView;

import cn.udesk.model.MsgNotice;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.contracts.getshare.ShareContracts;
import com.solnerio.shike.dialogs.CopyTklOpenDialog;
import com.solnerio.shike.model.SolnerioKoulinResultBean;
import com.solnerio.shike.model.ShareKeyBean;
import com.solnerio.shike.udesk.NotificationUtils;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.service.UmengNotificationService;
import com.solnerio.shike.utils.CliBoardCopy;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.utils.Urlutil;
import com.solnerio.shike.utils.downLoadApk.SystemParams;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.message.inapp.InAppMessageManager;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;
import java.util.Map;

public class ShikeApplication extends Application implements ShareContracts.ShareView {

    /**
     * These are set once in onCreate and read through the static getters; until then they hold
     * null or 0.
     */
    protected static Context context;
    protected static Handler handler;
    protected static int mainThreadId;

    @Override
    public void RequestError(String Msg) {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This must run before anything creates a WebView, because from Android 9 the data
        // directory suffix can only be set before the process first uses WebView.
        webviewSetPath(this);
        MultiDex.install(this);
        Beta.installTinker();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // onCreate runs on the main thread, so this Handler posts to the main looper and myTid
        // records that thread's id.
        handler = new Handler();
        mainThreadId = android.os.Process.myTid();
        // SystemParams is initialized before the SDKs, and before DatasManager.getCateData can
        // fall back to reading from it.
        SystemParams.getInstance().init(getApplicationContext());
        initSdks();
        activityTask();
    }

    /**
     * 收到新消息时发出通知
     * @param message
     */
    public void OnNewMsgNotice(MsgNotice message) {
        // A null notice is ignored; only the message content is passed to the notification.
        if (message != null) {
            NotificationUtils.getInstance().notifyMsg(getApplicationContext(), message.getContent());
        }
    }

    private void initSdks() {

        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY",
                "umeng-200409", UMConfigure.DEVICE_TYPE_PHONE,"YOUR_UMENG_PUSH_SECRET");
        // These share keys are defaults; onSuccess may overwrite them with server-provided values.
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY","YOUR_SINA_APP_SECRET" ,"http://sns.whalecloud.com");
        // Push is set up last, after UMConfigure.init has configured the common Umeng SDK that
        // PushAgent builds on.
        initPushAgent();
    }

    private static final String PROCESSNAME = "com.solnerio.shike";

    public void webviewSetPath(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final String processName = getProcessName(context);
            // Only secondary processes get a suffix; the main process keeps the default WebView
            // directory.
            if (!PROCESSNAME.equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * 获取进程名称
     *
     * @param context
     * @return
     */
    public String getProcessName(Context context) {
        if (context == null) {return null;}
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches the running process by pid; the method returns null when the context is null or
        // no entry matches.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == android.os.Process.myPid()) {return process.processName;}
        }
        return null;
    }

    @Override
    public Map<String, String> map(String event) {
        Map<String, String> map = new HashMap<>();
        // Reports the current command text under code_name; the dialog click sets it back to null.
        map.put("code_name", text);
        return map;
    }

    /**
     * Despite its name, url carries a JSON body. For "copyTklDialog" it is a
     * SolnerioKoulinResultBean; for anything else it is a ShareKeyBean.
     */
    @Override
    public void onSuccess(String Msg, final String url) {
        if (Msg.equals("copyTklDialog")){
            if (!StringUtils.isEmpty(url)){
                // A JsonSyntaxException from parsing is caught and ignored, so malformed JSON
                // leaves the clipboard untouched.
                try {
                    final SolnerioKoulinResultBean solnerioKoulinResultBean = new Gson().fromJson(url, SolnerioKoulinResultBean.class);
                    // "0000" is the success code in both branches; any other code does nothing.
                    if (solnerioKoulinResultBean.getCode().equals("0000")) {

                        final String jump_url = solnerioKoulinResultBean.getData().getJump_url();
                        String img_url = solnerioKoulinResultBean.getData().getImg_url();
                        // With both URLs, the image loads first and the dialog appears only once
                        // the bitmap is ready, on whatever activity is then on top of AppManager's
                        // stack. With only jump_url the page opens at once; without jump_url
                        // nothing opens.
                        if (jump_url != null && img_url != null) {
                            Glide.with(this).load(img_url).asBitmap()
                                    .into(new SimpleTarget<Bitmap>(){
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            final CopyTklOpenDialog dialog = new CopyTklOpenDialog(AppManager.getAppManager().currentActivity(), resource);
                                            dialog.show();
                                            dialog.setOnClickLinister(new CopyTklOpenDialog.OnClickLinister() {
                                                @Override
                                                public void click() {
                                                    UiHelp2.startJJWebActivity(Urlutil.getUrl(jump_url));
                                                    dialog.dismiss();
                                                    text = null;
                                                }
                                            });
                                        }
                                    });
                        }else if(jump_url != null && img_url == null){
                            UiHelp2.startJJWebActivity(Urlutil.getUrl(jump_url));
                        }
                        //清除剪贴板
                        oldClipBord = "";
                        // Runs for every "0000" response, whether or not a page opened, and clears
                        // both the stored last clipboard value and the system clipboard.
                        CliBoardCopy.clear(getApplicationContext());
                    }
                }catch (JsonSyntaxException e){}
            }
        }else {
            ShareKeyBean shareKeyBean = new Gson().fromJson(url,ShareKeyBean.class);
            if (shareKeyBean.getCode().equals("0000")) {
                String wxAppId = shareKeyBean.getData().getShareWX_AppID();
                // The WeChat id is stored even when null or empty. Each platform config below
                // changes only when both its id and secret are non-empty; for example, a QQ id
                // with secret "" keeps the QQ keys from initSdks.
                Constants.wechat_appId = wxAppId;
                String wxAppSecret = shareKeyBean.getData().getShareWX_Secret();
                String qqAppId = shareKeyBean.getData().getShareQQ_AppID_ANDROID();
                String qqSecret = shareKeyBean.getData().getShareQQ_Secret_ANDROID();
                String sinaAppId = shareKeyBean.getData().getShareSina_AppID();
                String sinaSecret = shareKeyBean.getData().getShareSina_Secret();
                if (wxAppId != null && wxAppSecret != null && !wxAppId.equals("") && !wxAppSecret.equals("")) {
                    PlatformConfig.setWeixin(wxAppId, wxAppSecret);
                }
                if (qqAppId != null && qqSecret != null && !qqAppId.equals("") && !qqSecret.equals("")) {
                    PlatformConfig.setQQZone(qqAppId, qqSecret);
                }
                if (sinaAppId != null && sinaSecret != null && !sinaAppId.equals("") && !sinaSecret.equals("")) {
                    PlatformConfig.setSinaWeibo(sinaAppId, sinaSecret, "http://sns.whalecloud.com");
                }
            }
        }
    }

    private void initData() {
    }

    private String oldClipBord = "";
    /**
     * text is read by map() and cleared when the dialog opens a page; oldClipBord is reset
     * whenever a command is handled.
     */
    private String text = null;

    public static Context getContext() {
        return context;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }
    public static Handler getHandler() {
        return handler;
    }

    private void activityTask() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                //入栈
                if(AppManager.getAppManager().currentActivity()!=activity){
                    AppManager.getAppManager().addActivity(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Destroyed activities are removed so that currentActivity, used by the share
                // dialog, follows the live stack.
                AppManager.getAppManager().finishActivity(activity);
            }
        });
    }

    private void initPushAgent(){
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Notifications are shown even while the app is in the foreground.
        mPushAgent.setNotificaitonOnForeground(true);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
            }
            @Override
            public void onFailure(String s, String s1) {
                // A registration failure is only logged; nothing here retries.
                Log.i("###", "推送服务注册失败： " + s);
            }
        });
        boolean isDebugMode = false;
        InAppMessageManager inAppMessageManager = InAppMessageManager.getInstance(getContext());
        inAppMessageManager.setInAppMsgDebugMode(isDebugMode);
        // Push intents are routed to UmengNotificationService, while the handler below keeps the
        // default notification handling.
        mPushAgent.setPushIntentServiceClass(UmengNotificationService.class);
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
    }
}
