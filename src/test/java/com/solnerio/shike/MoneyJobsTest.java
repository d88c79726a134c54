/*
 * Drives the app's money screens under Robolectric against a backend that each test seeds through
 * Backend calls, then checks what the screens show and what the backend holds afterwards. Most
 * tests make a fresh account with newMobile, give it balances or tickets with Backend.earn or
 * giveTicket, sign in and reach the mine tab through mine, and move from screen to screen with
 * open, which taps a view and takes the next started activity. Screen text is read only after text
 * lays the window out at 1080 by 1920. Waits poll that text, or the latest dialog, until a
 * condition holds.
 */
package com.solnerio.shike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solnerio.shike.model.UserInfo;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Random;

import backend.Backend;

/** Principal, commission, withdrawals and their records, gold beans and recharge, tickets, cards. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest extends ShikeTest {

    private static final Random RANDOM = new Random();

    /**
     * Builds an 11-character mobile starting with 139. nextInt gives 0 to 89999998, so the suffix
     * runs from 10000000 to 99999998 and always has eight digits; a draw of 5 gives 13910000005.
     * Numbers can repeat between calls, but rarely do.
     */
    private static String newMobile() {
        return "139" + (10000000 + RANDOM.nextInt(89999999));
    }

    /** Signs in, starts the app, opens the mine tab and waits for the user's data. */
    private static Activity mine(String mobile) throws Exception {
        ShikeRun.signIn(mobile);
        Activity main = ShikeRun.startMain();
        // The bottom bar's buttons sit in the first child of ctb_tab. After index 4 is tapped, the
        // tests find rlMyPrincipal, rlMyCommission and the other entries they open in main.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ctb_tab)).getChildAt(0);
        ShikeRun.tap(tabs.getChildAt(4));
        // Waiting until UserInfo carries this mobile keeps later steps from reading screens built
        // from an account that was signed in earlier.
        ShikeRun.idleUntil(() -> mobile.equals(UserInfo.getUser().getData().getMobile()), 20000);
        return main;
    }

    /** A user with a bound card and withdrawal password abc123, bound through the stand-in's own calls. */
    private static String cardHolder() throws Exception {
        String mobile = newMobile();
        // Both calls must answer 0000 before the number is handed out. The card number bound here
        // is the text the withdrawal screens are waited on, and abc123 is the password the
        // successful withdrawals type.
        assertEquals("0000", Backend.call("NewUserInfo/bindBankSubmit", mobile, "alipay_name", "张三",
                "card_no", "6222020000001234", "short_name", "ICBC", "id_card_no", "110101199001011234"));
        assertEquals("0000", Backend.call("NewUserInfo/cashPasswordSubmit", mobile, "password_withdraw", "abc123"));
        return mobile;
    }

    /** The commission withdrawal screen of a new card holder who has 50.00 commission, with the card shown. */
    private static Activity commissionWithdrawalOf50() throws Exception {
        String mobile = cardHolder();
        Backend.earn(mobile, "brokerage", "50.00");
        // Chains two taps, rlMyCommission on the mine tab and then tvGoWithDraw. Waiting for the
        // card number makes sure the form has loaded the bound card before a test types into it.
        Activity w = open(open(mine(mobile), R.id.rlMyCommission), R.id.tvGoWithDraw);
        waitText(w, "6222020000001234");
        return w;
    }

    /**
     * Returns whatever activity the tap started, so calls nest as open(open(main, a), b).
     */
    private static Activity open(Activity from, int id) throws Exception {
        ShikeRun.tap(from.findViewById(id));
        return ShikeRun.next(20000);
    }

    private static String text(Activity a) {
        // Lays out the whole window at an exact 1080 by 1920 before reading, so views that are
        // only sized or bound during layout, such as list rows, show up in the returned text.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return ShikeRun.visibleText(root);
    }

    private static void waitText(Activity a, String text) throws InterruptedException {
        ShikeRun.idleUntil(() -> text(a).contains(text), 20000);
    }

    /** Taps the shown view holding the text (or its nearest clickable parent). */
    private static void clickText(Activity a, String text) {
        // Called only for its layout, so that find sees the rows that exist once layout has run.
        text(a);
        View v = find(a.getWindow().getDecorView(), text);
        // Climbs from the matching TextView to its first clickable ancestor, for example a record
        // row whose inner label holds +30.00. A text that is not found leaves v null, and the call
        // then throws and fails the test.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        ShikeRun.tap(v);
    }

    private static View find(View view, String text) {
        // Skips GONE and INVISIBLE subtrees, so text on hidden views never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches by contains and returns the first hit in depth-first child order. A text that
        // also appears earlier in the window is therefore tapped there.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void pass(long millis) {
        // Moves the main looper's clock forward by millis and runs the tasks that fall due. This
        // lets reactions the screens post with a delay, such as the toasts checked after an amount
        // is typed, happen before the test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives an empty string when no dialog was shown or the latest one is closed, so polling
        // conditions keep waiting instead of throwing.
        return d != null && d.isShowing() ? ShikeRun.visibleText(d.getWindow().getDecorView()) : "";
    }

    /** Types the amount, taps withdraw, enters the password in the app's dialog and submits. */
    private static void withdraw(Activity w, String amount, String password) {
        ((EditText) w.findViewById(R.id.edtWithdrawAmount)).setText(amount);
        // Lets the screen react to the typed amount before withdraw is tapped; the tests show that
        // the button's enabled state follows the amount.
        pass(600);
        ShikeRun.tap(w.findViewById(R.id.tvWithdraw));
        // The password dialog is taken to be the latest dialog, so the tap on tvWithdraw must have
        // opened it. The caller is left to wait for the result.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edtPwd)).setText(password);
        ShikeRun.tap(d.findViewById(R.id.tvSubmit));
    }

    @Test
    public void principalBalanceAndRecordsShowByType() throws Exception {
        String mobile = newMobile();
        Backend.earn(mobile, "deposit", "66.50");
        Activity main = mine(mobile);
        // The goods of a won trial are bought: their price is principal, frozen while the order runs.
        ShikeRun.apply("T10001");
        // Three nextStep posts take T10001 as far as ProgressJobsTest.evaluationPageWith takes a
        // task.
        for (int i = 0; i < 3; i++) {
            ShikeRun.post("merchant/nextStep", "trade_sn", "T10001");
        }
        Activity principal = open(main, R.id.rlMyPrincipal);
        waitText(principal, "66.50");
        assertEquals("19.00", ((TextView) principal.findViewById(R.id.tvValue1)).getText().toString());
        // The records are reached through the 交易记录 entry and must list the 66.50 credit as 入账.
        clickText(principal, "交易记录");
        Activity records = ShikeRun.next(20000);
        waitText(records, "66.50");
        assertTrue(text(records).contains("入账"));
    }

    @Test
    public void principalWithdrawalShowsSuccessAndARecordWhoseStatusOpens() throws Exception {
        String mobile = cardHolder();
        Backend.earn(mobile, "deposit", "80.00");
        Activity principal = open(mine(mobile), R.id.rlMyPrincipal);
        waitText(principal, "80.00");
        Activity w = open(principal, R.id.tvGoWithDraw);
        waitText(w, "6222020000001234");
        // Withdraws 30 of the 80.00 deposit with the password set in cardHolder. The success
        // screen is then recognised by its 本金提现金额不少于10元 note.
        withdraw(w, "30", "abc123");
        Activity success = ShikeRun.next(20000);
        assertTrue(text(success).contains("本金提现金额不少于10元"));
        // The principal activity opened earlier is reused. Its tvGoWithDraw opens a new withdrawal
        // form, and that form's 提现记录 entry leads to the records.
        clickText(open(principal, R.id.tvGoWithDraw), "提现记录");
        Activity records = ShikeRun.next(20000);
        waitText(records, "30.00");
        // The record row shows the amount as +30.00. Tapping it opens the withdrawal's status
        // screen, which must read as submitted.
        clickText(records, "+30.00");
        Activity status = ShikeRun.next(20000);
        waitText(status, "提现申请已成功提交");
    }

    @Test
    public void commissionBalanceAndRecordsShowByType() throws Exception {
        String mobile = newMobile();
        Backend.earn(mobile, "brokerage", "12.30");
        Activity commission = open(mine(mobile), R.id.rlMyCommission);
        waitText(commission, "12.30");
        // Unlike principal, whose records sit behind 交易记录, the commission screen lists its 入账
        // records itself.
        assertTrue(text(commission).contains("入账"));
    }

    @Test
    public void commissionWithdrawalShowsSuccessAndARecordWhoseStatusOpens() throws Exception {
        String mobile = cardHolder();
        Backend.earn(mobile, "brokerage", "50.00");
        Activity commission = open(mine(mobile), R.id.rlMyCommission);
        waitText(commission, "50.00");
        Activity w = open(commission, R.id.tvGoWithDraw);
        waitText(w, "6222020000001234");
        // Withdraws 20 of the 50.00 commission; the success screen is recognised by 佣金提现.
        withdraw(w, "20", "abc123");
        Activity success = ShikeRun.next(20000);
        assertTrue(text(success).contains("佣金提现"));
        clickText(open(commission, R.id.tvGoWithDraw), "提现记录");
        Activity records = ShikeRun.next(20000);
        waitText(records, "20.00");
        clickText(records, "+20.00");
        Activity status = ShikeRun.next(20000);
        waitText(status, "提现申请已成功提交");
        // The operator approves it: its status opens on the next step.
        assertTrue(Backend.withdrawalStep(mobile));
        // The records activity opened before the approval is tapped again, and the new status
        // screen it opens must now read as approved.
        clickText(records, "+20.00");
        waitText(ShikeRun.next(20000), "提现申请已审核通过");
    }

    @Test
    public void commissionWithdrawalCutOffByTheNetworkKeepsTheScreen() throws Exception {
        Activity w = commissionWithdrawalOf50();
        // The finally block starts the backend again on the port that start(0) reports. Later
        // tests can then reach it even if an assertion here fails.
        int port = Backend.start(0);
        Backend.stop(); // the network drops
        try {
            withdraw(w, "20", "abc123");
            // The 30000 limit leaves room for the request to fail. confirm_btn closes the 网络出错
            // dialog, after which the withdrawal form must still be open.
            ShikeRun.idleUntil(() -> dialogText().contains("网络出错"), 30000);
            ShikeRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
            assertFalse(w.isFinishing());
        } finally {
            Backend.start(port);
        }
    }

    @Test
    public void withdrawalOverTheBalanceOrUnderTheLimitIsRefused() throws Exception {
        Activity w = commissionWithdrawalOf50();
        ((EditText) w.findViewById(R.id.edtWithdrawAmount)).setText("60");
        // 60 is more than the 50.00 commission, so the over-balance toast must show and tvWithdraw
        // must stay disabled.
        pass(600);
        assertEquals("输入提现金额必须是小于等于可提现金额", ShadowToast.getTextOfLatestToast());
        assertFalse(w.findViewById(R.id.tvWithdraw).isEnabled());
        ((EditText) w.findViewById(R.id.edtWithdrawAmount)).setText("5");
        // 5 is within the balance but below 10, so the 10 yuan toast is expected instead, and the
        // button stays disabled.
        pass(600);
        assertEquals("提现金额必须大于等于10元", ShadowToast.getTextOfLatestToast());
        assertFalse(w.findViewById(R.id.tvWithdraw).isEnabled());
    }

    @Test
    public void aLonePointAsTheAmountKeepsBothWithdrawalScreensWithWithdrawOff() throws Exception {
        String mobile = cardHolder();
        Backend.earn(mobile, "deposit", "80.00");
        Backend.earn(mobile, "brokerage", "50.00");
        Activity main = mine(mobile);
        Activity principal = open(main, R.id.rlMyPrincipal);
        waitText(principal, "80.00");
        Activity capital = open(principal, R.id.tvGoWithDraw);
        waitText(capital, "6222020000001234");
        Activity commission = open(open(main, R.id.rlMyCommission), R.id.tvGoWithDraw);
        waitText(commission, "6222020000001234");
        // Both forms are open at once, so one loop applies the same lone point and the same check
        // to each.
        for (Activity w : new Activity[]{capital, commission}) {
            ((EditText) w.findViewById(R.id.edtWithdrawAmount)).setText(".");
            pass(600);
            assertFalse(w.findViewById(R.id.tvWithdraw).isEnabled());
        }
    }

    @Test
    public void wrongWithdrawalPasswordIsRefusedAndTheBalanceStays() throws Exception {
        String mobile = cardHolder();
        Backend.earn(mobile, "deposit", "40.00");
        Activity principal = open(mine(mobile), R.id.rlMyPrincipal);
        Activity w = open(principal, R.id.tvGoWithDraw);
        waitText(w, "6222020000001234");
        // xyz789 differs from the abc123 that cardHolder set.
        withdraw(w, "20", "xyz789");
        ShikeRun.idleUntil(() -> dialogText().contains("提现密码错误"), 20000);
        // No activity may start after the refusal, and the form must still show the full 40.00
        // deposit.
        assertEquals(null, ShikeRun.nextStarted());
        assertTrue(text(w).contains("40.00"));
    }

    @Test
    public void goldBeansAndTheirRecordsShow() throws Exception {
        String mobile = newMobile();
        Backend.earn(mobile, "gold", "35");
        Activity main = mine(mobile);
        // 10 beans go on an exchange, a record of its own type.
        ShikeRun.submit("apply_h5/step/E3001", "submit", "1");
        Activity beans = open(main, R.id.llMyGoldenBeans);
        // The beans screen must show the 35 earned as 转入35.00, and list both the 入账 credit and the
        // 兑换 record of the exchange.
        waitText(beans, "转入35.00");
        assertTrue(text(beans).contains("入账") && text(beans).contains("兑换"));
    }

    /** Opens the recharge screen and the pay page the app sends the browser to, as the browser would. */
    private static Activity payInBrowser(Activity main) throws Exception {
        Activity recharge = open(open(main, R.id.llMyGoldenBeans), R.id.tvGetMore);
        // The recharge screen is ready once it shows 确认支付 ¥10.00.
        waitText(recharge, "确认支付 ¥10.00");
        ShikeRun.tap(recharge.findViewById(R.id.entry_submit));
        // The pay page opens outside the app, so the started intent is checked for ACTION_VIEW and
        // its URL is fetched here. The page of an unpaid order says 订单未支付.
        Intent browser = ShikeRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        try (InputStream page = new URL(browser.getDataString()).openStream()) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("订单未支付"));
        }
        return recharge;
    }

    /** The user comes back from the browser to the recharge screen. */
    private static void backFromBrowser(Activity recharge) {
        // Pausing and then resuming the screen mirrors the switch to the browser and back. The
        // payment-result dialogs the tests wait for come after this resume.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(recharge);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(recharge);
    }

    @Test
    public void goldRechargePaidByTheTestCreditsTheBeans() throws Exception {
        String mobile = newMobile();
        Activity main = mine(mobile);
        Activity recharge = payInBrowser(main);
        // Backend.pay marks the order paid before the user returns. The ¥10.00 payment is then
        // expected to show as 转入100.00 on the beans screen.
        assertTrue(Backend.pay(mobile));
        backFromBrowser(recharge);
        ShikeRun.idleUntil(() -> dialogText().contains("支付成功"), 20000);
        waitText(open(main, R.id.llMyGoldenBeans), "转入100.00");
    }

    @Test
    public void unpaidGoldRechargeCreditsNothing() throws Exception {
        Activity main = mine(newMobile());
        Activity recharge = payInBrowser(main);
        // Returning without paying must show 订单未支付 and leave the beans at 转入0.00.
        backFromBrowser(recharge);
        ShikeRun.idleUntil(() -> dialogText().contains("订单未支付"), 20000);
        waitText(open(main, R.id.llMyGoldenBeans), "转入0.00");
    }

    @Test
    public void mustWinTicketsListByStatus() throws Exception {
        String mobile = newMobile();
        Backend.giveTicket(mobile, "女装", "30");
        Activity tickets = open(mine(mobile), R.id.llMyWinningTicket);
        waitText(tickets, "女装必中券");
        // The single 女装 ticket must be titled 女装必中券 and counted once under 未使用.
        assertTrue(text(tickets).contains("未使用(1)"));
    }

    @Test
    public void aMustWinTicketIsGivenToAnInvitedFriend() throws Exception {
        String mobile = newMobile();
        String friend = newMobile();
        // The friend is linked by invitation before the ticket is given, and the send screen is
        // then expected to list them.
        Backend.invite(mobile, friend);
        Backend.giveTicket(mobile, "美妆", "40");
        Activity tickets = open(mine(mobile), R.id.llMyWinningTicket);
        waitText(tickets, "美妆必中券");
        clickText(tickets, "赠送");
        Activity send = ShikeRun.next(20000);
        // The friend is listed as 试客 plus the last four digits of their mobile, so 13912345678 is
        // shown as 试客5678.
        String nickname = "试客" + friend.substring(7);
        waitText(send, nickname);
        clickText(send, nickname);
        // A short pass lets the confirmation dialog open before tvConfirm is tapped.
        pass(100);
        ShikeRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        ShikeRun.idleUntil(() -> dialogText().contains("赠送成功"), 20000);
        // The friend's tickets must then hold exactly one entry, the 美妆 ticket of 40 that was
        // given.
        assertEquals("[美妆 40 0]", Backend.tickets(friend).toString());
    }

    @Test
    public void trialCardsListAndAreExchangedForTickets() throws Exception {
        String mobile = newMobile();
        Backend.earn(mobile, "card", "600");
        Activity cards = open(mine(mobile), R.id.llMyCards);
        waitText(cards, "600");
        Activity exchange = open(cards, R.id.tvExchange);
        ((EditText) exchange.findViewById(R.id.edtExchangeNum)).setText("50");
        pass(600);
        // tvExchange is the entry button on the cards screen and also the submit button on the
        // exchange screen. 50 of the 600 cards are exchanged, and the user must then hold one 全品类
        // ticket of 50.
        ShikeRun.tap(exchange.findViewById(R.id.tvExchange));
        ShikeRun.idleUntil(() -> dialogText().contains("兑换成功"), 20000);
        assertEquals("[全品类 50 0]", Backend.tickets(mobile).toString());
    }

    @Test
    public void exchangeTappedWhileTheCardsFailToLoadKeepsTheScreen() throws Exception {
        Activity main = mine(newMobile());
        // The backend is set to answer with this message, which the test waits to see as a toast.
        // The finally block's repair(null) runs even when an assertion fails, so the next test
        // does not run against a backend still answering with it.
        Backend.repair("系统维护中，请稍后再试");
        try {
            Activity cards = open(main, R.id.llMyCards);
            ShikeRun.idleUntil(() -> "系统维护中，请稍后再试".equals(ShadowToast.getTextOfLatestToast()), 20000);
            // The cards never loaded, so tapping exchange must start nothing and leave the cards
            // screen open.
            ShikeRun.tap(cards.findViewById(R.id.tvExchange));
            assertEquals(null, ShikeRun.nextStarted());
            assertFalse(cards.isFinishing());
        } finally {
            Backend.repair(null);
        }
    }
}
