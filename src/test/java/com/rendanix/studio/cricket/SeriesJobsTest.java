/*
 * Covers the series screens: the home tiles that list series by class type, the Series tab and its
 * drawer entry, and a series' match list. It also checks what a row tap opens for each match
 * status. Lists load from JSON answers kept by file name. The tests wait until a list has an
 * adapter and drawn rows, then compare the joined row text and the extras put on the intent each
 * tap starts. online(null) takes the network away and returns the NetworkInfo it replaced; later
 * tests pass that value back to restore it and then check the retry panel.
 */
package com.rendanix.studio.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.NetworkInfo;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rendanix.studio.cricket.activity.LauncherActivity;
import com.rendanix.studio.cricket.activity.ScoreCardActivityPrevious;
import com.rendanix.studio.cricket.fragments.SeriesFixtureFragment;
import com.rendanix.studio.cricket.lancher.LiveScoreSeriesActivity;
import com.rendanix.studio.cricket.lancher.SeriesActivityHistory;
import com.rendanix.studio.cricket.lancher.SeriesFixtureActivity;
import com.rendanix.studio.cricket.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6-8: series by class type, the Series tab, and a series' matches. */
public class SeriesJobsTest extends AppTest {

    /**
     * Waits for both an adapter and at least one drawn child. An adapter alone can be set before
     * layout has put any rows on screen.
     */
    private static RecyclerView loaded(RecyclerView list) {
        await("the list", () -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** A list opened offline: back online, one Retry loads it and takes the panel away. */
    private static void retryLoads(View screen, NetworkInfo network) {
        // relayt_check_network is the panel that offers Retry while offline. It must be showing
        // before the network comes back.
        View panel = screen.findViewById(R.id.relayt_check_network);
        assertTrue(panel.isShown());
        // The network is restored before the click, so the reload can reach the answer. An offline
        // click only toasts, as the unknown-series test shows.
        online(network);
        screen.findViewById(R.id.reloadBtn).performClick();
        loaded(screen.findViewById(R.id.my_recycler_view));
        assertFalse(panel.isShown());
    }

    @Test
    public void homeTilesListTheirSeriesAndOpenOne() {
        LauncherActivity launcher = launch();
        await("home tiles", () -> launcher.findViewById(R.id.oth_img_r) != null);

        // Only the Other tile is opened offline. The International tile below is tapped with the
        // network back, so it loads on its own without a retry.
        NetworkInfo network = online(null);
        launcher.findViewById(R.id.oth_img_r).performClick();
        SeriesFixtureActivity other = next(launcher, SeriesFixtureActivity.class);
        retryLoads(other.getWindow().getDecorView(), network);
        // The screen's heading is the class type, Other, followed by each series as name, status,
        // format and start date.
        assertEquals("Other\nHarbour T20 Cup\ncurrent\nT20\nStart date : 2019-03-10\n", texts(other));

        launcher.findViewById(R.id.int_img_r).performClick();
        SeriesFixtureActivity intl = next(launcher, SeriesFixtureActivity.class);
        RecyclerView list = loaded(intl.findViewById(R.id.my_recycler_view));
        assertEquals("International\nSouthshore in Northland ODI Series\ncurrent\nODI\nStart date : 2019-03-01\n"
                + "Westmark in Eastvale Test Match\ncomplete\nTest\nStart date : 2019-01-09\n", texts(intl));

        // Row 1 is the Test series. Its id goes out under the key matchId, although it names a
        // series and not a match.
        tapRow(list, 1);
        Intent open = started(intl, SeriesActivityHistory.class);
        assertEquals("1072264", open.getStringExtra("matchId"));
        assertEquals("Westmark in Eastvale Test Match", open.getStringExtra("title"));
    }

    @Test
    public void seriesTabAndDrawerListEverySeries() {
        LauncherActivity launcher = launch();
        NetworkInfo network = online(null);
        launcher.findViewById(R.id.imv_series_r).performClick();
        await("the Series tab", () -> launcher.findViewById(R.id.my_recycler_view) != null);
        // The Series tab is the single SeriesFixtureFragment.instance, so its retry panel is found
        // through the fragment's view rather than the activity.
        retryLoads(SeriesFixtureFragment.instance.getView(), network);
        RecyclerView list = loaded(launcher.findViewById(R.id.my_recycler_view));
        assertEquals("Series", launcher.tvTitle.getText().toString());
        // Four series here, against two on the International tile, because this tab lists every
        // class type together.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(texts(list).startsWith("Southshore in Northland ODI Series\ncurrent\nODI\nStart date : 2019-03-01\n"
                + "Westmark in Eastvale Test Match\n"));

        // RecyclerView only has child views for rows it has laid out, so row 3 is scrolled into
        // view before it is tapped.
        list.scrollToPosition(3);
        tapRow(list, 3);
        Intent open = started(launcher, SeriesActivityHistory.class);
        assertEquals("500004", open.getStringExtra("matchId"));
        assertEquals("Riverside One-Day Trophy", open.getStringExtra("title"));

        NavigationView drawer = launcher.findViewById(R.id.nav_view);
        launcher.findViewById(R.id.imv_home_r).performClick();
        // The home button hides the Series tab. The drawer's nav_series entry must then bring the
        // same fragment back and set the title to Series again.
        await("home", () -> !SeriesFixtureFragment.instance.isVisible());
        drawer.getMenu().performIdentifierAction(R.id.nav_series, 0);
        await("series from the drawer", () -> SeriesFixtureFragment.instance.isVisible());
        assertEquals("Series", launcher.tvTitle.getText().toString());
    }

