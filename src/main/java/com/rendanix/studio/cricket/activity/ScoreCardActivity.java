/*
 * Shows a cricket match scorecard, with one tab per started innings, and refreshes it on a timer.
 * onCreate reads the match id and title from the intent, fetches once with HitApi's dialog flag
 * set, and starts a Handler loop that fetches again with the flag cleared. Each reply goes to
 * responseObject, which rebuilds the team list and one ScoreCardItems for each innings whose overs
 * are not "0.0". updateLay then adds any missing tabs and redraws the selected innings through
 * inningScore. The tab listener, updateLay and inningScore share count and tabFlag, so a refresh
 * redraws only when the selected tab is the newest innings.
 */
package com.rendanix.studio.cricket.activity;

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

public class ScoreCardActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private TextView tv_title;

    private LinearLayout inninglay;

    private LinearLayout scoreHeader;
    private TextView bowlingTeam;
    private TextView team1Score;
    private TextView bye;
    private TextView nb;
    private TextView lb;
    private TextView wb;
    private TextView p;
    private TextView extra;
    private TextView rr;
    private TextView total;

    boolean loading = true;
    /**
     * Starts true so the loop runs before any reply arrives; responseObject sets it from
     * match_status, but only onCreate and onResume read it, and the running loop never checks it.
     */
    boolean isCurrent = true;
    /**
     * Holds the number of started innings in the latest reply, which equals the size of
     * scoreCardItemsList after a full parse, and bounds the tabs that getTabIconText adds.
     */
    private int noOfInnings = 0;
    private String matchId = "";
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Both lists are replaced on every parsed reply; index i of scoreCardItemsList is the innings
     * that tab i shows.
     */
    private ArrayList<Teams> teamsList = new ArrayList<>();
    private ArrayList<ScoreCardItems> scoreCardItemsList = new ArrayList<>();

    private String title;
    /**
     * Stays true until inningScore first runs, which lets updateLay call getTabIconText on the
     * first reply whatever the tab count is.
     */
    private boolean tabFlag = true;
    /**
     * Holds the 1-based number of the selected tab; updateLay compares it with the innings count
     * to decide whether to redraw.
     */
    private int count;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scorecard_activity);

        scoreCardItemsList = new ArrayList<>();

        init();
        AppController.getInstance().showFullpage();
        ((AppController) getApplication()).loadAds(this, null,getResources().getString(R.string.Banner_ID));
        // The id goes into every request as object_id, and onResume sets the title again.
        matchId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        // Matches the first tab, which becomes selected when updateLay adds it.
        count = 1;
        tv_title.setText(title);

        // The Handler is created on the main thread, so each posted refresh runs there and can
        // touch views.
        mHandler = new Handler();
        findViewById(R.id.img_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Nothing in this class shows this view again.
        findViewById(R.id.fullScore).setVisibility(View.GONE);

        // This first fetch passes true for HitApi's dialog flag; the timed fetches below pass
        // false.
        scoreCardDataFromServer(true);

        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Fetches and then reposts itself, so the loop keeps going until removeCallbacks
                // drops the pending post.
                scoreCardDataFromServer(false);
                mHandler.postDelayed(this, GLOBAL.FIFTEEN);
            }
        };
        // Unless a reply has already been handled, isCurrent still holds its initial true here, so
        // this normally starts the loop; onResume runs next and restarts it.
        if (isCurrent) {
            startRepeatingTask();
        } else {
            stopRepeatingTask();
        }

        // The tab position is the index into scoreCardItemsList, and count keeps the same position
        // 1-based for updateLay; positions above 3 are ignored.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        inningScore(0);
                        count = 1;
                        break;
                    case 1:
                        inningScore(1);
                        count = 2;
                        break;
                    case 2:
                        inningScore(2);
                        count = 3;
                        break;
                    case 3:
                        inningScore(3);
                        count = 4;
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

    /**
     * Labels come from GLOBAL.NO_INNINGS, indexed by innings, so the array needs an entry for
     * every innings that can appear. For example, with two tabs and three innings only
     * NO_INNINGS[2] is added.
     */
    private void getTabIconText() {
        // Only innings without a tab yet get one.
        for (int i = tabLayout.getTabCount(); i < noOfInnings; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(GLOBAL.NO_INNINGS[i]));
        }
    }

    /**
     * When the user comes back to the screen, the loop restarts if the last reply said current;
     * otherwise any pending refresh is removed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isCurrent) {
            startRepeatingTask();
        } else {
            stopRepeatingTask();
        }
        tv_title.setText(title);
    }


    /* ================= This Method Is used for Handling Auto refresh data ===========*/
    void stopRepeatingTask() {
        // Only removes the pending post; it does not cancel a request already handed to HitApi,
        // whose reply still reaches responseObject.
        mHandler.removeCallbacks(mRunnable);
    }

    void startRepeatingTask() {
        // Drops any pending run so only one refresh loop runs, then calling run() directly fetches
        // at once and schedules the next 15 s refresh.
        mHandler.removeCallbacks(mRunnable);
        mRunnable.run();
    }

    /* ================  This Method Is used for initializing All  fields and Views =========*/
    private void init() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tv_title = (TextView) findViewById(R.id.tv_title);

        team1Score = (TextView) findViewById(R.id.team1_sore);
        inninglay = (LinearLayout) findViewById(R.id.inningLay);
        scoreHeader = (LinearLayout) findViewById(R.id.scoreheader);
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

    /* =================  This Method Is used for fetching score card data from Server ===========*/
    void scoreCardDataFromServer(boolean dialog) {

        HashMap<String, String> params = new HashMap<>();
        // object_id picks the match, and the Key entry is sent with every request.
        params.put("object_id", matchId);
        params.put("Key", "YOUR_API_KEY");


        // HitApi gets the params, the dialog flag and the tag; results come back through the
        // overridden callbacks below.
        new HitApi(ScoreCardActivity.this, "http://203.0.113.10/ipl/api//getScoreCard.php", params, dialog, "GetScoreCard") {
            @Override
            public void responseObjectApi(String result) {
                super.responseObjectApi(result);
                JSONObject jsonObject = null;

                try {
                    // If the body is not valid JSON, jsonObject stays null and responseObject
                    // returns without touching the screen.
                    jsonObject = new JSONObject(result);

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                responseObject(jsonObject);

            }

            @Override
            public void errorApi(VolleyError error) {
                // Only the base handling runs, so no message appears and the screen keeps the
                // scorecard it last drew.
                super.errorApi(error);


            }

            @Override
            public void netErrorApi() {
                super.netErrorApi();
                // The loop has already reposted itself, so it tries again on the next tick.
                Toast.makeText(ScoreCardActivity.this, "check internet connection.", Toast.LENGTH_SHORT).show();
            }
        };

    }

    /* ============= This Method Is used for JSON Parsing of Score card ===================*/
    public void responseObject(JSONObject response) {
        // response is null when the server reply could not be parsed
        if (response == null) {
            return;
        }
        // Any missing key below throws JSONException, which stops the rest of the parse and skips
        // updateLay, so the views keep what they last drew.
        try {
            loading = false;
            JSONArray innings = response.getJSONArray("innings");
            JSONObject player = response.getJSONObject("player");
            JSONArray team = response.getJSONArray("team");
            JSONObject match = response.getJSONObject("match");
            // Any status other than "current" stops auto refresh, but only at the next onResume.
            if (match.getString("match_status").equals("current")) {

                isCurrent = true;
            } else {
                isCurrent = false;
            }

            teamsList = new ArrayList<>();
            scoreCardItemsList = new ArrayList<>();

            teamsList.clear();
            scoreCardItemsList.clear();

            for (int i = 0; i < team.length(); i++) {

                JSONObject teamObject = team.getJSONObject(i);
                Teams teams = new Teams();
                teams.setNameFull(teamObject.getString("team_name"));
                teams.setNameShort(teamObject.getString("team_abbreviation"));
                teams.setTeamId(teamObject.getString("team_id"));
                teamsList.add(teams);


            }

            // Reset for each reply so that it counts only the started innings in this response.
            noOfInnings = 0;
            for (int i = 0; i < innings.length(); i++) {
                ScoreCardItems scoreCardItems = new ScoreCardItems();
                JSONObject inningObject = innings.getJSONObject(i);
                JSONArray batting = inningObject.getJSONArray("batting");

                /*******************  batting team details  *******************/
                ArrayList<BatsMan> batsMans = new ArrayList<>();
                for (int j = 0; j < batting.length(); j++) {
                    JSONObject battingObject = batting.getJSONObject(j);
                    // Players who have not batted are skipped, so batsMans lists only those who
                    // batted, in server order.
                    if (battingObject.getString("batted").equals("yes")) {
                        BatsMan batsMan = new BatsMan();
                        batsMan.setBatsManId(battingObject.getString("player_id"));
                        // A "non-striker" value sets the batting flag and a "striker" value sets
                        // onStrike; any other value leaves both false.
                        if (battingObject.getString("live_current_name").equals("non-striker")) {
                            batsMan.setBatting(true);
                        }
                        if (battingObject.getString("live_current_name").equals("striker")) {
                            batsMan.setOnStrike(true);
                        }
                        batsMan.setDismissal(battingObject.getString("dismissal_string"));
                        batsMan.setBalls(battingObject.getString("balls_faced"));
                        batsMan.setRuns(battingObject.getString("runs"));
                        batsMan.setFours(battingObject.getString("fours"));
                        batsMan.setSixes(battingObject.getString("sixes"));
                        batsMan.setStrikeRate(battingObject.getString("strike_rate"));

                        // Names come from the player object keyed by player id; an id missing
                        // there throws and stops the whole parse.
                        JSONObject playerObject = player.getJSONObject(batsMan.getBatsManId());
                        batsMan.setBatsManName(playerObject.getString("name"));
                        if (playerObject.has("role")) {
                            JSONArray roleArray = playerObject.getJSONArray("role");
                            for (int k = 0; k < roleArray.length(); k++) {
                            }
                        }
                        batsMans.add(batsMan);


                    }

                }
                scoreCardItems.setBatsMans(batsMans);
                /*******************  bowling team details  *******************/
                JSONArray bowling = inningObject.getJSONArray("bowling");
                ArrayList<Bowler> bowlers = new ArrayList<>();

                for (int j = 0; j < bowling.length(); j++) {
                    JSONObject bowlerObject = bowling.getJSONObject(j);
                    // Only bowlers who have bowled are listed, and the one whose live_current_name
                    // is "current bowler" gets bowlingNow set.
                    if (bowlerObject.getString("bowled").equals("yes")) {

                        Bowler bowler = new Bowler();
                        bowler.setBowlerId(bowlerObject.getString("player_id"));
                        bowler.setRuns(bowlerObject.getString("conceded"));
                        bowler.setMaidens(bowlerObject.getString("maidens"));
                        bowler.setOver(bowlerObject.getString("overs"));
                        bowler.setWickets(bowlerObject.getString("wickets"));
                        bowler.setWides(bowlerObject.getString("wides"));
                        bowler.setNoballs(bowlerObject.getString("noballs"));
                        JSONObject playerObject = player.getJSONObject(bowler.getBowlerId());
                        bowler.setBowlerName(playerObject.getString("name"));

                        if (bowlerObject.getString("live_current_name").equals("current bowler")) {
                            bowler.setBowlingNow(true);
                        }
                        bowlers.add(bowler);

                    }
                }
                scoreCardItems.setBowlers(bowlers);


                /*****************************   FALL OF WICKETS  ***************************/

                JSONArray fallOfWickets = inningObject.getJSONArray("fow");
                ArrayList<FallOfWickets> fallOfWicketsList = new ArrayList<>();

                for (int j = 0; j < fallOfWickets.length(); j++) {
                    JSONObject fowObject = fallOfWickets.getJSONObject(j);
                    // Only entries of type "out" are listed, each named through the player object.
                    if (fowObject.getString("fow_type_name").equals("out")) {

                        FallOfWickets wickets = new FallOfWickets();

                        wickets.setBatsmanId(fowObject.getString("out_player_id"));
                        wickets.setOver(fowObject.getString("fow_overs"));
                        wickets.setScore(fowObject.getString("fow_runs"));

                        JSONObject playerObject = player.getJSONObject(wickets.getBatsmanId());
                        wickets.setName(playerObject.getString("name"));

                        fallOfWicketsList.add(wickets);
                    }
                }
                scoreCardItems.setFallOfWickets(fallOfWicketsList);

                /******************************   EXTRA   *********************************/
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

                scoreCardItems.setExtras(extrasItems);

                /****************************   only innings that have started are kept  *************************/
                if (!extrasItems.getOver().equals("0.0")) {
                    noOfInnings++;
                    scoreCardItemsList.add(scoreCardItems);

                }


            }
            loading = true;
            // Runs only after every innings has parsed without error.
            updateLay();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /*==============This method updates the tabs and shows the currently selected inning=====================*/
    void updateLay() {
        // Adding the first tab selects it and leads to inningScore, which clears tabFlag. Later
        // refreshes keep the existing tabs and add one for each innings started since.
        if (tabFlag || tabLayout.getTabCount() < noOfInnings) {
            getTabIconText();
        }
        // Emptied on each reply; inningScore fills the separate lists it finds by id.
        if (inninglay.getChildCount() > 0) {
            inninglay.removeAllViews();
        }
        // Redraws only when the selected tab is the newest innings. With three innings and count
        // 3, index 2 is drawn. With three innings and count 1, nothing is redrawn, and the first
        // innings shows its last drawn state until its tab is selected again from another tab.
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



    /*******************   This Method Use For update UI according to inningNO   *******************/
    private void inningScore(int inningNo) {
        // Cleared on the first draw, so afterwards updateLay adds tabs only when there are more
        // innings than tabs.
        tabFlag = false;
        try {

            // If inningNo is past the end of the list, this first lookup throws and the catch
            // below leaves every view as it was.
            bye.setText(TextUtils.concat(Util.fromHtml("<b> B: </b>"), scoreCardItemsList.get(inningNo).getExtras().getBye()));
            lb.setText(TextUtils.concat(Util.fromHtml("<b> LB: </b>"), scoreCardItemsList.get(inningNo).getExtras().getLb()));
            nb.setText("Nb:" + scoreCardItemsList.get(inningNo).getExtras().getNb());
            wb.setText("WB:" + scoreCardItemsList.get(inningNo).getExtras().getWb());
            p.setText("Over:" + scoreCardItemsList.get(inningNo).getExtras().getOver());
            extra.setText(TextUtils.concat(Util.fromHtml("<b> Extra Run: </b>"), scoreCardItemsList.get(inningNo).getExtras().getExtra()));
            rr.setText("RR:" + scoreCardItemsList.get(inningNo).getExtras().getRr());
            // Shown as runs/wickets, for example "Total:145/3".
            total.setText("Total:" + scoreCardItemsList.get(inningNo).getExtras().getTotal() + "/" + scoreCardItemsList.get(inningNo).getExtras().getWickets());

            // Matches team ids to name the batting side (short name, score and overs) and the
            // bowling side (full name); if no id matches, both texts keep their earlier values.
            for (int j = 0; j < teamsList.size(); j++) {
                if (teamsList.get(j).getTeamId().equals(scoreCardItemsList.get(inningNo).getExtras().getBatId())) {
                    team1Score.setText(teamsList.get(j).getNameShort() + " " + scoreCardItemsList.get(inningNo).getExtras().getTotal() + "/" + scoreCardItemsList.get(inningNo).getExtras().getWickets() + " (" + scoreCardItemsList.get(inningNo).getExtras().getOver() + ")");
                }
                if (teamsList.get(j).getTeamId().equals(scoreCardItemsList.get(inningNo).getExtras().getBowlId())) {
                    bowlingTeam.setText(teamsList.get(j).getNameFull());
                }
            }


            /******************* batsman list *********************/

            LinearLayout batsManList = (LinearLayout) findViewById(R.id.batsman_list);

            // Each list is emptied before it is refilled, or every refresh would append another
            // copy of the rows.
            if (batsManList.getChildCount() > 0) {
                batsManList.removeAllViews();
            }
            BatsmanAdapter batsmanAdapter = new BatsmanAdapter(ScoreCardActivity.this, scoreCardItemsList.get(inningNo).getBatsMans());
            for (int i = 0; i < batsmanAdapter.getCount(); i++) {
                // Each row is built with no recycled view and no parent and added straight to the
                // LinearLayout.
                batsManList.addView(batsmanAdapter.getView(i, null, null));
            }

            /******************* bowler list *********************/

            LinearLayout bowlerlist = (LinearLayout) findViewById(R.id.bowler_list);

            if (bowlerlist.getChildCount() > 0) {
                bowlerlist.removeAllViews();
            }
            BowlerAdapter bowlerAdapter = new BowlerAdapter(ScoreCardActivity.this, scoreCardItemsList.get(inningNo).getBowlers());
            for (int i = 0; i < bowlerAdapter.getCount(); i++) {
                bowlerlist.addView(bowlerAdapter.getView(i, null, null));
            }

            /******************* fall of wickets list *********************/

            LinearLayout fowList = (LinearLayout) findViewById(R.id.fow_list);
            LinearLayout fowLay = (LinearLayout) findViewById(R.id.fowlay);

            if (fowList.getChildCount() > 0) {
                fowList.removeAllViews();
            }
            // The fall of wickets section is hidden while the innings has no outs.
            if (scoreCardItemsList.get(inningNo).getFallOfWickets().size() > 0) {
                fowLay.setVisibility(View.VISIBLE);
                FowAdapter fowAdapter = new FowAdapter(ScoreCardActivity.this, scoreCardItemsList.get(inningNo).getFallOfWickets());
                for (int i = 0; i < fowAdapter.getCount(); i++) {
                    fowList.addView(fowAdapter.getView(i, null, null));
                }
            } else {
                fowLay.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Stopping the loop here means the handler no longer fetches or redraws for a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRepeatingTask();
    }

    /**
     * showFullpage runs only for the system back action; the on-screen back button calls finish
     * directly and skips it.
     */
    @Override
    public void onBackPressed() {
        AppController.getInstance().showFullpage();
        super.onBackPressed();
    }
}
