/*
 * Fetches cricket series fixtures with a Volley POST and shows them in a RecyclerView under a
 * title. onViewCreated binds views, then either starts getFixtureApi() or shows the reload panel.
 * The string response is parsed as a JSON array in json_Response, which builds SeriesModel items,
 * sorts them into domestic, international and other lists by class_type, and hands one list to
 * listAdapter. seriesLoaded is shared by the parser and networkButtonVisibility, and it decides
 * whether reload sends a new request.
 */
package com.rendanix.studio.cricket.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.rendanix.studio.cricket.lancher.SeriesFixtureAdapter;
import com.rendanix.studio.cricket.model.SeriesModel;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.GLOBAL;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesFixtureFragment extends Fragment {

    /**
     * Static holder returned by getNewInstance(); the same fragment comes back on every call after
     * the first.
     */
    public static SeriesFixtureFragment instance;
    private RecyclerView mRecyclerView;
    private TextView tvTitle;
    /**
     * Buckets filled by class_type during parsing. These lists are fields and are only appended
     * to, so they carry items across every request made by this fragment object.
     */
    private ArrayList<SeriesModel> domList = new ArrayList<>();
    private ArrayList<SeriesModel> intList = new ArrayList<>();
    private ArrayList<SeriesModel> OthList = new ArrayList<>();
    private RelativeLayout relayt_check_network;
    private ImageButton reloadBtn;
    /**
     * 0 until at least one series has been parsed into this view, set to 1 inside the parse loop.
     * An empty array therefore leaves it at 0, and reload keeps sending requests.
     */
    private int seriesLoaded = 0;

    public static SeriesFixtureFragment getNewInstance() {
        if (instance == null) {
            instance = new SeriesFixtureFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.series_fixture_launcher, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        AppController.getInstance().showFullpage();
        if (CheckNetworkConnection.isConnectionAvailable(getActivity())) {
            getFixtureApi();

        } else {
            GLOBAL.showToast(getResources().getString(R.string.network_connection), getActivity());
            networkButtonVisibility();
        }
    }


    private void init() {
        // The ad container and the root layout are both hidden here, before any request is made.
        View adContainer = getView().findViewById(R.id.adView);
        View mainlayt = getView().findViewById(R.id.rootLayt);

        adContainer.setVisibility(View.GONE);
        mainlayt.setVisibility(View.GONE);

        mRecyclerView = (RecyclerView) getView().findViewById(R.id.my_recycler_view);
        tvTitle = (TextView) getView().findViewById(R.id.tv_title);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        reloadBtn = (ImageButton) getView().findViewById(R.id.reloadBtn);
        relayt_check_network = (RelativeLayout) getView().findViewById(R.id.relayt_check_network);
        // A new view shows no series yet, whatever an earlier view loaded.
        seriesLoaded = 0;
    }

    /**
     * With nothing loaded, the panel appears only when the device has no connection; with a
     * connection it stays hidden even after a failed request. The reload button retries only while
     * seriesLoaded is 0.
     */
    private void networkButtonVisibility() {

        if (seriesLoaded == 0) {

            if (CheckNetworkConnection.isConnectionAvailable(getActivity())) {

                relayt_check_network.setVisibility(View.GONE);
            } else {
                relayt_check_network.setVisibility(View.VISIBLE);
            }
        } else {
            relayt_check_network.setVisibility(View.GONE);
        }

        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (seriesLoaded == 0) {

                    getFixtureApi();
                } else {
                    relayt_check_network.setVisibility(View.GONE);
                }
            }
        });
    }


    public void getFixtureApi() {

        // Not cancelable, so it stays until one of the two callbacks below dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
        // The raw response string is parsed in the success listener; the error listener only
        // dismisses the dialog and updates the reload panel.
        StringRequest request = new StringRequest(Request.Method.POST, "http://203.0.113.10/ipl/api/getSeries.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                JSONArray mainNode = null;
                try {
                    // A body that is not a JSON array goes no further and is handled as a failed
                    // request; the dialog is still dismissed.
                    mainNode = new JSONArray(response);
                    json_Response(mainNode);

                } catch (JSONException e) {
                    e.printStackTrace();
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

        // The timeout comes from GLOBAL.SERVER_TIMEOUT and the retry count is 0, so Volley makes a
        // single attempt before calling the error listener.
        request.setRetryPolicy(new DefaultRetryPolicy(
                GLOBAL.SERVER_TIMEOUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(request);

    }

    /**
     * Turns the array into SeriesModel items. class_type is read only to choose a bucket and is
     * not stored on the model, and date becomes the start date.
     */
    public void json_Response(JSONArray response) {

        ArrayList<SeriesModel> listArray = new ArrayList<>();

        // the response could not be parsed
        if (response == null) {
            return;
        }

        try {


            for (int i = 0; i < response.length(); i++) {
                // Every element must be an object with object_id and a series object holding the
                // five string keys. The first one missing any key throws and skips the display
                // below, and nothing counts as loaded.
                JSONObject root = response.getJSONObject(i);
                SeriesModel seriesModel = new SeriesModel();
                seriesModel.setMatchId(root.getString("object_id"));
                JSONObject series = root.getJSONObject("series");

                String classType = series.getString("class_type");
                String date = series.getString("date");
                String series_type_name = series.getString("series_type_name");
                String series_status = series.getString("series_status");
                String series_name = series.getString("series_name");

                seriesModel.setStartDate(date);
                seriesModel.setSeries_type_name(series_type_name);
                seriesModel.setSeries_status(series_status);
                seriesModel.setSeries_name(series_name);

                listArray.add(seriesModel);
                // Set once per parsed item; the catch below clears it if an exception happens
                // partway, since nothing is then shown.
                seriesLoaded = 1;

                // class_type is trimmed and compared without case, so " INT " lands in intList.
                // Any value other than dom, int or oth is kept only in listArray.
                if (classType.trim().equalsIgnoreCase("dom")) {
                    //national
                    domList.add(seriesModel);
                } else if (classType.trim().equalsIgnoreCase("int")) {
                    //International
                    intList.add(seriesModel);
                } else if (classType.trim().equalsIgnoreCase("oth")) {
                    //Other
                    OthList.add(seriesModel);
                }
            }

            // These branches compare fixed strings, so only the last one ("all" against "all") is
            // taken. The full listArray is shown with the title "Series", and the bucket lists are
            // not displayed.
            if ("all".equalsIgnoreCase("oth")) {
                listAdapter(OthList);
                tvTitle.setText("Other");
            } else if ("all".equalsIgnoreCase("int")) {
                listAdapter(intList);
                tvTitle.setText("International");
            } else if ("all".equalsIgnoreCase("dom")) {
                listAdapter(domList);
                tvTitle.setText("National");
            } else if ("all".equalsIgnoreCase("all")) {
                listAdapter(listArray);
                tvTitle.setText("Series");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            seriesLoaded = 0;
        }
    }


    /**
     * Hides the reload panel and binds a new adapter for the given list; an empty array still
     * reaches here and leaves an empty list on screen.
     */
    private void listAdapter(ArrayList<SeriesModel> listArray) {

        relayt_check_network.setVisibility(View.GONE);
        SeriesFixtureAdapter mAdapter = new SeriesFixtureAdapter(getActivity(), listArray);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.invalidate();
        mAdapter.notifyDataSetChanged();

    }
}
