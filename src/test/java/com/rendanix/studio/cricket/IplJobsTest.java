/*
 * Drives the IPL section (MainActivity) under Robolectric, mostly by reaching it from the
 * launcher's tile and then selecting tabs by their labels. Fragments are found either by their
 * tags "current" and "previous" or through each tab's newInstance(), and the tests read that
 * fragment's views as the one on screen. Each list is checked only after list() sees rows laid
 * out. The tests cover fixtures, squads, history scorecards with commentary, the points table and
 * the gallery. They also cover error answers and offline starts, checking toasts, retry panels,
 * placeholder teams and that no activity is started.
 */
package com.rendanix.studio.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rendanix.studio.cricket.activity.ActivityCommentary;
import com.rendanix.studio.cricket.activity.ActivityHistory;
import com.rendanix.studio.cricket.activity.ActivityTeamPlayer;
import com.rendanix.studio.cricket.activity.HistoryScoreCardActivity;
import com.rendanix.studio.cricket.activity.LauncherActivity;
import com.rendanix.studio.cricket.activity.MainActivity;
import com.rendanix.studio.cricket.activity.ScoreCardActivityPrevious;
import com.rendanix.studio.cricket.fragments.FragmentGallery;
import com.rendanix.studio.cricket.fragments.FragmentHistoryList;
import com.rendanix.studio.cricket.fragments.FragmentPointTable;
import com.rendanix.studio.cricket.fragments.FragmentTeam;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 18 to 22: the IPL section (MainActivity) and its tabs. */
public class IplJobsTest extends AppTest {

    /** The home's National tile opens the IPL section. */
    private static MainActivity ipl() {
        // Goes through the launcher, as a user would, so back navigation returns to it.
        LauncherActivity launcher = launch();
        launcher.findViewById(R.id.nat_img_r).performClick();
        return next(launcher, MainActivity.class);
    }

