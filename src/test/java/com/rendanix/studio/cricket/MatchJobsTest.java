/*
 * Drives the live match screen, the finished-match scorecard with one tab per innings, and an
 * innings' commentary under Robolectric, against JSON answers kept by file name. Each test builds
 * a screen from the extras that the app's own navigation puts in its intent. It then waits for the
 * list or tab count that marks the answer as drawn, and checks the joined screen text for the
 * fixture's players and figures. Some tests swap one answer for an error page while a block runs.
 * requestsWithin counts Volley requests over a stretch of clock to pin down the polling rate.
 */
package com.rendanix.studio.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.rendanix.studio.cricket.activity.ActivityCommentary;
import com.rendanix.studio.cricket.activity.ScoreCardActivity;
import com.rendanix.studio.cricket.activity.ScoreCardActivityPrevious;
import com.rendanix.studio.cricket.lancher.LiveScoreSeriesActivity;
import com.rendanix.studio.cricket.util.AppController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 9-11: the live match, a finished match's scorecard by innings, and its commentary. */
public class MatchJobsTest extends AppTest {

    /** The intent a series' match list (SeriesActivityHistory.sendData) or the home pager builds. */
    private static <T extends android.app.Activity> T open(Class<T> type, String matchId, String title) {
        // The match id and title travel under the keys matchid and title. ScoreCardActivity, built
        // by hand in the tab test, is given its match under id instead.
        Bundle bundle = new Bundle();
        bundle.putString("matchid", matchId);
        bundle.putString("title", title);
        // setup() takes the activity through create, start, resume and visible before get() hands
        // it back, so its first requests are made from within this call.
        return Robolectric.buildActivity(type, new Intent(app(), type).putExtras(bundle)).setup().get();
    }

    /** The intent ScoreCardActivityPrevious's "full score" builds. */
    private static ActivityCommentary commentary(String matchId, String innings) {
        // counts carries the innings as a 1-based number in a string, so "4" is a Test's last
        // innings and "2" its second.
        Intent intent = new Intent(app(), ActivityCommentary.class).putExtra("id", matchId)
                .putExtra("counts", innings).putExtra("title", "1st Test").putExtra("isCurrent", false);
        return Robolectric.buildActivity(ActivityCommentary.class, intent).setup().get();
    }

    private static void assertShows(String screen, String... shown) {
        // A missing fragment fails with the whole screen text in the message, so the message shows
        // what was drawn in its place.
        for (String s : shown) assertTrue(s + " missing from\n" + screen, screen.contains(s));
    }

    /** Requests the app puts on its Volley queue while the clock runs the given time. */
    private static int requestsWithin(Duration time) {
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        // Volley's getSequenceNumber increments and returns a shared counter on each call, so this
        // call and the later one each use up a number.
        int before = queue.getSequenceNumber();
        shadowOf(Looper.getMainLooper()).idleFor(time);
        // The second call takes a number of its own, hence the extra minus one. For example:
        // before is 10, two requests take 11 and 12, the call returns 13, and 13 - 10 - 1 = 2.
        return queue.getSequenceNumber() - before - 1;
    }

