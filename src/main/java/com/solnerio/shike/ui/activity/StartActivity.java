/*
 * Launch screen that asks for privacy consent once, remembered in shared preferences, then
 * requests storage and contacts permissions and checks for a network connection. With a connection
 * it shows progress and starts two requests at the same time: app configuration and the goods
 * category list. A non-null config, or a config error, leads to tryStartMian, which opens
 * MainActivity and closes this screen; the category result is only cached and does not decide
 * navigation. Without a connection, a dialog schedules a retry through the handler three seconds
 * later. It also holds an upgrade dialog that either downloads an apk with a progress dialog or
 * opens the update URL in a viewer.
 */
package com.solnerio.shike.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.solnerio.shike.R;
import com.solnerio.shike.base.BaseStartActivity;
import com.solnerio.shike.base.IBasePresenter;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.dialogs.YinsiDialog;
import com.solnerio.shike.model.CateDataBean;
import com.solnerio.shike.model.InitConfigBean;
import com.solnerio.shike.model.VisitonBean;
import com.solnerio.shike.presenter.AppInitContracts;
import com.solnerio.shike.presenter.GoodsCateContracts;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.utils.IsConnect;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.downLoadApk.DownLoadUtils;
import com.solnerio.shike.utils.downLoadApk.DownloadApk;
import com.solnerio.shike.utils.downLoadApk.SystemParams;
import com.solnerio.shike.widget.dialog.CustomDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 启动页面
 */

