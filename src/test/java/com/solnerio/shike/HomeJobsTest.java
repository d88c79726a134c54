/*
 * Robolectric tests for the home tab, covering config and category lists, paging, task detail,
 * follow, search and QR scanning. The file also holds view helpers that FreeTrialJobsTest uses.
 * find and findText search the view tree depth-first, fragment looks up a top-level fragment by
 * class, and layout measures a view at a fixed 1080 x 1920 size so that RecyclerViews create the
 * rows a phone screen would hold. text and freeList return "" until their fragment and list exist,
 * so the ShikeRun.idleUntil conditions can be checked from the start. home() waits for the first
 * category page before any test acts. scan builds a QR preview frame and returns the result to
 * MainActivity the way onActivityResult would deliver it.
 */
package com.solnerio.shike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.ui.activity.CovertWebViewActivity;
import com.solnerio.shike.ui.activity.SearchActivity;
import com.solnerio.shike.ui.freeTrial.FreeTrialFragment0911;
import com.solnerio.shike.ui.freeTrial.FreeUseFragment;
import com.solnerio.shike.ui.homePage.HomeFragment0825;
import com.solnerio.shike.ui.homePage.scan.ScanActivity;
import com.solnerio.shike.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


/** The home tab, its category lists, task detail, follow, search and QR scan. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends ShikeTest {


    static <T> T find(View view, Class<T> type) {
        // The search is pre-order: the view itself is checked first, then its children in index
        // order. The first match wins, and null means none was found.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only the activity's top-level fragments are searched, not nested child fragments. That
        // is why freeList goes through the free-trial fragment's child fragment manager.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The list of the category page the home tab shows, laid out as on a 1080 x 1920 screen. */
    static RecyclerView categoryList(HomeFragment0825 home) {
        ViewPager pager = home.getView().findViewById(R.id.viewpager);
        // The fragment for the pager's current item is asked for its list, which is laid out
        // before being returned.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        layout(list);
        return list;
    }

    static void layout(View view) {
        // Measuring and laying out at exactly 1080 x 1920 means a RecyclerView creates only the
        // rows that fit in 1920 pixels. Reaching later rows takes scrolling, as scrolledToEnd and
        // allRows do.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static String text(HomeFragment0825 home) {
        ViewPager pager = home.getView().findViewById(R.id.viewpager);
        // Until the home config gives the pager an adapter and the current page has a view, the
        // result is "". A polled condition therefore sees "" instead of throwing.
        if (pager.getAdapter() == null
                || ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView() == null) {
            return ""; // the home config or the page is not there yet
        }
        return ShikeRun.visibleText(categoryList(home));
    }

    /** The text of the category list scrolled to its last row, as a user scrolling down sees it. */
    static String scrolledToEnd(HomeFragment0825 home) {
        RecyclerView list = categoryList(home);
        // Scrolling to the last index (item count - 1) and laying out again binds the final row.
        // Reaching that row is what asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        return ShikeRun.visibleText(list);
    }

    static HomeFragment0825 home() throws Exception {
        FragmentActivity main = (FragmentActivity) ShikeRun.startMain();
        HomeFragment0825 home = fragment(main, HomeFragment0825.class);
        ShikeRun.idleUntil(() -> text(home).contains("纯棉T恤"), 20000);
        return home;
    }

    @Test
    public void homeShowsConfigAndTasksCategoryTabShowsItsTasksAndPagingLoadsTheRest() throws Exception {
        HomeFragment0825 home = home();
        // The whole home view is laid out so the header's texts can be read. The scroll to the end
        // is repeated on every poll, so rows from the second page appear once they have arrived.
        layout(home.getView());
        String header = ShikeRun.visibleText(home.getView());
        assertTrue(header, header.contains("全部试用") && header.contains("搜索试用商品") && header.contains("美妆"));
        // The featured page holds all 12 tasks: the first page has 10, the last row asks for the rest.
        ShikeRun.idleUntil(() -> scrolledToEnd(home).contains("毛巾"), 20000);
        assertTrue(scrolledToEnd(home).contains("有底线"));

        TabLayout tabs = home.getView().findViewById(R.id.tabClassify);
        // Tab index 2 of the category tabs is the beauty category: its list holds 口红, 洗面奶 and 保湿面霜
        // but not 纯棉T恤.
        tabs.getTabAt(2).select();
        ShikeRun.idleUntil(() -> text(home).contains("保湿面霜"), 20000);
        assertFalse(text(home).contains("纯棉T恤"));
        assertTrue(text(home).contains("口红") && text(home).contains("洗面奶"));
    }

    @Test
    public void tappingATaskOpensItsDetailPage() throws Exception {
        HomeFragment0825 home = home();
        // Child 0 of the laid-out list is the top row, task T10001. Its detail page loads the
        // fetched HTML with the task's address as the base URL.
        ShikeRun.tap(categoryList(home).getChildAt(0));
        Activity detail = ShikeRun.next(10000);
        assertEquals(CovertWebViewActivity.class, detail.getClass());
        WebView web = find(detail.getWindow().getDecorView(), WebView.class);
        ShikeRun.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("纯棉T恤"), 20000);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().baseUrl.endsWith("NewDetail_h5/index/T10001"));
    }

    @Test
    public void heartFollowsAndUnfollowsATask() throws Exception {
        // Following needs a signed-in account. After each reply the row is looked up again instead
        // of reusing the old view, and its heart drawable is checked through the resource it was
        // created from.
        ShikeRun.signIn("13911000011");
        HomeFragment0825 home = home();
        View row = categoryList(home).getChildAt(0);
        ShikeRun.tap(row.findViewById(R.id.llAttention));
        ShikeRun.idleUntil(() -> "已关注".equals(ShadowToast.getTextOfLatestToast()), 20000);
        ImageView heart = categoryList(home).getChildAt(0).findViewById(R.id.attention);
        assertEquals(R.drawable.icon_list_attentioned, shadowOf(heart.getDrawable()).getCreatedFromResId());

        ShikeRun.tap(categoryList(home).getChildAt(0).findViewById(R.id.llAttention));
        ShikeRun.idleUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()), 20000);
        heart = categoryList(home).getChildAt(0).findViewById(R.id.attention);
        assertEquals(R.drawable.icon_list_attention, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    /** Clicks the view showing the text, or the nearest of its parents that takes clicks. */
    static void clickText(View root, String text) {
        // The window lays out first, as the user sees it: a list that lays out again makes new rows.
        ShikeRun.layOut(root);
        // If no view shows the text, the test fails. Otherwise the parents are climbed until one
        // with a click listener is found, because rows often handle clicks on a container rather
        // than on the text view.
        View v = findText(root, text);
        assertTrue("no view shows " + text, v != null);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        ShikeRun.tap(v);
    }

    static View findText(View view, String text) {
        // The whole text must match exactly. contentEquals compares any CharSequence, so styled
        // text is matched by its characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The free-trial tab's first list, laid out. */
    static String freeList(FragmentActivity main) {
        FreeTrialFragment0911 free = fragment(main, FreeTrialFragment0911.class);
        // The result is "" when the free-trial fragment is missing or not added, or when no
        // FreeUseFragment has a view yet. Only the first FreeUseFragment's list is read.
        if (free == null || !free.isAdded()) {
            return "";
        }
        for (Fragment f : free.getChildFragmentManager().getFragments()) {
            if (f instanceof FreeUseFragment && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerview);
                layout(list);
                return ShikeRun.visibleText(list);
            }
        }
        return "";
    }

    static Activity openSearch(HomeFragment0825 home) throws Exception {
        ShikeRun.tap(home.getView().findViewById(R.id.rlSearch));
        Activity search = ShikeRun.next(10000);
        assertEquals(SearchActivity.class, search.getClass());
        return search;
    }

    @Test
    public void searchShowsHotWordsAndAHotWordListsTheMatchingTasks() throws Exception {
        HomeFragment0825 home = home();
        FragmentActivity main = home.getActivity();
        Activity search = openSearch(home);
        // The hot words arrive by reply, so their list is laid out on every poll. Clicking one
        // must finish the search screen and fill the free-trial list with the matches.
        View root = search.findViewById(R.id.recycle_hot);
        ShikeRun.idleUntil(() -> {
            ShikeRun.layOut(root);
            return findText(root, "口红") != null;
        }, 20000);
        clickText(root, "口红");
        ShikeRun.idleUntil(() -> freeList(main).contains("口红") && !freeList(main).contains("纯棉T恤"), 20000);
        assertTrue(search.isFinishing());
    }

    @Test
    public void anEmptySearchKeywordListsEveryTaskAgain() throws Exception {
        ShikeRun.signIn(InviteJobsTest.mobile());
        HomeFragment0825 home = home();
        FragmentActivity main = home.getActivity();
        EditText keyword = openSearch(home).findViewById(R.id.et_search);
        keyword.setText("口红");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShikeRun.idleUntil(() -> freeList(main).contains("口红") && !freeList(main).contains("纯棉T恤"), 20000);
        // The free-trial tab's search bar: an empty keyword.
        ShikeRun.tap(main.findViewById(R.id.llSearch));
        // The second search is opened from the free-trial tab. The token is saved first, so it can
        // be checked that clearing the history leaves the session in place.
        keyword = ShikeRun.next(10000).findViewById(R.id.et_search);
        // 清空 clears the history ("口红") and leaves the user logged in.
        String stored = SharedPreferencesUtils.getToken(RuntimeEnvironment.getApplication());
        View list = keyword.getRootView().findViewById(R.id.recycle_hot);
        ShikeRun.idleUntil(() -> {
            layout(list);
            return list.findViewById(R.id.im_delect) != null;
        }, 10000);
        // The delete icon opens a dialog, and the clear happens only after its confirm button is
        // tapped. The stored "search" history must then be empty while the token stays the same.
        ShikeRun.tap(list.findViewById(R.id.im_delect));
        ShikeRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        assertEquals("", SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "search", ""));
        assertEquals(stored, SharedPreferencesUtils.getToken(RuntimeEnvironment.getApplication()));
        // Searching with an empty keyword must bring back tasks from more than one category,
        // namely both 纯棉T恤 and 保湿面霜.
        keyword.setText("");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShikeRun.idleUntil(() -> freeList(main).contains("纯棉T恤") && freeList(main).contains("保湿面霜"), 20000);
    }

    /** Shows the text's QR code to the scanner's camera as one NV21 preview frame. */
    static void showQr(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is encoded as a square whose side is the preview height, so it fits the frame's
        // height.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        // An NV21 frame holds a full Y plane of width × height bytes followed by interleaved
        // chroma of half that size. For 640 x 480 that is 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 0x80 is neutral chroma, which leaves the frame grey-scale. Only the Y plane is then
        // written: 0x10 for dark modules and 0xEB for light ones. Columns beyond the code's width
        // stay light.
        java.util.Arrays.fill(frame, (byte) 0x80);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean dark = x < qr.getWidth() && qr.get(x, y);
                frame[y * size.width + x] = (byte) (dark ? 0x10 : 0xEB);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** Scans the text's QR code from the home tab; returns MainActivity with the scan result delivered. */
    static Activity scan(String text) throws Exception {
        // The camera permission is granted before the scan screen opens. Its start request is
        // taken from the main activity and launched directly as an activity, which is checked to
        // be ScanActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeFragment0825 home = home();
        Activity main = home.getActivity();
        ShikeRun.tap(home.getView().findViewById(R.id.imgScan));
        ShikeRun.idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null, 10000);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        ShikeRun.nextStarted();
        Activity scan = ShikeRun.start(request.intent);
        assertEquals(ScanActivity.class, scan.getClass());
        // The camera the scanner opened (a device: Robolectric's camera gives the frames).
        showQr(ReflectionHelpers.getField(scan, "camera"), text);
        assertTrue(scan.isFinishing());
        // The scanner's result code and intent are handed back to the main activity, so its result
        // handling runs as it would after a real scan.
        shadowOf(main).receiveResult(request.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        return main;
    }

    @Test
    public void scanningATaskCodeOpensTheTask() throws Exception {
        // A task code opens that task's detail page with the scanned URL.
        scan(Constants.H5_URL + "NewDetail_h5/index/T10003");
        Activity detail = ShikeRun.next(10000);
        assertEquals(CovertWebViewActivity.class, detail.getClass());
        assertTrue(detail.getIntent().getStringExtra("url").endsWith("NewDetail_h5/index/T10003"));
    }

    @Test
    public void scanningAnOutsideLinkAsksBeforeOpeningIt() throws Exception {
        scan("http://other.example/page");
        // A link from outside the app must raise a dialog showing that link. Nothing may be
        // started before the user answers it.
        ShikeRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        assertTrue(ShikeRun.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("http://other.example/page"));
        assertEquals(null, ShikeRun.nextStarted());
    }
}
