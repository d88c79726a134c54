/*
 * Shows page-load progress on a horizontal bar and writes a shortened page title into the host
 * activity's title view. JavaScript dialogs are answered at once, with no UI shown. File chooser
 * requests go to the host when the context passed in implements ChromeInterface. When the one
 * title checked in onReceivedTitle arrives, a right-side text button is set to ask for the
 * READ_CONTACTS permission through RxPermissions, and a grant opens the address book screen.
 */
package com.solnerio.shike.jeyjeyweb;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnerio.shike.R;
import com.solnerio.shike.jeyjeyweb.Utils.StringUtils;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.mine.myInvite.myAddressBook.MyAddressBookActivity;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class JJWebChromeClient extends WebChromeClient {
    private ProgressBar progressbar;
    /**
     * Defaults to true, so titles are written. Only the three-argument constructor can turn title
     * updates off.
     */
    private boolean needTitle = true;
    private Context context;
    /**
     * Set only when the constructor's context implements ChromeInterface. Otherwise it stays null,
     * and openImageChooserActivity does nothing.
     */
    private ChromeInterface chromeInterface;

    public JJWebChromeClient(Context context, ProgressBar progressBar) {
        this.progressbar = progressBar;
        this.context = context;
        if (context instanceof ChromeInterface) {
            chromeInterface = (ChromeInterface) context;
        }
    }

    public JJWebChromeClient(Context context, ProgressBar progressBar,
                             boolean showTitle) {
        this.progressbar = progressBar;
        this.needTitle = showTitle;
        this.context = context;

        if (context instanceof ChromeInterface) {
            chromeInterface = (ChromeInterface) context;
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // At 100 the WebView is shown, the bar is hidden and network images are unblocked. Below
        // 100 the bar is updated only while it is visible, so a bar that JJWebView.loadUrl hid
        // (showProgress false) stays hidden.
        if (newProgress == 100) {
            view.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            view.getSettings().setBlockNetworkImage(false);
        } else {
            if (progressbar.getVisibility() == View.VISIBLE) {
                progressbar.setProgress(newProgress);
            }
        }
    }

    @Override
    public void onRequestFocus(WebView view) {
        super.onRequestFocus(view);
    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        // The result is settled right away and no dialog is shown, so the page's script does not
        // wait on user input.
        result.cancel();
        result.confirm();
        return false;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               JsResult result) {
        result.confirm();
        return false;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {
        result.confirm();
        return false;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message,
                                    JsResult result) {
        // Returning true reports that the unload prompt was handled here.
        result.cancel();
        result.confirm();
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog,
                                  boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    /**
     * @param view
     * @param title
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        // Empty titles, and titles that StringUtils.isTopURL accepts as urls, leave the current
        // header text as it is.
        if (!TextUtils.isEmpty(title) && needTitle) {
            if (StringUtils.isTopURL(title))  //如果是url，则return
                return;

            // 标题太长时，超过一定字符数后显示为“...”
            if (title.length() > 10) {
                // Titles longer than 10 characters keep their first 9 and gain "...". For example,
                // a 12-character title becomes 9 characters plus "...".
                title = title.substring(0, 9) + "...";
            }

            // Casting assumes the WebView was created with an Activity context.
            final Activity activity = (Activity) view.getContext();

            TextView edit = (TextView) activity.findViewById(R.id.titleText);

            final TextView rightTv = (TextView) activity.findViewById(R.id.btn_right1);
            final ImageButton rightImg = (ImageButton) activity.findViewById(R.id.btn_right);

            // If the layout has no titleText view, nothing is written.
            if (edit != null) {
                if (title.equals("我的邀请")){
                    rightTv.setText("通讯录");
                    edit.setText(title);
                    rightImg.setVisibility(View.GONE);
                    rightTv.setVisibility(View.VISIBLE);

                    // Each time this title arrives, a new listener replaces the previous one on
                    // the same button.
                    rightTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkHasPermission(activity);
                        }
                    });
                }else {
                    edit.setText(title);
                }
            }

        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }


    @Override
    public void onReceivedTouchIconUrl(WebView view, String url,
                                       boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        openImageChooserActivity(valueCallback, "", null);
    }

    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        openImageChooserActivity(valueCallback, acceptType, null);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback,
                                String acceptType, String capture) {
        openImageChooserActivity(valueCallback, acceptType, null);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true claims the request, so the platform waits for filePathCallback to be
        // answered by whoever handles chooseImg.
        openImageChooserActivity(filePathCallback, "", fileChooserParams.getAcceptTypes());
        return true;
    }

    /**
     * uploadMsg is a raw ValueCallback: a single-Uri callback from the legacy overloads, or a
     * Uri[] callback from onShowFileChooser. The legacy paths pass acceptTypes as null, and the
     * modern path passes acceptType as "".
     */
    private void openImageChooserActivity(ValueCallback uploadMsg, String acceptType, String[] acceptTypes) {
        // 打开图片选择
        if (chromeInterface != null) {
            chromeInterface.chooseImg(uploadMsg, acceptType, acceptTypes);
        }
    }

    /**
     * RxPermissions asks the system for READ_CONTACTS if it is not yet granted. Its callback then
     * gets true only when the permission is held. True opens MyAddressBookActivity through
     * UiHelp2; false shows a toast asking the user to allow it in settings.
     */
    private void checkHasPermission(final Activity context) {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            {
                                UiHelp2.startActivity(MyAddressBookActivity.class);
                            }
                        } else { // 未获取权限
                            RunUIToastUtils.setToast("您没有授权该权限，请在设置中打开授权");
                        }
                    }
                });
    }
}
