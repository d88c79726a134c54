package com.solnerio.shike;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnerio.shike.common.AppManager;
import com.solnerio.shike.config.Constants;
import com.solnerio.shike.dialogs.YinsiDialog;
import com.solnerio.shike.utils.AesUtils;
import com.solnerio.shike.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import backend.Backend;

import butterknife.internal.DebouncingOnClickListener;

/** Runs the app as Android would under Robolectric, pointed at the backend stand-in on 127.0.0.1. */
public final class ShikeRun {
    private ShikeRun() {
    }

    /** Starts the backend stand-in (once) and points every API and H5 host of the app at it. */
    public static void pointAtBackend() throws Exception {
        // ButterKnife's click debouncer is a static flag that a posted runnable sets back; a click
        // whose runnable the previous test's looper dropped would swallow this test's clicks.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Each test is a new start, as of a new process: the previous test's activities leave the
        // activity stack and the event bus.
        ReflectionHelpers.setStaticField(AppManager.class, "instance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        String host = "127.0.0.1:" + Backend.start(0);
        Constants.resetBaseHost(host);
        Constants.resetBaseH5Host(host);
    }

    /** Builds the manifest's launcher activity from the launch intent, as the launcher would. */
    public static Activity launch() throws Exception {
        // As on a test device with animations off: looping animators would otherwise keep the
        // paused looper's clock running forever.
        ValueAnimator.setDurationScale(0);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /**
     * The start as a user makes it: the launcher activity, the privacy dialog agreed, the
     * permissions granted; returns MainActivity as the app starts it.
     */
    public static Activity startMain() throws Exception {
        String stored = SharedPreferencesUtils.getToken(RuntimeEnvironment.getApplication());
        pointAtBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        launch();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof YinsiDialog && dialog.isShowing()) {
                tap(dialog.findViewById(R.id.tvConfirm));
                break;
            }
        }
        Activity main = next(20000);
        if (!stored.equals("token")) {
            // A stored session logs in again at the start (MainActivity clears the token until the
            // reply): the start is over when the new token is stored.
            idleUntil(() -> {
                String now = SharedPreferencesUtils.getToken(RuntimeEnvironment.getApplication());
                return !now.equals(stored) && !now.equals("token");
            }, 20000);
        }
        return main;
    }

    /** Stores the token of a session the backend opened for the mobile, as a past log-in left it. */
    public static void signIn(String mobile) {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setParam(app, "token", Backend.session(mobile));
        SharedPreferencesUtils.setParam(app, "USERNAME", mobile);
    }

    /** Waits for the app to start an activity, then creates it as Android would. */
    public static Activity next(long millis) throws Exception {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted()) != null, millis);
        return start(next[0]);
    }

    /** Creates, starts and resumes the activity that an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    /**
     * The user leaves the app: every activity the run started is destroyed, newest first, so that
     * nothing it set going (looping animations, timers) runs on into the next test.
     */
    public static void leave() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = STARTED.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        STARTED.clear();
    }

    /** Runs the main looper until the condition holds; background replies post to it. */
    public static void idleUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in " + millis + " ms");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Lays out the view's window at the window's own size (a test may have laid the views out by
     * hand at another size) and runs the main looper.
     */
    public static void layOut(View view) {
        view.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view as a user does. Its window (activity, dialog or popup, with its list rows) lays
     * out first: Robolectric's Choreographer, unpaused, moves the clock one frame (15 ms) for each
     * traversal it runs, so timers move little. A view that isn't shown or has no width or height
     * can't be tapped: the test fails.
     */
    public static void tap(View view) {
        layOut(view);
        click(view);
    }

    /**
     * Taps the view with the id under root, found once the window is laid out: a list whose rows a
     * late reply rebinds is tapped on the row the user sees.
     */
    public static void tap(View root, int id) {
        layOut(root);
        click(root.findViewById(id));
    }

    /**
     * Taps a link in the text: the text must be shown with a size. Robolectric's text layout can't
     * find a character under a point, so the link takes the click itself.
     */
    public static void tap(TextView view, ClickableSpan link) {
        layOut(view);
        tappable(view);
        link.onClick(view);
    }

    private static void click(View view) {
        tappable(view);
        view.performClick();
    }

    private static void tappable(View view) {
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            String id = "no id";
            if (view.getId() != View.NO_ID) {
                try {
                    id = view.getResources().getResourceEntryName(view.getId());
                } catch (Resources.NotFoundException e) {
                    id = "id " + view.getId();
                }
            }
            throw new AssertionError("a user can't tap " + id + " (" + view.getClass().getName() + "): "
                    + view.getWidth() + "x" + view.getHeight() + ", visibility " + view.getVisibility()
                    + (view.isShown() ? ", shown" : ", not shown"));
        }
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of every shown TextView under the view, one per line. */
    public static String visibleText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /**
     * Posts to the backend stand-in as the app's presenters do (form field data = the encrypted
     * JSON of the pairs and the stored token) and returns the decrypted reply.
     */
    public static String post(String path, String... pairs) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        map.put("token", SharedPreferencesUtils.getToken(RuntimeEnvironment.getApplication()));
        String body = send(new Request.Builder().url(Constants.BASE + path)
                .post(new FormBody.Builder().add("data", AesUtils.encrypt(new com.google.gson.Gson().toJson(map))).build()));
        return AesUtils.decrypt(body);
    }

    /** Submits a stand-in H5 page's form for the signed-in user, as the web view would. */
    public static void submit(String page, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        send(new Request.Builder().url(Constants.BASE + page)
                .header("Cookie", "LLX_TOKEN=" + SharedPreferencesUtils.getToken(RuntimeEnvironment.getApplication()))
                .post(form.build()));
    }

    /** Applies for a task as the web view submits the stand-in's apply page. */
    public static void apply(String tradeSn) throws Exception {
        submit("apply_h5/step/" + tradeSn, "submit", "1");
    }

    private static String send(Request.Builder request) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** The device's photo gallery: the media store holds one picture. */
    public static class Gallery extends ContentProvider {
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{picture});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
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

    /** Puts a picture (a real PNG file) in the device's gallery. */
    public static void gallery() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.png");
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 4, 0xFF0000);
        ImageIO.write(image, "png", file);
        Gallery.picture = file.getAbsolutePath();
        Robolectric.buildContentProvider(Gallery.class).create("media");
    }
}
