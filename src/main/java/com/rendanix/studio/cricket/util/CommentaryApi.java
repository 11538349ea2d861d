/*
 * Fetches ball-by-ball commentary for one match and shows it in a RecyclerView. getCommentary
 * posts the match id through an anonymous HitApi. Its response hook parses the body and passes the
 * array to responseArrayApi. That method rebuilds the shared list of CommentaryItem and attaches a
 * new vertical LinearLayoutManager and CommentaryAdapter. isCurrent decides whether the array
 * keeps the server's order or is read back to front, and two static counters in LiveScoreFragment
 * and LiveScoreSeriesActivity decide whether the list is shown at all.
 */
package com.rendanix.studio.cricket.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.rendanix.studio.cricket.adapters.CommentaryAdapter;
import com.rendanix.studio.cricket.fragments.LiveScoreFragment;
import com.rendanix.studio.cricket.lancher.LiveScoreSeriesActivity;
import com.rendanix.studio.cricket.model.CommentaryItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentaryApi {
    private Context context;
    private RecyclerView commentaryList;
    /**
     * True keeps the array in server order; false adds the elements last to first.
     */
    boolean isCurrent = true;
    private String matchId = "";
    /**
     * Set false when responseArrayApi starts, and set back to true when it finishes or catches a
     * JSONException.
     */
    boolean loading = true;
    /**
     * Cleared and refilled on each non-empty response, and this same list object is passed to
     * every new CommentaryAdapter.
     */
    private ArrayList<CommentaryItem> list = new ArrayList<>();

    public CommentaryApi(Context context, RecyclerView commentaryList, String matchId) {
        this.commentaryList = commentaryList;
        this.context = context;
        this.matchId = matchId;
    }

    /**
     * Posts object_id and Key. Creating the HitApi instance is what sends the request. The
     * response string is parsed as a JSON array and passed to responseArrayApi; an answer that is
     * not a JSON array goes no further.
     */
    public void getCommentary(final boolean progress) {
        HashMap<String, String> params = new HashMap<>();
        params.put("object_id", matchId);
        params.put("Key", GLOBAL.API_KEY);

        new HitApi(context, "http://203.0.113.10/ipl/api//getCommentary.php", params, progress, "commentary") {
            @Override
            public void responseObjectApi(String response) {
                super.responseObjectApi(response);
                JSONArray jsonArrayCommentary = null;
                try {
                    jsonArrayCommentary = new JSONArray(response);
                    CommentaryApi.this.responseArrayApi(jsonArrayCommentary);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Calls through to HitApi's empty errorApi, so a failed request leaves the list as it
            // was.
            @Override
            public void errorApi(VolleyError error) {
                super.errorApi(error);
            }

            @Override
            public void netErrorApi() {
                super.netErrorApi();
                Toast.makeText(CommentaryApi.this.context, GLOBAL.CHECK_INTERNET, Toast.LENGTH_SHORT).show();
            }

        };
    }

    /**
     * An empty array changes nothing on screen: the list and its visibility stay as they were, and
     * only loading is reset.
     */
    public void responseArrayApi(JSONArray responseArr) {
        loading = false;
        try {
            if (responseArr.length() > 0) {
                if (isCurrent) {
                    list.clear();
                    for (int i = 0; i < responseArr.length(); i++) {
                        JSONObject jsonObject = responseArr.getJSONObject(i);
                        CommentaryItem item = new CommentaryItem();
                        item.setBall_text(jsonObject.getString("ball_text"));
                        // A non-empty dismissal_string marks a wicket: runs shows W and the
                        // dismissal is appended as a paragraph, so cms_text A with dismissal B
                        // gives A<p>B</p>. Any missing key throws and ends in the catch below.
                        if (!jsonObject.getString("dismissal_string").equals("")) {
                            item.setRuns("W");
                            item.setCms_text(jsonObject.getString("cms_text") + "<p>" + jsonObject.getString("dismissal_string") + "</p>");
                            item.setOver(jsonObject.getString("overs_actual"));
                        } else {
                            item.setRuns(jsonObject.getString("total_runs"));
                            item.setCms_text(jsonObject.getString("cms_text"));
                            item.setOver(jsonObject.getString("overs_actual"));
                        }
                        list.add(item);
                    }
                } else {
                    list.clear();
                    // Same mapping as the loop above, but read from the last index down to 0, so
                    // an array [a, b, c] becomes the list [c, b, a].
                    for (int i = responseArr.length() - 1; i >=0; i--) {
                        JSONObject jsonObject = responseArr.getJSONObject(i);
                        CommentaryItem item = new CommentaryItem();
                        item.setBall_text(jsonObject.getString("ball_text"));
                        if (!jsonObject.getString("dismissal_string").equals("")) {
                            item.setRuns("W");
                            item.setCms_text(jsonObject.getString("cms_text") + "<p>" + jsonObject.getString("dismissal_string") + "</p>");
                            item.setOver(jsonObject.getString("overs_actual"));
                        } else {
                            item.setRuns(jsonObject.getString("total_runs"));
                            item.setCms_text(jsonObject.getString("cms_text"));
                            item.setOver(jsonObject.getString("overs_actual"));
                        }
                        list.add(item);
                    }
                }
                if (list.size() > 0) {
                    commentaryList.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    commentaryList.setLayoutManager(linearLayoutManager);
                    CommentaryAdapter commentaryAdapter = new CommentaryAdapter(context, list);
                    // Even with items present, the list is hidden and its adapter removed unless
                    // at least one of the two static commentary counters is above zero.
                    if (LiveScoreFragment.comentaryCount <= 0 && LiveScoreSeriesActivity.comentaryCountSeries <= 0) {
                        commentaryList.setVisibility(View.GONE);
                        commentaryList.setAdapter(null);
                    } else {
                        commentaryList.setVisibility(View.VISIBLE);
                        commentaryList.setAdapter(commentaryAdapter);
                    }
                } else {
                    commentaryList.setVisibility(View.GONE);
                }
            }
            loading = true;
        } catch (JSONException e) {
            e.printStackTrace();
            loading = true;
            commentaryList.setVisibility(View.GONE);
        }
    }
}
