/*
 * Covers the launcher's History and Rankings tabs, the player profile and the player record
 * screens, each loaded from JSON answers kept by file name. Radio buttons pick a format or
 * category. check clicks one and idles the main looper so the list is redrawn before its text is
 * read. A tapped row opens the next screen with an id on its intent: a series, a player or a
 * record table. Other tests open these screens offline, or answer with an error page or error
 * status. They then check the retry panel, its reload and the toast.
 */
package com.rendanix.studio.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rendanix.studio.cricket.activity.LauncherActivity;
import com.rendanix.studio.cricket.activity.PlayerProfileActivity;
import com.rendanix.studio.cricket.activity.PlayerRecordActivity;
import com.rendanix.studio.cricket.activity.PlayerRecordDetailsActivity;
import com.rendanix.studio.cricket.fragments.LauncherFragment;
import com.rendanix.studio.cricket.fragments.RankingFragment;
import com.rendanix.studio.cricket.fragments.SeriesArchiveHistoryFragment;
import com.rendanix.studio.cricket.lancher.SeriesActivityHistory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12 to 15: archive tab, rankings tab, player profile, player records. */
public class StatsJobsTest extends AppTest {

    @Test
    public void historyTabListsArchiveByFormatAndOpensASeries() {
        LauncherActivity home = launch();
        home.findViewById(R.id.imv_history_r).performClick();
        // The tab's view exists only after the fragment is attached, so view waits for it before
        // the list is looked up.
        View tab = view(SeriesArchiveHistoryFragment.instance);
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        await("the archive", () -> list.getAdapter() != null);
        assertEquals("History", home.tvTitle.getText().toString());
        // Each archive row shows the series name, its teams, the start as day/month/year and the
        // end date as given.
        assertEquals("The Ashes\nEastvale v Westmark\nStart date : 09/01/2019\n2019-01-14\n", texts(list));
        check(tab, R.id.rd_odi);
        assertEquals("England in Australia ODI Series\nLowbridge v Highmoor\nStart date : 14/01/2018\n2018-01-28\n", texts(list));
        // rd_wOdi has no series in the answer, so the list keeps its adapter but holds no rows.
        check(tab, R.id.rd_wOdi);
        assertEquals(0, list.getAdapter().getItemCount());
        // Switching back to rd_test brings the first list back, so row 0 is again The Ashes.
        check(tab, R.id.rd_test);
        tapRow(list, 0);
        SeriesActivityHistory series = next(home, SeriesActivityHistory.class);
        // The series screen gets the series id under matchId and shows the tapped row's name as
        // its title.
        assertEquals("1072264", series.getIntent().getStringExtra("matchId"));
        assertEquals("The Ashes", ((TextView) series.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void rankingTabSwitchesFormatAndCategoryAndOpensAPlayer() {
        LauncherActivity home = launch();
        home.findViewById(R.id.imv_ranking_r).performClick();
        View tab = view(RankingFragment.instance);
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        await("the rankings", () -> list.getAdapter() != null);
        // Team rows show rank, team and two figures. Only the start is checked because the list
        // goes on past two teams.
        assertTrue(texts(list), texts(list).startsWith("1\nEastvale\n120\n4200\n2\nNorthland\n"));
        check(tab, R.id.rd_odi);
        // Format and category combine: ODI with bowler shows the ODI bowlers, each with rank,
        // name, team and points.
        check(tab, R.id.rd_bowller);
        assertEquals("1\nLeo Yardley\nSouthshore\n760\n2\nFelix Ingleby\nNorthland\n743\n", texts(list));
        check(tab, R.id.rd_t20);
        // Choosing a new format puts the category back to team, which is why rd_team is checked
        // after the T20 click.
        assertTrue(((RadioButton) tab.findViewById(R.id.rd_team)).isChecked());
        assertTrue(texts(list), texts(list).startsWith("1\nSouthshore\n120\n4200\n2\nEastvale\n"));
        check(tab, R.id.rd_allrownder);
        assertEquals("1\nDario Varley\nNorthland\n300\n2\nJonas Jessop\nSouthshore\n283\n", texts(list));
        tapRow(list, 1);
        // Row 1 of the T20 all-rounder list opens the profile of player 204, Jonas Jessop's row,
        // passed under playerid.
        assertEquals("204", started(home, PlayerProfileActivity.class).getStringExtra("playerid"));
    }

    @Test
    public void playerProfileShowsDetailsPictureAndAveragesPerFormat() {
        LauncherActivity home = launch();
        home.findViewById(R.id.imv_ranking_r).performClick();
        View tab = view(RankingFragment.instance);
        RecyclerView ranking = tab.findViewById(R.id.recycler_view);
        await("the rankings", () -> ranking.getAdapter() != null);
        check(tab, R.id.rd_bowller);
        // Row 0 of the bowler list in the tab's first format is Felix Ingleby, whose profile is
        // checked below.
        tapRow(ranking, 0);
        PlayerProfileActivity profile = next(home, PlayerProfileActivity.class);
        RecyclerView averages = profile.findViewById(R.id.recycler_view);
        ImageView picture = profile.findViewById(R.id.image_profile);
        // The picture is loaded by Picasso, so the wait lasts until a PicassoDrawable sits in the
        // view.
        await("profile, picture and averages", () -> averages.getAdapter() != null && averages.getAdapter().getItemCount() > 0
                && picture.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        String shown = texts(profile);
        for (String s : new String[]{"Team Northland", "Felix Ingleby", "Left-hand bat", "Right-arm fast", "Bowler",
                "March 3, 1993", "Port Corrin, Northland"})
            assertTrue(s + " missing from\n" + shown, shown.contains(s));
        // The averages show in the first format shown, then again for T20 and ODI after each radio
        // click. figures builds each expected block.
        assertEquals(figures("34", "66", "306", "52.30", "0/0", "2.90", "55.2", "2"), texts(averages));
        check(profile.getWindow().getDecorView(), R.id.rd_t20);
        assertEquals(figures("44", "42", "176", "131.40", "0/0", "7.20", "18.9", "3"), texts(averages));
        check(profile.getWindow().getDecorView(), R.id.rd_odi);
        assertEquals(figures("84", "82", "504", "88.10", "0/1", "4.80", "33.4", "7"), texts(averages));
    }

    @Test
    public void recordTileListsCategoriesAndOpensARecordTable() {
        LauncherActivity home = launch();
        view(LauncherFragment.instance).findViewById(R.id.player_record).performClick();
        PlayerRecordActivity records = next(home, PlayerRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        await("the records", () -> list.getAdapter() != null);
        // Each row shows a record's title and its caption.
        assertEquals("Most runs\nMost runs in Tests\n", texts(list));
        // The rd_other pick does not survive the switch to rd_odi: the list shows runs again until
        // rd_other is clicked a second time.
        check(records.getWindow().getDecorView(), R.id.rd_other);
        check(records.getWindow().getDecorView(), R.id.rd_odi);
        assertEquals("Most runs\nMost runs in ODIs\n", texts(list));
        check(records.getWindow().getDecorView(), R.id.rd_other);
        assertEquals("Most catches by a fielder\nMost catches by a fielder in ODIs\n", texts(list));
        tapRow(list, 0);
        PlayerRecordDetailsActivity table = next(records, PlayerRecordDetailsActivity.class);
        RecyclerView rows = table.findViewById(R.id.recycler_view);
        await("the table", () -> rows.getAdapter() != null);
        // The table screen gets the record's caption as title. It shows 30 result rows, each a
        // heading and value pair.
        assertEquals(30, rows.getAdapter().getItemCount());
        assertEquals("Most catches by a fielder in ODIs", ((TextView) table.findViewById(R.id.tv_title)).getText().toString());
        // Each value is preceded by its heading: Player, Span, Catches.
        assertTrue(texts(rows), texts(rows).startsWith("Player\nArlo Brambley (LOW)\nSpan\n2005-2015\nCatches\n200\n"));
    }

    /** Offline: the tabs toast and show their retry panel, reload loads them; an offline tap opens nothing. */
    @Test
    public void offlineTabsRetryAndRowTapsOnlyToast() {
        NetworkInfo network = online(null);
        LauncherActivity home = launch();
        // Both tabs run the same steps: open offline, reload once online, then tap a row offline
        // again.
        for (int button : new int[]{R.id.imv_history_r, R.id.imv_ranking_r}) {
            // The toast is reset so that the check reads the toast this tab shows, not one left by
            // the previous round.
            ShadowToast.reset();
            home.findViewById(button).performClick();
            // The button tells which fragment is open, since both tabs are looked up through their
            // own instance.
            View tab = view(button == R.id.imv_ranking_r ? RankingFragment.instance : SeriesArchiveHistoryFragment.instance);
            RecyclerView list = tab.findViewById(R.id.recycler_view);
            assertEquals(app().getString(R.string.network_connection), ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, tab.findViewById(R.id.relayt_check_network).getVisibility());
            online(network);
            tab.findViewById(R.id.reloadBtn).performClick();
            await("reloaded list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            assertEquals(View.GONE, tab.findViewById(R.id.relayt_check_network).getVisibility());
            online(null);
            // Batsman rows are player rows, like the all-rounder row that opened a profile in the
            // ranking test, so the tap below has a screen to open.
            if (button == R.id.imv_ranking_r) check(tab, R.id.rd_batsman);
            ShadowToast.reset();
            tapRow(list, 0);
            assertEquals(app().getString(R.string.network_connection), ShadowToast.getTextOfLatestToast());
            // Offline, the tap only toasts, and no activity is started.
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    /** An error status for the rankings leaves the retry panel, whose reload loads them. */
    @Test
    public void rankingErrorKeepsTheRetryPanel() throws Exception {
        LauncherActivity home = launch();
        // A null body stands for an error status, per the method's doc. The wait needs the
        // fragment's view as well, because the tab is created by the click.
        serving("getRanking.json", null, () -> {
            home.findViewById(R.id.imv_ranking_r).performClick();
            await("the answer", () -> RankingFragment.instance.getView() != null && !ShadowDialog.getLatestDialog().isShowing());
        });
        // With the block over, the real answer is served again, so the reload below succeeds.
        View tab = RankingFragment.instance.getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.relayt_check_network).getVisibility());
        tab.findViewById(R.id.reloadBtn).performClick();
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        await("the rankings", () -> list.getAdapter() != null);
        assertEquals(View.GONE, tab.findViewById(R.id.relayt_check_network).getVisibility());
    }

    /** Offline profile: toast and retry panel; reload loads the profile and the averages and hides the panel. */
    @Test
    public void offlineProfileRetryLoadsProfileAndAverages() {
        NetworkInfo network = online(null);
        PlayerProfileActivity profile = Robolectric.buildActivity(PlayerProfileActivity.class,
                new Intent(app(), PlayerProfileActivity.class).putExtra("playerid", "101")).setup().get();
        // Opening the profile offline both toasts and shows the retry panel, with nothing
        // requested.
        assertEquals(app().getString(R.string.network_connection), ShadowToast.getTextOfLatestToast());
        View panel = profile.findViewById(R.id.relayt_check_network);
        assertEquals(View.VISIBLE, panel.getVisibility());
        online(network);
        profile.findViewById(R.id.reloadBtn).performClick();
        RecyclerView averages = profile.findViewById(R.id.recycler_view);
        // The reload has to bring back both the profile, seen through the name field, and the
        // averages list.
        await("profile and averages", () -> ((TextView) profile.findViewById(R.id.tv_name)).length() > 0
                && averages.getAdapter() != null && averages.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, panel.getVisibility());
        // The first averages block begins with matches, innings and runs for player 101.
        assertTrue(texts(averages), texts(averages).startsWith("Matches\n40\nInnings\n78\nRuns\n1800\n"));
    }

    /** Offline records: toast and retry panel, reload loads them; offline the table screen only toasts. */
    @Test
    public void offlineRecordsRetryAndTableToasts() {
        NetworkInfo network = online(null);
        PlayerRecordActivity records = Robolectric.buildActivity(PlayerRecordActivity.class).setup().get();
        assertEquals(app().getString(R.string.network_connection), ShadowToast.getTextOfLatestToast());
        View panel = records.findViewById(R.id.relayt_check_network);
        assertEquals(View.VISIBLE, panel.getVisibility());
        online(network);
        records.findViewById(R.id.reloadBtn).performClick();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        await("reloaded records", () -> list.getAdapter() != null);
        assertEquals(View.GONE, panel.getVisibility());
        online(null);
        ShadowToast.reset();
        tapRow(list, 0);
        assertNull(shadowOf(records).getNextStartedActivity());
        assertEquals(app().getString(R.string.network_connection), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The table screen reads its record id under the key playe.
        PlayerRecordDetailsActivity table = Robolectric.buildActivity(PlayerRecordDetailsActivity.class,
                new Intent(app(), PlayerRecordDetailsActivity.class).putExtra("playe", "301")).setup().get();
        await("nothing", () -> true);
        assertEquals(app().getString(R.string.network_connection), ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) table.findViewById(R.id.recycler_view)).getAdapter());
    }

    /** An error page, an error status or a short table: the screens stay up and show what came. */
    @Test
    public void errorAnswersAndShortTablesLeaveTheScreensStanding() throws Exception {
        // The detail answer for player 101 is an error page, yet the test expects the name field
        // to fill, so the screen keeps what did come.
        serving("getPlayerDetail/101.json", "<html>error</html>", () -> {
            PlayerProfileActivity profile = Robolectric.buildActivity(PlayerProfileActivity.class,
                    new Intent(app(), PlayerProfileActivity.class).putExtra("playerid", "101")).setup().get();
            await("the profile", () -> ((TextView) profile.findViewById(R.id.tv_name)).length() > 0);
        });
        serving("getPlayerRecordDetail/301.json", "<html>error</html>", () -> {
            PlayerRecordDetailsActivity table = Robolectric.buildActivity(PlayerRecordDetailsActivity.class,
                    new Intent(app(), PlayerRecordDetailsActivity.class).putExtra("playe", "301")).setup().get();
            await("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
            // An error page for the record table leaves the list without an adapter.
            assertNull(((RecyclerView) table.findViewById(R.id.recycler_view)).getAdapter());
        });
        // The table has one caption, two headings and one result row, to check that a table
        // shorter than the usual one is still drawn.
        serving("getPlayerRecordDetail/301.json", "{\"table\":[{\"caption\":\"Most runs\",\"headings\":[\"player\",\"runs\"],"
                + "\"results\":[{\"value\":\"1\",\"row\":{\"player\":\"Gus Pellow\",\"runs\":\"7644\"}}]}]}", () -> {
            PlayerRecordDetailsActivity table = Robolectric.buildActivity(PlayerRecordDetailsActivity.class,
                    new Intent(app(), PlayerRecordDetailsActivity.class).putExtra("playe", "301")).setup().get();
            RecyclerView rows = table.findViewById(R.id.recycler_view);
            await("the table", () -> rows.getAdapter() != null);
            // Each heading is shown with its first letter upper-cased and then the row's value:
            // player becomes Player, runs becomes Runs.
            assertEquals("Player\nGus Pellow\nRuns\n7644\n", texts(rows));
        });
        // An error status for the record list puts the retry panel up rather than leaving a blank
        // screen.
        serving("getPlayerRecord.json", null, () -> {
            PlayerRecordActivity records = Robolectric.buildActivity(PlayerRecordActivity.class).setup().get();
            View panel = records.findViewById(R.id.relayt_check_network);
            await("the reload panel", () -> panel.getVisibility() == View.VISIBLE);
        });
    }

    private static View view(Fragment fragment) {
        await("the fragment's view", () -> fragment.getView() != null);
        return fragment.getView();
    }

    private static void check(View root, int id) {
        root.findViewById(id).performClick();
        // Idling the main looper runs the click's follow-up work, so the text read straight after
        // reflects the new choice.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String figures(String matches, String innings, String runs, String strikeRate, String tons,
                                  String economy, String bowlingStrikeRate, String fourWickets) {
        // Eight label and value pairs in the order the averages list draws them, each followed by
        // a newline, so the result can be compared with texts directly.
        return "Matches\n" + matches + "\nInnings\n" + innings + "\nRuns\n" + runs + "\nBatting strike rate\n" + strikeRate
                + "\n100s/50s\n" + tons + "\nEconomy\n" + economy + "\nBowling strike rate\n" + bowlingStrikeRate
                + "\n4 wickets\n" + fourWickets + "\n";
    }
}