public class StartActivity extends BaseStartActivity implements
        AppInitContracts.AppInitView, GoodsCateContracts.GoodsCateView {

    /**
     * Both presenters get this activity as their view and are handed to the base class in
     * initPresenters; their callbacks arrive in the view methods further down.
     */
    private AppInitContracts.AppInitPresenter appInitPresenter = new AppInitContracts.AppInitPresenterImp(this);
    private GoodsCateContracts.GoodsCatePresenter goodsCatePresenter = new GoodsCateContracts.GoodsCatePresenterImp(this);

    /**
     * Shared preferences key for the consent flag; nothing here sets it back to false, so the
     * privacy dialog appears only until the user accepts it once.
     */
    private static final String AGREE_PRIVACY = "agreePrivacy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears a global update flag when it is 1; any other value is left as it is.
        if (Constants.isShowUpdate == 1) {
            Constants.isShowUpdate = 0;
        }

        // A launcher MAIN intent reaching an instance that is not the task root means the app
        // already has a running task, so this copy finishes at once instead of stacking a second
        // launch screen on top of it.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }

        }
    }

    @Override
    protected void initPresenters(ArrayList<IBasePresenter> presenters) {
        presenters.add(appInitPresenter);
        presenters.add(goodsCatePresenter);
    }

    @Override
    protected void initData() {
        // The stored value comes back as an Object and is unboxed, and the default false makes a
        // missing key count as not agreed.
        if (!(boolean) SharedPreferencesUtils.getParam(this, AGREE_PRIVACY, false)) {
            YinsiDialog yinsiDialog = new YinsiDialog(this);
            // True stores the consent and goes on to the permission request; false closes the
            // screen before any network work starts.
            yinsiDialog.setOnClickLinister(topDialogLinister -> {
                if (topDialogLinister) {
                    SharedPreferencesUtils.setParam(this, AGREE_PRIVACY, true);
                    checkHasPermission();
                } else {
                    finish();
                }
            });
            yinsiDialog.show();
        } else {
            checkHasPermission();
        }
    }

    /**
     * Only message 1 is handled; it reruns the connectivity check unless the activity is already
     * finishing, so a delayed retry does nothing after the screen has closed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (!StartActivity.this.isFinishing()) {
                    isNet();
                }
            }
        }
    };

    private void isNet() {
        // On success both requests run in parallel and the progress stays visible until
        // tryStartMian hides it.
        if (IsConnect.isNetConnected(StartActivity.this)) {
            showProgress();
            appInitPresenter.initConfig();
            goodsCatePresenter.getDataList();
        } else {
            CustomDialog.Builder builder = new CustomDialog.Builder(StartActivity.this);
            builder.setMessage("没有网络连接,请链接网络");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Each confirm schedules message 1 three seconds later, which calls isNet
                    // again and may show this dialog again, giving a retry loop that lasts until a
                    // network is found.
                    handler.sendEmptyMessageDelayed(1, 3000);
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Lets the content lay out behind the status and navigation bars and makes both bars
     * transparent; before Lollipop it does nothing.
     */
    private void setBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * On Lollipop and later, true gives a transparent status bar with content drawn under it, and
     * false returns to a translucent bar with visible system UI. In both cases the root content
     * view has fitsSystemWindows turned off so it does not pad itself for the bars. On KitKat only
     * the translucent flag is applied.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatusBar(boolean on) {
        Window win = getWindow();
        ViewGroup viewGroup;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (on) {
                //设置状态栏为透明
                win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                win.setStatusBarColor(Color.TRANSPARENT);
                win.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //setSystemUiVisibility设置为0的时候可以显示status bar和navigation bar
                win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            viewGroup = ((ViewGroup) win.findViewById(Window.ID_ANDROID_CONTENT));
            View rootView = viewGroup.getChildAt(0);
            if (rootView != null) {
                ViewCompat.setFitsSystemWindows(rootView, false);
                // Asks for the insets again so the changed fitsSystemWindows takes effect on a
                // view that is already attached.
                ViewCompat.requestApplyInsets(rootView);
            }
        } else {
            win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            viewGroup = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            View rootView = viewGroup.getChildAt(0);
            if (rootView != null) {
                ViewCompat.setFitsSystemWindows(rootView, false);
            }
        }
    }

    /**
     * Created in progressHorizontal before the download listener is registered, so statusChanged
     * always finds it set.
     */
    ProgressDialog pd;

    /**
     * 选择升级提示
     *
     * @param context
     */
    private void showUplodeDialog(Context context, VisitonBean.app_version_info app_version_info) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("版本升级");
        builder.setMessage(app_version_info.getNotes() == null ? "" : app_version_info.getNotes());
        if (app_version_info.getUpdate_flag().equals("2")) {
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startDownLoadNewVersion(app_version_info.getUpdate_url());
                }
            });
        } else if (app_version_info.getUpdate_flag().equals("1")) {
            builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startDownLoadNewVersion(app_version_info.getUpdate_url());
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tryStartMian();
                    dialog.dismiss();
                }
            });
        }
        builder.create().show();
    }

    private void startDownLoadNewVersion(String versionUrl) {
        // Apk links are downloaded in the app after older apks are removed, or passed to the
        // system download manager when canDownload is false. Any other link is opened with
        // ACTION_VIEW and this screen finishes.
        if (versionUrl.endsWith(".apk")) {
            DownLoadUtils.getInstance(this).removeOldVersionApk();
            if (DownLoadUtils.getInstance(this).canDownload()) {
                DownloadApk.downloadApk(this, versionUrl, "shike", "shike");
                progressHorizontal(this);
                DownLoadUtils.getInstance(this).setDownLoadListener(downLoadListener);
            } else {
                DownLoadUtils.getInstance(this).skipToDownloadManager();
            }
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(versionUrl));
            startActivity(intent);
            finish();
        }
    }

    DownLoadUtils.DownLoadListener downLoadListener = new DownLoadUtils.DownLoadListener() {

        @Override
        public void statusChanged(int soFarBytes, int totalBytes, int progress) {
            // The percentage is worked out from the byte counts in long arithmetic, because
            // soFarBytes * 100 in int overflows past about 21,474,836 bytes. For example,
            // 5,000,000 of 20,000,000 bytes gives 500,000,000 / 20,000,000 = 25.
            pd.setProgress((int) (soFarBytes * 100L / totalBytes));
        }
    };

    /**
     * A maximum of 100 matches the percentage the listener sets, and back presses and outside
     * touches cannot dismiss the dialog.
     */
    private void progressHorizontal(Context context) {
        pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置进度显示为水平进度
        pd.setCancelable(false);//用户不能取消
        pd.setCanceledOnTouchOutside(false);
        pd.setIcon(R.mipmap.ic_launcher);
        pd.setTitle(getResources().getString(R.string.app_name));
        pd.setMax(100);
        pd.setMessage("正在下载中...");
        pd.show();
    }

    /**
     * Hides the progress shown in isNet, and finishing takes this screen off the back stack so
     * back from the main screen does not return here.
     */
    private void tryStartMian() {
        hideProgress();
        UiHelp2.startActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code of 1 reruns the connectivity check, whatever the request code was; other
        // codes are ignored.
        if (resultCode == 1) {
            isNet();
        }
    }

    private void checkHasPermission() {
        RxPermissions permissions = new RxPermissions(this);
        // Both permissions are requested together and the single Boolean says whether all were
        // granted. Refusal only shows a toast, so startup goes on either way.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    isNet();
                } else {
                    RunUIToastUtils.setToast("您没有授权该权限，请在设置中打开授权");
                    isNet();
                }
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start2;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initSuccess(InitConfigBean bean) {
        // A null bean does nothing, so only the non-null path or initError moves on to the main
        // screen.
        if (bean != null) {
            Constants.wx_chatimg = bean.getData().getWechat_group_qr_code();
            Constants.wx_account = bean.getData().getWechat_group_account();
            Constants.is_wechat_Login = bean.getData().getWechat_login();
            Constants.invite_money = bean.getData().getInvite_url();
            Constants.H5_URL = bean.getData().getH5_url();
            String shareWX_AppID = bean.getData().getShareWX_AppID();
            // The id and secret are copied into Constants even when empty; only the platform
            // registration below checks them.
            Constants.wechat_appId = shareWX_AppID;
            String shareWX_Secret = bean.getData().getShareWX_Secret();
            Constants.wechat_secret = shareWX_Secret;
            String shareQQ_AppID = bean.getData().getShareQQ_AppID();
            String shareQQ_Secret = bean.getData().getShareQQ_Secret();
            String shareSina_AppID = bean.getData().getShareSina_AppID();
            String shareSina_Secret = bean.getData().getShareSina_Secret();
            // Each share platform is registered only when both its id and secret are non-null and
            // non-empty, so a missing pair skips only that one platform.
            if (shareWX_AppID != null && shareWX_Secret != null && !shareWX_AppID.equals("") && !shareWX_Secret.equals(""))
                PlatformConfig.setWeixin(shareWX_AppID, shareWX_Secret);
            if (shareQQ_AppID != null && shareQQ_Secret != null && !shareQQ_AppID.equals("") && !shareQQ_Secret.equals(""))
                PlatformConfig.setQQZone(shareQQ_AppID, shareQQ_Secret);
            if (shareSina_AppID != null && shareSina_Secret != null && !shareSina_AppID.equals("") && !shareSina_Secret.equals("")) {
                PlatformConfig.setSinaWeibo(shareSina_AppID, shareSina_Secret, "http://sns.whalecloud.com");
            }
            tryStartMian();
        }
    }

    @Override
    public void initError(String msg) {
        // A config failure still opens the main screen, with the Constants fields left at whatever
        // values they already had.
        tryStartMian();
    }

    @Override
    public void getCateDataSuccess(String result) {
        CateDataBean bean = new Gson().fromJson(result, CateDataBean.class);
        // "0000" marks success: the parsed bean goes to DatasManager and the raw JSON is kept
        // under "cateData". Any other code only shows the server message as a toast.
        if (bean.getCode().equals("0000")) {
            DatasManager.setCateDataBean(bean);
            SystemParams.getInstance().setString("cateData", result);
        } else {
            RunUIToastUtils.setToast(bean.getMessage());
        }
    }

    @Override
    public void getCateDataError(String msg) {

    }

    @Override
    public void RequestError(String msg) {
    }


}
