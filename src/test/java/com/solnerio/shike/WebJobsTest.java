/*
 * Tests the app's web screens by finding the WebView inside an activity and waiting for the HTML
 * it was given. The tests then call the object registered as window.android directly, as a page
 * script would, and check the activity started, the clipboard, the dialog, the toast or the
 * finishing that follows. Signed-in runs start from InviteJobsTest.mineTab, and the logged-out run
 * starts from ShikeRun.startMain.
 */
package com.solnerio.shike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solnerio.shike.config.Constants;
import com.solnerio.shike.config.UrlConfig;
import com.solnerio.shike.dialogs.ShareDialog;
import com.solnerio.shike.jeyjeyweb.JJWebActivity;
import com.solnerio.shike.network.SKJavaScriptInterface;
import com.solnerio.shike.ui.activity.CreditMemberNewActivity;
import com.solnerio.shike.ui.login.NewLoginActivity;
import com.solnerio.shike.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The web pages in JJWebActivity, the JavaScript bridge its pages call, VIP and sharing. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest extends ShikeTest {

    /**
     * This is a depth-first search in child order; it returns the first WebView found, or null
     * when the tree has none.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** Waits until the page the activity's web view shows holds the text. */
    static void page(Activity web, String s) throws Exception {
        WebView v = webView(web.getWindow().getDecorView());
        ShikeRun.idleUntil(() -> {
            // Only the latest loadDataWithBaseURL call counts, so content passed through loadUrl
            // is never seen; the check is polled every 20 ms for up to 20 s.
            ShadowWebView.LoadDataWithBaseURL page = shadowOf(v).getLastLoadDataWithBaseURL();
            return page != null && page.data.contains(s);
        }, 20000);
    }

    /** The object the page reaches as window.android. */
    static SKJavaScriptInterface bridge(Activity web) {
        // The cast fails if the object registered under "android" is not an SKJavaScriptInterface.
        return (SKJavaScriptInterface) shadowOf(webView(web.getWindow().getDecorView())).getJavascriptInterface("android");
    }

    static String token() {
        // The token is read each time because startMain's fresh log-in replaces the stored one.
        return SharedPreferencesUtils.getToken(RuntimeEnvironment.getApplication());
    }

    @Test
    public void vipPageOpensWithCookieAndItsOrderStaysUnpaid() throws Exception {
        Activity main = InviteJobsTest.mineTab(InviteJobsTest.mobile());
        ShikeRun.tap(main.findViewById(R.id.tvOpenVip));
        Intent intent = ShikeRun.nextStarted();
        // The VIP introduction intent carries the page as the "url" extra and the session as a
        // "cookie" extra, using the same LLX_TOKEN cookie name as ShikeRun.submit.
        assertEquals(UrlConfig.VIP_INTRODUCE_URL, intent.getStringExtra("url"));
        assertEquals("LLX_TOKEN=" + token(), intent.getStringExtra("cookie"));
        // nextStarted has already consumed the intent, so the activity is built from it here.
        Activity intro = ShikeRun.start(intent);
        page(intro, "会员介绍");

        bridge(intro).openVip();
        // This activity is built outside ShikeRun.start, so it is not in the list that
        // ShikeRun.leave destroys.
        ActivityController<CreditMemberNewActivity> vip =
                Robolectric.buildActivity(CreditMemberNewActivity.class, ShikeRun.nextStarted()).setup();
        page(vip.get(), "会员介绍");
        bridge(vip.get()).createOrderForVip("wx1", "1700000000", "svip");
        Intent pay = ShikeRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // The third bridge argument becomes value=, and the current token is appended.
        assertEquals(Constants.BASE + "Pay/main?key=member&value=svip&token=" + token(), pay.getDataString());
        // The payment page is fetched from the backend directly, and it must show the price.
        try (java.io.InputStream page = new java.net.URL(pay.getDataString()).openStream()) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("¥49.90"));
        }
        // Back from the browser: the app asks whether the order was paid; nothing is paid here.
        vip.pause().resume();
        ShikeRun.idleUntil(() -> "会员开通未支付".equals(ShadowToast.getTextOfLatestToast()), 20000);
    }

    @Test
    public void bridgeOpensOrderStepWithCookieCopiesSharesAndCloses() throws Exception {
        Activity main = InviteJobsTest.mineTab(InviteJobsTest.mobile());
        ShikeRun.tap(main.findViewById(R.id.imgMessage));
        Activity messages = ShikeRun.next(10000);
        page(messages, "消息中心");

        // openOrderStep must start a JJWebActivity whose page holds the apply button text.
        bridge(messages).openOrderStep("T10001");
        Activity step = ShikeRun.next(10000);
        assertEquals(JJWebActivity.class, step.getClass());
        page(step, "提交申请");

        bridge(step).copyText("邀请码 123456");
        ClipboardManager clip = (ClipboardManager) step.getSystemService(Context.CLIPBOARD_SERVICE);
        // copyText must put the exact text in the clipboard's primary clip.
        assertEquals("邀请码 123456", clip.getPrimaryClip().getItemAt(0).getText().toString());

        bridge(step).toShare("好物免费试", "http://127.0.0.1/x", "试客", "");
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        // Tapping the chat share option must dismiss the dialog.
        ShikeRun.tap(share.findViewById(R.id.tv_chat_share));
        assertFalse(share.isShowing());

        bridge(step).toClose();
        // toClose must finish the web activity.
        assertTrue(step.isFinishing());
    }

    @Test
    public void bridgeMethodsThatNeedLogInOpenLogInWhenLoggedOut() throws Exception {
        Activity main = ShikeRun.startMain();
        // The tab bar's first child holds the tab items, and the last of them is the tab that
        // shows the R.id.point entry.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ctb_tab)).getChildAt(0);
        ShikeRun.tap(tabs.getChildAt(tabs.getChildCount() - 1));
        // The looper runs once so the tab switch settles before the next tap.
        ShikeRun.idleUntil(() -> true, 0);
        ShikeRun.tap(main.findViewById(R.id.point));
        Activity grade = ShikeRun.next(10000);
        page(grade, "我的积分");

        bridge(grade).openCouponsWill();
        // When logged out, openCouponsWill and openVip each start the log-in screen instead.
        assertEquals(NewLoginActivity.class.getName(), ShikeRun.nextStarted().getComponent().getClassName());
        bridge(grade).openVip();
        assertEquals(NewLoginActivity.class.getName(), ShikeRun.nextStarted().getComponent().getClassName());
        bridge(grade).openIncome();
        // openIncome needs no log-in; peek leaves the intent queued so that the next line can pop
        // and check the same intent.
        assertEquals(Constants.BASE + "activity9/invite_progit", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("url"));
        assertEquals(JJWebActivity.class.getName(), ShikeRun.nextStarted().getComponent().getClassName());
    }
}
