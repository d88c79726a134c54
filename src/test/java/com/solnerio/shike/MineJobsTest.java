package com.solnerio.shike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import com.solnerio.shike.ui.mine.myAttention.MyAttentionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs J30-J41: the mine tab and the account screens behind it. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    static int seq;

    static String mobile() {
        return "137" + String.format("%08d", (System.nanoTime() / 1000 + seq++) % 100000000L);
    }

    /** Signed in as a fresh user; taps the mine tab of MainActivity and waits for the summary. */
    static Activity mineTab(String mobile) throws Exception {
        ShikeRun.signIn(mobile);
        Activity main = ShikeRun.startMain();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ctb_tab)).getChildAt(0);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        ShikeRun.idleUntil(() -> text(main).contains("试客" + mobile.substring(7)), 20000);
        return main;
    }

    static String text(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return ShikeRun.visibleText(a.getWindow().getDecorView());
    }

    /** Taps the view, then lets the main looper run what the tap posted (ButterKnife re-arms its clicks there). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void mineTabShowsSummaryAndConfiguredEntries() throws Exception {
        String mobile = mobile();
        Activity main = mineTab(mobile);
        ShikeRun.idleUntil(() -> text(main).contains("官方群") && text(main).contains("每日任务"), 20000);
    }

    /** The first shown view under root whose text is exactly the given text. */
    static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with that text (or its nearest clickable parent). */
    static void tapText(Activity a, String text) throws Exception {
        View[] v = new View[1];
        ShikeRun.idleUntil(() -> (v[0] = findText(a.getWindow().getDecorView(), text)) != null, 10000);
        View c = v[0];
        while (!c.isClickable() && c.getParent() instanceof View) {
            c = (View) c.getParent();
        }
        c.performClick();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static Activity account(String mobile) throws Exception {
        Activity main = mineTab(mobile);
        click(main, R.id.tvUserName);
        Activity account = ShikeRun.next(10000);
        ShikeRun.idleUntil(() -> text(account).contains("试客" + mobile.substring(7)), 10000);
        return account;
    }

    @Test
    public void followedTaskListsAndUnfollows() throws Exception {
        String mobile = mobile();
        ShikeRun.signIn(mobile);
        Activity main = ShikeRun.startMain();
        View[] follow = new View[1];
        ShikeRun.idleUntil(() -> text(main).contains("纯棉T恤") && (follow[0] = main.findViewById(R.id.llAttention)) != null, 20000);
        follow[0].performClick();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ctb_tab)).getChildAt(0);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        ShikeRun.idleUntil(() -> text(main).contains("试客" + mobile.substring(7)), 20000);
        tapText(main, "我的关注");
        Activity attention = ShikeRun.next(10000);
        assertEquals(MyAttentionActivity.class, attention.getClass());
        ShikeRun.idleUntil(() -> text(attention).contains("纯棉T恤"), 10000);
        attention.findViewById(R.id.rl_cancle_attent).performClick();
        ShikeRun.idleUntil(() -> !text(attention).contains("纯棉T恤"), 10000);
    }

    @Test
    public void personalInfoChangesSexBirthdayAndQq() throws Exception {
        String mobile = mobile();
        Activity account = account(mobile);
        click(account, R.id.clHead);
        Activity info = ShikeRun.next(10000);
        click(info, R.id.rlSex);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.common_picker_item2_ID).performClick();
        ShikeRun.idleUntil(() -> text(info).contains("女"), 10000);
        click(info, R.id.rlBirthday);
        tapText(info, "确定");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        ShikeRun.idleUntil(() -> text(info).contains(today), 10000);
        click(info, R.id.rlQQ);
        Activity qq = ShikeRun.next(10000);
        type(qq, R.id.edtQQ, "12345678");
        click(qq, R.id.tvSubmit);
        ShikeRun.idleUntil(qq::isFinishing, 10000);
        click(account, R.id.clHead);
        Activity again = ShikeRun.next(10000);
        assertTrue(text(again).contains("12345678"));
        assertTrue(text(again).contains("女"));
    }

    @Test
    public void loginPasswordChangesWithSmsCode() throws Exception {
        String mobile = mobile();
        Activity account = account(mobile);
        click(account, R.id.llAccountSecurity);
        Activity security = ShikeRun.next(10000);
        click(security, R.id.llLoginPwd);
        Activity code = ShikeRun.next(10000);
        ShikeRun.idleUntil(() -> backend.Backend.lastCode(mobile) != null, 10000);
        type(code, R.id.edtPhoneCode, backend.Backend.lastCode(mobile));
        click(code, R.id.tvNextStep);
        Activity pwd = ShikeRun.next(10000);
        type(pwd, R.id.edtPwd, "abc123");
        type(pwd, R.id.edtConfirmPwd, "abc124");
        click(pwd, R.id.tvNextStep);
        assertTrue(text(pwd).contains("您两次输入的密码不相同"));
        type(pwd, R.id.edtConfirmPwd, "abc123");
        click(pwd, R.id.tvNextStep);
        ShikeRun.idleUntil(pwd::isFinishing, 10000);
        assertEquals("密码设置成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheAppVersion() throws Exception {
        Activity account = account(mobile());
        click(account, R.id.llAboutSolnerio);
        Activity about = ShikeRun.next(10000);
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertTrue(text(about), text(about).contains("V" + version));
    }

    /** Taps the button with that text in the latest dialog. */
    static void tapDialog(String text) {
        findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Types the SMS code the backend sent to the mobile into the code screen and taps next. */
    static void enterCode(Activity codeScreen, String mobile, String code) throws Exception {
        ShikeRun.idleUntil(() -> backend.Backend.lastCode(mobile) != null, 10000);
        type(codeScreen, R.id.edtPhoneCode, code != null ? code : backend.Backend.lastCode(mobile));
        click(codeScreen, R.id.tvNextStep);
    }

    @Test
    public void withdrawalPasswordIsSetThenResetWithSmsCode() throws Exception {
        String mobile = mobile();
        Activity account = account(mobile);
        click(account, R.id.llAccountSecurity);
        Activity security = ShikeRun.next(10000);
        click(security, R.id.llWithDrawPwd);
        Activity set = ShikeRun.next(10000);
        type(set, R.id.edtPwd, "pay123");
        type(set, R.id.edtConfirmPwd, "pay123");
        click(set, R.id.tvNextStep);
        ShikeRun.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 10000);
        tapDialog("确定");
        assertTrue(set.isFinishing());

        click(security, R.id.llWithDrawPwd);
        Activity code = ShikeRun.next(10000);
        enterCode(code, mobile, null);
        Activity reset = ShikeRun.next(10000);
        type(reset, R.id.edtPwd, "pay456");
        type(reset, R.id.edtConfirmPwd, "pay456");
        click(reset, R.id.tvNextStep);
        ShikeRun.idleUntil(() -> findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提现密码修改成功") != null, 10000);
        tapDialog("确定");
        assertTrue(reset.isFinishing());
    }

    @Test
    public void boundPhoneChangesWithCodesToBothPhones() throws Exception {
        String mobile = mobile();
        String newMobile = mobile();
        Activity account = account(mobile);
        click(account, R.id.llAccountSecurity);
        Activity security = ShikeRun.next(10000);
        click(security, R.id.llBindPhone);
        Activity oldCode = ShikeRun.next(10000);
        enterCode(oldCode, mobile, null);
        Activity number = ShikeRun.next(10000);
        type(number, R.id.edtPhoneNo, newMobile);
        click(number, R.id.tvNextStep);
        Activity newCode = ShikeRun.next(10000);
        enterCode(newCode, newMobile, null);
        ShikeRun.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "手机号修改成功") != null, 10000);
        tapDialog("确定");
        assertTrue(newCode.isFinishing() && number.isFinishing());
        click(security, R.id.llBindPhone);
        Activity again = ShikeRun.next(10000);
        assertTrue(text(again), text(again).contains(newMobile.substring(7)));
    }

    /** A wrong SMS code is refused: the code screen stays and says so. */
    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        String mobile = mobile();
        Activity account = account(mobile);
        click(account, R.id.llAccountSecurity);
        Activity security = ShikeRun.next(10000);
        click(security, R.id.llLoginPwd);
        Activity code = ShikeRun.next(10000);
        enterCode(code, mobile, "000000".equals(backend.Backend.lastCode(mobile)) ? "111111" : "000000");
        ShikeRun.idleUntil(() -> "验证码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(code.isFinishing());
        assertEquals(null, ShikeRun.nextStarted());
    }
}
