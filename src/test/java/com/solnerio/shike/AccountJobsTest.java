package com.solnerio.shike;

import static com.solnerio.shike.MineJobsTest.account;
import static com.solnerio.shike.MineJobsTest.backTo;
import static com.solnerio.shike.MineJobsTest.backToAccount;
import static com.solnerio.shike.MineJobsTest.click;
import static com.solnerio.shike.MineJobsTest.confirmDialog;
import static com.solnerio.shike.MineJobsTest.goBack;
import static com.solnerio.shike.MineJobsTest.handBackPicture;
import static com.solnerio.shike.MineJobsTest.later;
import static com.solnerio.shike.MineJobsTest.mobile;
import static com.solnerio.shike.MineJobsTest.pickPicture;
import static com.solnerio.shike.MineJobsTest.tapText;
import static com.solnerio.shike.MineJobsTest.text;
import static com.solnerio.shike.MineJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Taobao, JD and Pinduoduo buyer accounts and the bank card. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ShikeTest {

    static Activity buyerAccounts(Activity account) throws Exception {
        click(account, R.id.llMyBuyerAccount);
        return ShikeRun.next(10000);
    }

    /** Waits until the screen's submit button turns on (it is checked 500 ms after each input). */
    static void submitWhenReady(Activity a) throws Exception {
        ShikeRun.idleUntil(() -> {
            later();
            return a.findViewById(R.id.tvSubmit).isEnabled();
        }, 10000);
        click(a, R.id.tvSubmit);
    }

    /**
     * The bank card entry refuses until a Taobao account is bound and leads there; after that the
     * form is filled as a user does (bank picked from the list, screenshot uploaded) and submitted.
     */
    static Activity submitBankCard(Activity account, String mobile, String cardNo) throws Exception {
        Activity form = bankCardForm(account, mobile);
        click(form, R.id.edtBankName);
        Activity banks = ShikeRun.next(10000);
        ShikeRun.idleUntil(() -> text(banks).contains("工商银行"), 10000);
        tapText(banks, "工商银行");
        assertTrue(banks.isFinishing());
        type(form, R.id.edtAliPayAccountName, mobile);
        type(form, R.id.edtAccountTrueName, "张三");
        type(form, R.id.edtIdCCardNo, "110101199001011234");
        type(form, R.id.edtBankCardNo, cardNo);
        pickPicture(form, R.id.vUploadAliPayAccountImg);
        submitWhenReady(form);
        return form;
    }

    /** The bank card entry refuses until a Taobao account is bound and leads there; bound, it opens the form. */
    static Activity bankCardForm(Activity account, String mobile) throws Exception {
        click(account, R.id.llMyBankAccount);
        confirmDialog("请先绑定淘宝买号", "前去绑定");
        Activity buyer = ShikeRun.next(10000);
        bindTaobao(buyer, mobile);
        buyer.finish();
        backToAccount(account);

        click(account, R.id.llMyBankAccount);
        return ShikeRun.next(10000);
    }

    /** Binds the Taobao account "tb_" + mobile from the buyer accounts screen; returns the bind screen. */
    static Activity bindTaobao(Activity buyer, String mobile) throws Exception {
        click(buyer, R.id.rlTaobaoAccount);
        Activity bind = ShikeRun.next(10000);
        type(bind, R.id.edtAccountName, "tb_" + mobile);
        click(bind, R.id.tvSubmit);
        confirmDialog("绑定成功");
        return bind;
    }

    @Test
    public void taobaoAccountBindsThenItsLevelAndCreditUpdate() throws Exception {
        ShikeRun.gallery();
        String mobile = mobile();
        Activity account = account(mobile);
        Activity buyer = buyerAccounts(account);
        assertTrue(text(buyer).contains("未绑定"));
        Activity bind = bindTaobao(buyer, mobile);
        assertTrue(bind.isFinishing());
        backTo(buyer);
        assertTrue(text(buyer).contains("审核中"));

        click(buyer, R.id.rlTaobaoGrade);
        Activity level = ShikeRun.next(10000);
        click(level, R.id.rlAccountLevel);
        click(level, R.id.level7);
        type(level, R.id.edtNaughtyValue, "1200");
        type(level, R.id.edtSesameCredit, "700");
        pickPicture(level, R.id.vUploadImg0);
        pickPicture(level, R.id.vUploadImg1);
        pickPicture(level, R.id.vUploadImg2);
        submitWhenReady(level);
        confirmDialog("提交成功");
        assertTrue(level.isFinishing());

        backToAccount(account);
        Activity again = buyerAccounts(account);
        assertTrue(text(again), text(again).contains("tb_" + mobile) && text(again).contains("1200") && text(again).contains("700"));
    }

    @Test
    public void jdAndPddAccountsBindAndShow() throws Exception {
        ShikeRun.gallery();
        String mobile = mobile();
        Activity account = account(mobile);
        Activity buyer = buyerAccounts(account);
        click(buyer, R.id.rlJDAccount);
        Activity jd = ShikeRun.next(10000);
        type(jd, R.id.edtAccountName, "jd_" + mobile);
        pickPicture(jd, R.id.vUploadImg1);
        pickPicture(jd, R.id.vUploadImg2);
        submitWhenReady(jd);
        confirmDialog("绑定成功");

        click(buyer, R.id.rlPDDAccount);
        Activity pdd = ShikeRun.next(10000);
        type(pdd, R.id.edtAccountName, "pdd_" + mobile);
        pickPicture(pdd, R.id.vUploadImg1);
        submitWhenReady(pdd);
        confirmDialog("绑定成功");

        backToAccount(account);
        Activity again = buyerAccounts(account);
        assertTrue(text(again), text(again).contains("jd_" + mobile) && text(again).contains("pdd_" + mobile));
    }

    /** The user goes back while the JD, then the Pinduoduo, screenshot is still being compressed: each form just closes. */
    @Test
    public void leavingTheJdAndPddFormsWhileTheirScreenshotsAreCompressedClosesThem() throws Exception {
        ShikeRun.gallery();
        Activity account = account(mobile());
        Activity buyer = buyerAccounts(account);
        for (int entry : new int[]{R.id.rlJDAccount, R.id.rlPDDAccount}) {
            click(buyer, entry);
            leaveWhileCompressing(ShikeRun.next(10000), R.id.vUploadImg1);
            backTo(buyer);
            assertTrue(text(buyer).contains("未绑定"));
        }
    }

    /** The user goes back while a Taobao level screenshot is still being compressed: the form just closes. */
    @Test
    public void leavingTheTaobaoLevelFormWhileItsScreenshotIsCompressedClosesIt() throws Exception {
        ShikeRun.gallery();
        String mobile = mobile();
        Activity account = account(mobile);
        Activity buyer = buyerAccounts(account);
        bindTaobao(buyer, mobile);
        backTo(buyer);
        click(buyer, R.id.rlTaobaoGrade);
        leaveWhileCompressing(ShikeRun.next(10000), R.id.vUploadImg0);
        backTo(buyer);
        assertTrue(text(buyer).contains("审核中"));
    }

    /** The user goes back while the bank card screenshot is still being compressed: the form just closes. */
    @Test
    public void leavingTheBankCardFormWhileItsScreenshotIsCompressedClosesIt() throws Exception {
        ShikeRun.gallery();
        String mobile = mobile();
        Activity account = account(mobile);
        leaveWhileCompressing(bankCardForm(account, mobile), R.id.vUploadAliPayAccountImg);
        backToAccount(account);
        assertFalse(text(account).contains("已绑定"));
    }

    /**
     * Taps the upload slot, picks the gallery's picture and goes back at once, before the picture's
     * compression reports; then runs the app until it has reported (the slot's title hidden).
     */
    static void leaveWhileCompressing(Activity form, int slot) throws Exception {
        View view = form.findViewById(slot);
        click(form, slot);
        handBackPicture(form);
        goBack(form);
        ShikeRun.idleUntil(() -> view.findViewById(R.id.tvTitle).getVisibility() == View.GONE, 10000);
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
        Dialog before = ShadowDialog.getLatestDialog();
        click(bind, R.id.tvSubmit);
        Thread.sleep(300);
        later();
        assertFalse(bind.isFinishing());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void bankCardBindsAfterTheTaobaoAccountAndShows() throws Exception {
        ShikeRun.gallery();
        String mobile = mobile();
        Activity account = account(mobile);
        Activity form = submitBankCard(account, mobile, "6222021234567890123");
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
        ShikeRun.gallery();
        String mobile = mobile();
        Activity form = submitBankCard(account(mobile), mobile, "12345");
        ShikeRun.idleUntil(() -> "请输入正确的银行卡号".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(form.isFinishing());
    }
}
