/*
 * Shows the scorecard of one match, with one tab per started innings, and keeps it fresh by
 * polling. onCreate reads the match id and title from the Intent, sends a first request and starts
 * a Handler loop that asks for the scorecard again every GLOBAL.FIFTEEN milliseconds. Each
 * response goes to responseObject, which rebuilds teamsList and scoreCardItemsList, and then to
 * updateLay, which adds missing tabs and redraws the innings being viewed through inningScore. The
 * selected tab sets count, which controls that redraw and is passed on to the commentary screen.
 */
package com.rendanix.studio.cricket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.adapters.BatsmanAdapter;
import com.rendanix.studio.cricket.adapters.BowlerAdapter;
import com.rendanix.studio.cricket.adapters.FowAdapter;
import com.rendanix.studio.cricket.model.BatsMan;
import com.rendanix.studio.cricket.model.Bowler;
import com.rendanix.studio.cricket.model.ExtrasItems;
import com.rendanix.studio.cricket.model.FallOfWickets;
import com.rendanix.studio.cricket.model.ScoreCardItems;
import com.rendanix.studio.cricket.model.Teams;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.util.HitApi;
import com.rendanix.studio.cricket.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreCardActivityPrevious extends AppCompatActivity {
    /**
     * Holds the same key that the commentary Intent uses as a literal for count.
     */
    public static final String BUNDLE_COUNT = "counts";
    //variables
    private TextView team1Score, bye, nb, wb, extra, total, lb, p, rr,bowlingTeam;
    private TabLayout tabLayout;
    /**
     * Counts the innings in the last parsed response whose overs are not "0.0". It equals
     * scoreCardItemsList.size() and is the number of tabs updateLay aims for.
     */
    int noOfInnings = 0;
    /**
     * isCurrent starts true, so polling begins before any response arrives. responseObject sets it
     * from match_status, and onResume reads it to decide whether to keep polling.
     */
    boolean loading = true, isCurrent = true;
    private String matchId = "",title;
    /**
     * Both lists are rebuilt from scratch by each parsed response. inningScore reads
     * scoreCardItemsList by tab position.
     */
    private ArrayList<Teams> teamsList = new ArrayList<>();
    private ArrayList<ScoreCardItems> scoreCardItemsList = new ArrayList<>();
    private LinearLayout inninglay,scoreHeader;
    /**
     * True until inningScore first runs. Once innings are drawn, a poll adds tabs only for innings
     * started since.
     */
    private boolean tabFlag = true;
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * 1-based number of the innings on the selected tab, starting at 1. updateLay redraws only
     * when it equals the number of started innings, and it is sent as a String extra to
     * ActivityCommentary.
     */
    private int count;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_score);
        ((AppController) getApplication()).loadAds(ScoreCardActivityPrevious.this, null, getResources().getString(R.string.Banner_ID));
        scoreCardItemsList = new ArrayList<>();
        init();
        matchId = this.getIntent().getStringExtra("matchid");
        title = this.getIntent().getStringExtra("title");
        count = 1;
        // Created in onCreate on the main thread, so the polling runnable and the UI updates it
        // leads to run on that thread.
        mHandler = new Handler();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.img_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.fullScore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the commentary for the same match at the innings of the selected tab.
                // isCurrent is sent as false whatever the match status.
                Intent intent =new Intent(ScoreCardActivityPrevious.this, ActivityCommentary.class);
                intent.putExtra("id", matchId);
                intent.putExtra("counts", ""+count);
                intent.putExtra("title", title);
                intent.putExtra("isCurrent", false);
                startActivity(intent);
            }
        });
        // The first request passes true as show_pr to HitApi, and the polling runs below pass
        // false.
        scoreCardDataFromServer(true);
        // Each run sends a request and schedules itself again, so the loop goes on until
        // removeCallbacks drops the pending post. It does not wait for the previous response.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                scoreCardDataFromServer(false);
                mHandler.postDelayed(this, GLOBAL.FIFTEEN);
            }
        };


        // With isCurrent still at its initial true, this starts the loop, and its immediate run
        // sends a second request after the one above.
        if (isCurrent) {
            startRepeatingTask();
        } else {
            stopRepeatingTask();
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 3 map to the innings index, and count becomes position + 1. For
                // example, tapping the second tab draws scoreCardItemsList.get(1) and sets count
                // to 2. A higher position is ignored and leaves count unchanged.
                switch (tab.getPosition()){
                    case 0:
                        inningScore(0);
                        count=1;
                        break;
                    case 1:
                        inningScore(1);
                        count=2;
                        break;
                    case 2:
                        inningScore(2);
                        count=3;
                        break;
                    case 3:
                        inningScore(3);
                        count=4;
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreate, so on first start startRepeatingTask runs again, and its
        // removeCallbacks and immediate run send one more request. When the last response marked
        // the match as not current, coming back to the screen stops polling.
        if (isCurrent) {
            startRepeatingTask();
        } else {
            stopRepeatingTask();
        }
    }

    void stopRepeatingTask() {
        // Removes only the pending delayed post. A request already sent still delivers its
        // response to responseObject.
        mHandler.removeCallbacks(mRunnable);
    }

    void startRepeatingTask() {
        // drop any pending poll so only one refresh loop runs
        mHandler.removeCallbacks(mRunnable);
        mRunnable.run();
    }

    /**
     * Appends a tab for each started innings that has none yet.
     */
    private void getTabIconText() {
        // Starts at the current tab count so existing tabs stay as they are. For example, with 1
        // tab and noOfInnings 3 it adds tabs for indexes 1 and 2, labelled from GLOBAL.NO_INNINGS.
        for (int i = tabLayout.getTabCount(); i < noOfInnings; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(GLOBAL.NO_INNINGS[i]));
        }
    }

    /**
     * Binds the view fields. It must run after setContentView and before any response or tab event
     * uses them.
     */
    private void init() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        team1Score = (TextView) findViewById(R.id.team1_sore);
        inninglay = (LinearLayout) findViewById(R.id.inningLay);
        scoreHeader=(LinearLayout) findViewById(R.id.scoreheader);
        bowlingTeam = (TextView) findViewById(R.id.bowingTeam);
        scoreHeader.setVisibility(View.VISIBLE);
        bye = (TextView) findViewById(R.id.b);
        nb = (TextView) findViewById(R.id.nb);
        lb = (TextView) findViewById(R.id.lb);
        wb = (TextView) findViewById(R.id.wb);
        p = (TextView) findViewById(R.id.p);
        extra = (TextView) findViewById(R.id.extra);
        rr = (TextView) findViewById(R.id.rr);
        total = (TextView) findViewById(R.id.total);

    }

    /**
     * Posts the match id and key to the scorecard endpoint through HitApi. A successful body is
     * parsed as JSON and handed to responseObject. A body that fails to parse is only logged, so
     * the screen keeps its last drawing.
     */
    void scoreCardDataFromServer(boolean show_pr) {
        HashMap<String, String> params = new HashMap<>();
        params.put("object_id", matchId);
        params.put("Key", "YOUR_API_KEY");
        new HitApi(this, "http://203.0.113.10/ipl/api//getScoreCard.php", params, show_pr, "GetScoreCard") {
            @Override
            public void responseObjectApi(String response) {
                super.responseObjectApi(response);
                JSONObject json = null;
                try {
                    json = new JSONObject(response);
                    responseObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void errorApi(VolleyError error) {
                super.errorApi(error);
            }

            @Override
            public void netErrorApi() {
                super.netErrorApi();
                // Only the network-failure path shows a message. Other Volley errors go no further
                // than HitApi's own handling.
                Toast.makeText(ScoreCardActivityPrevious.this, "check internet connection.", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Parses one full scorecard response. Any missing key or wrong type throws JSONException,
     * which ends parsing before updateLay. The screen then keeps its previous drawing, while
     * noOfInnings and the lists may hold a partial result.
     */
    public void responseObject(JSONObject obj) {

        try {
            loading = false;
            JSONArray innings = obj.getJSONArray("innings");
            JSONObject player = obj.getJSONObject("player");
            JSONArray teams = obj.getJSONArray("team");
            JSONObject match = obj.getJSONObject("match");
            // getString throws if match_status is absent. Any value other than "current" counts as
            // not current.
            String status = match.getString("match_status");
            if (status.equals("current")) {
                isCurrent = true;
            } else {
                isCurrent = false;
            }
            // Fresh lists, so nothing from the previous poll is carried over.
            teamsList = new ArrayList<Teams>();
            scoreCardItemsList = new ArrayList<ScoreCardItems>();
            teamsList.clear();
            scoreCardItemsList.clear();
            for (int i = 0; i < teams.length(); i++) {
                JSONObject teamObj = teams.getJSONObject(i);
                Teams tm = new Teams();
                tm.setNameFull(teamObj.getString("team_name"));
                tm.setNameShort(teamObj.getString("team_abbreviation"));
                tm.setTeamId(teamObj.getString("team_id"));
                teamsList.add(tm);
            }
            noOfInnings = 0;
            for (int i = 0; i < innings.length(); i++) {
                ScoreCardItems scoreItem = new ScoreCardItems();
                JSONObject inningObject = innings.getJSONObject(i);

                JSONArray bats = inningObject.getJSONArray("batting");
                ArrayList<BatsMan> batsmen = new ArrayList<BatsMan>();
                for (int j = 0; j < bats.length(); j++) {
                    JSONObject batObj = bats.getJSONObject(j);
                    // Only players who batted are listed. The non-striker is marked with
                    // setBatting and the striker with setOnStrike, so one entry never gets both
                    // flags.
                    if (batObj.getString("batted").equals("yes")) {
                        BatsMan batsmanItem = new BatsMan();
                        batsmanItem.setBatsManId(batObj.getString("player_id"));
                        if (batObj.getString("live_current_name").equals("non-striker")) {
                            batsmanItem.setBatting(true);
                        }
                        if (batObj.getString("live_current_name").equals("striker")) {
                            batsmanItem.setOnStrike(true);
                        }
                        batsmanItem.setDismissal(batObj.getString("dismissal_string"));
                        batsmanItem.setBalls(batObj.getString("balls_faced"));
                        batsmanItem.setRuns(batObj.getString("runs"));
                        batsmanItem.setFours(batObj.getString("fours"));
                        batsmanItem.setSixes(batObj.getString("sixes"));
                        batsmanItem.setStrikeRate(batObj.getString("strike_rate"));
                        // Names come from the player object keyed by player_id. An id missing from
                        // it throws and aborts the whole response.
                        JSONObject playerObject = player.getJSONObject(batsmanItem.getBatsManId());
                        batsmanItem.setBatsManName(playerObject.getString("name"));
                        if (playerObject.has("role")) {
                            JSONArray roleArray = playerObject.getJSONArray("role");
                            for (int k = 0; k < roleArray.length(); k++) {
                            }
                        }
                        batsmen.add(batsmanItem);
                    }
                }

                scoreItem.setBatsMans(batsmen);
                JSONArray bows = inningObject.getJSONArray("bowling");
                ArrayList<Bowler> bowlers = new ArrayList<Bowler>();
                for (int j = 0; j < bows.length(); j++) {
                    JSONObject bowObj = bows.getJSONObject(j);
                    // Only bowlers who bowled are listed. The one whose live_current_name is
                    // "current bowler" is flagged as bowling now.
                    if (bowObj.getString("bowled").equals("yes")) {
                        Bowler bowlerItem = new Bowler();
                        bowlerItem.setBowlerId(bowObj.getString("player_id"));
                        bowlerItem.setRuns(bowObj.getString("conceded"));
                        bowlerItem.setMaidens(bowObj.getString("maidens"));
                        bowlerItem.setOver(bowObj.getString("overs"));
                        bowlerItem.setWickets(bowObj.getString("wickets"));
                        bowlerItem.setWides(bowObj.getString("wides"));
                        bowlerItem.setNoballs(bowObj.getString("noballs"));
                        JSONObject playerObject = player.getJSONObject(bowlerItem.getBowlerId());
                        bowlerItem.setBowlerName(playerObject.getString("name"));
                        if (bowObj.getString("live_current_name").equals("current bowler")) {
                            bowlerItem.setBowlingNow(true);
                        }
                        bowlers.add(bowlerItem);
                    }
                }
                scoreItem.setBowlers(bowlers);
                JSONArray fows = inningObject.getJSONArray("fow");
                ArrayList<FallOfWickets> fallOfWickets = new ArrayList<FallOfWickets>();
                for (int j = 0; j < fows.length(); j++) {
                    JSONObject fowObj = fows.getJSONObject(j);
                    // Only fall-of-wicket entries of type "out" are kept. Each gets its batter's
                    // name from the player object.
                    if (fowObj.getString("fow_type_name").equals("out")) {
                        FallOfWickets fowItem = new FallOfWickets();
                        fowItem.setBatsmanId(fowObj.getString("out_player_id"));
                        fowItem.setOver(fowObj.getString("fow_overs"));
                        fowItem.setScore(fowObj.getString("fow_runs"));
                        JSONObject playerObject = player.getJSONObject(fowItem.getBatsmanId());
                        fowItem.setName(playerObject.getString("name"));
                        fallOfWickets.add(fowItem);
                    }
                }
                scoreItem.setFallOfWickets(fallOfWickets);
                // Innings totals: setTotal takes the innings runs, and the overs value decides
                // below whether the innings is shown at all.
                ExtrasItems extrasItems = new ExtrasItems();
                extrasItems.setBye(inningObject.getString("byes"));
                extrasItems.setExtra(inningObject.getString("extras"));
                extrasItems.setLb(inningObject.getString("legbyes"));
                extrasItems.setNb(inningObject.getString("noballs"));
                extrasItems.setTotal(inningObject.getString("runs"));
                extrasItems.setWb(inningObject.getString("wides"));
                extrasItems.setWickets(inningObject.getString("wickets"));
                extrasItems.setRr(inningObject.getString("run_rate"));
                extrasItems.setOver(inningObject.getString("overs"));
                extrasItems.setBatId(inningObject.getString("batting_team_id"));
                extrasItems.setBowlId(inningObject.getString("bowling_team_id"));
                scoreItem.setExtras(extrasItems);
                // only innings that have started are shown
                if (!extrasItems.getOver().equals("0.0")) {
                    // Skipped innings leave no gap, so list index i matches tab position i. For
                    // example, innings with overs "20.0" and "0.0" give noOfInnings 1 and a single
                    // list item.
                    noOfInnings++;
                    scoreCardItemsList.add(scoreItem);
                }
            }
            loading = true;

            // Reached only when the whole response parsed without an exception.
            updateLay();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void updateLay() {
        // Tabs are only ever added here, never removed.
        if (tabFlag || tabLayout.getTabCount() < noOfInnings) {
            getTabIconText();
        }
        if (inninglay.getChildCount() > 0) {
            inninglay.removeAllViews();
        }

        // Redraws only when the selected tab is the newest started innings, so someone reading an
        // earlier innings is not moved away from it. For example, 2 innings with count 2 redraws
        // index 1, while count 1 leaves the first innings as drawn. With more than 4 innings
        // nothing is drawn.
        if (scoreCardItemsList.size() == 2 && count == 2) {
            inningScore(1);
        } else if (scoreCardItemsList.size() == 1 && count == 1) {
            inningScore(0);
        } else if (scoreCardItemsList.size() == 3 && count == 3) {
            inningScore(2);
        } else if (scoreCardItemsList.size() == 4 && count == 4) {
            inningScore(3);
        }
    }

    /**
     * Fills the header, batting, bowling and fall-of-wicket views from
     * scoreCardItemsList.get(position). Any exception, such as a position past the end of the
     * list, is logged and leaves the views partly updated.
     */
    private void inningScore(int position) {
        // Cleared before drawing, even for a failed draw; getTabIconText then adds tabs only for
        // innings that have none.
        tabFlag = false;
        try {
            bye.setText(TextUtils.concat(Util.fromHtml("<b> B: </b>"), scoreCardItemsList.get(position).getExtras().getBye()));
            lb.setText(TextUtils.concat(Util.fromHtml("<b> LB: </b>"), scoreCardItemsList.get(position).getExtras().getLb()));
            nb.setText("Nb:" + scoreCardItemsList.get(position).getExtras().getNb());
            wb.setText("WB:" + scoreCardItemsList.get(position).getExtras().getWb());
            p.setText("Over:" + scoreCardItemsList.get(position).getExtras().getOver());
            extra.setText(TextUtils.concat(Util.fromHtml("<b> Extra Run: </b>"), scoreCardItemsList.get(position).getExtras().getExtra()));
            rr.setText("RR:" + scoreCardItemsList.get(position).getExtras().getRr());
            total.setText("Total:" + scoreCardItemsList.get(position).getExtras().getTotal() + "/" + scoreCardItemsList.get(position).getExtras().getWickets());
            // Matches the innings' batting and bowling team ids against teamsList. The batting
            // line reads as short name, runs/wickets and overs in brackets, for example "ABC 145/3
            // (18.2)".
            for (int i = 0; i < teamsList.size(); i++) {
                if (teamsList.get(i).getTeamId().equals(scoreCardItemsList.get(position).getExtras().getBatId())) {
                    team1Score.setText(teamsList.get(i).getNameShort() + " " + scoreCardItemsList.get(position).getExtras().getTotal() + "/" + scoreCardItemsList.get(position).getExtras().getWickets() + " (" + scoreCardItemsList.get(position).getExtras().getOver() + ")");
                }
                if (teamsList.get(i).getTeamId().equals(scoreCardItemsList.get(position).getExtras().getBowlId())) {
                    bowlingTeam.setText(teamsList.get(i).getNameFull());
                }
            }

            // Rows are built by calling each adapter's getView with no recycled view and are added
            // to a plain LinearLayout, so every row exists at once. Old rows are removed first so
            // repeated polls do not duplicate them.
            LinearLayout batsMan = (LinearLayout) findViewById(R.id.batsman_list);
            if (batsMan.getChildCount() > 0) {
                batsMan.removeAllViews();
            }

            BatsmanAdapter batsmanAdapter = new BatsmanAdapter(this, scoreCardItemsList.get(position).getBatsMans());
            for (int i = 0; i < batsmanAdapter.getCount(); i++) {
                View item = batsmanAdapter.getView(i, null, null);
                batsMan.addView(item);
            }
            LinearLayout bowlerList = (LinearLayout) findViewById(R.id.bowler_list);
            if (bowlerList.getChildCount() > 0) {
                bowlerList.removeAllViews();
            }
            BowlerAdapter bowlerAdapter = new BowlerAdapter(this, scoreCardItemsList.get(position).getBowlers());
            for (int i = 0; i < bowlerAdapter.getCount(); i++) {
                View item = bowlerAdapter.getView(i, null, null);
                bowlerList.addView(item);
            }
            LinearLayout fow = (LinearLayout) findViewById(R.id.fow_list);
            LinearLayout fowLay = (LinearLayout) findViewById(R.id.fowlay);
            if (fow.getChildCount() > 0) {
                fow.removeAllViews();
            }
            // The fall-of-wickets section is hidden when no batter in this innings is out.
            if (scoreCardItemsList.get(position).getFallOfWickets().size() > 0) {
                fowLay.setVisibility(View.VISIBLE);
                FowAdapter fowAdapter = new FowAdapter(this, scoreCardItemsList.get(position).getFallOfWickets());
                for (int i = 0; i < fowAdapter.getCount(); i++) {
                    View item = fowAdapter.getView(i, null, null);
                    fow.addView(item);
                }
            } else {
                fowLay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending post so the polling loop does not go on after the activity is
        // destroyed.
        stopRepeatingTask();
    }
}
