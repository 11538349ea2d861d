/*
 * Fetches the points table with a Volley POST, turns each row of the reply into a PointTableModel
 * and hands the finished list to a caller-supplied callback. getPointTabApi shows a progress
 * dialog and queues the request on the app-wide queue; the response or error listener then hides
 * the dialog, and the success path parses through json_Response. setCallback must be called before
 * a reply arrives, since both listener paths and the parser call callBackList with no null check.
 */
package com.rendanix.studio.cricket.web_services;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.rendanix.studio.cricket.model.PointTableModel;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.GLOBAL;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointTableApi {
    private List<PointTableModel> pointTableList = new ArrayList<>();
    private CallBackList callBackList;

    public void getPointTabApi(final Context context) {
        pointTableList.clear();
        GLOBAL.progressDialog(context);

        final JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST,
                ApiClientUrl.URL_POINTABLE, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // Parsing, and so the callback, runs before the dialog is hidden, so the callback
                // still sees the dialog showing.
                json_Response(response);
                GLOBAL.pDialogHide();
            }
        }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog is hidden and the callback is handed an empty list, as
                // for a table without rows.
                GLOBAL.pDialogHide();
                callBackList.onFinish(new ArrayList<PointTableModel>());
            }
        });

        // The timeout comes from GLOBAL and a retry count of zero means a single attempt, so the
        // 1.0 backoff multiplier never comes into play.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(GLOBAL.SERVER_TIMEOUT, 0, 1.0f));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsObjRequest);
    }


    /**
     * An empty array still calls onFinish with an empty list. Any missing key aborts the whole
     * list: the exception is printed and onFinish is called with an empty list.
     */
    public void json_Response(JSONObject json) {
        try {
            List<PointTableModel> pointList = new ArrayList<>();
            pointList.clear();
            JSONObject jsonObject = null;
            JSONArray jsonArray = new JSONArray();
            jsonObject = json.getJSONObject("table");
            jsonArray = jsonObject.getJSONArray("");
            for (int i = 0; i < jsonArray.length(); i++) {
                PointTableModel model = new PointTableModel();
                JSONObject volleyObject = jsonArray.getJSONObject(i);

                // getString also accepts numeric JSON values and stores them as text; for example,
                // 12 becomes "12".
                model.setLost(volleyObject.getString("lost"));
                model.setTeamAbbr(volleyObject.getString("team_abbreviation"));
                model.setTeamId(volleyObject.getString("team_id"));
                model.setTied(volleyObject.getString("tied"));
                model.setWon(volleyObject.getString("won"));
                model.setDrawn(volleyObject.getString("drawn"));
                model.setMatch(volleyObject.getString("matches"));
                model.setNr(volleyObject.getString("no_result"));
                model.setNetRunRte(volleyObject.getString("net_runrate"));
                model.setPts(volleyObject.getString("points"));

                pointList.add(model);

            }
            callBackList.onFinish(pointList);
        } catch (JSONException e) {
            e.printStackTrace();
            callBackList.onFinish(new ArrayList<PointTableModel>());
        }
    }

    /**
     * Replaces any earlier callback, because only one listener is held.
     */
    public void setCallback(CallBackList callBackList) {
        this.callBackList = callBackList;
    }

    /**
     * Receives either the parsed rows or an empty list, so a caller cannot tell a failure from an
     * empty table by the list alone.
     */
    public interface CallBackList {
        public void onFinish(List<PointTableModel> matchList);
    }
}
