/*
 * Runs the launcher's home screen under Robolectric with native graphics at a fixed 360x640 dp
 * xhdpi size, then checks the match pager, its indicator dots, the 17-second polling and the news
 * list with its retry panel. Pages are reached with page(), and the indicator is read by drawing
 * it into a bitmap in dots(). Requests are counted on the app's shared Volley queue: pending()
 * walks the unfinished ones, and the listener from listenToRequests() fills the two fields with
 * finished URLs and the first getMatchType answer time. Those fields stay empty unless
 * listenToRequests() runs before launch, so the polling and offline tests call it first.
 */
package com.rendanix.studio.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.rendanix.studio.cricket.activity.LauncherActivity;
import com.rendanix.studio.cricket.activity.ScoreCardActivityPrevious;
import com.rendanix.studio.cricket.fragments.SeriesFixtureFragment;
import com.rendanix.studio.cricket.lancher.LiveScoreSeriesActivity;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 4 and 5: the home screen's match pager (with its dots and polling) and its news. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest extends AppTest {

    /**
     * URLs of every request finished on the shared queue since listenToRequests() ran;
     * homeScoreRequests() adds the home_score.php ones to the unfinished count.
     */
    private final List<String> finished = new ArrayList<>();
    /**
     * Uptime in ms when the first getMatchType request finished; 0 means none has finished yet,
     * which is how the listener keeps only the first.
     */
    private long firstMatchTypeAnswer;

    @Test
    public void eachPageShowsItsMatchAndOpensIt() {
        LauncherActivity launcher = launch();
        ViewPager pager = launcher.findViewById(R.id.view_pager);
        View indicator = launcher.findViewById(R.id.view_pager_indicator);
        // pending("") counts every unfinished request, because String.contains("") is true for any
        // URL.
        await("the matches", () -> pending("") == 0 && pager.getAdapter() != null);
        // The three pages come in this order: a live match, a finished one and an upcoming one,
        // each checked below.
        assertEquals(3, pager.getAdapter().getCount());

        View live = page(pager, 0);
        // The first of the three dots is dark while page 0 is current.
        assertEquals("x--", dots(indicator));
        assertEquals("Southshore vs Northland\n2nd ODI\nSouthshore 262/2\nNorthland 203/3\n"
                + "Northland need 60 runs in 70 balls\n", texts(live));
        live.performClick();
        // Tapping a live match opens the live screen, carrying the match id and the "A vs B" title
        // as extras.
        opened(launcher, LiveScoreSeriesActivity.class, "900102", "Southshore vs Northland");

        View finishedMatch = page(pager, 1);
        assertEquals("-x-", dots(indicator));
        assertEquals("Northland vs Southshore\n1st ODI\nNorthland 251/2\nSouthshore 228/2\n"
                + "Northland won by 23 runs\n", texts(finishedMatch));
        finishedMatch.performClick();
        // A finished match opens the previous-match scorecard instead, with the same two extras.
        opened(launcher, ScoreCardActivityPrevious.class, "900101", "Northland vs Southshore");

        View coming = page(pager, 2);
        assertEquals("--x", dots(indicator));
        // The expected start line is built with Util.gmtToLocal, so it follows whatever time zone
        // the test JVM runs in.
        String start = "Match scheduled to begin at " + Util.gmtToLocal("2019-04-20 14:00:00");
        assertEquals("Valley Vipers vs Harbour Hawks\n2nd match\nValley Vipers \nHarbour Hawks\n" + start + "\n",
                texts(coming));
        coming.performClick();
        // An upcoming match only toasts its start line and starts no activity.
        assertEquals(start, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void aLiveMatchIsPolledEvery17Seconds() {
        listenToRequests();
        LauncherActivity launcher = launch();
        ViewPager pager = launcher.findViewById(R.id.view_pager);
        settle("the first loads", () -> pending("") == 0 && pager.getAdapter() != null);
        // Baseline: the home_score.php requests of the first load, both answered and unanswered.
        int requests = homeScoreRequests();
        for (int poll = 1; poll <= 2; poll++) {
            PagerAdapter shown = pager.getAdapter();
            // The first answer with a live match restarts the polling: polls come 17 s apart from then.
            long due = firstMatchTypeAnswer + 17000 * poll;
            // Idles to 1 ms before the poll is due. For example, if the first answer came at 1000
            // ms, poll 1 is due at 18000, so the clock runs to 17999 and the count must not grow
            // yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(due - 1 - SystemClock.uptimeMillis()));
            assertEquals("before poll " + poll, requests, homeScoreRequests());
            // The one extra millisecond reaches the due time and must send exactly one more
            // request.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals("poll " + poll, ++requests, homeScoreRequests());
            settle("poll " + poll, () -> pending("") == 0);
            // Each poll's answer sets a new adapter rather than updating the old one, so a
            // different adapter proves the answer was applied.
            assertNotSame(shown, pager.getAdapter());
            assertEquals(3, pager.getAdapter().getCount());
        }
    }

    @Test
    public void newsShowsHeadlinesSummariesAndImages() {
        LauncherActivity launcher = launch();
        RecyclerView news = launcher.findViewById(R.id.recycler_view);
        // images(news) == 3 waits until every row shows its downloaded 16 px picture, not just its
        // text.
        await("the news", () -> news.getAdapter() != null && news.getAdapter().getItemCount() == 3
                && images(news) == 3);
        assertEquals("Northland level the series\nA steady chase in the 1st ODI gave the hosts the lead.\n"
                + "Vipers top the Harbour Cup\nValley Vipers won the opener with eight balls to spare.\n"
                + "Season opener set for Chennai\nThe new season starts on March 23.\n", texts(news));
    }

    /** An error status for the news leaves the retry panel, whose reload loads them. */
    @Test
    public void newsErrorKeepsTheRetryPanel() throws Exception {
        // Array holder, because the lambda below can only assign to an element of an effectively
        // final local.
        LauncherActivity[] launcher = {null};
        serving("getNews.json", null, () -> {
            launcher[0] = launch();
            View panel = launcher[0].findViewById(R.id.relayt_check_network);
            await("the retry panel", () -> panel.getVisibility() == View.VISIBLE);
        });
        // The serving block has ended here, so the reload below gets the normal news answer.
        View panel = launcher[0].findViewById(R.id.relayt_check_network);
        launcher[0].findViewById(R.id.reloadBtn).performClick();
        RecyclerView news = launcher[0].findViewById(R.id.recycler_view);
        await("the news", () -> news.getAdapter() != null && news.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void offlineShowsTheRetryPanelWhichLoadsBothOnceBack() throws Exception {
        listenToRequests();
        // online(null) takes the network away; its return value is handed back to online() later
        // to restore it.
        NetworkInfo network = online(null);
        String proxyPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1"); // offline: requests that go out anyway fail
        LauncherActivity launcher;
        try {
            launcher = launch();
            // homeScoreRequests() > 0 makes sure at least one request went out and failed before
            // the checks run.
            settle("the failed requests", () -> pending("") == 0 && homeScoreRequests() > 0);
        } finally {
            // Restored in finally, so the dead proxy port does not reach later tests even if
            // launch fails.
            System.setProperty("http.proxyPort", proxyPort);
        }
        ViewPager pager = launcher.findViewById(R.id.view_pager);
        RecyclerView news = launcher.findViewById(R.id.recycler_view);
        View panel = launcher.findViewById(R.id.relayt_check_network);
        // Offline, the launcher toasts the network message, shows the retry panel and sets no
        // adapter on either list.
        assertEquals(launcher.getString(R.string.network_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertNull(pager.getAdapter());
        assertNull(news.getAdapter());

        online(network);
        launcher.findViewById(R.id.reloadBtn).performClick();
        // The clock stands still, so the pages can only come from the retry, not from a poll.
        settle("matches and news", () -> pending("") == 0 && pager.getAdapter() != null
                && news.getAdapter() != null && news.getAdapter().getItemCount() == 3);
        // The retry fills all three match pages and hides the panel.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, panel.getVisibility());
    }

    /** Opened again offline after a load, the home and the Series tab show their retry panels. */
    @Test
    public void reopenedOfflineHomeAndSeriesTabOfferRetry() {
        // Kept as a controller so this first launcher can be torn down fully before the offline
        // start.
        ActivityController<LauncherActivity> first = Robolectric.buildActivity(LauncherActivity.class).setup();
        RecyclerView news = first.get().findViewById(R.id.recycler_view);
        await("the news", () -> news.getAdapter() != null && ((ViewPager) first.get().findViewById(R.id.view_pager)).getAdapter() != null);
        // Opens the Series tab once online, so its list has loaded before the reopen.
        first.get().findViewById(R.id.imv_series_r).performClick();
        await("the series", () -> SeriesFixtureFragment.instance.getView() != null
                && ((RecyclerView) SeriesFixtureFragment.instance.getView().findViewById(R.id.my_recycler_view)).getAdapter() != null);
        // Destroying it makes the next launch a fresh activity that has to rely on whatever it can
        // load offline.
        first.pause().stop().destroy();

        online(null);
        LauncherActivity launcher = launch();
        // Offline after an earlier load, the home still shows the retry panel rather than anything
        // left from before.
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.relayt_check_network).getVisibility());
        launcher.findViewById(R.id.imv_series_r).performClick();
        // SeriesFixtureFragment.instance is a static field, so it refers to the Series fragment of
        // the new launcher.
        await("the Series tab", () -> SeriesFixtureFragment.instance.isVisible());
        assertEquals(View.VISIBLE, SeriesFixtureFragment.instance.getView().findViewById(R.id.relayt_check_network).getVisibility());
    }

    private static RequestQueue queue() {
        // The single Volley queue that AppController hands out, which the app's requests and these
        // counters share.
        return AppController.getInstance().getRequestQueue();
    }

    /** Volley requests not finished yet whose URL contains the given text. */
    private static int pending(String url) {
        // One-element array, so the lambda can increment the count.
        int[] count = {0};
        // The filter always returns false, so cancelAll cancels nothing and is used only to visit
        // each queued request.
        queue().cancelAll(request -> {
            if (request.getUrl().contains(url)) count[0]++;
            return false;
        });
        return count[0];
    }

    private void listenToRequests() {
        // The listener is added to the shared queue, so it also sees requests from earlier
        // launches in the same test.
        queue().addRequestFinishedListener((RequestQueue.RequestFinishedListener<Object>) r -> {
            if (r.getUrl().contains("getMatchType") && firstMatchTypeAnswer == 0)
                firstMatchTypeAnswer = SystemClock.uptimeMillis();
            finished.add(r.getUrl());
        });
    }

    /** home_score.php requests sent so far, answered or not. */
    private int homeScoreRequests() {
        // Sent requests equal the unfinished ones plus the finished ones that were recorded.
        int count = pending("home_score.php");
        for (String url : finished)
            if (url.contains("home_score.php")) count++;
        return count;
    }

    /** Swipes to the page and returns it, the one the pager shows. */
    private static View page(ViewPager pager, int position) {
        // Jumps without smooth scrolling, then idles 100 ms so the pager can lay out the new page.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The shown page is the child whose left edge equals the scroll offset. With 720 px pages,
        // position 1 has scrollX 720 and the child at left 720 is returned.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        throw new AssertionError("no page " + position);
    }

    /** The indicator as drawn: one character a dot, x for the dark (current) one, - for the others. */
    private static String dots(View indicator) {
        // The bitmap matches the view's size, and draw() paints the indicator into it as the
        // screen would.
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        StringBuilder out = new StringBuilder();
        // Only the middle row is scanned. Each run of non-transparent pixels counts as one dot,
        // and the run's centre pixel decides dark or light.
        int y = bitmap.getHeight() / 2;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            int from = x;
            while (x < bitmap.getWidth() && Color.alpha(bitmap.getPixel(x, y)) != 0) x++;
            // A run from 10 to 30 is sampled at x = 20, and a red value below 0x80 marks the dark
            // dot.
            if (x > from) out.append(Color.red(bitmap.getPixel((from + x) / 2, y)) < 0x80 ? 'x' : '-');
        }
        return out.toString();
    }

    private static void opened(LauncherActivity launcher, Class<?> screen, String matchId, String title) {
        // The started intent must target the given screen, and its matchid and title extras are
        // compared as strings.
        Intent intent = started(launcher, screen);
        assertEquals(matchId, intent.getStringExtra("matchid"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    /** News rows whose picture is the stub's 16 px image rather than the placeholder. */
    private static int images(RecyclerView news) {
        // Counts only rows laid out at the time, so the caller's check of 3 also requires all
        // three rows on screen.
        int count = 0;
        for (int i = 0; i < news.getChildCount(); i++) {
            ImageView image = news.getChildAt(i).findViewById(R.id.image_team);
            if (image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 16) count++;
        }
        return count;
    }
}