    @Test
    public void seriesMatchesShowScoresAndOpenByStatus() {
        // type int picks the International list, the same one the int_img_r tile opened above.
        Intent intl = new Intent(app(), SeriesFixtureActivity.class).putExtra("type", "int");
        SeriesFixtureActivity series = Robolectric.buildActivity(SeriesFixtureActivity.class, intl).setup().get();
        tapRow(loaded(series.findViewById(R.id.my_recycler_view)), 0);
        SeriesActivityHistory matches = next(series, SeriesActivityHistory.class);
        RecyclerView rows = loaded(matches.findViewById(R.id.recycler_view));
        // The first line is the series title. Each match shows its teams, its name, a score line
        // for each team and a status line.
        assertEquals("Southshore in Northland ODI Series\n"
                + "Northland vs Southshore\n1st ODI\nNorthland 251/2\nSouthshore 228/2\nNorthland won by 23 runs\n"
                + "Southshore vs Northland\n2nd ODI\nSouthshore 262/2\nNorthland 203/3\nNorthland need 60 runs in 70 balls\n",
                texts(matches));
        ImageView logo = rows.getChildAt(0).findViewById(R.id.team2Im);
        // The team logo loads after the rows are drawn, so the test waits until a 16-pixel-wide
        // bitmap sits in the view.
        await("logo", () -> logo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() == 16);

        tapRow(rows, 0);
        // A finished match opens ScoreCardActivityPrevious with matchid and, as title, its teams
        // line.
        Intent finished = started(matches, ScoreCardActivityPrevious.class);
        assertEquals("900101", finished.getStringExtra("matchid"));
        assertEquals("Northland vs Southshore", finished.getStringExtra("title"));
        tapRow(rows, 1);
        // A match in progress opens LiveScoreSeriesActivity instead.
        assertEquals("900102", started(matches, LiveScoreSeriesActivity.class).getStringExtra("matchid"));

        rows.scrollToPosition(2);
        // Row 2 is off screen until the scroll, so its view exists only after scrollToPosition.
        tapRow(rows, 2);
        // Util.gmtToLocal turns the fixture's GMT start into the text the row shows and the toast
        // repeats. Tapping an unstarted match starts no activity.
        String start = "Match scheduled to begin at " + Util.gmtToLocal("2019-03-08 09:00:00");
        assertTrue(texts(rows).contains(start));
        assertEquals(start, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(matches).getNextStartedActivity());
    }

    @Test
    public void secondTeamShowsItsWholeNameAndEveryInnings() {
        // A team with two innings shows both scores joined by " & ".
        assertTrue(matchesOf("1072264").contains("Eastvale 345/2 & 180/2\nWestmark 280/2 & 150/2\n"));
        assertTrue(matchesOf("500003").contains("Harbour Hawks 165/2\nValley Vipers 166/2\n"));
        // A match with no score yet leaves each team name with a trailing space and nothing after
        // it.
        assertTrue(matchesOf("500004").contains("Riverside \nHillcrest \n"));
    }

