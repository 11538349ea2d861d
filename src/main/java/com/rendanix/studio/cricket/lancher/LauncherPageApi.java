/*
 * Fetches live-score data in two chained Volley POST requests and turns it into SeriesFixtureData
 * rows for a caller. getFixtureApi loads the home scores and stores them, and its success handler
 * then calls getClassApi to fetch the match types. class_Response uses the first key of each type
 * to pick a block out of the stored scores. handleResponse filters that block's matches by class,
 * builds one row per match and hands the accumulated list plus a current-match flag to the
 * callback. setCallBack must be called before the responses arrive.
 */
package com.rendanix.studio.cricket.lancher;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.rendanix.studio.cricket.model.SeriesFixtureData;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LauncherPageApi {
    /**
     * Receiver of the built rows; it is invoked once per matched type block, not once per request.
     */
    private callBackApi callBackSave;
    private Context mContext;
    /**
     * Only getFixtureApi sets this, so the dialog in getClassApi follows the flag passed to the
     * preceding fixture call.
     */
    private boolean showDialog;
    public ArrayList<String> matchNameList = new ArrayList<>();
    JSONObject homeRespone;
    /**
     * Accumulates rows across all type blocks of one class_Response. The callback receives this
     * same list object, so a later response clears what the receiver holds.
     */
    private ArrayList<SeriesFixtureData> seriesFixtureDatas = new ArrayList<>();
    /**
     * Set to true when a built row's match status is "current", and passed along with every
     * callback.
     */
    private boolean isCurrent = false;

    public LauncherPageApi(Context mContext) {
        this.mContext = mContext;
    }

    public void getClassApi() {
        String uri = "http://api.example-host.example/cricket/apis/getMatchType";
        // The dialog is not cancelable; both the success and the error handler dismiss it.
        final ProgressDialog pDialog = new ProgressDialog(mContext);
        pDialog.setMessage("Loading...");
        pDialog.setIndeterminate(true);
        pDialog.setCancelable(false);
        if (showDialog) {
            pDialog.show();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                uri, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                class_Response(response);
                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
            }
        });
        // Zero retries: when GLOBAL.SERVER_TIMEOUT runs out, the request ends and only the error
        // handler runs.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(GLOBAL.SERVER_TIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    public void getFixtureApi(boolean flag) {
        showDialog = flag;
        final ProgressDialog pDialog = new ProgressDialog(mContext);
        pDialog.setMessage("Loading...");
        pDialog.setIndeterminate(true);
        pDialog.setCancelable(false);
        if (showDialog) {
            pDialog.show();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "http://203.0.113.10/ipl/api/home_score.php", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Stores the scores and starts the match-type request, whose own dialog opens
                // before this one is dismissed.
                json_Response(response);
                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
            }
        });
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(GLOBAL.SERVER_TIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    public JSONObject getHomeRespone() {
        return homeRespone;
    }

    public void setHomeRespone(JSONObject homeRespone) {
        this.homeRespone = homeRespone;
    }

    /**
     * Storing must come before getClassApi, because class_Response reads getHomeRespone for every
     * type entry.
     */
    void json_Response(JSONObject response) {
        setHomeRespone(response);
        getClassApi();
    }

    void class_Response(JSONObject response) {
        // Both lists are reset, so each match-type response rebuilds the rows from scratch.
        seriesFixtureDatas.clear();
        matchNameList = new ArrayList<>();
        try {
            String responseCode = response.getString("res_code");
            // Any res_code other than "1" leaves the list empty, and no callback fires.
            if (responseCode.equals("1")) {
                JSONArray liveCricket = response.getJSONArray("livecricket");
                for (int i = 0; i < liveCricket.length(); i++) {
                    JSONObject obj = (JSONObject) liveCricket.get(i);
                    String type = obj.getString("type");
                    String classType = obj.getString("class_type");
                    // Only the part before the first comma is used as the key; for example, type
                    // "a,b" looks up matches["a"].
                    String[] typeArray = type.split(",");
                    String typeKey = typeArray[0];
                    JSONObject matches = getHomeRespone().getJSONObject("matches");
                    JSONObject matchListDetail = matches.optJSONObject(typeKey);
                    // A type with no block in the home scores is skipped; the other types go on.
                    if (matchListDetail != null)
                        handleResponse(matchListDetail, classType);
                }
            }
        } catch (JSONException e) {
            // A missing key or a wrong value type stops the loop, so the remaining type entries
            // are not processed.
            e.printStackTrace();
        }
    }

    public void handleResponse(JSONObject response, String classType) {
        try {
            // Team details are keyed by team id; team1_id and team2_id below index into this
            // object.
            JSONObject team = response.getJSONObject("team");
            JSONArray matchList = response.getJSONArray("data");
            for (int i = 0; i < matchList.length(); i++) {
                SeriesFixtureData fd = new SeriesFixtureData();
                JSONObject matchObject = matchList.getJSONObject(i);
                String status = matchObject.getString("class");
                // This is a substring test, not equality: status "2" passes for classType "1,2",
                // as would any text contained anywhere in classType.
                if (classType.contains(status)) {
                    JSONObject live = matchObject.getJSONObject("live");
                    fd.setBrk(live.getString("break"));
                    fd.setStatus(live.getString("status"));
                    JSONArray innings = matchObject.getJSONArray("innings");
                    JSONObject match = matchObject.getJSONObject("match");
                    fd.setMatchStatus(match.getString("match_status"));
                    fd.setMatchId(matchObject.getString("object_id"));
                    String matchStatus = match.getString("match_status");
                    Log.e("matchStatus", "" + matchStatus);
                    if (matchStatus.equals("current")) {
                        isCurrent = true;
                    }
                    fd.setDescription(matchObject.getString("description"));
                    String startTime = match.getString("start_datetime_gmt");
                    // date-only values get a default time before conversion
                    if (startTime.length() > 12)
                        fd.setStartDateTime(Util.gmtToLocal(startTime));
                    else
                        fd.setStartDateTime(Util.gmtToLocal(startTime + " 00:10:50"));
                    String team1 = match.getString("team1_id");
                    String team2 = match.getString("team2_id");
                    fd.setInningNo(match.getString("live_innings_number"));
                    JSONObject team1Obj = team.getJSONObject(team1);
                    JSONObject team2Obj = team.getJSONObject(team2);
                    String team1Name = team1Obj.getString("n");
                    String team2Name = team2Obj.getString("n");
                    String team1Flag = team1Obj.getString("f");
                    String team2Flag = team2Obj.getString("f");
                    // Flag values are paths appended to a fixed image host to form the team image
                    // URLs.
                    String team_URL_1 = "http://p.imgci.com" + team1Flag;
                    String team_URL_2 = "http://p.imgci.com" + team2Flag;
                    fd.setTeam1URL(team_URL_1);
                    fd.setTeam2URL(team_URL_2);
                    // An empty team name shows as TBA in both the title and the score lines.
                    team1Name = (team1Name.equals("")) ? "TBA" : team1Name;
                    team2Name = (team2Name.equals("")) ? "TBA" : team2Name;
                    fd.setTitle(team1Name + " vs " + team2Name);
                    int size = innings.length();
                    int innRun1 = 0;
                    int innRun2 = 0;
                    String inning1 = "";
                    String inning2 = "";

                    // Each innings goes to the team whose id matches batting_team_id and is
                    // written as runs/wickets. A team's later innings are joined with " & ", so
                    // 250/10 then 180/4 gives "250/10 & 180/4". Innings of any other team id are
                    // ignored.
                    if (size > 0) {
                        for (int k = 0; k < innings.length(); k++) {
                            JSONObject inns = innings.getJSONObject(k);
                            String teamId = inns.getString("batting_team_id");
                            if (teamId.equals(team1)) {
                                innRun1++;
                                String temp = inns.getString("runs") + "/" + inns.getString("wickets");
                                inning1 = (innRun1 == 1) ? inning1 + temp : inning1 + " & " + temp;
                            } else if (teamId.equals(team2)) {
                                innRun2++;
                                String temp = inns.getString("runs") + "/" + inns.getString("wickets");
                                inning2 = (innRun2 == 1) ? inning2 + temp : inning2 + " & " + temp;
                            }
                        }
                        fd.setTeam1Score(team1Name + " " + inning1);
                        fd.setTeam2Score(team2Name + " " + inning2);
                    } else {
                        // With no innings, the score lines hold only the team names, the first
                        // with a trailing space.
                        fd.setTeam1Score(team1Name + " ");
                        fd.setTeam2Score(team2Name);
                    }
                    seriesFixtureDatas.add(fd);
                }
            }
            // Called after each block, even if no match passed the filter, with every row gathered
            // so far in this class_Response.
            callBackSave.listDataApi(seriesFixtureDatas, isCurrent);
        } catch (JSONException e) {
            // A JSONException skips the rest of this block and its callback; rows added before it
            // stay in the list.
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the caller to receive the rows and the current-match flag.
     */
    public interface callBackApi {
        void listDataApi(ArrayList<SeriesFixtureData> seriesFixtureList, boolean isCurrent);
    }

    public void setCallBack(callBackApi callBackSave) {
        this.callBackSave = callBackSave;
    }
}
