/*
 * Lets web pages shown in the app's WebView drive native screens and app events, since page script
 * can call each @JavascriptInterface method. Most methods first pass UiHelp2.checkLoginNoFinish
 * and then open a native screen or another web page, or they post an EventBus event for other
 * screens to handle. Where the page should hand control back, they also finish the current
 * JJWebActivity. Web pages are opened as JJWebActivity, with this class's fully qualified name in
 * the extras, and pages on the app's base host also get the login token as an LLX_TOKEN cookie.
 * Image and video saves ask for confirmation in a dialog before ProductPicUtil downloads or
 * decodes them.
 */
package com.solnerio.shike.network;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.common.ShikeApplication;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.dialogs.ShareDialog;
import com.solnerio.shike.event.Base.MessageEvent;
import com.solnerio.shike.event.MemberOnClickEvent;
import com.solnerio.shike.event.OpenAlbumEvent;
import com.solnerio.shike.event.ProgressRefreshEvent;
import com.solnerio.shike.event.ProgressTabSelectEvent;
import com.solnerio.shike.jeyjeyweb.JJJavaScriptInterface;
import com.solnerio.shike.jeyjeyweb.JJWebActivity;
import com.solnerio.shike.ui.UiHelp2;
import com.solnerio.shike.ui.activity.AddNewAddressActivity;
import com.solnerio.shike.ui.activity.AllProgressActivity;
import com.solnerio.shike.ui.activity.MainActivity;
import com.solnerio.shike.ui.activity.MakeGoldActivity;
import com.solnerio.shike.ui.activity.MustBeActivity200603;
import com.solnerio.shike.ui.activity.SaleGoodsActivity;
import com.solnerio.shike.ui.login.PwdLoginActivity;
import com.solnerio.shike.ui.mine.mySolnerio.MyAccountActivity;
import com.solnerio.shike.ui.mine.mySolnerio.myBuyerAccount.MyBuyerAccountsActivity;
import com.solnerio.shike.ui.mine.mySolnerio.personalInfo.PersonalInfoActivity200409;
import com.solnerio.shike.ui.mine.myMoneyAccount.myGoldenBeans.CreditGoldenBeansActivity;
import com.solnerio.shike.ui.mine.myMoneyAccount.myMustWinCard.MyMustWinCardActivity;
import com.solnerio.shike.ui.mine.withDraw.capital.WithdrawActivity;
import com.solnerio.shike.ui.mine.withDraw.commission.WithDrawCommissionActivity;
import com.solnerio.shike.utils.AppUtils;
import com.solnerio.shike.utils.CliBoardCopy;
import com.solnerio.shike.utils.ProductPicUtil;
import com.solnerio.shike.utils.RunUIToastUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.utils.StringUtils;
import com.solnerio.shike.utils.Urlutil;
import com.solnerio.shike.widget.dialog.CustomDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SKJavaScriptInterface extends JJJavaScriptInterface {

    /**
     * Used to start activities, show toasts and build dialogs. Dialogs need an Activity context to
     * be shown, so the no-arg constructor takes the foreground activity.
     */
    private Context context;
    /**
     * 表示覆盖的View是否消失，由js控制
     */
    private boolean coverViewHidden = true;

    public SKJavaScriptInterface(Context context) {
        this.context = context;
    }

    /**
     * The activity is captured once, when the object is built. If another activity comes to the
     * front later, this object keeps pointing at the old one.
     */
    public SKJavaScriptInterface() {
        this.context = AppManager.getAppManager().currentActivity();
    }

    /**
     * 重新加载
     */
    @Override
    @JavascriptInterface
    public void reload() {
        // listner is inherited. If no listener was registered, a reload request from the page does
        // nothing.
        if (listner != null)
            listner.reload();
    }

    @JavascriptInterface
    public void openAlbum(String type) {
        // Only the type comes from the page. The second event argument is always an empty string
        // here.
        EventBus.getDefault().post(new OpenAlbumEvent(type, ""));
    }

    @Override
    @JavascriptInterface
    public void openweb(String url) {
        // The page is opened with autoRefresh off. openAutoRefreshWeb builds the same extras but
        // turns it on.
        Intent intent = new Intent(context, JJWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("autoRefresh", false);
        bundle.putString("JSInterfaceClassName",
                "com.solnerio.shike.network.SKJavaScriptInterface");
        // The token cookie is added only when the target host belongs to Constants.BASE, so other
        // sites open without it.
        if (isAppHost(url)) {
            try {
                // The token is URL-encoded so that characters such as ';' or spaces cannot break
                // the cookie string. UTF-8 is always supported in Java, so the empty catch is
                // never reached in practice.
                bundle.putString("cookie", "LLX_TOKEN="
                        + URLEncoder.encode(SharedPreferencesUtils.getToken(context), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }
        }

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private boolean isAppHost(String url) {
        // A null URL, or any URL that contains a backslash, is rejected before parsing.
        if (url == null || url.indexOf('\\') >= 0) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String baseHost = Uri.parse(Constants.BASE).getHost();
        // The scheme must be http or https. Relative paths and other schemes have no usable host
        // or fail the scheme test, so they return false.
        if (host == null || baseHost == null
                || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        // Both hosts are lower-cased with Locale.ROOT so that the device language cannot change
        // how letters compare.
        host = host.toLowerCase(Locale.ROOT);
        baseHost = baseHost.toLowerCase(Locale.ROOT);
        // Matches the base host itself or any subdomain of it. With base host example.com,
        // shop.example.com gives true, but badexample.com gives false because it does not end with
        // ".example.com".
        return host.equals(baseHost) || host.endsWith("." + baseHost);
    }

    @JavascriptInterface
    public void openh5(String url) {
        // The page passes a path that is joined to Constants.BASE by plain concatenation, so it
        // must supply any separator that BASE lacks.
        url = Constants.BASE + url;

        Intent intent = new Intent(context, JJWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("autoRefresh", false);
        bundle.putString("JSInterfaceClassName",
                "com.solnerio.shike.network.SKJavaScriptInterface");
        // The cookie is attached without the isAppHost check, because the URL is built on
        // Constants.BASE.
        try {
            bundle.putString("cookie", "LLX_TOKEN="
                    + URLEncoder.encode(SharedPreferencesUtils.getToken(context), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void openAutoRefreshWeb(String url) {

        Intent intent = new Intent(context, JJWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("autoRefresh", true);
        bundle.putString("JSInterfaceClassName",
                "com.solnerio.shike.network.SKJavaScriptInterface");
        if (isAppHost(url)) {
            try {
                bundle.putString("cookie", "LLX_TOKEN="
                        + URLEncoder.encode(SharedPreferencesUtils.getToken(context), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    @JavascriptInterface
    public void jump(String url) {
        // Opens the URL outside the app through UiHelp2.openChrome, and no token cookie is passed.
        UiHelp2.openChrome(Uri.parse(url));
    }

    @JavascriptInterface
    public void showError(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void openGrownUp() {
        // checkLoginNoFinish returns true when the action may go ahead. When it returns false, the
        // method does nothing more.
        if (UiHelp2.checkLoginNoFinish(context)) {
            UiHelp2.openDetail(UrlConfig.TASK_EVERYDAY);
        }
    }

    @JavascriptInterface
    public void openShowCommunity() {
        UiHelp2.startActivity(SaleGoodsActivity.class);
    }

    @JavascriptInterface
    public void openToConvert() {
        if (UiHelp2.checkLoginNoFinish(context)) {
            UiHelp2.startActivity(MustBeActivity200603.class);
        }
    }

    @JavascriptInterface
    public void openGolden() {
        if (UiHelp2.checkLoginNoFinish(context)) {
            EventBus.getDefault().post(new MessageEvent("getgold", "start_get_gold"));
        }

    }

    @JavascriptInterface
    public void openExchange(int p) {
        if (UiHelp2.checkLoginNoFinish(context)) {
            Bundle bundle = new Bundle();
            // The page's number is passed through unchanged as the tab index for the exchange
            // screen.
            bundle.putInt("EXTRA_MUSTBE_TAB_INDEX", p);
            UiHelp2.startActivity(MustBeActivity200603.class, bundle);
        }
    }

    @JavascriptInterface
    public void openDetail(String url) {
        // The page supplies only the suffix, which is appended to NEW_DETAIL_URL.
        UiHelp2.openDetail(UrlConfig.NEW_DETAIL_URL + url);
    }

    @JavascriptInterface
    public void openLists(String param) {
        // Turns the query string into a flat map. For example, "x?a=1&b=2" becomes
        // {"a":"1","b":"2"}. A repeated key keeps only its first value, because getQueryParameter
        // returns the first match.
        Uri uri = Uri.parse(param);
        Iterator<String> iterator = uri.getQueryParameterNames().iterator();
        Map<String, String> map = new HashMap<String, String>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, uri.getQueryParameter(key));
        }

        // The event is posted before MainActivity is started. A plain EventBus post reaches only
        // subscribers that are already registered. The JSON key order follows HashMap and is not
        // fixed.
        EventBus.getDefault().post(new MessageEvent(new Gson().toJson(map), "home_hB"));
        // Opens the main screen with mainkey 1. openIndex() uses 0.
        UiHelp2.startActivity(MainActivity.class, "mainkey", 1);
    }

    /**
     * Starts as true and changes only when page script calls hideCoverView.
     */
    public boolean isCoverViewHidden() {
        return coverViewHidden;
    }

    @JavascriptInterface
    public void hideCoverView(boolean hidden) {
        this.coverViewHidden = hidden;
    }

    @JavascriptInterface
    public void openCenterAbout() {
        if (UiHelp2.checkLoginNoFinish(context)) {
            UiHelp2.startActivity(PersonalInfoActivity200409.class);
        }


    }

    @JavascriptInterface
    public void openVip() {
        if (UiHelp2.checkLoginNoFinish(context)) {
            UiHelp2.startCreditNewActivity(UrlConfig.VIP_INTRODUCE_URL);
        }

    }

    @JavascriptInterface
    public void openVipWithType(int type) {
        if (UiHelp2.checkLoginNoFinish(context)) {
            // The member type goes in as a path segment. For example, type 3 gives CREDIT_MEMBER +
            // "/3".
            UiHelp2.startCreditNewActivity(UrlConfig.CREDIT_MEMBER + "/" + type);
        }

    }

    /**
     * 我的福利金
     */
    @JavascriptInterface
    public void openGroup() {
        if (UiHelp2.checkLoginNoFinish(context)) {
            UiHelp2.startActivity(CreditGoldenBeansActivity.class);
        }
    }

    @JavascriptInterface
    public void toClose() {
        // Closes through AppManager. closeh5, by contrast, finishes whatever activity AppManager
        // reports as current.
        AppManager.getAppManager().finishActivity();
    }

    @JavascriptInterface
    public void closeh5() {

        AppManager.getAppManager().currentActivity().finish();
    }

    @JavascriptInterface
    public void toShare(String desc, String link, String title,String logo) {
        // The page sends the values in the order desc, link, title, logo. ShareDialog takes them
        // as title, logo, link, desc, so the arguments are reordered here.
        new ShareDialog(context, title, logo, link, desc).show();
    }

    @JavascriptInterface
    public void toBinding() {
        if (UiHelp2.checkLoginNoFinish(context)) {
            // toBinding, toBindJD and toBindPDD all open the same buyer-accounts screen after the
            // login check.
            UiHelp2.startActivity(MyBuyerAccountsActivity.class);
        }
    }

    @JavascriptInterface
    public void toBindBankCard() {
        if (UiHelp2.checkLoginNoFinish(context)) {
            UiHelp2.startActivity(MyAccountActivity.class);
        }
    }

    @JavascriptInterface
    public void toBindJD() {
        if (UiHelp2.checkLoginNoFinish(context)) {
            UiHelp2.startActivity(MyBuyerAccountsActivity.class);
        }
    }

    @JavascriptInterface
    public void toBindPDD() {
        if (UiHelp2.checkLoginNoFinish(context)) {
            UiHelp2.startActivity(MyBuyerAccountsActivity.class);
        }
    }

    @JavascriptInterface
    public void open_ex_detail(String id) {
        // The id is joined with a "/" separator, unlike openDetail, which appends its argument
        // directly.
        UiHelp2.openDetail(UrlConfig.EXCHANGE_DETAIL_URL + "/" + id);
    }

    @JavascriptInterface
    public void openAc_Draw_W() {
        if (UiHelp2.checkLoginNoFinish(context)) {
            UiHelp2.startJJWebActivity(UrlConfig.FIGHTING_POWER_URL);
        }
    }

    @JavascriptInterface
    public void login() {
        UiHelp2.startActivity(PwdLoginActivity.class);
    }


    /**
     * 登录带邀请码
     *
     * @param invitationID 邀请码
     */
    @JavascriptInterface
    public void login(String invitationID) {
        // The invite code is stored in a shared static field before the login screen starts, and
        // it stays there after this call.
        DatasManager.inviteCode = invitationID;
        UiHelp2.startActivity(PwdLoginActivity.class);
    }

    @JavascriptInterface
    public void openNonLogin(String url) {
        // openNonLogin and openOrderStep start the apply screen without a login check. toEx_order,
        // toCo_order and useTicket require login first.
        UiHelp2.startBaseApplyActivity(url);
    }

    @JavascriptInterface
    public void openOrderStep(String url) {
        UiHelp2.startBaseApplyActivity(url);
    }

    @JavascriptInterface
    public void toEx_order(String url) {
        if (UiHelp2.checkLoginNoFinish(context)) {
            UiHelp2.startBaseApplyActivity(url);
        }
    }


    @JavascriptInterface
    public void toCo_order(String url) {
        if (UiHelp2.checkLoginNoFinish(context)) {
            UiHelp2.startBaseApplyActivity(url);
        }

    }

    @JavascriptInterface
    public void useTicket(String ticketId, String url) {
        if (UiHelp2.checkLoginNoFinish(context)) {
            UiHelp2.startBaseApplyActivity(url);
        }
    }

    @JavascriptInterface
    public void copyText(String desc) {
        CliBoardCopy.copy(desc, context);
    }


    @JavascriptInterface
    public void openIndex() {
        // If a web page is in front, it is closed first, and then the main screen is opened on
        // mainkey 0.
        if (AppManager.getAppManager().currentActivity() instanceof JJWebActivity) {
            ((JJWebActivity) AppManager.getAppManager().currentActivity()).finish();
        }
        UiHelp2.startActivity(MainActivity.class, "mainkey", 0);
    }

    @JavascriptInterface
    public void openProgress(int type) {
        // Three events go out in order: switch the main screen to progress, select tab `type`,
        // then refresh. After that, any web page in front is closed.
        EventBus.getDefault().post(new MessageEvent(null, "main_progress"));
        EventBus.getDefault().post(new ProgressTabSelectEvent(type));
        EventBus.getDefault().post(new ProgressRefreshEvent());
        if (AppManager.getAppManager().currentActivity() instanceof JJWebActivity) {
            ((JJWebActivity) AppManager.getAppManager().currentActivity()).finish();
        }
    }

    @JavascriptInterface
    public void openIndex(int type) {
        // The index travels as the event payload under the tag "go_home_withIndex", and the web
        // page in front is then closed.
        EventBus.getDefault().post(new MessageEvent(type, "go_home_withIndex"));
        if (AppManager.getAppManager().currentActivity() instanceof JJWebActivity) {
            ((JJWebActivity) AppManager.getAppManager().currentActivity()).finish();
        }
    }

    private void setTabSelect(int type) {
        int tab = 0;
        switch (type) {
            case 0:
                tab = 0;
                break;
            case 1:
                tab = 0;
                break;
            case 2:
                tab = 0;
                break;
            case 3:
                tab = 0;
                break;
            case 4:
                tab = 2;
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        bundle.putInt("section", -1);
        Intent intent = new Intent(context, AllProgressActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void jumpToPlatform(int type, String desc) {
        // A non-empty desc is copied to the clipboard before the other app is opened.
        if (!StringUtils.isEmpty(desc)) {
            AppUtils.copy2clipboard(context, desc);
        }
        // Types 1 and 2 open the same app package, while types 3 and 4 each open a different one.
        // Any other type only copies the text.
        switch (type) {
            case 1:
            case 2:
                AppUtils.openApplication("com.taobao.taobao", context);
                break;
            case 3:
                AppUtils.openApplication("com.jingdong.app.mall", context);
                break;
            case 4:
                AppUtils.openApplication("com.xunmeng.pinduoduo", context);
                break;
        }
    }

    @JavascriptInterface
    public void openBuyerShow() {
        UiHelp2.checkLoginNoFinish(context);
    }

    @JavascriptInterface
    public void openCouponsWill() {
        if (UiHelp2.checkLoginNoFinish(context)) {
            UiHelp2.startActivity(MyMustWinCardActivity.class);
        }
    }

    @JavascriptInterface
    public void openIncome() {
        UiHelp2.startJJWebActivity(UrlConfig.PROFIT_MONEY_URL);
    }

    @JavascriptInterface
    public void openInviteDetail() {
        if (UiHelp2.checkLoginNoFinish(context)) {
            UiHelp2.startJJWebActivity(UrlConfig.INVITE_DETAIL_URL);
        }
    }

    @JavascriptInterface
    public void loginMobile() {
        UiHelp2.startActivity(PwdLoginActivity.class, "login_mode", 2);
    }


    /**
     * 手机号登陆带邀请码
     *
     * @param invitationID 邀请码
     */
    @JavascriptInterface
    public void loginMobile(String invitationID) {
        DatasManager.inviteCode = invitationID;
        UiHelp2.startActivity(PwdLoginActivity.class, "login_mode", 2);
    }

    @JavascriptInterface
    public void mobEvent(String key) {
        // The key is passed to the MobclickAgent analytics library as a custom event id.
        MobclickAgent.onEvent(context, key);
    }

    @JavascriptInterface
    public void createOrderForVip(String appid, String timeStamp, String key) {
        if (UiHelp2.checkLoginNoFinish(context)) {
            // The member-click event is posted before the browser opens, so screens that subscribe
            // to it see it first.
            EventBus.getDefault().post(new MemberOnClickEvent());
            // The token is read through the application context, not through this object's
            // context.
            String token = SharedPreferencesUtils.getToken(ShikeApplication.getContext());

            // The payment page opens outside the app. For example, key "m1" yields BASE +
            // "Pay/main?key=member&value=m1&token=" followed by the token.
            UiHelp2.openChrome(Uri.parse(Constants.BASE + "Pay/main?key=member"
                            + "&value=" + key
                            + "&token=" + token
            ));

        }
    }

    /**
     * @param url 图片地址
     */
    @JavascriptInterface
    public void saveImage(String url) {
        // The address is passed through Urlutil.getUrl and then handled as a URL save, type 1.
        confirmSaveImage(1, Urlutil.getUrl(url));
    }


    /**
     * 保存图片或视频
     *
     * @param type 1 url 2 base64 3 视频
     * @param url  视频或图片
     */
    @JavascriptInterface
    public void saveImage(int type, String url) {

        // Type 1 goes through the one-argument overload, which applies Urlutil.getUrl. Type 2
        // passes the base64 data on unchanged. Type 3 saves a video. Any other type is ignored.
        switch (type) {
            //保存视频
            case 3:
                saveVideo(url);
                break;
            //url
            case 1:
                saveImage(url);
                break;
            //base64
            case 2:
                confirmSaveImage(type, url);
                break;
        }
    }

    /**
     * 保存所有图片
     *
     * @param list 图片地址，以逗号分隔
     */
    @JavascriptInterface
    public void saveShareImage(String list) {
        // A null or empty list does nothing.
        if (!StringUtils.isEmpty(list)) {
            // Commas separate the addresses. String.split keeps empty entries in the middle but
            // drops trailing ones, so "a,,b," gives ["a", "", "b"].
            String imgURLS[] = list.split(",");
            List<String> mImgUrlList = new ArrayList<String>(imgURLS.length);
            for (String imgURL : imgURLS) {
                mImgUrlList.add(imgURL);
            }
            // Unlike the single-image path, the batch download starts straight away without a
            // confirmation dialog.
            new ProductPicUtil().downLoaderPic(context, mImgUrlList);
        }
    }

    private void saveVideo(String videoUrl) {
        // The address is passed through Urlutil.getUrl before the confirmation dialog is shown.
        confirmSaveVideo(Urlutil.getUrl(videoUrl));
    }

    /**
     * 绑定收货地址
     */
    @JavascriptInterface
    public void toBindAddress() {
        if (UiHelp2.checkLoginNoFinish(context)) {
            UiHelp2.startActivity(AddNewAddressActivity.class);
        }
    }

    /**
     * 提现佣金
     */
    @JavascriptInterface
    public void toCashCommission() {
        if (UiHelp2.checkLoginNoFinish(context)) {
            UiHelp2.startActivity(WithDrawCommissionActivity.class);
        }
    }

    /**
     * 提现本金
     */
    @JavascriptInterface
    public void toCashPrincipal() {
        if (UiHelp2.checkLoginNoFinish(context)) {
            UiHelp2.startActivity(WithdrawActivity.class);
        }
    }

    /**
     * 更新淘柒柒号
     */
    @JavascriptInterface
    public void updateTaoqiNumber() {
        if (UiHelp2.checkLoginNoFinish(context)) {
            // The extra "from_home" is passed on to the buyer-accounts screen.
            UiHelp2.startActivity(MyBuyerAccountsActivity.class, "from_home");
        }
    }

    /**
     * 绑定支付宝账号
     */
    @JavascriptInterface
    public void toBindAlipay() {
        if (UiHelp2.checkLoginNoFinish(context)) {
            // Opens the account screen with mode set to "band_alipay".
            UiHelp2.startActivity(MyAccountActivity.class, "mode", "band_alipay");

        }
    }

    @JavascriptInterface
    public void accountCenter() {
        RunUIToastUtils.setToast("调用了");
        // Shows a toast, then opens the account screen without a login check.
        UiHelp2.startActivity(MyAccountActivity.class);
    }

    /**
     * 确认保存图片
     *
     * @param type 1 url，其他为 base64
     * @param url 保存的图片
     */
    public void confirmSaveImage(final int type,
                                 final String url) {
        // Nothing is saved until the user presses 确定. Pressing 取消 only dismisses the dialog.
        new CustomDialog.Builder(context)
                .setMessage("要保存图片到本地吗？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A URL save wraps the single address in a list so that it can use the
                        // same downLoaderPic path as batch saves. Any other type is decoded as
                        // base64 data.
                        if (type == 1) {
                            List<String> mImgUrlList = new ArrayList<String>();
                            mImgUrlList.add(url);
                            new ProductPicUtil().downLoaderPic(context, mImgUrlList);
                        } else {
                            new ProductPicUtil().saveBase64Img(context, url);
                        }


                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * 确认保存视频
     *
     * @param url 保存的视频
     */
    public void confirmSaveVideo(final String url) {
        // The video is downloaded only after the user presses 确定. Pressing 取消 only dismisses the
        // dialog.
        new CustomDialog.Builder(context)
                .setMessage("要保存视频到本地吗？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new ProductPicUtil().downLoadVideo(context, url);

                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @JavascriptInterface
    public void updateProgressData() {
        // Asks the progress screens to reload, with no tab change and no screen switch.
        EventBus.getDefault().post(new ProgressRefreshEvent());
    }

    @JavascriptInterface
    public void openOtherTask(int key) {
        // Keys 1 to 5 all open MakeGoldActivity, and any other key does nothing.
        switch (key) {
            case 1:
                UiHelp2.startActivity(MakeGoldActivity.class);
                break;
            case 2:
                UiHelp2.startActivity(MakeGoldActivity.class);
                break;
            case 3:

                UiHelp2.startActivity(MakeGoldActivity.class);

                break;
            case 4:
                UiHelp2.startActivity(MakeGoldActivity.class);
                break;
            case 5:
                UiHelp2.startActivity(MakeGoldActivity.class);
                break;
        }

    }

    @JavascriptInterface
    public void openGoodsDetails(String goodsId) {
        // The goods id is appended straight to Constants.BASE, unlike openDetail, which prefixes
        // NEW_DETAIL_URL.
        UiHelp2.openDetail(Constants.BASE + goodsId);

    }

}
