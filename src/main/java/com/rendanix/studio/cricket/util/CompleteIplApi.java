/*
 * Loads a fixture feed from ApiClientUrl.ipl_url and hands a CallBackPrevious the matches whose
 * match_status equals either of two chosen values. Call setStatus and setCallBackPre before
 * getFixtureApi, because json_Response compares against both values and calls the callback without
 * null checks. Each element of data becomes a SeriesFixtureData. Team names and logo paths are
 * looked up by id in the team object, and each side's innings scores are joined. The list field is
 * cleared on every response, and the kept entries are reversed before delivery.
 */
package com.rendanix.studio.cricket.util;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.rendanix.studio.cricket.model.SeriesFixtureData;
import com.rendanix.studio.cricket.web_services.ApiClientUrl;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompleteIplApi {

    private Context context;
    /**
     * Holds only the match_status of the element being read and is overwritten for each element.
     */
    private String matchstatus;
    private String status;
    private String liveStatus;
    private CallBackPrevious callBackPrevious;
    private ArrayList<SeriesFixtureData> seriesFixtureDatas = new ArrayList<>();

    public CompleteIplApi(Context context) {
        this.context = context;
    }

    /**
     * A match is kept when its match_status equals either argument, ignoring case.
     */
    public void setStatus(String completed, String currentSeries) {
        this.status = completed;
        this.liveStatus = currentSeries;
    }

    public void setCallBackPre(CallBackPrevious callBackPre) {
        this.callBackPrevious = callBackPre;
    }

    /**
     * Shows the shared progress dialog, which is hidden on both success and error; an error hands
     * the callback an empty list. The retry count
     * of 0 means one attempt only, with a SERVER_TIMEOUT of 180000 ms (3 minutes).
     */
    public void getFixtureApi() {
        GLOBAL.progressDialog(context);
        JsonObjectRequest objReq = new JsonObjectRequest(Request.Method.POST, ApiClientUrl.ipl_url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog is hidden only after parsing, so it stays up while the callback runs.
                json_Response(response);
                GLOBAL.pDialogHide();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                GLOBAL.pDialogHide();
                // Told as an empty list, which the callers take for nothing loaded.
                callBackPrevious.PreviousDataIpl(new ArrayList<SeriesFixtureData>());
            }
        });
        objReq.setRetryPolicy(new DefaultRetryPolicy(GLOBAL.SERVER_TIMEOUT, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(objReq);
    }

    public void json_Response(JSONObject response) {

        seriesFixtureDatas.clear();
        try {
            // A missing team or data key, or any missing key below, throws and ends in the catch.
            // That drops every element, including ones already read.
            JSONObject jsonTeam = response.getJSONObject("team");
            JSONArray jsonArray = response.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                SeriesFixtureData seriesFixtureData = new SeriesFixtureData();
                JSONObject object = jsonArray.getJSONObject(i);
                JSONObject obLive = object.getJSONObject("live");
                seriesFixtureData.setBrk(obLive.getString("break"));
                seriesFixtureData.setStatus(obLive.getString("status"));
                JSONArray jsonInnings = object.getJSONArray("innings");
                JSONObject objMatch = object.getJSONObject("match");
                seriesFixtureData.setMatchStatus(objMatch.getString("match_status"));
                matchstatus = objMatch.getString("match_status");

                seriesFixtureData.setMatchId(object.getString("object_id"));
                seriesFixtureData.setGroundId(objMatch.getString("ground_id"));
                seriesFixtureData.setDescription(object.getString("description"));
                seriesFixtureData.setFullDescription(object.getString("full_description"));
                String date = objMatch.getString("start_datetime_gmt");
                // A value of 12 characters or fewer is taken as a date alone and given the time
                // 00:10:50, so a 10-character date becomes the date plus " 00:10:50" before
                // conversion.
                if (date.length() > 12) {
                    seriesFixtureData.setStartDateTime(Util.gmtToLocal(date));
                } else {
                    String gmtTimeUpdated = date + " 00:10:50";
                    seriesFixtureData.setStartDateTime(Util.gmtToLocal(gmtTimeUpdated));
                }

                String team1Id = objMatch.getString("team1_id");
                String team2Id = objMatch.getString("team2_id");
                seriesFixtureData.setInningNo(objMatch.getString("live_innings_number"));
                // A team id absent from the team object throws, which fails the whole feed.
                JSONObject jsonObject1 = jsonTeam.getJSONObject(team1Id);
                JSONObject jsonObject2 = jsonTeam.getJSONObject(team2Id);
                String team1 = jsonObject1.getString("n");
                String team2 = jsonObject2.getString("n");
                String url1 = jsonObject1.getString("f");
                String url2 = jsonObject2.getString("f");
                // Built from the raw f values, before the TBA substitution below.
                seriesFixtureData.setTeam1URL("http://p.imgci.com/" + url1);
                seriesFixtureData.setTeam2URL("http://p.imgci.com/" + url2);

                if (team1.equals("")) {
                    team1 = "TBA";
                }
                if (team2.equals("")) {
                    team2 = "TBA";
                }

                // The title uses the names after substitution, giving "TBA vs TBA" when both are
                // blank.
                seriesFixtureData.setTitle(team1 + " vs " + team2);
                if (jsonInnings.length() > 0) {
                    String firstTeamScore = "";
                    int firstTeam = 0;
                    int secondTeam = 0;

                    String secondTeamScore = "";
                    // Innings are grouped by batting_team_id, and each side's runs/wickets are
                    // joined with " & ": team1 innings 250/8 then 180/3 give "250/8 & 180/3". An
                    // innings whose batting team matches neither id is skipped.
                    for (int j = 0; j < jsonInnings.length(); j++) {
                        JSONObject jsonObjectTeam = jsonInnings.getJSONObject(j);
                        String battingTeamId = jsonObjectTeam.getString("batting_team_id");

                        if (battingTeamId.equals(team1Id)) {
                            firstTeam = firstTeam + 1;
                            String score = jsonObjectTeam.getString("runs") + "/" + jsonObjectTeam.getString("wickets");
                            if (firstTeam == 1) {
                                firstTeamScore = firstTeamScore + score;
                            } else {
                                firstTeamScore = firstTeamScore + " & " + score;
                            }
                        } else if (battingTeamId.equals(team2Id)) {
                            secondTeam = secondTeam + 1;
                            String score = jsonObjectTeam.getString("runs") + "/" + jsonObjectTeam.getString("wickets");
                            if (secondTeam == 1) {
                                secondTeamScore = secondTeamScore + score;
                            } else {
                                secondTeamScore = secondTeamScore + " & " + score;
                            }
                        }
                    }
                    seriesFixtureData.setTeam1Score(team1 + " " + firstTeamScore);
                    // Team 2's score comes before its name, as in "190/6 Name", mirroring team 1's
                    // "Name 250/8".
                    seriesFixtureData.setTeam2Score(secondTeamScore + " " + team2);
                } else {
                    // With no innings, each score line is just the name, with a space on the inner
                    // side.
                    seriesFixtureData.setTeam1Score(team1 + " ");
                    seriesFixtureData.setTeam2Score(" " + team2);
                }
                if (status.equalsIgnoreCase(matchstatus)) {
                    seriesFixtureDatas.add(seriesFixtureData);
                } else if (liveStatus.equalsIgnoreCase(matchstatus)) {
                    seriesFixtureDatas.add(seriesFixtureData);
                }
            }

            // After reversal, the kept list runs from the last matching element of data to the
            // first.
            Collections.reverse(seriesFixtureDatas);
            callBackPrevious.PreviousDataIpl(seriesFixtureDatas);
        } catch (JSONException e) {
            e.printStackTrace();
            // A feed that does not parse is told as an empty list, as a failed request is.
            callBackPrevious.PreviousDataIpl(new ArrayList<SeriesFixtureData>());
        }


    }
}
