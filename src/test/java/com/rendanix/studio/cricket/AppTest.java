package com.rendanix.studio.cricket;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanix.studio.cricket.activity.LauncherActivity;
import com.rendanix.studio.cricket.util.AppController;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.BindException;
import java.net.ResponseCache;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stub server, which surefire's http.proxyHost and
 * http.proxyPort point every request at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void serve() throws Exception {
        try {
            StubServer.start(Integer.getInteger("http.proxyPort"), Paths.get("stubs/data"));
        } catch (BindException alreadyServing) {
            // started by an earlier test class of this JVM
        }
    }

    /**
     * The fragments keep one instance per process, and the launcher its last bottom button; each
     * test starts the app anew.
     */
    @Before
    public void freshApp() throws Exception {
        for (String name : new String[]{"LauncherFragment", "SeriesFixtureFragment", "SeriesArchiveHistoryFragment",
                "RankingFragment", "FragmentMatch", "FragmentTeam", "FragmentHistoryList", "FragmentGallery",
                "FragmentPointTable", "FragmentPrivousMatch", "Fragment_currrentMatch"}) {
            Field instance = Class.forName("com.rendanix.studio.cricket.fragments." + name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Field count = LauncherActivity.class.getDeclaredField("count");
        count.setAccessible(true);
        count.set(null, 0);
    }

    @After
    public void resetPicassoCache() {
        ResponseCache.setDefault(null);
    }

    /** Answers still on their way, e.g. to a last poll, would reach the next test's main looper. */
    @After
    public void cancelRequests() {
        AppController.getInstance().getRequestQueue().cancelAll(request -> true);
    }

    /** Lets the main looper and the clock run until the condition holds; answers come from other threads. */
    public static void await(String what, BooleanSupplier condition) {
        waitFor(what, condition, Duration.ofMillis(20));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Like await, but the clock stands still: answers arrive, nothing delayed (a poll) runs. */
    public static void settle(String what, BooleanSupplier condition) {
        waitFor(what, condition, Duration.ZERO);
    }

    private static void waitFor(String what, BooleanSupplier condition, Duration step) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(step);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Sets the network the app sees (null: offline), and answers the one it saw before. */
    public static NetworkInfo online(NetworkInfo network) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(network);
        return before;
    }

    /**
     * Runs the steps while the stub server answers the given data file (under stubs/data, e.g.
     * "getNews.json" or "getScoreCard/900101.json") with the body, or with 404 if the body is null.
     */
    public static void serving(String file, String body, Steps steps) throws Exception {
        Path path = Paths.get("stubs/data", file);
        byte[] served = Files.readAllBytes(path);
        try {
            if (body == null) Files.delete(path);
            else Files.write(path, body.getBytes(StandardCharsets.UTF_8));
            steps.run();
        } finally {
            Files.write(path, served);
        }
    }

    /** What the stub server answers from the given data file (under stubs/data). */
    public static String data(String file) throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/data", file)), StandardCharsets.UTF_8);
    }

    public interface Steps {
        void run() throws Exception;
    }

    /** The app's home screen, as the splash opens it. */
    public static LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /** The intent with which the given activity started the screen of the given type last. */
    public static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        return intent;
    }

    /** Starts the activity that the given one started last, with the intent it used. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The texts of the shown TextViews below the view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Taps a row as a finger does, for the touch listeners the lists use. */
    public static void tapRow(RecyclerView list, int position) {
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
