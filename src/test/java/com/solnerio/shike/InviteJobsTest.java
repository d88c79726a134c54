/*
 * Robolectric tests that drive the app's invite screens against a backend. Each test makes users
 * with fresh mobiles and links them as inviter and invitee through the same encrypted form post
 * the app sends. It then signs one user in and opens the mine tab, and from there walks into the
 * invited-friends list, the address-book SMS invite or the invite income screens. Screens are read
 * by laying the window out at 1080x1920 and collecting its visible text, and waits poll that text
 * until a time limit.
 */
package com.solnerio.shike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnerio.shike.config.Constants;
import com.solnerio.shike.ui.mine.myInvite.MyInviteActivity;
import com.solnerio.shike.ui.mine.myInvite.hisInvite.HisInviteActivity;
import com.solnerio.shike.ui.mine.myInvite.myAddressBook.MyAddressBookActivity;
import com.solnerio.shike.ui.mine.myInvite.myInviteIncome.MyInviteIncomeActivity;
import com.solnerio.shike.ui.mine.myInvite.myInviteIncome.inviteIncomeDetails.MyInviteIncomeDetailsActivity;
import com.solnerio.shike.utils.AesUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Invited friends and their invites, inviting contacts by SMS, invite income. */
@RunWith(RobolectricTestRunner.class)
public class InviteJobsTest extends ShikeTest {

    /**
     * Added to the microsecond clock so two calls in the same microsecond still give different
     * numbers.
     */
    static int seq;

    static String mobile() {
        // The sum is taken modulo 10^8 and zero-padded to 8 digits, so the result is always 11
        // digits: a value of 1234567 gives "13601234567".
        return "136" + String.format("%08d", (System.nanoTime() / 1000 + seq++) % 100000000L);
    }

    /** The invitee finishes registering with the inviter's code, as the app's register-info screen sends it. */
    static void registerInvitedBy(String inviter, String invitee) throws Exception {
        // The inviter's code is read from the inviter's own user info, fetched with the inviter's
        // backend session token.
        String code = post("NewCenter/userInfo", Backend.session(inviter), new HashMap<>())
                .getJSONObject("data").getString("invite_code");
        Map<String, String> p = new HashMap<>();
        p.put("qq", "12345");
        p.put("invite_code", code);
        // A reply code other than "0000" fails the test here, before any screen is opened.
        assertEquals("0000", post("NewUserInfo/updateUserQqInviterCodeSubmit", Backend.session(invitee), p).getString("code"));
    }

    static JSONObject post(String path, String token, Map<String, String> p) throws Exception {
        // Runs before Constants.BASE is read for the URL below.
        ShikeRun.pointAtBackend();
        // The token is put into the caller's map, so that map carries it afterwards too.
        p.put("token", token);
        // The whole parameter map is sent as one JSON object, AES-encrypted into the single form
        // field "data".
        Request req = new Request.Builder().url(Constants.BASE + path)
                .post(new FormBody.Builder().add("data", AesUtils.encrypt(new JSONObject(p).toString())).build()).build();
        // The call runs synchronously on the test thread, and the reply body is decrypted and
        // parsed as JSON; a reply that is not such JSON throws here.
        return new JSONObject(AesUtils.decrypt(new OkHttpClient().newCall(req).execute().body().string()));
    }

    /** Signed in, MainActivity on the mine tab. */
    static Activity mineTab(String mobile) throws Exception {
        ShikeRun.signIn(mobile);
        Activity main = ShikeRun.startMain();
        // The tab strip's first child holds the tabs, and the last of them is tapped as the mine
        // tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ctb_tab)).getChildAt(0);
        ShikeRun.tap(tabs.getChildAt(tabs.getChildCount() - 1));
        // The tab counts as loaded once the screen shows the mobile's last four digits, for
        // example "4567" from "13601234567".
        ShikeRun.idleUntil(() -> text(main).contains(mobile.substring(7)), 20000);
        return main;
    }

    static String text(Activity a) {
        // Lets the list's item animations (frames on the paused clock) finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The window is laid out at a fixed size so that list rows get bound before the text is
        // collected.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return ShikeRun.visibleText(root);
    }

    static void waitFor(Activity a, String s) throws Exception {
        try {
            // The screen is laid out and read again on every poll.
            ShikeRun.idleUntil(() -> text(a).contains(s), 20000);
        } catch (AssertionError e) {
            // On timeout, the error is replaced by one that quotes the screen's whole text.
            throw new AssertionError("\"" + s + "\" not shown in:\n" + text(a));
        }
    }

