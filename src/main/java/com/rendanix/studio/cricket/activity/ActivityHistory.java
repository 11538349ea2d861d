/*
 * Lists the matches of one past season. The season string arrives in the intent under
 * BUNDLE_POSITION and is sent to previous/getMatches.php together with the API key. onCreate wires
 * the views, fetches when a connection is available and sets up a network panel with a reload
 * button. Tapping a row opens HistoryScoreCardActivity with that match's id. json_Response turns
 * each match entry into a RecordSeriesMatchData built from the shared team table and that match's
 * innings, then reverses the list before binding it. The same recordSeriesMatchData list is
 * cleared by each request, filled by parsing and indexed by tap positions.
 */
package com.rendanix.studio.cricket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.rendanix.studio.cricket.BuildConfig;
import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.adapters.AdapterHistorySeries;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.model.RecordSeriesMatchData;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.util.HitApi;
import com.rendanix.studio.cricket.util.Logger;
import com.rendanix.studio.cricket.util.RecyclerItemClickListener;
import com.rendanix.studio.cricket.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityHistory extends AppCompatActivity {
    /**
     * One key with two uses: it reads the season from the incoming intent and carries the screen
     * title to the scorecard activity.
     */
    public static final String BUNDLE_POSITION = "BUNDLE_POSITION";
    private RecyclerView recyclerView;
    /**
     * Adapter positions index this list directly, so it must stay in the same order as the
     * adapter's data.
     */
    private List<RecordSeriesMatchData> recordSeriesMatchData = new ArrayList<>();
    private ImageButton reloadBtn;
    private RelativeLayout relayt_check_network;

    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_player);
        // init must run first, because the RecyclerView and the panel views it looks up are used
        // by everything after it.
        init();
        ((AppController) getApplication()).loadAds(this, null, getResources().getString(R.string.Banner_ID));
        AppController.getInstance().showFullpage();

        // A season extra of "2016" gives the title "IPL 2016".
        title="IPL "+getSeason();
        ((TextView)findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.img_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (CheckNetworkConnection.isConnectionAvailable(ActivityHistory.this)) {
            recordSeriesdataFromServer(getSeason());
        } else{
            GLOBAL.showToast(ActivityHistory.this.getResources().getString( R.string.network_connection ),ActivityHistory.this );
        }
        // With the list still empty, the retry panel becomes visible only when there is no
        // connection.
        networkButtonVisibility();

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap is checked for connectivity before the scorecard activity is opened.
                if (CheckNetworkConnection.isConnectionAvailable(ActivityHistory.this)) {
                    sendData(position);
                } else{
                    Toast.makeText(ActivityHistory.this,getResources().getString( R.string.network_connection),Toast.LENGTH_SHORT).show();
                }

            }
        }));
    }


    /**
     * Passes the match id under "matchids" and, under BUNDLE_POSITION, the title such as "IPL
     * 2016" rather than the bare season.
     */
    private void sendData(int position) {
        Intent intent = new Intent(ActivityHistory.this, HistoryScoreCardActivity.class);
        Bundle messageBundle = new Bundle();
        messageBundle.putString("matchids",recordSeriesMatchData.get(position).getMatchId());
        messageBundle.putString(BUNDLE_POSITION,title);
        intent.putExtras(messageBundle);
        startActivity(intent);
    }

    /**
     * Reads the extras again on each call and expects the launching intent to carry them.
     */
    private String getSeason() {
        Bundle incomingMessageBundle = this.getIntent().getExtras();
        return incomingMessageBundle.getString(BUNDLE_POSITION);
    }

    private void init() {
        reloadBtn=(ImageButton)findViewById(R.id.reloadBtn);
        relayt_check_network=(RelativeLayout)findViewById(R.id.relayt_check_network);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Replaces the list created at field declaration with a fresh empty instance.
        recordSeriesMatchData = new ArrayList<>();

    }

    /**
     * The panel is visible only when the list is empty and there is no connection. The reload
     * button refetches the season only while the list is empty; otherwise it just hides the panel.
     */
    private void networkButtonVisibility() {
        if(recordSeriesMatchData.size() == 0){
            if (CheckNetworkConnection.isConnectionAvailable(ActivityHistory.this)) {
                relayt_check_network.setVisibility(View.GONE);

            } else {
                relayt_check_network.setVisibility(View.VISIBLE);

            }
        }else{
            relayt_check_network.setVisibility(View.GONE);
        }

        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recordSeriesMatchData.size() == 0) {
                    recordSeriesdataFromServer(ActivityHistory.this.getSeason());
                } else {
                    relayt_check_network.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Clearing first means parsed matches are appended to an empty list instead of to the previous
     * results.
     */
    public void recordSeriesdataFromServer(String year) {
        recordSeriesMatchData.clear();
        HashMap<String , String> param = new HashMap<>();
        param.put("session",year);
        param.put("Key", BuildConfig.Key);
        new HitApi(this, BuildConfig.Base_URL+"/previous/getMatches.php",param,true,"previous") {
            @Override
            public void responseObjectApi(String s) {
                super.responseObjectApi(s);
                JSONObject jsonObject = null;
                // A body that is not a JSON object leaves jsonObject null, and json_Response then
                // returns without touching the list or the views.
                try {
                    jsonObject = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                json_Response(jsonObject);
                Log.d("TAG","Jdon..."+jsonObject+"..."+year);
            }
            @Override
            public void errorApi(VolleyError volleyError) {
                super.errorApi(volleyError);
            }
            @Override
            public void netErrorApi() {
                super.netErrorApi();
                Toast.makeText(ActivityHistory.this,"check internet connection.",Toast.LENGTH_SHORT).show();
            }
        };


    }


    /* Parsing  json Data */
    public void json_Response(JSONObject response) {
        if (response == null) {
            return;
        }
        try {
            // The "team" object is a table keyed by team id; each match looks up its two teams by
            // team1_id and team2_id.
            JSONObject teams = response.getJSONObject("team");
            JSONArray parentObject1 = response.getJSONArray ("data");
            for (int i = 0; i < parentObject1.length(); i++) {
                RecordSeriesMatchData data = new RecordSeriesMatchData();
                JSONObject object = parentObject1.getJSONObject (i);
                JSONObject live=object.getJSONObject("live");
                data.setBrk(live.getString("break"));
                data.setStatus(live.getString("status"));

                JSONArray innings=object.getJSONArray("innings");
                JSONObject match = object.getJSONObject ("match");
                data.setMatchStatus(match.getString ("match_status"));
                data.setMatchId(object.getString ("object_id"));
                Logger.e("match_id--",object.getString ("object_id"));
                data.setDescription(object.getString ("description"));
                String time_stamp = match.getString ("start_datetime_gmt");
                // Values longer than 12 characters are converted as they are; a shorter date-only
                // value, for example 10 characters long, gets the time " 00:10:50" appended so
                // Util.gmtToLocal gets a full timestamp.
                if(time_stamp.length()>12) {
                    data.setStartDateTime( Util.gmtToLocal(time_stamp));
                }else {
                    data.setStartDateTime( Util.gmtToLocal(time_stamp+" 00:10:50"));
                }
                String team1 = match.getString ("team1_id");
                String team2 = match.getString ("team2_id");
                data.setInningNo(match.getString ("live_innings_number"));
                // A team id missing from the table throws, which ends the whole parse without
                // binding an adapter.
                JSONObject team_1 = teams.getJSONObject (team1);
                JSONObject team_2 = teams.getJSONObject (team2);

                String team_one = team_1.getString ("n");
                String team_two = team_2.getString ("n");
                String team_one_logo = team_1.getString ("f");
                String team_two_logo = team_2.getString ("f");

                // The "f" field is a path appended to a fixed image host to form each logo URL.
                data.setTeam1URL("http://p.imgci.com/"+team_one_logo);
                data.setTeam2URL("http://p.imgci.com/"+team_two_logo);

                // An empty team name is shown as "TBA".
                if(team_one.equals("")){
                    team_one = "TBA";
                }
                if(team_two.equals("")){
                    team_two = "TBA";
                }
                data.setTitle(team_one+" vs "+team_two);

                if(innings.length()>0){
                    int k=0;
                    int j=0;
                    String team_1_run = "";
                    String team_2_run = "";

                    // k and j count each team's innings. The first innings gives "runs/wickets"
                    // and later ones are joined with " & ", so 150/8 followed by 20/1 becomes
                    // "150/8 & 20/1". Innings batted by any other team id are ignored.
                    for (int i1 = 0; i1 < innings.length(); i1++) {
                        JSONObject o = innings.getJSONObject(i1);


                        if(o.getString("batting_team_id").equals(team1)){
                            k++;

                            if(k==1){

                                team_1_run=team_1_run+o.getString("runs")+"/"+o.getString("wickets");

                            }else {

                                team_1_run=team_1_run+" & "+o.getString("runs")+"/"+o.getString("wickets")

                                ;
                            }
                        }else if(o.getString("batting_team_id").equals(team2)){
                            j++;
                            if(j==1){
                                team_2_run=team_2_run+o.getString("runs")+"/"+o.getString("wickets");
                            }else {
                                team_2_run=team_2_run+" & "+o.getString("runs")+"/"+o.getString("wickets");
                            }

                        }

                    }

                    // Team 1's name comes before its score and team 2's name after it, for example
                    // "A 150/8" and "145/9 B".
                    data.setTeam1Score(team_one+" "+team_1_run);
                    data.setTeam2Score(team_2_run+" "+team_two);

                }else {

                    // A match with no innings shows only the team names.
                    data.setTeam1Score(team_one+" ");
                    data.setTeam2Score(team_two);
                }

                recordSeriesMatchData.add(data);

            }
            relayt_check_network.setVisibility(View.GONE);
            // Reversing shows the server's last entry first; sendData's position lookups index
            // this reversed list.
            Collections.reverse(recordSeriesMatchData);
            AdapterHistorySeries adapter = new AdapterHistorySeries(ActivityHistory.this,recordSeriesMatchData,true);
            recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            // On a JSON error no adapter is set, so the list keeps any entries parsed so far but
            // the screen does not show them.
            e.printStackTrace();
        }
    }

}