    @Test
    public void liveMatchShowsTheCreaseAndPollsEvery15sThenFullScore() {
        LiveScoreSeriesActivity live = open(LiveScoreSeriesActivity.class, "900102", "2nd ODI");
        RecyclerView balls = live.findViewById(R.id.commentaryList);
        // Four rows in the commentary list mean both the score card and the commentary answers
        // have been drawn, so the text read next is complete.
        await("score and commentary", () -> balls.getChildCount() == 4);
        String screen = texts(live);
        assertShows(screen, "2nd ODI", "NOR 203/3 (38.2)", "Southshore", "Northland need 60 runs in 70 balls",
                "Dario Varley *\nnot out\n54 (63)", "Emil Brambley\nnot out\n1 (1)",
                "Leo Yardley\n9.2\n0\n60\n2", "Jonas Jessop\n10.0\n2\n29\n0", "Pre Over- 1 . 4 2 . 1|. 1 1 6 2 4",
                "38.1\nW\nL Yardley to C Oakham, OUT\nEdged, taken.", "38.2\n1\nL Yardley to E Brambley, 1 run");
        // Cato Oakham, out on ball 38.1, and Ivo Corrin, who bowls in this innings according to
        // the second scorecard tab, stay off the live screen. The screen shows only the two
        // batsmen and two bowlers asserted above.
        assertFalse(screen, screen.contains("Cato Oakham") || screen.contains("Ivo Corrin"));
        // list_view holds one result for each ball listed in the commentary, in the same order: W
        // for 38.1, then 1 for 38.2.
        assertEquals("W\n1\n", texts(live.findViewById(R.id.list_view)));
        // one chain of polls: a score card and a commentary request each 15 s
        assertEquals(2, requestsWithin(Duration.ofSeconds(15)));

        live.findViewById(R.id.fullScore).performClick();
        // The full score button opens ScoreCardActivity, which keeps polling on its own while the
        // live screen behind it goes on with its two requests.
        ScoreCardActivity full = next(live, ScoreCardActivity.class);
        TabLayout tabs = full.findViewById(R.id.tab_layout);
        await("the scorecard", () -> tabs.getTabCount() == 2);
        // RR is runs over overs: 262 / 50.0 = 5.24. One tab is built for each innings that has
        // begun, so two here.
        assertShows(texts(full), "2nd ODI", "1'st Innings\n2'nd Innings\nSOU 262/2 (50.0)", "Gus Pellow\nc B Holmere b C Oakham",
                "Arlo Ashdown\n10.0\n0\n66\n1", "Hugo Winslade\n49\n15.3", "Total:262/2", "RR:5.24");
        // Tab 1 is Northland's chase, which matches the live screen's 203/3 in 38.2 overs.
        tabs.getTabAt(1).select();
        assertShows(texts(full), "NOR 203/3 (38.2)", "Arlo Ashdown\nc G Pellow b I Corrin", "Dario Varley *", "Ivo Corrin\n10.0");
        // the live screen's two requests and one of the scorecard's own polling
        assertEquals(3, requestsWithin(Duration.ofSeconds(15)));
    }

    @Test
    public void liveMatchKeepsItsScoreWhenTheCommentaryAnswerIsNotJson() throws Exception {
        serving("getCommentary/900102.json", "<html>error</html>", () -> {
            List<String> finished = new ArrayList<>();
            // The listener records the URL of each request Volley finishes, whether it succeeds or
            // fails. Waiting for both URLs keeps the check from running while the broken
            // commentary answer is still out.
            AppController.getInstance().getRequestQueue().addRequestFinishedListener(request -> finished.add(request.getUrl()));
            LiveScoreSeriesActivity live = open(LiveScoreSeriesActivity.class, "900102", "2nd ODI");
            await("the score and commentary answers", () -> finished.stream().anyMatch(url -> url.contains("getScoreCard"))
                    && finished.stream().anyMatch(url -> url.contains("getCommentary")));
            assertShows(texts(live), "NOR 203/3 (38.2)", "Dario Varley *");
            // A commentary answer that is not JSON leaves the commentary list empty, but the score
            // already drawn from the other answer stays.
            assertEquals(0, ((RecyclerView) live.findViewById(R.id.commentaryList)).getChildCount());
        });
    }

