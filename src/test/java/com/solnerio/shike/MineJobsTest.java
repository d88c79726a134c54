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

    /** The device's photo gallery: one picture in the media store. */
    public static class Gallery extends android.content.ContentProvider {
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            cursor.addRow(new Object[]{picture});
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Puts a picture in the gallery (once per test run). */
    static void gallery() throws Exception {
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "shot.png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 4, 0xFF0000);
        javax.imageio.ImageIO.write(image, "png", file);
        Gallery.picture = file.getAbsolutePath();
        org.robolectric.Robolectric.buildContentProvider(Gallery.class).create("media");
    }

    /** In the album the caller opened, taps the first picture and hands the result back to the caller. */
    static void pickPicture(Activity caller) throws Exception {
        pickPicture(caller, 0);
    }

    /** Taps the upload slot, picks the picture and waits until the slot shows it (its title hidden). */
    static void pickPicture(Activity caller, int slot) throws Exception {
        if (slot != 0) {
            click(caller, slot);
        }
        android.content.Intent[] started = new android.content.Intent[1];
        ShikeRun.idleUntil(() -> (started[0] = ShikeRun.nextStarted()) != null, 10000);
        Activity album = ShikeRun.start(started[0]);
        android.widget.GridView grid = album.findViewById(R.id.gv_image_album);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        if (!album.isFinishing()) {
            tapText(album, "完成");
        }
        shadowOf(caller).receiveResult(started[0], shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (slot != 0) {
            ShikeRun.idleUntil(() -> caller.findViewById(slot).findViewById(R.id.tvTitle).getVisibility() == View.GONE, 10000);
        }
    }

    /** The screen comes back to the front after the one it opened has closed. */
    static void backTo(Activity a) {
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(a);
        in.callActivityOnResume(a);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Back on the account screen, which reloads the user's data (its progress dialog shows until then). */
    static void backToAccount(Activity account) throws Exception {
        backTo(account);
        ShikeRun.idleUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 10000);
    }

    /** Lets the screen's delayed checks (500 ms after an edit) run. */
    static void later() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    static Activity buyerAccounts(Activity account) throws Exception {
        click(account, R.id.llMyBuyerAccount);
        return ShikeRun.next(10000);
    }

    /** Waits for the latest dialog to show the message, then taps its 确定. */
    static void confirmDialog(String message) throws Exception {
        confirmDialog(message, "确定");
    }

    /** Waits for the latest dialog to show the message, then taps the button. */
    static void confirmDialog(String message, String button) throws Exception {
        ShikeRun.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null, 10000);
        tapDialog(button);
    }

    @Test
    public void avatarIsPickedFromTheGalleryAndUploaded() throws Exception {
        gallery();
        Activity account = account(mobile());
        click(account, R.id.clHead);
        Activity info = ShikeRun.next(10000);
        click(info, R.id.clHead);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.common_picker_item1_ID).performClick();
        pickPicture(info);
        ShikeRun.idleUntil(() -> "图片设置完成".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000);
        info.finish();
        backTo(account);
        ShikeRun.idleUntil(() -> com.solnerio.shike.common.DatasManager.getUser().getData().getFace().contains("/img/face"), 10000);
    }

    @Test
    public void taobaoAccountBindsThenItsLevelAndCreditUpdate() throws Exception {
        gallery();
        String mobile = mobile();
        Activity account = account(mobile);
        Activity buyer = buyerAccounts(account);
        assertTrue(text(buyer).contains("未绑定"));
        click(buyer, R.id.rlTaobaoAccount);
        Activity bind = ShikeRun.next(10000);
        type(bind, R.id.edtAccountName, "tb_" + mobile);
        click(bind, R.id.tvSubmit);
        confirmDialog("绑定成功");
        assertTrue(bind.isFinishing());
        backTo(buyer);
        assertTrue(text(buyer).contains("审核中"));

        click(buyer, R.id.rlTaobaoGrade);
        Activity level = ShikeRun.next(10000);
        click(level, R.id.rlAccountLevel);
        click(level, R.id.level7);
        type(level, R.id.edtNaughtyValue, "1200");
        type(level, R.id.edtSesameCredit, "700");
        int[] slots = {R.id.vUploadImg0, R.id.vUploadImg1, R.id.vUploadImg2};
        for (int slot : slots) {
            pickPicture(level, slot);
        }
        ShikeRun.idleUntil(() -> {
            later();
            return level.findViewById(R.id.tvSubmit).isEnabled();
        }, 10000);
        click(level, R.id.tvSubmit);
        confirmDialog("提交成功");
        assertTrue(level.isFinishing());

        backToAccount(account);
        Activity again = buyerAccounts(account);
        ShikeRun.idleUntil(() -> text(again).contains("tb_" + mobile) && text(again).contains("1200") && text(again).contains("700"), 10000);
    }

    @Test
    public void jdAndPddAccountsBindAndShow() throws Exception {
        gallery();
        String mobile = mobile();
        Activity account = account(mobile);
        Activity buyer = buyerAccounts(account);
        click(buyer, R.id.rlJDAccount);
        Activity jd = ShikeRun.next(10000);
        type(jd, R.id.edtAccountName, "jd_" + mobile);
        pickPicture(jd, R.id.vUploadImg1);
        pickPicture(jd, R.id.vUploadImg2);
        ShikeRun.idleUntil(() -> {
            later();
            return jd.findViewById(R.id.tvSubmit).isEnabled();
        }, 10000);
        click(jd, R.id.tvSubmit);
        confirmDialog("绑定成功");

        click(buyer, R.id.rlPDDAccount);
        Activity pdd = ShikeRun.next(10000);
        type(pdd, R.id.edtAccountName, "pdd_" + mobile);
        pickPicture(pdd, R.id.vUploadImg1);
        ShikeRun.idleUntil(() -> {
            later();
            return pdd.findViewById(R.id.tvSubmit).isEnabled();
        }, 10000);
        click(pdd, R.id.tvSubmit);
        confirmDialog("绑定成功");

        backToAccount(account);
        Activity again = buyerAccounts(account);
        ShikeRun.idleUntil(() -> text(again).contains("jd_" + mobile) && text(again).contains("pdd_" + mobile), 10000);
    }

    /** An empty account name is not sent: submit stays off and nothing is bound. */
    @Test
    public void emptyAccountNameIsNotSubmitted() throws Exception {
        Activity account = account(mobile());
        Activity buyer = buyerAccounts(account);
        click(buyer, R.id.rlTaobaoAccount);
        Activity bind = ShikeRun.next(10000);
        type(bind, R.id.edtAccountName, "x");
        type(bind, R.id.edtAccountName, "");
        later();
        assertFalse(bind.findViewById(R.id.tvSubmit).isEnabled());
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(bind, R.id.tvSubmit);
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(bind.isFinishing());
        assertEquals(before, org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    /** The bank card form filled as a user does: bank picked from the list, screenshot uploaded. */
    static Activity bankCardForm(Activity account, String mobile, String cardNo) throws Exception {
        click(account, R.id.llMyBankAccount);
        confirmDialog("请先绑定淘宝买号", "前去绑定");
        Activity buyer = ShikeRun.next(10000);
        click(buyer, R.id.rlTaobaoAccount);
        Activity bind = ShikeRun.next(10000);
        type(bind, R.id.edtAccountName, "tb_" + mobile);
        click(bind, R.id.tvSubmit);
        confirmDialog("绑定成功");
        buyer.finish();
        backToAccount(account);

        click(account, R.id.llMyBankAccount);
        Activity form = ShikeRun.next(10000);
        click(form, R.id.edtBankName);
        Activity banks = ShikeRun.next(10000);
        ShikeRun.idleUntil(() -> text(banks).contains("工商银行"), 10000);
        tapText(banks, "工商银行");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(banks.isFinishing());
        type(form, R.id.edtAliPayAccountName, mobile);
        type(form, R.id.edtAccountTrueName, "张三");
        type(form, R.id.edtIdCCardNo, "110101199001011234");
        type(form, R.id.edtBankCardNo, cardNo);
        pickPicture(form, R.id.vUploadAliPayAccountImg);
        ShikeRun.idleUntil(() -> {
            later();
            return form.findViewById(R.id.tvSubmit).isEnabled();
        }, 10000);
        click(form, R.id.tvSubmit);
        return form;
    }

    @Test
    public void bankCardBindsAfterTheTaobaoAccountAndShows() throws Exception {
        gallery();
        String mobile = mobile();
        Activity account = account(mobile);
        Activity form = bankCardForm(account, mobile, "6222021234567890123");
        confirmDialog("银行卡绑定成功");
        assertTrue(form.isFinishing());
        backToAccount(account);
        assertTrue(text(account).contains("已绑定"));
        click(account, R.id.llMyBankAccount);
        Activity card = ShikeRun.next(10000);
        assertTrue(text(card), text(card).contains("工商银行") && text(card).contains("0123"));
    }

    /** A card number that is not 16 to 19 digits is refused and the form stays. */
    @Test
    public void invalidCardNumberIsRefused() throws Exception {
        gallery();
        String mobile = mobile();
        Activity account = account(mobile);
        Activity form = bankCardForm(account, mobile, "12345");
        ShikeRun.idleUntil(() -> "请输入正确的银行卡号".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(form.isFinishing());
    }
}