    /** Selects the tab labelled name, as a finger on it does. */
    private static void tab(MainActivity main, String name) {
        // Tabs are matched by their visible text, so a renamed label makes the test fail with "no
        // tab".
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (name.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                ((View) tabs.getTabAt(i).view).performClick();
                // Idles so the fragment transaction and any posted loading start before returning.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no tab " + name);
    }

    private static RecyclerView list(Fragment fragment, int id) {
        RecyclerView list = fragment.getView().findViewById(id);
        // Returns only once at least one row is laid out; an empty list never passes.
        await("the list of " + fragment.getClass().getSimpleName(), () -> list.getChildCount() > 0);
        return list;
    }

    private static String title(android.app.Activity activity) {
        // The screen title shown in each activity's tv_title bar.
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void matchTabShowsUpcomingAndPreviousFixtures() {
        MainActivity main = ipl();
        // The match tab opens on the upcoming fixtures, held by the fragment tagged "current".
        RecyclerView upcoming = list(main.getSupportFragmentManager().findFragmentByTag("current"), R.id.my_recycler_view);
        String shown = texts(upcoming);
        // Both upcoming fixtures appear, while a team with only a finished match in the data must
        // not.
        assertTrue(shown, shown.contains("Mumbai Indians vs Delhi Capitals") && shown.contains("Rajasthan Royals vs Kings XI Punjab"));
        assertTrue(shown, !shown.contains("Royal Challengers"));
        // Each row also shows the second team on a line of its own.
        assertTrue(shown, shown.contains("\nDelhi Capitals") && shown.contains("\nKings XI Punjab"));
        // An upcoming row only toasts its start time and opens nothing.
        tapRow(upcoming, 0);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Match scheduled to begin at "));
        assertNull(shadowOf(main).getNextStartedActivity());

        // The previous button swaps in the fragment tagged "previous", listing finished matches
        // only.
        main.findViewById(R.id.rl_previous).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView previous = list(main.getSupportFragmentManager().findFragmentByTag("previous"), R.id.my_recycler_view);
        shown = texts(previous);
        assertTrue(shown, shown.contains("Chennai Super Kings vs Royal Challengers Bangalore") && !shown.contains("Mumbai"));
        tapRow(previous, 0);
        // A finished row opens its scorecard with the match id and the "A vs B" title.
        ScoreCardActivityPrevious card = next(main, ScoreCardActivityPrevious.class);
        assertEquals("910001", card.getIntent().getStringExtra("matchid"));
        assertEquals("Chennai Super Kings vs Royal Challengers Bangalore", title(card));

        // Back from the IPL section finishes it and starts the launcher again.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        next(main, LauncherActivity.class);
    }

    @Test
    public void anUpcomingRowReboundForAFixtureWithoutABreakHidesTheBreak() throws Exception {
        // Rewrites the fixtures so the first empty "break" after "2nd match" reads Rain; .*? stops
        // at the nearest one, and $1 keeps the text before it.
        serving("get_Fixtures.json", data("get_Fixtures.json").replaceFirst("(2nd match.*?)\"break\":\"\"", "$1\"break\":\"Rain\""), () -> {
            RecyclerView upcoming = list(ipl().getSupportFragmentManager().findFragmentByTag("current"), R.id.my_recycler_view);
            // The row order is not assumed, so the Rain row is located first.
            int rain = texts(upcoming.findViewHolderForAdapterPosition(0).itemView).contains("Rain") ? 0 : 1;
            RecyclerView.ViewHolder row = upcoming.findViewHolderForAdapterPosition(rain);
            assertTrue(texts(row.itemView).contains("Rain"));
            // Rebinding that holder to the other fixture (1 - rain maps 0 to 1 and 1 to 0) must
            // hide the break view, because a reused view keeps its old visibility unless binding
            // resets it.
            upcoming.getAdapter().onBindViewHolder(row, 1 - rain);
            assertEquals(View.GONE, row.itemView.findViewById(R.id.brk).getVisibility());
        });
    }

    @Test
    public void teamTabOpensASquad() {
        MainActivity main = ipl();
        tab(main, "Team");
        // Opens the Team tab and waits for its list of eight teams.
        RecyclerView teams = list(FragmentTeam.newInstance(), R.id.recycler_view);
        assertEquals(8, teams.getAdapter().getItemCount());
        String shown = texts(teams);
        assertTrue(shown, shown.contains("Chennai Super Kings") && shown.contains("( DC )"));
        assertEquals("Team", title(main));
        // Row 1's badge must be the drawable created from R.drawable.delhi, read through
        // Robolectric's shadow.
        assertEquals(R.drawable.delhi, shadowOf(teams.getChildAt(1).findViewById(R.id.image_team).getBackground()).getCreatedFromResId());
        // Tapping row 1 opens that team's squad screen.
        tapRow(teams, 1);
        ActivityTeamPlayer squad = next(main, ActivityTeamPlayer.class);
        RecyclerView players = squad.findViewById(R.id.recycler_view);
        // The squad lists four players, showing one player in the data and leaving out another.
        await("players", () -> players.getChildCount() == 4);
        shown = texts(squad);
        assertTrue(shown, shown.contains("DC squad") && shown.contains("Emil Dunmore") && !shown.contains("Ezra Pellow"));
    }

    @Test
    public void historyTabOpensASeasonAMatchAndItsCommentary() {
        LauncherActivity launcher = launch();
        ((NavigationView) launcher.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_ipl, 0);
        MainActivity main = next(launcher, MainActivity.class);
        tab(main, "History");
        // The title keeps its leading space as the app sets it.
        assertEquals(" History", title(main));
        RecyclerView seasons = list(FragmentHistoryList.newInstance(), R.id.recycler_view);
        assertTrue(texts(seasons), texts(seasons).contains("IPL 2018 (winner)"));
        // Row 1 is the 2017 season, shown as the next screen's title.
        tapRow(seasons, 1);
        ActivityHistory season = next(main, ActivityHistory.class);
        assertEquals("IPL 2017", title(season));
        RecyclerView matches = season.findViewById(R.id.recycler_view);
        await("the season's matches", () -> matches.getChildCount() > 0);
        assertTrue(texts(matches), texts(matches).contains("Mumbai Indians vs Delhi Capitals"));
        tapRow(matches, 0);
        // A match row opens its scorecard, whose first score line reads runs/wickets (overs).
        HistoryScoreCardActivity card = next(season, HistoryScoreCardActivity.class);
        assertEquals("IPL 2017", title(card));
        TextView score = card.findViewById(R.id.team1_sore);
        await("the scorecard", () -> score.getText().length() > 0);
        assertEquals("MI 173/2 (20.0)", score.getText().toString());
        // The full-score button opens the ball-by-ball commentary for that match.
        card.findViewById(R.id.fullScore).performClick();
        ActivityCommentary commentary = next(card, ActivityCommentary.class);
        RecyclerView balls = commentary.findViewById(R.id.commentaryList);
        await("the commentary", () -> balls.getChildCount() > 0);
        assertTrue(texts(balls), texts(balls).contains("E Dunmore to Z Ingleby, SIX"));
    }

    @Test
    public void historyScorecardShowsAThirdInningsAndItsCommentary() {
        // Starts the scorecard directly with the matchids and BUNDLE_POSITION extras, bypassing
        // the history lists.
        HistoryScoreCardActivity card = Robolectric.buildActivity(HistoryScoreCardActivity.class, new Intent(app(),
                HistoryScoreCardActivity.class).putExtra("matchids", "900201").putExtra("BUNDLE_POSITION", "1st Test")).setup().get();
        TabLayout tabs = card.findViewById(R.id.tab_layout);
        // A test match has four innings tabs, and index 2 is the third innings.
        await("the innings", () -> tabs.getTabCount() == 4);
        tabs.getTabAt(2).select();
        assertEquals("EAS 180/2 (45.0)", ((TextView) card.findViewById(R.id.team1_sore)).getText().toString());
        card.findViewById(R.id.fullScore).performClick();
        // The commentary is told the innings in the counts extra, one-based, so the third tab
        // gives "3".
        assertEquals("3", started(card, ActivityCommentary.class).getStringExtra("counts"));
    }

    @Test
    public void pointTabShowsTheTableUnderItsTitle() {
        MainActivity main = ipl();
        tab(main, "Point");
        RecyclerView rows = list(FragmentPointTable.newInstance(), R.id.recycler_view);
        assertEquals(8, rows.getAdapter().getItemCount());
        assertTrue(texts(rows), texts(rows).contains("CSK") && texts(rows).contains("+0.612"));
        assertEquals("Point Table", title(main));
    }

    @Test
    public void galleryTabShowsThePhotos() {
        MainActivity main = ipl();
        tab(main, "Gallery");
        RecyclerView photos = list(FragmentGallery.newInstance(), R.id.recycler_view);
        assertEquals(3, photos.getAdapter().getItemCount());
        assertTrue(texts(photos), texts(photos).contains("Opening ceremony") && texts(photos).contains("copyright:Stub Photo Desk"));
        assertEquals(" Gallery", title(main));
    }

    /** An error status for the squads or the photos leaves the tab's retry panel, whose reload loads it. */
    @Test
    public void errorAnswersKeepTheRetryPanel() throws Exception {
        MainActivity main = ipl();
        // Checks both tabs in turn, each with the same error-then-reload steps.
        for (Fragment tab : new Fragment[]{FragmentTeam.newInstance(), FragmentGallery.newInstance()}) {
            // Only the tab's own file answers with an error, and only inside this block.
            serving(tab instanceof FragmentTeam ? "getSquad.json" : "get_Photos.json", null, () -> {
                tab(main, tab instanceof FragmentTeam ? "Team" : "Gallery");
                // The loading dialog closing shows that the failed answer has been handled.
                await("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
            });
            View panel = tab.getView().findViewById(R.id.relayt_check_network);
            assertEquals(View.VISIBLE, panel.getVisibility());
            // The reload runs after the block, so it gets the normal answer and must fill the
            // list.
            tab.getView().findViewById(R.id.reloadBtn).performClick();
            assertTrue(list(tab, R.id.recycler_view).getAdapter().getItemCount() > 0);
            assertEquals(View.GONE, panel.getVisibility());
        }
    }

    @Test
    public void offlineTabsShowPlaceholdersPanelsAndToasts() {
        // Offline before the section opens, so every load in this test fails.
        online(null);
        MainActivity main = ipl();
        String offline = app().getString(R.string.network_connection);
        // Baseline, since opening the section offline may already have toasted.
        int toasts = ShadowToast.shownToastCount();
        assertEquals(View.VISIBLE, main.getSupportFragmentManager().findFragmentByTag("current").getView()
                .findViewById(R.id.relayt_check_network).getVisibility());

        tab(main, "Team");
        RecyclerView teams = FragmentTeam.newInstance().getView().findViewById(R.id.recycler_view);
        // Offline, the Team tab still fills eight placeholder teams.
        await("the placeholder teams", () -> teams.getChildCount() > 0);
        assertEquals(8, teams.getAdapter().getItemCount());
        assertTrue(texts(teams), texts(teams).contains("Chennai Super Kings") && texts(teams).contains("( CSK )"));
        // Tapping a placeholder team toasts instead of opening a squad.
        tapRow(teams, 0);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        tab(main, "History");
        // A history row tapped offline also toasts and opens nothing.
        tapRow(FragmentHistoryList.newInstance().getView().findViewById(R.id.recycler_view), 0);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());

        tab(main, "Gallery");
        tab(main, "Point");
        // Gallery and Point add one offline toast each, four in all since the baseline.
        assertEquals(toasts + 4, ShadowToast.shownToastCount());
        assertEquals(offline, ShadowToast.getTextOfLatestToast());
        // Both tabs keep their retry panels visible, and no activity has been started.
        assertEquals(View.VISIBLE, FragmentPointTable.newInstance().getView().findViewById(R.id.relayt_check_network).getVisibility());
        assertEquals(View.VISIBLE, FragmentGallery.newInstance().getView().findViewById(R.id.relayt_check_network).getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Opened again offline after a visit: the placeholder teams show once, point and gallery their retry panels. */
    @Test
    public void reopenedOfflineTheTabsShowNothingStale() {
        // The first visit opens Team offline and then the other two tabs online, so they load real
        // rows.
        NetworkInfo network = online(null);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        tab(first.get(), "Team");
        online(network);
        tab(first.get(), "Gallery");
        list(FragmentGallery.newInstance(), R.id.recycler_view);
        tab(first.get(), "Point");
        list(FragmentPointTable.newInstance(), R.id.recycler_view);
        first.pause().stop().destroy();

        online(null);
        // A second MainActivity started offline must not show the first visit's rows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, "Team");
        // Team shows the eight placeholder teams again.
        assertEquals(8, ((RecyclerView) FragmentTeam.newInstance().getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        for (Fragment tab : new Fragment[]{FragmentGallery.newInstance(), FragmentPointTable.newInstance()}) {
            tab(main, tab instanceof FragmentGallery ? "Gallery" : "Point");
            // Gallery and Point show their retry panels instead of stale lists.
            assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.relayt_check_network).getVisibility());
        }
    }
}
