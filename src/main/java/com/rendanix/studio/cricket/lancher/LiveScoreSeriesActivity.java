/*
 * Shows a live match summary: fetches the score card JSON through HitApi, parses it into team,
 * innings, batsman, bowler and fall-of-wicket models, then draws the latest innings' score, the
 * two current batsmen, the current and previous bowler, the match status and the recent overs. A
 * Handler re-runs one Runnable that refetches the score card and asks CommentaryApi for
 * commentary. Polling starts in onCreate and onResume and stops in onPause and onDestroy. The
 * isCurrent flag, rewritten from every response's match_status, decides whether the chain posts
 * itself again. responseObject rebuilds the shared lists, updateLay picks the last innings, and
 * recyclerVisibleComentary uses the static count set by inningScore to show or clear the status
 * and over views.
 */
package com.rendanix.studio.cricket.lancher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.activity.ScoreCardActivity;
import com.rendanix.studio.cricket.adapters.BatsmanAdapterLive;
import com.rendanix.studio.cricket.adapters.BowlerAdapter;
import com.rendanix.studio.cricket.adapters.CurrentRunAdapter;
import com.rendanix.studio.cricket.model.BatsMan;
import com.rendanix.studio.cricket.model.Bowler;
import com.rendanix.studio.cricket.model.ExtrasItems;
import com.rendanix.studio.cricket.model.FallOfWickets;
import com.rendanix.studio.cricket.model.LiveScoreCardModel;
import com.rendanix.studio.cricket.model.ScoreCardItems;
import com.rendanix.studio.cricket.model.Teams;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.CommentaryApi;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.util.HitApi;
import com.rendanix.studio.cricket.util.Logger;
import com.rendanix.studio.cricket.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveScoreSeriesActivity extends AppCompatActivity{
    private RecyclerView commentaryList;
    private CommentaryApi commentaryApi;
    private String title;
    private TextView bowlingTeam;
    private TextView team1Score;
    /**
     * Number of innings kept by responseObject, that is, those whose overs string is not "0.0";
     * reset to zero on every parsed response.
     */
    int noOfInnings = 0;
    /**
     * Set false while a response is being parsed and true once parsing reaches updateLay; this
     * class only writes it.
     */
    boolean loading = true;
    /**
     * Starts true so that onCreate and onResume begin polling before any response has arrived;
     * each parsed response then overwrites it from match_status.
     */
    boolean isCurrent = true;
    private Handler mHandler;
    private Runnable mRunnable;
    private LinearLayout inninglay;
    private TextView tv_status, tv_preover;
    private LinearLayout scoreHeader;
    private String matchId = "";
    private ArrayList<Teams> teamsList = new ArrayList<>();
    /**
     * After each parsed response this holds exactly one entry with the live ball_string and
     * status, and recyclerVisibleComentary reads it at index 0.
     */
    private ArrayList<LiveScoreCardModel> liveScoreCardList;
    /**
     * Holds only the innings that have begun, in response order; its size decides which innings
     * updateLay shows.
     */
    private ArrayList<ScoreCardItems> scoreCardItemsList = new ArrayList<>();

    /**
     * HTML prefix put in front of recentOver's result before Util.fromHtml renders the pre-over
     * line.
     */
    private String bold ="<b>Pre Over</b>- ";
    /**
     * Counts Runnable runs between full-page calls; it is reset to zero when it reaches 10.
     */
    private int counter = 0;

    /**
     * Static, so other classes can read it; onResume sets it back to 1.
     */
    public static int VISIBLE_VALUE = 1;

    /**
     * Static count of batsmen flagged striker or non-striker in the innings last drawn; a value of
     * zero makes recyclerVisibleComentary hide and clear the commentary views.
     */
    public static int comentaryCountSeries;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view by id.
        setContentView(R.layout.live_score_lay_series);

        scoreCardItemsList = new ArrayList<ScoreCardItems>();
        init();
        mHandler = new Handler();

        // The launching Intent must carry extras with "matchid" and "title"; matchId feeds both
        // the score card request and CommentaryApi.
        final Bundle extras = getIntent().getExtras();
         matchId = extras.getString("matchid");
        title = extras.getString("title");

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);
        tv_title.setSelected(true);

        findViewById(R.id.img_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Built after init and after matchId is read, so that it gets the found RecyclerView and
        // the real match id.
        commentaryApi = new CommentaryApi(this, commentaryList, matchId);

        findViewById(R.id.fullScore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCurrent is read at click time, so the full score card screen gets the status
                // from the latest response.
                startActivity(new Intent(LiveScoreSeriesActivity.this, ScoreCardActivity.class).putExtra("id", matchId).putExtra("title", title).putExtra("isCurrent", isCurrent));
            }
        });

        // The first fetch passes true to HitApi; every polled refresh passes false.
        try {
            scoreCardDataFromServer(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each run fetches the score card and commentary, then, while the last response showed the
        // match current, schedules itself again after 15000 ms. The counter is incremented before
        // the check, so showFullpage fires on runs 10, 20, 30 and so on. With one chain of posts,
        // that is about every 150 s.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                Logger.e("counter", "" + counter);
                counter = counter + 1;
                if (counter == 10) {
                    counter = 0;
                    //Show Full page;

                    AppController.getInstance().showFullpage();
                    Logger.e("counter", "" + counter);
                }
                scoreCardDataFromServer(false);

                commentaryApi.getCommentary(false);

                if (isCurrent)
                    mHandler.postDelayed(this,GLOBAL.FIFTEEN);
            }
        };

        // No response has been parsed by the time this runs in onCreate, so it sees the initial
        // true and starts the chain; run sends a second score card request at once, next to the
        // one above, and raises counter to 1.
        if (isCurrent) {
            startRepeatingTask();
        } else{
            stopRepeatingTask();
        }

    }
    void stopRepeatingTask() {
        // Removes only pending posts of this Runnable; a request already sent still calls back
        // into responseObject later.
        mHandler.removeCallbacks(mRunnable);
    }
    void startRepeatingTask() {
        // Drops any pending run so only one chain polls (onCreate and onResume both start it), then
        // calls run directly, so a refresh happens at once rather than after the first 15 s delay.
        mHandler.removeCallbacks(mRunnable);
        mRunnable.run();
    }

    private void init() {
        commentaryList = (RecyclerView) findViewById(R.id.commentaryList);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_preover = (TextView) findViewById(R.id.tv_preover);
        team1Score = (TextView) findViewById(R.id.team1_sore);
        inninglay = (LinearLayout) findViewById(R.id.inningLay);
        scoreHeader = (LinearLayout) findViewById(R.id.scoreheader);
        bowlingTeam = (TextView) findViewById(R.id.bowingTeam);
        scoreHeader.setVisibility(View.VISIBLE);
    }

    // Fetches the score card from the server
    void scoreCardDataFromServer(boolean pd) {
        // The request sends the match id as object_id along with a Key parameter.
        HashMap<String, String> map = new HashMap<>();
        map.put("object_id", matchId);
        map.put("Key", "YOUR_API_KEY");
        Log.e("object", matchId);
        // Responses come back through the overridden callbacks below; the body goes to
        // responseObject.
        new HitApi(this, "http://203.0.113.10/ipl/api//getScoreCard.php", map, pd, "GetScoreCard") {
            @Override
            public void responseObjectApi(String response) {
                super.responseObjectApi(response);
                JSONObject res = null;
                try {
                    res = new JSONObject(response);
                    // A body that is not valid JSON goes no further.
                    responseObject(res);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorApi(VolleyError error) {
                // An error response only goes to the superclass; the views are left as they are,
                // and polling goes on because reposting happens in run, whatever the response.
                super.errorApi(error);
            }

            @Override
            public void netErrorApi() {
                super.netErrorApi();
                // Shown on each failed attempt, so while polling with no network a toast can
                // appear on every run.
                Toast.makeText(LiveScoreSeriesActivity.this, "check internet connection.", Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        VISIBLE_VALUE = 1;
        // Polling comes back only if the last known status was "current"; once a response reports
        // the match as finished, resuming the screen does not restart it.
        if (isCurrent) {
            startRepeatingTask();
        } else{
            stopRepeatingTask();
        }
    }
    /**
     * A missing key or wrong type anywhere throws JSONException, which is only printed. updateLay
     * is then skipped, so the views keep their previous content even though the lists may already
     * have been replaced.
     */
    public void responseObject(JSONObject res) {
        try {
            loading = false;
            JSONArray innings = res.getJSONArray("innings");
            JSONObject playerdata = res.getJSONObject("player");
            JSONArray teamdata = res.getJSONArray("team");
            JSONObject matchObject = res.getJSONObject("match");
            // isCurrent is set before the rest is parsed, so a non-current status stops the
            // polling chain even if later parsing fails.
            if (matchObject.getString("match_status").equals("current")
                    ) {
                isCurrent = true;
            } else{
                isCurrent = false;
            }

            // Fresh lists are made for every response, so the clear calls below act on empty lists
            // and no old entries carry over.
            teamsList = new ArrayList<Teams>();
            liveScoreCardList = new ArrayList<>();
            scoreCardItemsList = new ArrayList<ScoreCardItems>();
            teamsList.clear();
            liveScoreCardList.clear();
            scoreCardItemsList.clear();
            JSONObject liveScore = res.getJSONObject("live");
            //Previous Over
            LiveScoreCardModel recent = new LiveScoreCardModel();
            recent.setPrevOver(liveScore.getString("ball_string"));
            recent.setStatus(liveScore.getString("status"));
            liveScoreCardList.add(recent);

            // The team_id values kept here are matched in inningScore against each innings'
            // batting and bowling team ids.
            for (int i = 0; i < teamdata.length(); i++) {
                JSONObject teamJson = teamdata.getJSONObject(i);
                Teams team = new Teams();
                team.setNameFull(teamJson.getString("team_name"));
                team.setNameShort(teamJson.getString("team_abbreviation"));
                team.setTeamId(teamJson.getString("team_id"));
                teamsList.add(team);
            }
            noOfInnings = 0;

            for (int j = 0; j < innings.length(); j++) {
                ScoreCardItems scoreCardItems = new ScoreCardItems();
                JSONObject inninginfo = innings.getJSONObject(j);
                JSONArray batsmanList = inninginfo.getJSONArray("batting");
                ArrayList<BatsMan> bats = new ArrayList<>();
                // Only entries with batted "yes" are kept. "striker" sets the batting flag and
                // "non-striker" sets the on-strike flag; inningScore accepts either one, so both
                // batsmen are shown.
                for (int i = 0; i < batsmanList.length(); i++) {
                    JSONObject batsManJson = batsmanList.getJSONObject(i);
                    if (batsManJson.getString("batted").equals("yes")) {
                        BatsMan batsMan = new BatsMan();
                        batsMan.setBatsManId(batsManJson.getString("player_id"));
                        if (batsManJson.getString("live_current_name").equals("striker")) {
                            batsMan.setBatting(true);
                        }
                        if (batsManJson.getString("live_current_name").equals("non-striker")) {
                            batsMan.setOnStrike(true);
                        }
                        batsMan.setDismissal(batsManJson.getString("dismissal_string"));

                        batsMan.setBalls(batsManJson.getString("balls_faced"));
                        batsMan.setRuns(batsManJson.getString("runs"));
                        batsMan.setFours(batsManJson.getString("fours"));
                        batsMan.setSixes(batsManJson.getString("sixes"));
                        batsMan.setStrikeRate(batsManJson.getString("strike_rate"));
                        // Names come from the player object keyed by player_id; an id missing
                        // there throws and ends the whole parse.
                        JSONObject batsManPlayerInfo = playerdata.getJSONObject(batsMan.getBatsManId());
                        batsMan.setBatsManName(batsManPlayerInfo.getString("name"));

                        if (batsManPlayerInfo.has("role")){
                            JSONArray role = batsManPlayerInfo.getJSONArray("role");
                            for (int l = 0; l < role.length(); l++) {
                            }
                        }
                        bats.add(batsMan);
                    }
                }
                scoreCardItems.setBatsMans(bats);

                JSONArray bowlers = inninginfo.getJSONArray("bowling");
                ArrayList<Bowler> bowled = new ArrayList<>();
                // Only entries with bowled "yes" are kept, and the live_current_name tags mark the
                // current and previous bowler that inningScore picks out.
                for (int k = 0; k < bowlers.length(); k++) {
                    JSONObject bowlerJson = bowlers.getJSONObject(k);
                    if (bowlerJson.getString("bowled").equals("yes")) {
                        Bowler bowler = new Bowler();
                        bowler.setBowlerId(bowlerJson.getString("player_id"));
                        bowler.setRuns(bowlerJson.getString("conceded"));
                        bowler.setMaidens(bowlerJson.getString("maidens"));
                        bowler.setOver(bowlerJson.getString("overs"));
                        bowler.setWickets(bowlerJson.getString("wickets"));
                        bowler.setWides(bowlerJson.getString("wides"));
                        bowler.setNoballs(bowlerJson.getString("noballs"));
                        JSONObject bowlerInfo = playerdata.getJSONObject(bowler.getBowlerId());
                        bowler.setBowlerName(bowlerInfo.getString("name"));
                        if (bowlerJson.getString("live_current_name").equals("current bowler")) {
                            bowler.setBowlingNow(true);
                        }if (bowlerJson.getString("live_current_name").equals("previous bowler")) {
                            bowler.setBowlingPrev(true);
                        }

                        bowled.add(bowler);
                    }
                }
                scoreCardItems.setBowlers(bowled);
                JSONArray fallOfWickets = inninginfo.getJSONArray("fow");
                ArrayList<FallOfWickets> fallOfW = new ArrayList<>();
                // Only entries whose fow_type_name is "out" become wickets; the out player and
                // both partners are each looked up by id in the player object.
                for (int k = 0; k < fallOfWickets.length(); k++) {
                    JSONObject fallJson = fallOfWickets.getJSONObject(k);
                    if (fallJson.getString("fow_type_name").equals("out")) {
                        FallOfWickets falls = new FallOfWickets();
                        falls.setBatsmanId(fallJson.getString("out_player_id"));
                        falls.setPlayer1Id(fallJson.getString("player1_id"));
                        falls.setPlayer2Id(fallJson.getString("player2_id"));
                        falls.setOver(fallJson.getString("fow_overs"));
                        falls.setPartnerShipRun(fallJson.getString("partnership_runs"));
                        falls.setScore(fallJson.getString("fow_runs"));
                        JSONObject fetchPlayerInfo = playerdata.getJSONObject(falls.getBatsmanId());
                        JSONObject fetchPlayerInfoPlayer1 = playerdata.getJSONObject(falls.getPlayer1Id());
                        JSONObject fetchPlayerInfoPlayer2 = playerdata.getJSONObject(falls.getPlayer2Id());
                        falls.setName(fetchPlayerInfo.getString("name"));
                        falls.setPlayer1Name(fetchPlayerInfoPlayer1.getString("name"));
                        falls.setPlayer2Name(fetchPlayerInfoPlayer2.getString("name"));
                        fallOfW.add(falls);
                    }
                }

                scoreCardItems.setFallOfWickets(fallOfW);
                // Besides the extras, this object carries the innings totals used in the header:
                // runs, wickets, overs, run rate and both team ids.
                ExtrasItems extras = new ExtrasItems();
                extras.setBye(inninginfo.getString("byes"));
                extras.setExtra(inninginfo.getString("extras"));
                extras.setLb(inninginfo.getString("legbyes"));
                extras.setNb(inninginfo.getString("noballs"));
                extras.setTotal(inninginfo.getString("runs"));
                extras.setWb(inninginfo.getString("wides"));
                extras.setWickets(inninginfo.getString("wickets"));
                extras.setRr(inninginfo.getString("run_rate"));
                extras.setOver(inninginfo.getString("overs"));
                extras.setBatId(inninginfo.getString("batting_team_id"));
                extras.setBowlId(inninginfo.getString("bowling_team_id"));
                scoreCardItems.setExtras(extras);
                // An innings still at "0.0" overs is skipped; for example, a second innings not
                // yet begun leaves the list at size 1, so the first innings stays on screen.
                if(!extras.getOver().equals("0.0")) {
                    noOfInnings++;
                    scoreCardItemsList.add(scoreCardItems);
                }
            }
            loading = true;
            updateLay();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void updateLay() {
        // inninglay is emptied on each refresh; nothing in this class adds views to it.
        if (inninglay.getChildCount() > 0)
            inninglay.removeAllViews();

        try {
            // Each size from 1 to 4 maps to index size minus 1, the latest innings. A size of 0 or
            // above 4 leaves the header and player rows as they were.
            if (scoreCardItemsList.size() == 2) {
                inningScore(1);
                recyclerVisibleComentary();
            } else if (scoreCardItemsList.size() == 1) {
                inningScore(0);
                recyclerVisibleComentary();
            }else if (scoreCardItemsList.size() == 3) {
                inningScore(2);
                recyclerVisibleComentary();
            }else if (scoreCardItemsList.size() == 4) {
                inningScore(3);
                recyclerVisibleComentary();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call runs in every case, so with zero started innings the count left by the last
        // inningScore still decides what is shown.
        try {
            recyclerVisibleComentary();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Polling stops while the screen is hidden; onResume starts it again if the match is still
        // current.
        stopRepeatingTask();
        super.onPause();
    }

    /**
     * Writes the header as short name, total/wickets and overs, for example "ABC 145/3 (17.2)",
     * plus the bowling side's full name. If no team id matches, those texts keep their earlier
     * values.
     */
    private void inningScore(int inningnumber) {
        try {
            for (int i = 0; i < teamsList.size(); i++) {
                if (teamsList.get(i).getTeamId().equals(scoreCardItemsList.get(inningnumber).getExtras().getBatId()))
                    team1Score.setText(teamsList.get(i).getNameShort() + " " + scoreCardItemsList.get(inningnumber).getExtras().getTotal() + "/" + scoreCardItemsList.get(inningnumber).getExtras().getWickets() + " (" + scoreCardItemsList.get(inningnumber).getExtras().getOver() + ")");

                if (teamsList.get(i).getTeamId().equals(scoreCardItemsList.get(inningnumber).getExtras().getBowlId()))
                    bowlingTeam.setText(teamsList.get(i).getNameFull());
            }

            // Rows are built by calling each adapter's getView with no parent and adding the
            // result to a plain LinearLayout, which is first emptied so rows from the last refresh
            // don't pile up.
            LinearLayout batsmanList = (LinearLayout) findViewById(R.id.batsman_list);
            if (batsmanList.getChildCount() > 0)
                batsmanList.removeAllViews();
            ArrayList<BatsMan> batsmanDtl = new ArrayList<BatsMan>();
            batsmanDtl.clear();

            for (int k = 0; k < scoreCardItemsList.get(inningnumber).getBatsMans().size(); k++) {
                if (scoreCardItemsList.get(inningnumber).getBatsMans().get(k).isOnStrike() || scoreCardItemsList.get(inningnumber).getBatsMans().get(k).isBatting()) {
                    batsmanDtl.add(scoreCardItemsList.get(inningnumber).getBatsMans().get(k));
                }
            }
            // Once an innings has no flagged batsmen, for example after it ends, this becomes 0,
            // and recyclerVisibleComentary then hides the commentary and clears the over views.
            comentaryCountSeries = batsmanDtl.size();

            BatsmanAdapterLive batsmanAdapter = new BatsmanAdapterLive(LiveScoreSeriesActivity.this, batsmanDtl);
            for (int i = 0; i < batsmanAdapter.getCount(); i++) {
                View item = batsmanAdapter.getView(i, null, null);
                batsmanList.addView(item);
            }

            LinearLayout bowlerList = (LinearLayout) findViewById(R.id.bowler_list);
            if (bowlerList.getChildCount() > 0)
                bowlerList.removeAllViews();
            ArrayList<Bowler> bowlerDtl = new ArrayList<Bowler>();
            bowlerDtl.clear();

            // Only bowlers tagged as current or previous are listed, so normally two rows at most.
            for (int k = 0; k < scoreCardItemsList.get(inningnumber).getBowlers().size(); k++) {
                if (scoreCardItemsList.get(inningnumber).getBowlers().get(k).isBowlingNow()||scoreCardItemsList.get(inningnumber).getBowlers().get(k).isBowlingPrev())
                    bowlerDtl.add(scoreCardItemsList.get(inningnumber).getBowlers().get(k));
                }


            BowlerAdapter bowlerAdapter = new BowlerAdapter(LiveScoreSeriesActivity.this, bowlerDtl);
            for (int i = 0; i < bowlerAdapter.getCount(); i++) {
                View item = bowlerAdapter.getView(i, null, null);
                bowlerList.addView(item);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also stops polling on destroy, so no pending post runs against a finished activity.
        stopRepeatingTask();
    }


    /**
     * Only takes the visible branch after inningScore has set a positive count, and that happens
     * only after responseObject has filled liveScoreCardList, so index 0 exists there.
     */
    void recyclerVisibleComentary() {
                    if (comentaryCountSeries > 0) {
                        commentaryList.setVisibility(View.VISIBLE);
                        tv_status.setText(Util.fromHtml(liveScoreCardList.get(0).getStatus()));
                        // The HTML in ball_string is turned into plain text first, so that the '|'
                        // separators can be found by the string work below.
                        String prevOver = String.valueOf(Util.fromHtml(liveScoreCardList.get(0).getPrevOver()));

                        // The earlier overs go in the text line. The latest over goes to
                        // showCurrentOver as separate items.
                        tv_preover.setText(Util.fromHtml(bold + recentOver(prevOver)));
                        showCurrentOver(prevOver);
                    } else {
                        commentaryList.setVisibility(View.GONE);
                        commentaryList.setAdapter(null);
                        tv_status.setText("");
                        tv_preover.setText("");
                        LinearLayout currentRunRite = (LinearLayout) findViewById(R.id.list_view);
                        if (currentRunRite.getChildCount() > 0)
                            currentRunRite.removeAllViews();
                    }

    }


    private void showCurrentOver(String prevOver) {

        // Keeps the text after the last '|' (the latest over), or the whole string when there is
        // no '|', because lastIndexOf then gives -1. For example, "1 2|4 W 0" becomes "4 W 0" and
        // then three items.
        String prev = prevOver.substring(prevOver.lastIndexOf('|') + 1);
        String[] over = prev.split(" ");

        ArrayList<String> overarry = new ArrayList<String>();
        overarry.clear();
        for (int i = 0; i < over.length; i++) {
            overarry.add(over[i]);
        }


        // Each ball is shown as its own view from CurrentRunAdapter, and the row is emptied first
        // so balls from the last refresh are dropped.
        LinearLayout overList = (LinearLayout) findViewById(R.id.list_view);
        if (overList.getChildCount() > 0)
            overList.removeAllViews();
        CurrentRunAdapter overAdapeter = new CurrentRunAdapter(LiveScoreSeriesActivity.this, overarry);
        for (int i = 0; i < overAdapeter.getCount(); i++) {
            View items = overAdapeter.getView(i, null, null);
            overList.addView(items);
        }
    }


    private String recentOver(String result) {
        // Splits on '|' (turned into '=' first), drops the last piece and joins the rest with '|'.
        // "1 2|0 0|4 W" gives "1 2|0 0". A string with no '|' gives one piece, the loop does not
        // run, and the result is empty.
        String[] over = result.replace("|", "=").split("=", 0);

        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < over.length - 1; i++) {
            String comma = "";
            // The last kept piece, at index length minus 2, gets no separator after it, so the
            // result has no trailing '|'.
            if (i == over.length - 2)
                comma = "";
            else
                comma = "|";
            stringBuilder.append(over[i] + comma);
        }

        return String.valueOf(stringBuilder);
    }

}
