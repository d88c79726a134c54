package com.solnerio.shike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.solnerio.shike.common.DatasManager;
import com.solnerio.shike.network.RetrofitManager;
import com.solnerio.shike.ui.mine.myAttention.MyAttentionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;


import okhttp3.Dispatcher;

import backend.Backend;

/** The mine tab, followed tasks, personal info, passwords, phone, about. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends ShikeTest {

    private static int seq;

    /** A fresh mobile for each user a test signs in. */
    static String mobile() {
        return "137" + String.format("%08d", (System.nanoTime() / 1000 + seq++) % 100000000L);
    }

    /** Signed in as the mobile's user: the app started, the mine tab tapped, its summary shown. */
    static Activity mineTab(String mobile) throws Exception {
        ShikeRun.signIn(mobile);
        Activity main = ShikeRun.startMain();
        openMineTab(main, mobile);
        return main;
    }

    static void openMineTab(Activity main, String mobile) throws Exception {
        settle();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ctb_tab)).getChildAt(0);
        ShikeRun.tap(tabs.getChildAt(tabs.getChildCount() - 1));
        ShikeRun.idleUntil(() -> text(main).contains("试客" + mobile.substring(7)), 20000);
    }

    /** MyAccountActivity, opened from the mine tab's header. */
    static Activity account(String mobile) throws Exception {
        Activity main = mineTab(mobile);
        click(main, R.id.tvUserName);
        Activity account = ShikeRun.next(10000);
        ShikeRun.idleUntil(() -> text(account).contains("试客" + mobile.substring(7)), 10000);
        return account;
    }

    /** The shown text of the screen, laid out on a 1080x1920 display. */
    static String text(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return ShikeRun.visibleText(root);
    }

    /** Taps the view, then lets the main looper run what the tap posted (ButterKnife re-arms its clicks there). */
    static void click(Activity a, int id) {
        ShikeRun.tap(a.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Lets the screens' delayed input checks (500 ms after an edit) run. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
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
        ShikeRun.tap(c);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean dialogShows(String message) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null;
    }

    /** Waits for the latest dialog to show the message, then taps its 确定. */
    static void confirmDialog(String message) throws Exception {
        confirmDialog(message, "确定");
    }

    /** Waits for the latest dialog to show the message, then taps the button. */
    static void confirmDialog(String message, String button) throws Exception {
        ShikeRun.idleUntil(() -> dialogShows(message), 10000);
        ShikeRun.tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the app has no request in flight for a while (100 ms). */
    static void settle() throws Exception {
        Dispatcher calls = RetrofitManager.getInstance().getClient().dispatcher();
        int[] quiet = new int[1];
        ShikeRun.idleUntil(() -> (quiet[0] = calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0) >= 5, 10000);
    }

    /**
     * Types the code (null: the one the backend sent to the mobile; a code screen sends one when
     * it opens) into the code screen and taps next.
     */
    static void enterCode(Activity codeScreen, String mobile, String code) throws Exception {
        settle();
        type(codeScreen, R.id.edtPhoneCode, code != null ? code : Backend.lastCode(mobile));
        click(codeScreen, R.id.tvNextStep);
    }

    /** The screen comes back to the front after the one it opened has closed. */
    static void backTo(Activity a) {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(a);
        in.callActivityOnResume(a);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user goes back from the screen: it finishes, and Android pauses, stops and destroys it. */
    static void goBack(Activity a) {
        a.finish();
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(a);
        in.callActivityOnStop(a);
        in.callActivityOnDestroy(a);
    }

    /** Back on the account screen, which reloads the user's data (its progress dialog shows until then). */
    static void backToAccount(Activity account) throws Exception {
        backTo(account);
        ShikeRun.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
    }

    /**
     * Taps the upload slot (0: the picker is already open), picks the gallery's picture in the
     * album, hands the album's result back and waits until the slot shows it (its title hidden).
     */
    static void pickPicture(Activity caller, int slot) throws Exception {
        if (slot != 0) {
            click(caller, slot);
        }
        handBackPicture(caller);
        shadowOf(Looper.getMainLooper()).idle();
        if (slot != 0) {
            ShikeRun.idleUntil(() -> caller.findViewById(slot).findViewById(R.id.tvTitle).getVisibility() == View.GONE, 10000);
        }
    }

    /**
     * Picks the gallery's picture in the album the caller has opened and hands the album's result
     * back; the main looper is not run after it.
     */
    static void handBackPicture(Activity caller) throws Exception {
        Intent[] started = new Intent[1];
        ShikeRun.idleUntil(() -> (started[0] = ShikeRun.nextStarted()) != null, 10000);
        Activity album = ShikeRun.start(started[0]);
        GridView grid = album.findViewById(R.id.gv_image_album);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        if (!album.isFinishing()) {
            tapText(album, "完成");
        }
        shadowOf(caller).receiveResult(started[0], shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    @Test
    public void mineTabShowsSummaryAndConfiguredEntries() throws Exception {
        String mobile = mobile();
        Backend.giveTicket(mobile, "女装", "30");
        Backend.earn(mobile, "card", "7");
        Activity main = mineTab(mobile);
        ShikeRun.idleUntil(() -> text(main).contains("LV1") && text(main).contains("官方群")
                && text(main).contains("每日任务"), 20000);
        // The must-win tickets and trial cards the user holds.
        assertEquals("1.0 7.0", ((TextView) main.findViewById(R.id.tvMyWinningTicket)).getText() + " "
                + ((TextView) main.findViewById(R.id.tvMyCard)).getText());
    }

    @Test
    public void followedTaskListsAndUnfollows() throws Exception {
        String mobile = mobile();
        ShikeRun.signIn(mobile);
        Activity main = ShikeRun.startMain();
        View[] follow = new View[1];
        settle();
        ShikeRun.idleUntil(() -> text(main).contains("纯棉T恤") && (follow[0] = main.findViewById(R.id.llAttention)) != null, 20000);
        ShikeRun.tap(follow[0]);
        openMineTab(main, mobile);
        tapText(main, "我的关注");
        Activity attention = ShikeRun.next(10000);
        assertEquals(MyAttentionActivity.class, attention.getClass());
        ShikeRun.idleUntil(() -> text(attention).contains("纯棉T恤"), 10000);
        click(attention, R.id.rl_cancle_attent);
        ShikeRun.idleUntil(() -> !text(attention).contains("纯棉T恤"), 10000);
    }

    @Test
    public void personalInfoChangesSexBirthdayAndQq() throws Exception {
        Activity account = account(mobile());
        click(account, R.id.clHead);
        Activity info = ShikeRun.next(10000);
        click(info, R.id.rlSex);
        ShikeRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.common_picker_item2_ID));
        ShikeRun.idleUntil(() -> text(info).contains("女"), 10000);
        click(info, R.id.rlBirthday);
        tapText(info, "确定");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        ShikeRun.idleUntil(() -> text(info).contains(today), 10000);
        click(info, R.id.rlQQ);
        Activity qq = ShikeRun.next(10000);
        type(qq, R.id.edtQQ, "12345678");
        click(qq, R.id.tvSubmit);
        ShikeRun.idleUntil(qq::isFinishing, 10000);
        click(account, R.id.clHead);
        Activity again = ShikeRun.next(10000);
        assertTrue(text(again).contains("12345678") && text(again).contains("女") && text(again).contains(today));
    }

    /** Opens the personal info screen from the account screen and chooses the gallery for the avatar. */
    static Activity avatarPicker(Activity account) throws Exception {
        click(account, R.id.clHead);
        Activity info = ShikeRun.next(10000);
        click(info, R.id.clHead);
        ShikeRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.common_picker_item1_ID));
        return info;
    }

    @Test
    public void avatarIsPickedFromTheGalleryAndUploaded() throws Exception {
        ShikeRun.gallery();
        Activity account = account(mobile());
        Activity info = avatarPicker(account);
        pickPicture(info, 0);
        ShikeRun.idleUntil(() -> "图片设置完成".equals(ShadowToast.getTextOfLatestToast()), 10000);
        info.finish();
        backTo(account);
        ShikeRun.idleUntil(() -> DatasManager.getUser().getData().getFace().contains("/img/face"), 10000);
    }

    /**
     * The user goes back while the picked avatar is still being compressed: it is uploaded all the
     * same, and the last message is still the one that the picture was set, not a network error.
     */
    @Test
    public void avatarPickedJustBeforeLeavingTheScreenIsStillUploaded() throws Exception {
        ShikeRun.gallery();
        Activity account = account(mobile());
        Activity info = avatarPicker(account);
        handBackPicture(info);
        // Back at once: the screen is closed before the compression reports.
        goBack(info);
        backTo(account);
        ShikeRun.idleUntil(() -> DatasManager.getUser().getData().getFace().contains("/img/face"), 10000);
        assertEquals("图片设置完成", ShadowToast.getTextOfLatestToast());
    }

    /** Changing the log-in password with an SMS code, and the rule that both password fields must match. */
    @Test
    public void loginPasswordChangesWithSmsCode() throws Exception {
        String mobile = mobile();
        Activity account = account(mobile);
        click(account, R.id.llAccountSecurity);
        Activity security = ShikeRun.next(10000);
        click(security, R.id.llLoginPwd);
        Activity code = ShikeRun.next(10000);
        enterCode(code, mobile, null);
        Activity pwd = ShikeRun.next(10000);
        type(pwd, R.id.edtPwd, "abc123");
        type(pwd, R.id.edtConfirmPwd, "abc124");
        click(pwd, R.id.tvNextStep);
        assertTrue(text(pwd).contains("您两次输入的密码不相同"));
        type(pwd, R.id.edtConfirmPwd, "abc123");
        click(pwd, R.id.tvNextStep);
        ShikeRun.idleUntil(pwd::isFinishing, 10000);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    /** A wrong SMS code is refused: the code screen stays and says so. */
    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        wrongCodeIsRefusedOn(R.id.llLoginPwd);
    }

    /** Opens the code screen behind an account security entry, types a wrong code and checks that it stays and starts nothing. */
    private static void wrongCodeIsRefusedOn(int entry) throws Exception {
        String mobile = mobile();
        Activity account = account(mobile);
        click(account, R.id.llAccountSecurity);
        Activity security = ShikeRun.next(10000);
        click(security, entry);
        Activity code = ShikeRun.next(10000);
        settle();
        enterCode(code, mobile, "000000".equals(Backend.lastCode(mobile)) ? "111111" : "000000");
        ShikeRun.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(code.isFinishing());
        assertNull(ShikeRun.nextStarted());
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
        confirmDialog("提现密码设置成功");
        assertTrue(set.isFinishing());

        click(security, R.id.llWithDrawPwd);
        Activity code = ShikeRun.next(10000);
        enterCode(code, mobile, null);
        Activity reset = ShikeRun.next(10000);
        type(reset, R.id.edtPwd, "pay456");
        type(reset, R.id.edtConfirmPwd, "pay456");
        click(reset, R.id.tvNextStep);
        confirmDialog("提现密码修改成功");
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
        confirmDialog("手机号修改成功");
        assertTrue(newCode.isFinishing() && number.isFinishing());
        click(security, R.id.llBindPhone);
        Activity again = ShikeRun.next(10000);
        assertTrue(text(again), text(again).contains(newMobile.substring(7)));

        // The next start logs the user in again with the session's token (startMain waits for the new token).
        ShikeRun.leave();
        ShikeRun.startMain();
    }

    /** A wrong code on the old phone's step is refused: the code screen stays and number entry does not open. */
    @Test
    public void wrongOldPhoneCodeIsRefused() throws Exception {
        wrongCodeIsRefusedOn(R.id.llBindPhone);
    }

    @Test
    public void aboutShowsTheAppVersion() throws Exception {
        Activity account = account(mobile());
        click(account, R.id.llAboutSolnerio);
        Activity about = ShikeRun.next(10000);
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertTrue(text(about), text(about).contains("V" + version));
    }
}