    @Test
    public void aRowReboundForAMatchWithoutABreakHidesTheBreak() throws Exception {
        // replaceFirst puts Lunch on the first match's empty break field only, so row 0 has a
        // break and row 1 does not.
        serving("getSeriesFixture/500001.json", data("getSeriesFixture/500001.json").replaceFirst("\"break\":\"\"", "\"break\":\"Lunch\""), () -> {
            Intent intent = new Intent(app(), SeriesActivityHistory.class).putExtra("matchId", "500001");
            SeriesActivityHistory matches = Robolectric.buildActivity(SeriesActivityHistory.class, intent).setup().get();
            RecyclerView rows = loaded(matches.findViewById(R.id.recycler_view));
            RecyclerView.ViewHolder lunch = rows.findViewHolderForAdapterPosition(0);
            assertTrue(texts(lunch.itemView).contains("Lunch"));
            // Rebinding row 0's holder with row 1's data is what RecyclerView does when it
            // recycles a view. The break view has to be hidden again, or Lunch would linger under
            // a match that has no break.
            rows.getAdapter().onBindViewHolder(lunch, 1);
            assertEquals(View.GONE, lunch.itemView.findViewById(R.id.brk).getVisibility());
        });
    }

    /**
     * The title is set to the id so each call needs only the id. The returned text starts with it.
     */
    private static String matchesOf(String id) {
        Intent intent = new Intent(app(), SeriesActivityHistory.class).putExtra("matchId", id).putExtra("title", id);
        SeriesActivityHistory matches = Robolectric.buildActivity(SeriesActivityHistory.class, intent).setup().get();
        loaded(matches.findViewById(R.id.recycler_view));
        return texts(matches);
    }

    @Test
    public void errorPagesLeaveTheSeriesListsEmpty() throws Exception {
        serving("getSeries.json", "<html>error</html>", () -> {
            Intent intl = new Intent(app(), SeriesFixtureActivity.class).putExtra("type", "int");
            SeriesFixtureActivity series = Robolectric.buildActivity(SeriesFixtureActivity.class, intl).setup().get();
            await("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
            // An error page in place of the series list leaves no adapter, so the list stays
            // blank.
            assertNull(((RecyclerView) series.findViewById(R.id.my_recycler_view)).getAdapter());
        });
        serving("getSeriesFixture/500001.json", "<html>error</html>", () -> {
            Intent intent = new Intent(app(), SeriesActivityHistory.class).putExtra("matchId", "500001");
            SeriesActivityHistory matches = Robolectric.buildActivity(SeriesActivityHistory.class, intent).setup().get();
            await("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
            assertNull(((RecyclerView) matches.findViewById(R.id.recycler_view)).getAdapter());
        });
    }

    @Test
    public void unknownSeriesStaysEmptyAndOfflineOffersRetry() {
        Intent unknown = new Intent(app(), SeriesActivityHistory.class).putExtra("matchId", "999999").putExtra("title", "Gone");
        SeriesActivityHistory empty = Robolectric.buildActivity(SeriesActivityHistory.class, unknown).setup().get();
        await("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        // An unknown series answers without rows. The list gets no adapter and, since the device
        // is online, the retry panel stays hidden.
        assertNull(((RecyclerView) empty.findViewById(R.id.recycler_view)).getAdapter());
        assertEquals(View.GONE, empty.findViewById(R.id.relayt_check_network).getVisibility());
        assertEquals("Gone\n", texts(empty));

        NetworkInfo network = online(null);
        Intent intent = new Intent(app(), SeriesActivityHistory.class).putExtra("matchId", "500001");
        SeriesActivityHistory offline = Robolectric.buildActivity(SeriesActivityHistory.class, intent).setup().get();
        View panel = offline.findViewById(R.id.relayt_check_network);
        // Opening the screen offline shows the network_connection string.
        assertEquals(app().getString(R.string.network_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, panel.getVisibility());
        offline.findViewById(R.id.reloadBtn).performClick();
        // A Retry tap while still offline shows this literal text instead, and the panel stays up.
        assertEquals("check internet connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, panel.getVisibility());

        online(network);
        offline.findViewById(R.id.reloadBtn).performClick();
        // Once the network is back, the same Retry tap loads all three matches of series 500001
        // and hides the panel.
        assertEquals(3, loaded(offline.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertFalse(panel.isShown());
    }
}
