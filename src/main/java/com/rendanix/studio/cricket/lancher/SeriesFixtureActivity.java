/*
 * Loads every series from the server, sorts them by class type into domestic, international and
 * other lists, and shows the list chosen by the "type" intent extra. The flow is onCreate →
 * getFixtureApi (when online) → Volley POST → json_Response → listAdapter. The seriesLoaded flag
 * becomes 1 once any series is parsed. networkButtonVisibility and the reload button read it to
 * decide whether to fetch again. A non-cancelable progress dialog stays up until the request
 * succeeds or fails.
 */
package com.rendanix.studio.cricket.lancher;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.model.SeriesModel;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.GLOBAL;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesFixtureActivity extends AppCompatActivity {
    private ImageButton reloadBtn;
    private RelativeLayout relayt_check_network;
    private RecyclerView mRecyclerView;
    private TextView tvTitle;
    /**
     * Buckets keyed by class_type. Only json_Response fills them, and the reload button reruns it
     * only while seriesLoaded is 0.
     */
    private ArrayList<SeriesModel> domList = new ArrayList<>();
    private ArrayList<SeriesModel> intList = new ArrayList<>();
    private ArrayList<SeriesModel> OthList = new ArrayList<>();
    /**
     * Stays 0 when the server returns an empty array, so the reload button still fetches in that
     * case.
     */
    private int seriesLoaded = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.series_fixture_launcher);
        init();
        String bannerId = getResources().getString(R.string.Banner_ID);
        ((AppController) getApplication()).loadAds(this, null, bannerId);

        AppController.getInstance().showFullpage();

        findViewById(R.id.img_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        if (CheckNetworkConnection.isConnectionAvailable(this)) {
            getFixtureApi();
        } else {
            GLOBAL.showToast(getResources().getString(R.string.network_connection), SeriesFixtureActivity.this);
            // With nothing loaded and no connection, this makes the retry panel visible and wires
            // the reload button.
            networkButtonVisibility();
        }

    }

    private void init() {
        mRecyclerView = findViewById(R.id.my_recycler_view);

        tvTitle = findViewById(R.id.tv_title);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        reloadBtn = findViewById(R.id.reloadBtn);
        relayt_check_network = findViewById(R.id.relayt_check_network);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void networkButtonVisibility() {
        // Same rule as the history screen, but keyed on seriesLoaded instead of a list size: the
        // panel shows only when nothing loaded and the device is offline.
        if (seriesLoaded == 0) {
            if (CheckNetworkConnection.isConnectionAvailable(SeriesFixtureActivity.this)) {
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
                if (seriesLoaded == 0) {
                    getFixtureApi();
                } else {
                    relayt_check_network.setVisibility(View.GONE);
                }
            }
        });
    }

    public void getFixtureApi() {
        // Both the success and error listeners dismiss the dialog, so it cannot stay open after
        // Volley answers.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, "http://203.0.113.10/ipl/api/getSeries.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(s);
                    json_Response(jsonArray);
                } catch (JSONException e) {
                    // A body that is not a JSON array is handled as a failed request.
                    e.printStackTrace();
                    // A body that is not a JSON array leaves seriesLoaded at 0, so the panel and
                    // the reload button can trigger another fetch.
                    networkButtonVisibility();
                }
                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                networkButtonVisibility();

            }
        });
        // With zero retries, a request that exceeds GLOBAL.SERVER_TIMEOUT goes straight to the
        // error listener, which shows the panel.
        request.setRetryPolicy(new DefaultRetryPolicy(GLOBAL.SERVER_TIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    public void json_Response(JSONArray array) {
        // Holds every entry whatever its class type, and is used for "all". Types other than dom,
        // int or oth appear only in this list.
        ArrayList<SeriesModel> seriesList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);
                SeriesModel model = new SeriesModel();

                model.setMatchId(object.getString("object_id"));

                JSONObject object_series = object.getJSONObject("series");
                String type = object_series.getString("class_type");
                String series_start_date = object_series.getString("date");
                String series_type_name = object_series.getString("series_type_name");
                String series_status = object_series.getString("series_status");
                String series_name = object_series.getString("series_name");

                model.setStartDate(series_start_date);
                model.setSeries_type_name(series_type_name);
                model.setSeries_status(series_status);
                model.setSeries_name(series_name);

                seriesList.add(model);
                seriesLoaded = 1;
                // Matching trims the type and ignores case, so " INT " goes to intList.
                if (type.trim().equalsIgnoreCase("dom")) {
                    domList.add(model);
                } else if (type.trim().equalsIgnoreCase("int")) {
                    intList.add(model);
                } else if (type.trim().equalsIgnoreCase("oth")) {
                    OthList.add(model);
                }
            }

            // A "type" value other than the four handled ones leaves the list without an adapter
            // and keeps the layout's title.
            String seriesType = getIntent().getStringExtra("type");
            if (seriesType.equalsIgnoreCase("oth")) {
                listAdapter(OthList);
                tvTitle.setText("Other");
            } else if (seriesType.equalsIgnoreCase("int")) {
                listAdapter(intList);
                tvTitle.setText("International");
            } else if (seriesType.equalsIgnoreCase("dom")) {
                listAdapter(domList);
                tvTitle.setText("National");
            } else if (seriesType.equalsIgnoreCase("all")) {
                listAdapter(seriesList);
                tvTitle.setText("Series");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Nothing is shown, so nothing counts as loaded and reload fetches the whole list again.
            seriesLoaded = 0;
            domList.clear();
            intList.clear();
            OthList.clear();
        }
    }

    /**
     * Hides the retry panel and puts a new SeriesFixtureAdapter over the chosen list on each call.
     */
    private void listAdapter(ArrayList<SeriesModel> list) {
        relayt_check_network.setVisibility(View.GONE);
        SeriesFixtureAdapter adapter = new SeriesFixtureAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.invalidate();
        adapter.notifyDataSetChanged();
    }
}
