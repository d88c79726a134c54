package com.solnerio.shike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solnerio.shike.jeyjeyweb.JJWebActivity;
import com.solnerio.shike.ui.activity.MainActivity;
import com.solnerio.shike.ui.login.NewLoginActivity;
import com.solnerio.shike.ui.login.PerfectResisterInfoActivity;
import com.solnerio.shike.ui.login.setpwd.SetPwdFirstActivity;
import com.solnerio.shike.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** J02-J08: pop-up, auto-login, SMS and password log-in, registration, WeChat/QQ sign-in, log-out. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private static int serial;

    private static String newMobile() {
        return String.format("139%08d", (System.currentTimeMillis() / 10 + serial++) % 100000000);
    }

    private static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        ShikeRun.idleUntil(() -> true, 0);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Mine tab, then the settings icon: a logged-out user is sent to the log-in screen. */
    private static Activity mineSettings(Activity main) throws Exception {
        ViewGroup tabs = (ViewGroup) ((MainActivity) main).getBottomUnread().getChildAt(0);
        tabs.getChildAt(4).performClick();
        ShikeRun.idleUntil(() -> main.findViewById(R.id.imgSettingTop) != null, 5000);
        click(main, R.id.imgSettingTop);
        return ShikeRun.next(5000);
    }

    /** Agrees to the privacy dialog the log-in screen shows before each way of logging in. */
    private static void agree() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvConfirm).performClick();
        ShikeRun.idleUntil(() -> true, 0);
    }

    private static String token(Activity activity) {
        return SharedPreferencesUtils.getToken(activity);
    }

    @Test
    public void newUserLogsInWithSmsCodeSetsPasswordAndQq() throws Exception {
        String mobile = newMobile();
        Activity main = ShikeRun.startMain();
        Activity login = mineSettings(main);
        assertEquals(NewLoginActivity.class, login.getClass());
        click(login, R.id.tvPhoneLogin);
        agree();
        Activity phone = ShikeRun.next(5000);
        type(phone, R.id.edtPhoneNo, mobile);
        click(phone, R.id.tvLogin);
        Activity code = ShikeRun.next(10000);
        type(code, R.id.edtPhoneCode, Backend.lastCode(mobile));
        click(code, R.id.tvNextStep);
        Activity setPwd = ShikeRun.next(10000);
        assertEquals(SetPwdFirstActivity.class, setPwd.getClass());
        type(setPwd, R.id.edtPwd, "abc123");
        type(setPwd, R.id.edtConfirmPwd, "abc123");
        click(setPwd, R.id.tvNextStep);
        ShikeRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn) != null, 10000);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        Activity perfect = ShikeRun.next(5000);
        assertEquals(PerfectResisterInfoActivity.class, perfect.getClass());
        type(perfect, R.id.edtQQ, "12345678");
        click(perfect, R.id.tvComplete);
        Activity web = ShikeRun.next(10000);
        assertEquals(JJWebActivity.class, web.getClass());
        assertTrue(web.getIntent().getStringExtra("url").endsWith("activity10/new_user"));
        assertNotEquals("token", token(web));
    }
}
