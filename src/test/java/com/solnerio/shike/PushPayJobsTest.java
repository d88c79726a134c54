/*
 * Pushes Umeng messages through the app's two notification services and checks where a click on
 * the resulting notification leads; it also checks the return codes and started intents of the
 * Alipay and WeChat payment plug-ins. push() runs UmengNotificationService on a message intent,
 * expects it to start MyNotificationService, runs that service and returns the first notification
 * it posted. Each test first reaches the main screen through ShikeRun.startMain, and ShikeTest's
 * @After leaves the app afterwards.
 */
package com.solnerio.shike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.selverex.alipaysdk.activity.YmtfAlipayPlugin;
import com.selverex.wxpaysdk.activity.YmtfWechatPlugin;
import com.solnerio.shike.ui.mine.myMoneyAccount.myGoldenBeans.CreditGoldenBeansActivity;
import com.solnerio.shike.ui.service.MyNotificationService;
import com.solnerio.shike.ui.service.UmengNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

/** Push (Umeng message -> notification -> its click opens the screen its type names) and the payment plug-ins. */
@RunWith(RobolectricTestRunner.class)
public class PushPayJobsTest extends ShikeTest {

    /** The push SDK hands a message to the app's message service; returns the notification it shows. */
    static Notification push(String linkType, String linkValue) throws Exception {
        Intent message = new Intent();
        // linkType and linkValue are pasted straight into the JSON text, so they must not hold
        // quotes or backslashes.
        message.putExtra("body", "{\"msg_id\":\"m1\",\"body\":{\"title\":\"金豆到账\",\"text\":\"你有新的金豆\","
                + "\"link_type\":\"" + linkType + "\",\"link_value\":\"" + linkValue + "\"}}");
        // handleIntent runs the service's work on the test thread, so the service start it
        // requests is already recorded below.
        Robolectric.buildIntentService(UmengNotificationService.class, message).create().handleIntent();
        // Robolectric only records service starts; this pops the oldest one, and the service runs
        // only when built below.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyNotificationService.class.getName(), start.getComponent().getClassName());
        // Flags 0 and start id 1 are passed, and this is the call in which the service posts its
        // notification.
        Robolectric.buildService(MyNotificationService.class, start).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // If no notification was posted, get(0) throws and the test fails.
        return shadowOf(nm).getAllNotifications().get(0);
    }

    @Test
    public void pushedMessageShowsNotificationWhoseClickOpensItsScreen() throws Exception {
        ShikeRun.startMain();
        Notification n = push("5", "");
        assertEquals("金豆到账", shadowOf(n).getContentTitle().toString());
        // Firing the PendingIntent records an activity start, which next() waits up to 10 s for
        // and then creates.
        n.contentIntent.send();
        Activity beans = ShikeRun.next(10000);
        // Link type "5" with an empty value must lead to CreditGoldenBeansActivity.
        assertEquals(CreditGoldenBeansActivity.class, beans.getClass());
    }

    @Test
    public void pushTypeWithNoScreenOpensNothing() throws Exception {
        ShikeRun.startMain();
        push("0", "").contentIntent.send();
        // A condition that is already true makes idleUntil run the main looper exactly once, so
        // any start posted by the click is recorded before the check.
        ShikeRun.idleUntil(() -> true, 0);
        // Link type "0" must start no activity.
        assertNull(ShikeRun.nextStarted());
    }

    @Test
    public void payPluginsRefuseAnEmptyUrlAndOtherwiseStartThePaymentLink() throws Exception {
        Activity main = ShikeRun.startMain();
        // "02" is the refusal code for an empty URL, and neither plug-in starts anything.
        assertEquals("02", YmtfAlipayPlugin.h5Pay(main, ""));
        assertEquals("02", YmtfWechatPlugin.wapPay(main, ""));
        assertNull(ShikeRun.nextStarted());

        String url = "https://pay.example/h5?order=1&amount=9.9";
        // "00" is the success code, and the Alipay plug-in starts a view intent.
        assertEquals("00", YmtfAlipayPlugin.h5Pay(main, url));
        Intent alipay = ShikeRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        // The URL-encoded page address becomes the url query parameter of an alipays: scheme link.
        assertEquals("alipays://platformapi/startApp?appId=10000011&url=" + URLEncoder.encode(url, "UTF-8"),
                alipay.getDataString());
        // The WeChat plug-in must also return "00"; the intent it starts is not inspected.
        assertEquals("00", YmtfWechatPlugin.wapPay(main, url));
    }
}
