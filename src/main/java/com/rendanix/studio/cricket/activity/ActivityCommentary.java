/*
 * Shows ball-by-ball commentary for one innings of a match, fetched from the server by match id
 * and shown in a vertical list. onCreate reads the intent extras and loads once with a progress
 * indicator. For a live match it then starts a runnable on mHandler that keeps refetching without
 * a progress indicator; onPause and onDestroy remove that runnable and onResume starts it again.
 * Every response goes through responseArrayApi, which rebuilds the shared list from scratch,
 * filters it by innings number and binds a fresh adapter. A body that cannot be parsed ends in the
 * no-data view.
 */
package com.rendanix.studio.cricket.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.rendanix.studio.cricket.BuildConfig;
import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.adapters.CommentaryAdapter;
import com.rendanix.studio.cricket.model.CommentaryItem;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.util.HitApi;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCommentary extends AppCompatActivity {


    private RecyclerView commentaryList;
    private TextView nodata;
    private String title;
    private String inningsNumber;
    /**
     * Comes from the "isCurrent" extra and is false when that extra is absent; it decides both
     * whether the periodic refresh runs and in which order the response is read.
     */
    boolean isCurrent = true;
    /**
     * Set false while a response is being parsed and back to true once parsing ends, on success
     * and on failure alike.
     */
    boolean loading = true;
    /**
     * Sent to the server as the "object_id" parameter on every fetch.
     */
    private String matchId="";
    private Handler mHandler;
    private Runnable mRunnable;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commentry_lay);
        ((AppController) getApplication()).loadAds(this, null, getResources().getString(R.string.Banner_ID));
        mHandler = new Handler();

        matchId=getIntent().getStringExtra("id");
        title=getIntent().getStringExtra("title");
        // The "counts" extra holds the innings number; responseArrayApi compares it as a string
        // with each item's innings number.
        inningsNumber=getIntent().getStringExtra("counts");
        isCurrent=getIntent().getBooleanExtra("isCurrent",false);

        ((TextView)findViewById(R.id.tv_title)).setText(title);

        commentaryList=(RecyclerView)findViewById(R.id.commentaryList);
        nodata = (TextView)findViewById(R.id.noData);

        findViewById(R.id.img_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The first load passes progress=true, while the periodic refreshes pass false so they
        // update quietly.
        getCommentary(true);



        // Refreshes the commentary every 15 seconds while the match is live
        mRunnable = new Runnable() {
            @Override
            public void run() {
                getCommentary(false);
                // The runnable reposts itself, so one run keeps the refresh going at GLOBAL.FIFTEEN =
                // 15000 ms intervals until stopRepeatingTask removes it.
                mHandler.postDelayed(this, GLOBAL.FIFTEEN);
            }
        };

        if(isCurrent){
            startRepeatingTask();
        }else {
            stopRepeatingTask();
        }
    }


    /**
     * removeCallbacks drops every pending post of mRunnable and does nothing when none is queued,
     * so calling it for a finished match is harmless.
     */
    void stopRepeatingTask() {
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isCurrent){
            startRepeatingTask();
        }else {
            stopRepeatingTask();
        }


    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here keeps the activity from polling the server while it is in the background.
        stopRepeatingTask();
    }
    /**
     * Calling run() directly fetches at once, and run() itself posts the next call 15000 ms later.
     */
    void startRepeatingTask() {
        mRunnable.run();
    }

    /**
     * Shared by every response and cleared at the start of each parse, so a refresh replaces the
     * items instead of appending to them.
     */
    private ArrayList<CommentaryItem> list = new ArrayList<>();

    /**
     * The progress flag goes straight to HitApi; results come back through the overridden
     * callbacks below.
     */
    void getCommentary(boolean progress){
        HashMap<String , String> param = new HashMap<>();
        param.put("object_id",matchId);
        param.put("Key", BuildConfig.Key);

        new HitApi(this, BuildConfig.Base_URL + "/getCommentary.php",param,progress,"GetScoreCard") {
            @Override
            public void responseObjectApi(String s) {
                super.responseObjectApi(s);
                JSONArray jsonArray = null;
                // If the body is not a JSON array, jsonArray stays null, and responseArrayApi then
                // shows the no-data view.
                try {
                    jsonArray = new JSONArray(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                responseArrayApi(jsonArray);
            }
            @Override
            public void errorApi(VolleyError volleyError) {
                super.errorApi(volleyError);
            }
            @Override
            public void netErrorApi() {
                super.netErrorApi();
                Toast.makeText(ActivityCommentary.this,"check internet connection.",Toast.LENGTH_SHORT).show();
            }
        };
    }



    public void responseArrayApi(JSONArray parentObject) {
        loading=false;

        if (parentObject == null) {
            loading=true;
            nodata.setVisibility(View.VISIBLE);
            commentaryList.setVisibility(View.GONE);
            return;
        }

        try {
            // An empty array skips all branches, so the views keep whatever the previous response
            // showed.
            if(parentObject.length()>0) {

                // Live data is kept in server order; otherwise the array is read backwards, so [a,
                // b, c] becomes c, b, a. Only the second branch copies innings_number into each
                // item.
                if(isCurrent) {
                    list.clear();
                    for (int i = 0; i < parentObject.length(); i++) {
                        JSONObject object = parentObject.getJSONObject(i);
                        CommentaryItem commentaryItem = new CommentaryItem();
                        commentaryItem.setBall_text(object.getString("ball_text"));
                        // A non-empty dismissal_string marks the ball as a wicket: runs become "W"
                        // and the dismissal is appended as an HTML paragraph, so "text" plus
                        // "dismissal" becomes "text<p>dismissal</p>".
                        if(!object.getString("dismissal_string").equals("")){
                            commentaryItem.setRuns("W");
                            commentaryItem.setCms_text(object.getString("cms_text")+"<p>"+object.getString("dismissal_string")+"</p>");
                            commentaryItem.setOver(object.getString("overs_actual"));

                        }else {
                            commentaryItem.setRuns(object.getString("total_runs"));
                            commentaryItem.setCms_text(object.getString("cms_text"));
                            commentaryItem.setOver(object.getString("overs_actual"));

                        }

                        list.add(commentaryItem);


                    }

                }else {
                    list.clear();
                    for (int i = parentObject.length()-1;i>=0; i--) {
                        JSONObject object = parentObject.getJSONObject(i);
                        CommentaryItem commentaryItem = new CommentaryItem();

                        commentaryItem.setBall_text(object.getString("ball_text"));
                        commentaryItem.setInningsNumber(object.getString("innings_number"));
                        if(!object.getString("dismissal_string").equals("")){
                            commentaryItem.setRuns("W");
                            commentaryItem.setCms_text(object.getString("cms_text")+"<p>"+object.getString("dismissal_string")+"</p>");
                            commentaryItem.setOver(object.getString("overs_actual"));

                        }else {
                            commentaryItem.setRuns(object.getString("total_runs"));
                            commentaryItem.setCms_text(object.getString("cms_text"));
                            commentaryItem.setOver(object.getString("overs_actual"));

                        }


                        list.add(commentaryItem);


                    }
                }

                if(list.size()>0){
                    nodata.setVisibility(View.GONE);
                    commentaryList.setVisibility(View.VISIBLE);

                    // A new layout manager and adapter are built on every response rather than
                    // updating the existing ones.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityCommentary.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    commentaryList.setLayoutManager(layoutManager);
                    // Show only the balls of the requested innings
                    ArrayList<CommentaryItem> commentaryItems=new ArrayList<>();
                    commentaryItems.clear();
                    for(int i=0;i<list.size();i++) {
                        // With "counts" = "2", only items whose innings number is the string "2"
                        // are kept.
                        if(list.get(i).getInningsNumber().equals(inningsNumber)){
                            commentaryItems.add(list.get(i));
                        }
                    }
                    CommentaryAdapter commentaryAdapter = new CommentaryAdapter(ActivityCommentary.this, commentaryItems);
                    commentaryList.setAdapter(commentaryAdapter);
                }else {
                    nodata.setVisibility(View.VISIBLE);
                    commentaryList.setVisibility(View.GONE);
                }

            }
            loading=true;

        } catch (JSONException e) {
            loading=true;
            nodata.setVisibility(View.VISIBLE);
            commentaryList.setVisibility(View.GONE);
            e.printStackTrace();
        }


    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        stopRepeatingTask();

    }

    /**
     * A full-page ad is requested through AppController before the normal back handling closes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        AppController.getInstance().showFullpage();
        super.onBackPressed();
    }
}
