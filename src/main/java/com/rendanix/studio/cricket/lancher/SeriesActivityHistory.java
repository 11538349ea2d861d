/*
 * Fetches one series' matches from the server, lists them, and opens a scorecard for the tapped
 * match. onCreate runs init, then either calls recordSeriesdataFromServer or shows the no-network
 * panel. The HitApi response goes to json_Response, which fills the shared recordSeriesMatchData
 * list and hands that same list to an AdapterHistorySeries. Taps read the list by position in
 * sendData. sendData opens the live screen when the match status is "current" and the
 * previous-scorecard screen otherwise. Whether the list is empty is what networkButtonVisibility
 * and the reload button check to decide whether to fetch again.
 */
package com.rendanix.studio.cricket.lancher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.activity.ScoreCardActivityPrevious;
import com.rendanix.studio.cricket.adapters.AdapterHistorySeries;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.model.RecordSeriesMatchData;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.util.HitApi;
import com.rendanix.studio.cricket.util.RecyclerItemClickListener;
import com.rendanix.studio.cricket.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesActivityHistory extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * Shared by parsing, tap handling and the reload check. sendData indexes it by the tapped row
     * position, and init replaces this initial list with a new one.
     */
    private List<RecordSeriesMatchData> recordSeriesMatchData = new ArrayList<>();
    private ImageButton reloadBtn;
    private RelativeLayout relayt_check_network;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_player);
        // init must run first, because recyclerView, reloadBtn and the network panel stay null
        // until it assigns them.
        init();

        String bannerId = getResources().getString(R.string.Banner_ID);
        ((AppController) getApplication()).loadAds(this, null, bannerId);

        TextView tvTitle = findViewById(R.id.tv_title);
        // The title comes from the "title" extra, while the series id sent to the server comes
        // from the separate "matchId" extra.
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvTitle.setSelected(true);
        findViewById(R.id.img_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // When offline, the list is still empty at this point, so networkButtonVisibility shows
        // the retry panel and wires the reload button.
        if (CheckNetworkConnection.isConnectionAvailable(SeriesActivityHistory.this)) {
            recordSeriesdataFromServer();
        } else {
            GLOBAL.showToast(getResources().getString(R.string.network_connection), SeriesActivityHistory.this);
            networkButtonVisibility();
        }

        //on recycler item click
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opening either scorecard screen needs the network, so an offline tap only shows
                // a toast.
                if (CheckNetworkConnection.isConnectionAvailable(SeriesActivityHistory.this)) {
                    sendData(position);
                } else {
                    Toast.makeText(SeriesActivityHistory.this, getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * A live inning number of "" or "0" means the match has not started, so only a toast with the
     * converted start time is shown. For example, inning "2" with status "Current" opens
     * LiveScoreSeriesActivity, because the comparison ignores case. Inning "2" with any other
     * status opens ScoreCardActivityPrevious.
     */
    private void sendData(int pos) {
        RecordSeriesMatchData data = recordSeriesMatchData.get(pos);
        if (!data.getInningNo().equals("") && !data.getInningNo().equals("0")) {
            Intent intent = null;
            Bundle bundle = new Bundle();
            // Both target screens get the same two extras: the match id under the lower-case key
            // "matchid", and the "team1 vs team2" title.
            bundle.putString("matchid", data.getMatchId());
            bundle.putString("title", data.getTitle());
            if (data.getMatchStatus().equalsIgnoreCase("current")) {
                intent = new Intent(this, LiveScoreSeriesActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                intent = new Intent(this, ScoreCardActivityPrevious.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        } else {
            Toast.makeText(this, "Match scheduled to begin at " + data.getStartDateTime(), Toast.LENGTH_LONG).show();
        }
    }

    private void init() {
        reloadBtn = findViewById(R.id.reloadBtn);
        relayt_check_network = findViewById(R.id.relayt_check_network);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recordSeriesMatchData = new ArrayList<>();
    }

    /**
     * The panel is visible only when nothing has loaded and the device is offline. The reload
     * listener is set again on each call, and a click fetches only while the list is still empty.
     */
    private void networkButtonVisibility() {
        if (recordSeriesMatchData.size() == 0) {
            if (CheckNetworkConnection.isConnectionAvailable(SeriesActivityHistory.this)) {
                relayt_check_network.setVisibility(View.GONE);
            } else {
                relayt_check_network.setVisibility(View.VISIBLE);
            }
        } else {
            relayt_check_network.setVisibility(View.GONE);
        }
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recordSeriesMatchData.size() == 0) {
                    recordSeriesdataFromServer();
                } else {
                    relayt_check_network.setVisibility(View.GONE);
                }
            }
        });
    }

    public void recordSeriesdataFromServer() {
        // Cleared before each request so that a reload does not append a second copy of the rows.
        recordSeriesMatchData.clear();
        final HashMap<String, String> params = new HashMap<>();
        params.put("object_id", getIntent().getStringExtra("matchId"));
        params.put("Key", "YOUR_API_KEY");
        String url = "http://203.0.113.10/ipl/api/getSeriesFixture.php";

        // The anonymous subclass overrides the response and failure callbacks; the "true" and
        // "previous" arguments are passed through to HitApi unchanged.
        new HitApi(this, url, params, true, "previous") {

            @Override
            public void responseObjectApi(String s) {
                super.responseObjectApi(s);
                JSONObject jsonObject = null;
                try {
                    // A body that is not a JSON object is only logged, so the list stays empty and
                    // the reload button will fetch again.
                    jsonObject = new JSONObject(s);
                    json_Response(jsonObject);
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
                Toast.makeText(SeriesActivityHistory.this, "check internet connection.", Toast.LENGTH_SHORT).show();
                // After a network failure, the list is usually still empty, so this shows the
                // retry panel.
                networkButtonVisibility();
            }
        };

    }

    /**
     * The response needs a "team" object keyed by team id and a "data" array of matches. Each
     * match's team1_id and team2_id are looked up in "team". Any missing key throws a
     * JSONException and ends the whole parse in the catch block.
     */
    public void json_Response(JSONObject obj) {
        try {

            JSONObject object_team = obj.getJSONObject("team");
            JSONArray jsonArray = obj.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {

                RecordSeriesMatchData data = new RecordSeriesMatchData();
                JSONObject object_obj_data = jsonArray.getJSONObject(i);
                JSONObject object_live = object_obj_data.getJSONObject("live");
                data.setBrk(object_live.getString("break"));
                data.setStatus(object_live.getString("status"));

                JSONArray jsonArray_innings = object_obj_data.getJSONArray("innings");
                JSONObject object_match = object_obj_data.getJSONObject("match");

                data.setMatchStatus(object_match.getString("match_status"));
                data.setMatchId(object_obj_data.getString("object_id"));

                data.setDescription(object_obj_data.getString("description"));
                String sttTime = object_match.getString("start_datetime_gmt");

                // date-only values get a default time appended
                if (sttTime.length() > 12) {
                    data.setStartDateTime(Util.gmtToLocal(sttTime));
                } else {
                    // A 10-character date plus the 9-character suffix gives 19 characters, so both
                    // branches pass a date with a time to Util.gmtToLocal.
                    data.setStartDateTime(Util.gmtToLocal(sttTime + " 00:10:50"));
                }

                String team1_Id = object_match.getString("team1_id");
                String team2_Id = object_match.getString("team2_id");

                // Kept as a string so that sendData can tell unstarted matches ("" or "0") from
                // started ones.
                data.setInningNo(object_match.getString("live_innings_number"));
                JSONObject object_team1 = object_team.getJSONObject(team1_Id);
                JSONObject object_team2 = object_team.getJSONObject(team2_Id);

                String team1_name = object_team1.getString("n");
                String team2_name = object_team2.getString("n");

                String team1_url_img = object_team1.getString("f");
                String team2_url_img = object_team2.getString("f");

                // The "f" values are relative image paths, so they are prefixed with the image
                // host.
                data.setTeam1URL("http://p.imgci.com/" + team1_url_img);
                data.setTeam2URL("http://p.imgci.com/" + team2_url_img);

                // Empty team names become "TBA" before they are used in the title and in both
                // score strings.
                if (team1_name.equals(""))
                    team1_name = "TBA";
                if (team2_name.equals(""))
                    team2_name = "TBA";

                data.setTitle(team1_name + " vs " + team2_name);

                // Each innings is added to the team whose id matches batting_team_id. A team's
                // second and later innings are joined with " & ", and an innings matching neither
                // team is skipped. For example, team1 150/10, team2 200/5, then team1 180/3 gives
                // "150/10 & 180/3" for team1 and "200/5" for team2.
                if (jsonArray_innings.length() > 0) {

                    String team1_Innings = "";
                    String team2_Innings = "";
                    int team1Innings = 0;
                    int team2Innings = 0;
                    for (int inns = 0; inns < jsonArray_innings.length(); inns++) {
                        JSONObject obj_inns = jsonArray_innings.getJSONObject(inns);
                        String battingTeamId = obj_inns.getString("batting_team_id");
                        if (battingTeamId.equals(team1_Id)) {

                            team1Innings++;
                            String teamInnings = obj_inns.getString("runs") + "/" + obj_inns.getString("wickets");
                            if (team1Innings == 1) {
                                team1_Innings += teamInnings;
                            } else {
                                team1_Innings += " & " + teamInnings;
                            }

                        } else if (battingTeamId.equals(team2_Id)) {

                            team2Innings++;
                            String teamInnings = obj_inns.getString("runs") + "/" + obj_inns.getString("wickets");
                            if (team2Innings == 1) {
                                team2_Innings += teamInnings;
                            } else {
                                team2_Innings += " & " + teamInnings;
                            }
                        }

                    }

                    // The name leads team1's text and trails team2's, giving "A 150/10 & 180/3"
                    // and "200/5 B".
                    data.setTeam1Score(team1_name + " " + team1_Innings);
                    data.setTeam2Score(team2_Innings + " " + team2_name);
                } else {
                    data.setTeam1Score(team1_name + " ");
                    data.setTeam2Score(team2_name);
                }
                recordSeriesMatchData.add(data);
            }
            // Reached only after every match parsed; a new adapter is built over the shared list
            // on each successful load.
            relayt_check_network.setVisibility(View.GONE);
            AdapterHistorySeries adapter = new AdapterHistorySeries(this, recordSeriesMatchData, false);
            recyclerView.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
            // Nothing is shown, so the matches read before the failure are dropped and reload
            // fetches again.
            recordSeriesMatchData.clear();
        }
    }
}
