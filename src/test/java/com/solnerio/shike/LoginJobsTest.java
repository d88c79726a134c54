/*
 * Robolectric tests that drive the app's log-in flows against a backend: the start-up pop-ups,
 * auto-login from a stored token, SMS-code and password log-in, password reset, WeChat/QQ buttons,
 * log-out and a session ended by the server. Most tests start MainActivity, reach the log-in
 * screen through the mine tab's settings icon and agree to the privacy dialog. They then step
 * through each activity that ShikeRun hands back next. Log-in state is judged by the stored token:
 * these tests treat the literal "token" as logged out and any other value as logged in.
 */
package com.solnerio.shike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solnerio.shike.config.Constants;
import com.solnerio.shike.dialogs.ChaseEvaluateDialog;
import com.solnerio.shike.dialogs.PushMessageDialog;
import com.solnerio.shike.jeyjeyweb.JJWebActivity;
import com.solnerio.shike.ui.activity.MainActivity;
import com.solnerio.shike.ui.login.NewLoginActivity;
import com.solnerio.shike.ui.login.PerfectResisterInfoActivity;
import com.solnerio.shike.ui.login.PwdLoginActivity;
import com.solnerio.shike.ui.login.setpwd.SetPwdFirstActivity;
import com.solnerio.shike.ui.mine.mySolnerio.MyAccountActivity;
import com.solnerio.shike.utils.SharedPreferencesUtils;
import com.solnerio.shike.widget.dialog.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The pop-up, auto-login, SMS and password log-in, registration, WeChat/QQ sign-in, log-out. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends ShikeTest {

    /**
     * Added to the clock so that numbers made in the same hundredth of a second differ.
     */
    private static int serial;

    private static String newMobile() {
        // Hundredths of a second plus serial, modulo 10^8 and zero-padded: a value of 42 gives
        // "13900000042".
        return String.format("139%08d", (System.currentTimeMillis() / 10 + serial++) % 100000000);
    }

    private static void click(Activity activity, int id) throws Exception {
        ShikeRun.tap(activity.findViewById(id));
        // The condition holds at once, so the call returns after its first check.
        ShikeRun.idleUntil(() -> true, 0);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Mine tab, then the settings icon: a logged-out user is sent to the log-in screen. */
    private static Activity mineSettings(Activity main) throws Exception {
        // The tabs sit in the first child of the bottom bar, and index 4 is tapped as the mine
        // tab.
        ViewGroup tabs = (ViewGroup) ((MainActivity) main).getBottomUnread().getChildAt(0);
        ShikeRun.tap(tabs.getChildAt(4));
        // The settings icon is looked up until the mine tab has inflated it.
        ShikeRun.idleUntil(() -> main.findViewById(R.id.imgSettingTop) != null, 5000);
        click(main, R.id.imgSettingTop);
        // Returns whatever starts next: the log-in screen when logged out, or the account screen
        // when logged in, as logOutClearsTokenAndOpensLogIn expects.
        return ShikeRun.next(5000);
    }

    /** Agrees to the privacy dialog the log-in screen shows before each way of logging in. */
    private static void agree() throws Exception {
        // Takes the latest dialog as the privacy dialog, so this must be called right after the
        // tap that shows it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShikeRun.tap(dialog.findViewById(R.id.tvConfirm));
        ShikeRun.idleUntil(() -> true, 0);
    }

    private static String token() {
        return SharedPreferencesUtils.getToken(RuntimeEnvironment.getApplication());
    }

    /** Signs in a past session, starts the app and waits for its auto-login to replace the token. */
    private static Activity startLoggedIn(String mobile) throws Exception {
        ShikeRun.signIn(mobile);
        return ShikeRun.startMain();
    }

    /** The shown dialog of that class, or null. */
    private static Dialog shown(Class<? extends Dialog> cls) {
        // Only dialogs that are still showing count; a dismissed dialog of the class is skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** The class of the next activity the app started, without creating it. */
    private static String nextClass() {
        // Each call takes the next started intent off the queue, so two calls read two starts in
        // the order they happened.
        return ShikeRun.nextStarted().getComponent().getClassName();
    }

    /** The log-in screen's account button, after the privacy dialog: the password log-in screen. */
    private static Activity pwdLogin() throws Exception {
        // Started without a signed-in session, so the settings icon leads to the log-in screen.
        Activity login = mineSettings(ShikeRun.startMain());
        click(login, R.id.llAccountLogin);
        agree();
        return ShikeRun.next(5000);
    }

    @Test
    public void popUpPictureOpensItsPage() throws Exception {
        // Runs before Constants.BASE is read to build the pop-ups' URLs.
        ShikeRun.pointAtBackend();
        Backend.popup("1", Constants.BASE + "activity10/new_user");
        Backend.popupFloat("1", Constants.BASE + "activity10/new_user");
        try {
            Activity main = ShikeRun.startMain();
            Dialog[] popup = new Dialog[1];
            // A one-element array lets the lambda keep the dialog it found.
            ShikeRun.idleUntil(() -> (popup[0] = shown(PushMessageDialog.class)) != null, 10000);
            ShikeRun.tap(popup[0].findViewById(R.id.im_image));
            // Tapping the picture closes the pop-up before the page opens.
            assertFalse(popup[0].isShowing());
            Activity web = ShikeRun.next(5000);
            assertEquals(JJWebActivity.class, web.getClass());
            assertTrue(web.getIntent().getStringExtra("url").endsWith("activity10/new_user"));
            assertEquals(View.VISIBLE, main.findViewById(R.id.rlRight).getVisibility());
        } finally {
            Backend.popup(null, null);
            Backend.popupFloat(null, null);
        }
        // A user who owes a chase review is shown its gold on the next start instead.
        String mobile = newMobile();
        // The call returns the reply code, and "0000" is required before the app is started.
        assertEquals("0000", Backend.call("chase/apply", mobile, "trade_sn", "T10001"));
        ShikeRun.signIn(mobile);
        ShikeRun.startMain();
        ShikeRun.idleUntil(() -> shown(ChaseEvaluateDialog.class) != null, 10000);
    }

    @Test
    public void storedTokenLogsInAutomatically() throws Exception {
        String mobile = newMobile();
        Activity main = startLoggedIn(mobile);
        // Tab index 4 is the mine tab, which shows the user's nickname once the auto-login has
        // loaded the user.
        ViewGroup tabs = (ViewGroup) ((MainActivity) main).getBottomUnread().getChildAt(0);
        ShikeRun.tap(tabs.getChildAt(4));
        ShikeRun.idleUntil(() -> ShikeRun.visibleText(main.getWindow().getDecorView())
                .contains("试客" + mobile.substring(7)), 10000);
    }

    @Test
    public void newUserLogsInWithSmsCodeSetsPasswordAndQq() throws Exception {
        String mobile = newMobile();
        Activity main = ShikeRun.startMain();
        Activity login = mineSettings(main);
        assertEquals(NewLoginActivity.class, login.getClass());
        click(login, R.id.tvPhoneLogin);
        // The dialog's privacy link opens the policy on the host the app is set to.
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        // Taps the second clickable span in the dialog's text.
        ShikeRun.tap(content, ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[1]);
        // The page's intent is only read, and the dialog stays open for agree() below.
        assertEquals(Constants.BASE + "newUser_h5/privacy_agreement", ShikeRun.nextStarted().getStringExtra("url"));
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
        // A CustomDialog follows the new password, and its cancel button leads on to the
        // register-info screen.
        ShikeRun.idleUntil(() -> shown(CustomDialog.class) != null, 10000);
        ShikeRun.tap(shown(CustomDialog.class).findViewById(R.id.cancel_btn));
        Activity perfect = ShikeRun.next(5000);
        assertEquals(PerfectResisterInfoActivity.class, perfect.getClass());
        type(perfect, R.id.edtQQ, "12345678");
        // A code the backend does not know is refused with "邀请码不存在", and the screen stays.
        type(perfect, R.id.edtInviteCode, "999999");
        click(perfect, R.id.tvComplete);
        android.widget.TextView refused = perfect.findViewById(R.id.tvErrorMessage);
        ShikeRun.idleUntil(() -> "邀请码不存在".equals(refused.getText().toString()), 10000);
        // With the invite code left empty, the same form is accepted and the welcome page opens.
        type(perfect, R.id.edtInviteCode, "");
        click(perfect, R.id.tvComplete);
        Activity web = ShikeRun.next(10000);
        assertEquals(JJWebActivity.class, web.getClass());
        assertTrue(web.getIntent().getStringExtra("url").endsWith("activity10/new_user"));
        assertNotEquals("token", token());
        // The mine tab the log-in was made on shows the user without a change of tab.
        ShikeRun.idleUntil(() -> ShikeRun.visibleText(main.getWindow().getDecorView()).contains("试客" + mobile.substring(7)), 10000);
    }

    @Test
    public void passwordLogInShowsRefusalThenAcceptsRightPassword() throws Exception {
        Activity pwd = pwdLogin();
        assertEquals(PwdLoginActivity.class, pwd.getClass());
        // A fixed account whose password the test expects to be "123456"; the first try uses a
        // wrong one.
        type(pwd, R.id.edtPhoneNo, "13800138000");
        type(pwd, R.id.edtPwd, "wrong1");
        click(pwd, R.id.tvLogin);
        View error = pwd.findViewById(R.id.tvErrorMessage);
        ShikeRun.idleUntil(() -> error.getVisibility() == View.VISIBLE, 10000);
        assertEquals("账号或密码错误", ((android.widget.TextView) error).getText().toString());
        type(pwd, R.id.edtPwd, "123456");
        click(pwd, R.id.tvLogin);
        // The log-in screen finishing is taken as the sign of a successful log-in.
        ShikeRun.idleUntil(pwd::isFinishing, 10000);
        assertNotEquals("token", token());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() throws Exception {
        String mobile = newMobile();
        // The session makes the mobile a known user, so the reset can send it a code.
        Backend.session(mobile);
        Activity pwd = pwdLogin();
        click(pwd, R.id.tvForgetPwd);
        Activity phone = ShikeRun.next(5000);
        type(phone, R.id.edtPhoneNo, mobile);
        click(phone, R.id.tvNextStep);
        Activity code = ShikeRun.next(10000);
        type(code, R.id.edtPhoneCode, Backend.lastCode(mobile));
        click(code, R.id.tvNextStep);
        Activity reset = ShikeRun.next(10000);
        type(reset, R.id.edtPwd, "new123");
        type(reset, R.id.edtConfirmPwd, "new123");
        click(reset, R.id.tvNextStep);
        ShikeRun.idleUntil(() -> shown(CustomDialog.class) != null, 10000);
        ShikeRun.tap(shown(CustomDialog.class).findViewById(R.id.cancel_btn));
        // After the reset, cancelling the dialog returns to the password log-in, where the new
        // password must work.
        Activity again = ShikeRun.next(5000);
        assertEquals(PwdLoginActivity.class, again.getClass());
        type(again, R.id.edtPhoneNo, mobile);
        type(again, R.id.edtPwd, "new123");
        click(again, R.id.tvLogin);
        ShikeRun.idleUntil(again::isFinishing, 10000);
        assertNotEquals("token", token());
    }

    @Test
    public void weChatAndQqSignInReportTheyCannotBeMadeHere() throws Exception {
        Activity login = mineSettings(ShikeRun.startMain());
        // Both buttons go through the same privacy dialog and must both report a failure toast.
        for (int id : new int[]{R.id.vWeChatLogin, R.id.llQQLogin}) {
            click(login, id);
            agree();
            // The toast text is the failure message, so the report shows what was actually said.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("登录失败："));
        }
        assertFalse(login.isFinishing());
        // Neither attempt changes the logged-out token.
        assertEquals("token", token());
    }

    @Test
    public void logOutClearsTokenAndOpensLogIn() throws Exception {
        Activity account = mineSettings(startLoggedIn(newMobile()));
        assertEquals(MyAccountActivity.class, account.getClass());
        click(account, R.id.tvExit);
        assertEquals("token", token());
        // Log-out starts the log-in screen first, then MainActivity.
        assertEquals(NewLoginActivity.class.getName(), nextClass());
        assertEquals(MainActivity.class.getName(), nextClass());
    }

    // ---- rules

    @Test
    public void wrongSmsCodeIsRefusedWithItsMessage() throws Exception {
        String mobile = newMobile();
        Activity login = mineSettings(ShikeRun.startMain());
        click(login, R.id.tvPhoneLogin);
        agree();
        Activity phone = ShikeRun.next(5000);
        type(phone, R.id.edtPhoneNo, mobile);
        click(phone, R.id.tvLogin);
        Activity code = ShikeRun.next(10000);
        // Chooses whichever of two codes differs from the one sent, so the code is always wrong.
        String wrong = Backend.lastCode(mobile).equals("111111") ? "222222" : "111111";
        type(code, R.id.edtPhoneCode, wrong);
        click(code, R.id.tvNextStep);
        // The null check covers the time before any dialog has been shown.
        ShikeRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShikeRun.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("验证码错误"), 10000);
        assertFalse(code.isFinishing());
        assertEquals("token", token());
    }

    @Test
    public void emptyPhoneFieldSendsNothing() throws Exception {
        Activity pwd = pwdLogin();
        type(pwd, R.id.edtPwd, "123456");
        click(pwd, R.id.tvLogin);
        // With the phone field empty the button stays disabled, so the click sends nothing.
        assertFalse(pwd.findViewById(R.id.tvLogin).isEnabled());
        // The latest dialog is the privacy dialog already agreed to; no new dialog has opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(pwd, R.id.tvPhoneLogin);
        Activity phone = ShikeRun.next(5000);
        assertFalse(phone.findViewById(R.id.tvLogin).isEnabled());
        type(phone, R.id.edtPhoneNo, "13912345678");
        assertTrue(phone.findViewById(R.id.tvLogin).isEnabled());
        type(phone, R.id.edtPhoneNo, "");
        assertFalse(phone.findViewById(R.id.tvLogin).isEnabled());
    }

    @Test
    public void reply6000LogsTheUserOut() throws Exception {
        String mobile = newMobile();
        Activity main = startLoggedIn(mobile);
        Backend.session(mobile); // the server ends this session: a log-in elsewhere
        ViewGroup tabs = (ViewGroup) ((MainActivity) main).getBottomUnread().getChildAt(0);
        ShikeRun.tap(tabs.getChildAt(4));
        // The mine tab's next request meets the ended session, and the app resets the token to the
        // logged-out value.
        ShikeRun.idleUntil(() -> token().equals("token"), 10000);
        assertEquals(NewLoginActivity.class.getName(), nextClass());
        assertEquals(MainActivity.class.getName(), nextClass());
    }
}