    @Test
    public void liveMatchAnsweredWithAnErrorPageShowsNoScore() throws Exception {
        serving("getScoreCard/900102.json", "<html>error</html>", () -> {
            LiveScoreSeriesActivity live = open(LiveScoreSeriesActivity.class, "900102", "2nd ODI");
            // The test takes the latest dialog being closed as the sign that the answer has been
            // handled.
            await("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
            assertFalse(texts(live).contains("NOR"));
        });
    }

    @Test
    public void finishedMatchHasATabPerInningsAndOpensTheChosenInningsCommentary() {
        ScoreCardActivityPrevious card = open(ScoreCardActivityPrevious.class, "900201", "1st Test");
        TabLayout tabs = card.findViewById(R.id.tab_layout);
        // A Test gets four tabs, one for each innings, and tab 0 is shown first.
        await("the innings", () -> tabs.getTabCount() == 4);
        String screen = texts(card);
        // RR 3.52 is 345 / 98.0 = 3.5204 cut to two places. Extra Run 6 is the sum of B 1, LB 1,
        // Nb 2 and WB 2.
        assertShows(screen, "1'st Innings\n2'nd Innings\n3'rd Innings\n4'th Innings\nEAS 345/2 (98.0)", "Westmark",
                "Milo Dunmore\nc W Thorley b V Marlow\n58 (84)", "Yuri Cowdray\n33.0\n1\n119\n0",
                "Fall of wickets\n1\nMilo Dunmore\n56\n4.2\n2\nNico Kettering\n122\n14.0",
                "Total:345/2", "Over:98.0", "RR:3.52", "Extra Run: 6", "B: 1", "LB: 1", "Nb:2", "WB:2");
        tabs.getTabAt(3).select();
        screen = texts(card);
        // Tab 3 is Westmark's second innings: RR 150 / 52.0 = 2.8846 shows as 2.88. Only this
        // innings' players appear, so a first-innings batsman such as Milo Dunmore is gone.
        assertShows(screen, "WES 150/2 (52.0)", "Eastvale", "Theo Birtles\nlbw b O Redfern", "Otto Redfern\n13.0",
                "Theo Birtles\n55\n26.3", "Total:150/2", "RR:2.88", "Extra Run: 10");
        assertFalse(screen, screen.contains("Milo Dunmore"));

        card.findViewById(R.id.fullScore).performClick();
        // counts is the selected tab's index plus one, so tab 3 opens innings "4".
        Intent opened = started(card, ActivityCommentary.class);
        assertEquals("900201", opened.getStringExtra("id"));
        assertEquals("4", opened.getStringExtra("counts"));
        assertEquals("1st Test", opened.getStringExtra("title"));
    }

    @Test
    public void scorecardsAddATabForAnInningsStartedWhileOpen() throws Exception {
        String file = "getScoreCard/900102.json";
        // Setting the second innings' overs, 38.2 in the file, to 0.0 makes that innings look
        // unstarted, so each scorecard shows a single tab at first.
        String firstInningsOnly = data(file).replace("\"overs\":\"38.2\"", "\"overs\":\"0.0\"");
        TabLayout[] tabs = new TabLayout[2];
        serving(file, firstInningsOnly, () -> {
            tabs[0] = open(ScoreCardActivityPrevious.class, "900102", "2nd ODI").findViewById(R.id.tab_layout);
            tabs[1] = Robolectric.buildActivity(ScoreCardActivity.class, new Intent(app(), ScoreCardActivity.class)
                    .putExtra("id", "900102")).setup().get().findViewById(R.id.tab_layout);
            settle("the first innings", () -> tabs[0].getTabCount() == 1 && tabs[1].getTabCount() == 1);
        });
        // Once the block ends the unaltered file is served again. Fifteen seconds of clock gives
        // both screens a poll, and the new answer must add the tab without reopening the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        settle("a tab for the second innings", () -> tabs[0].getTabCount() == 2 && tabs[1].getTabCount() == 2);
    }

    @Test
    public void scorecardLeftEmptyByAnErrorPage() throws Exception {
        serving("getScoreCard/900201.json", "<html>error</html>", () -> {
            ScoreCardActivityPrevious card = open(ScoreCardActivityPrevious.class, "900201", "1st Test");
            await("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
            // An error page in place of the scorecard leaves no tabs at all, rather than empty
            // ones.
            assertEquals(0, ((TabLayout) card.findViewById(R.id.tab_layout)).getTabCount());
        });
    }

    @Test
    public void commentaryListsTheInningsBallsOrNothing() {
        ActivityCommentary fourth = commentary("900201", "4");
        RecyclerView balls = fourth.findViewById(R.id.commentaryList);
        await("the balls", () -> balls.getChildCount() == 3);
        // The title heads the screen, then each ball in order. A wicket ball adds its dismissal
        // line with blank lines around it, which gives the run of newlines after the lbw line.
        assertEquals("1st Test\n26.3\nW\nO Redfern to T Birtles, OUT\nBeaten, struck in front.\n\nT Birtles lbw b O Redfern\n\n\n"
                + "51.5\n1\nN Kettering to V Marlow, 1 run\nFull, driven.\n"
                + "51.6\n6\nN Kettering to U Fenwick, SIX\nFull, driven.\n", texts(fourth));

        // the second innings has no balls, and an unknown match answers 404
        for (String[] none : new String[][]{{"900201", "2"}, {"999999", "1"}}) {
            ActivityCommentary empty = commentary(none[0], none[1]);
            await("the answer for " + none[0], () -> !ShadowDialog.getLatestDialog().isShowing());
            // Both the empty innings and the 404 leave only the title line on the screen.
            assertEquals("1st Test\n", texts(empty));
        }
    }

    @Test
    public void offlineLiveMatchSaysCheckInternet() {
        // online(null) takes the network away before the screen opens. The screen then makes no
        // score request, so only the toast is left to check.
        online(null);
        LiveScoreSeriesActivity live = open(LiveScoreSeriesActivity.class, "900102", "2nd ODI");
        assertEquals("check internet connection.", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(live).contains("NOR"));
    }
}