    /**
     * Depth-first search that returns the first TextView whose entire text equals s and that is
     * shown along with its ancestors. It returns null if there is none.
     */
    static TextView withText(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) v).getChildAt(i), s);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The list row that shows the text. */
    static View row(ViewGroup list, String s) {
        // Only the rows the list has laid out as children are searched, so a row scrolled off the
        // screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ShikeRun.visibleText(list.getChildAt(i)).contains(s)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + s);
    }

    static String nick(String mobile) {
        // For example, "13601234567" gives "试客4567".
        return "试客" + mobile.substring(7);
    }

    @Test
    public void invitedFriendsFilterAndFriendsOwnInvites() throws Exception {
        // Chain of invites: me invited friend and friend invited hers, so friend's own list holds
        // exactly one user.
        String me = mobile(), friend = mobile(), hers = mobile();
        registerInvitedBy(me, friend);
        registerInvitedBy(friend, hers);
        Activity main = mineTab(me);
        ShikeRun.tap(main.findViewById(R.id.rl_total_invite));
        Activity invite = ShikeRun.next(10000);
        assertEquals(MyInviteActivity.class, invite.getClass());
        waitFor(invite, nick(friend));
        assertTrue(text(invite).contains("注册未申请"));

        // Filter by state: the friend has not applied for a trial yet.
        ShikeRun.tap(invite.findViewById(R.id.recyclerMyInvite).findViewById(R.id.tvFriendState));
        // The popup is taken from the application shadow as the latest popup window shown.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = pop.getContentView().findViewById(R.id.gridOptions);
        // Chooses the option at position 2, under which friend is expected to drop out of the
        // list.
        grid.performItemClick(null, 2, 2);
        // The shown popup attaches to its window on the next frame.
        ShikeRun.idleUntil(() -> pop.getContentView().isAttachedToWindow(), 5000);
        ShikeRun.tap(pop.getContentView().findViewById(R.id.tvConfirm));
        ShikeRun.idleUntil(() -> !text(invite).contains(nick(friend)), 20000);
        // Reset shows every friend again.
        ShikeRun.tap(invite.findViewById(R.id.recyclerMyInvite).findViewById(R.id.tvFriendState));
        ShikeRun.idleUntil(() -> pop.getContentView().isAttachedToWindow(), 5000);
        ShikeRun.tap(pop.getContentView().findViewById(R.id.tvReset));
        waitFor(invite, nick(friend));

        // At the window's own size the friend's row, after the three headers, lies below the list's end: scroll to it.
        android.support.v7.widget.RecyclerView list = invite.findViewById(R.id.recyclerMyInvite);
        // Position 3 is the first row after the three headers.
        list.scrollToPosition(3);
        // Layout binds the scrolled-to row, so row() can find it among the children.
        ShikeRun.layOut(list);
        ShikeRun.tap(row(list, nick(friend)));
        Activity his = ShikeRun.next(10000);
        assertEquals(HisInviteActivity.class, his.getClass());
        waitFor(his, nick(hers));
        // The count is 1: hers is friend's only invitee.
        assertEquals("1", ((TextView) his.findViewById(R.id.tvHisTotalInviteNum)).getText().toString());
    }

    /** Contacts the device's contacts provider holds. */
    public static class Contacts extends ContentProvider {
        /**
         * Static, so rows added by a test stay in this cursor for as long as the class is loaded.
         */
        static final MatrixCursor ROWS = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same cursor, whatever the URI, projection, selection or order.
            return ROWS;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void invitesUnregisteredContactBySms() throws Exception {
        String me = mobile(), friend = mobile(), stranger = mobile();
        // Only friend gets a session, which is why the address book is expected to show friend's
        // nickname while stranger shows none.
        Backend.session(friend);
        Contacts.ROWS.addRow(new Object[]{friend, "Wang Wu"});
        Contacts.ROWS.addRow(new Object[]{stranger, "Li Si"});
        // Registered under ContactsContract.AUTHORITY, so the app's contact queries resolve to
        // this provider.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        Activity main = mineTab(me);
        ShikeRun.tap(main.findViewById(R.id.rl_total_invite));
        Activity invite = ShikeRun.next(10000);
        ShikeRun.tap(withText(invite.getWindow().getDecorView(), "通讯录"));
        Activity book = ShikeRun.next(10000);
        assertEquals(MyAddressBookActivity.class, book.getClass());
        waitFor(book, "Li Si");
        assertTrue(text(book).contains("昵称：" + nick(friend)));

        ShikeRun.tap(row(book.findViewById(R.id.recyclerMyAddressBook), "Li Si").findViewById(R.id.tvInvite));
        // The SMS intent is only read, not started.
        Intent sms = ShikeRun.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The smsto: URI carries the uninvited contact's number.
        assertEquals("smsto:" + stranger, sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("邀请码"));
    }

    @Test
    public void inviteIncomeAndItsDetails() throws Exception {
        String me = mobile(), friend = mobile();
        registerInvitedBy(me, friend);
        // The friend earns commission: a tenth of it is the inviter's.
        Backend.earn(friend, "brokerage", "20.00");
        Activity main = mineTab(me);
        ShikeRun.tap(main.findViewById(R.id.ll_total_invite_income));
        Activity income = ShikeRun.next(10000);
        assertEquals(MyInviteIncomeActivity.class, income.getClass());
        View cards = income.findViewById(R.id.clCardsIncome);
        // Waiting for the cards' income to read "1" also shows that the screen has loaded its
        // data.
        ShikeRun.idleUntil(() -> "1".equals(((TextView) cards.findViewById(R.id.tvIncome)).getText().toString()), 20000);
        // A commission of 20.00 earned by the friend gives the inviter 2.00, one tenth.
        assertEquals("2.00", ((TextView) income.findViewById(R.id.clCommissionIncome).findViewById(R.id.tvIncome)).getText().toString());
        ShikeRun.tap(cards);
        Activity details = ShikeRun.next(10000);
        assertEquals(MyInviteIncomeDetailsActivity.class, details.getClass());
        waitFor(details, "邀请注册奖励-" + nick(friend));
        // The empty-list message must be absent.
        assertFalse(text(details).contains("暂时没有任何数据"));
    }
}
