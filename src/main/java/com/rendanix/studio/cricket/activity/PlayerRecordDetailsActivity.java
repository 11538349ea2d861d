/*
 * Shows the details of one player record, identified by the "playe" intent extra and titled by the
 * "name" extra. When a connection is available, onCreate calls getFromServer, which gives the
 * record id and key as parameters to an anonymous HitApi subclass. That subclass's success
 * callback parses the text as JSON and hands it to responseObject. responseObject flattens every
 * table in the response into one list of heading/value pairs and sets that list as the
 * RecyclerView's adapter.
 */
package com.rendanix.studio.cricket.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.adapters.AllRecordDetailsAdapterData;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.model.MapModelK;
import com.rendanix.studio.cricket.model.PlayerRecordDetailsModel;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.util.HitApi;
import com.rendanix.studio.cricket.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerRecordDetailsActivity extends AppCompatActivity
{
    private RecyclerView recyclerView;
    boolean loading = true;
    Map<String, String> headParam = new HashMap<>();
    Map<String, String> paramKey = new HashMap<>();
    /**
     * Result rows keyed by each result's "value" field. As a field it keeps its entries across
     * calls, and a repeated value replaces the earlier row's map.
     */
    Map<String, Map<String, String>> dataMap = new HashMap<>();
    List<Map<String, String>> listMap = new ArrayList<>();
    List<String> list = new ArrayList<>();
    List<String> hederList = new ArrayList<>();
    private String recordId = "", title = "";
    private ArrayList<PlayerRecordDetailsModel> recordDetailsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_record_details);
        init();
        // getStringExtra yields null for a missing extra, so the empty-string defaults are then
        // replaced by null.
        recordId = getIntent().getStringExtra("playe");
        title = getIntent().getStringExtra("name");
        TextView textView = findViewById(R.id.tv_title);
        textView.setText(title);
        findViewById(R.id.img_back_btn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        // Without a connection only a toast is shown; this screen has no retry path.
        if (CheckNetworkConnection.isConnectionAvailable(this))
        {
            getFromServer(true);

        } else
        {
            GLOBAL.showToast(getResources().getString(R.string.
                    network_connection), this);
        }
    }

    private void init()
    {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }


    /**
     * progress is passed to HitApi unchanged.
     */
    void getFromServer(boolean progress)
    {
        HashMap<String, String> param = new HashMap<>();
        Logger.e("record_id=",recordId);
        param.put("record_id", recordId);
        param.put("Key", "YOUR_API_KEY");
        // The anonymous subclass is not kept; results reach this activity only through its
        // overridden callbacks.
        new HitApi(this, "http://203.0.113.10/ipl/api/" + "/getPlayerRecordDetail.php", param, progress, "getRecordDetails")
        {
            @Override
            public void responseObjectApi(String result)
            {
                super.responseObjectApi(result);
                JSONObject jsonObject = null;
                try {
                    // If parsing fails, the catch below logs it and responseObject is not called.
                    jsonObject = new JSONObject(result);
                    Logger.e("error", "" + jsonObject);
                    responseObject(jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e("error", "" + e);
                }
            }

            @Override
            public void errorApi(VolleyError error) {
                super.errorApi(error);

            }

            @Override
            public void netErrorApi()
            {
                super.netErrorApi();
                Toast.makeText(PlayerRecordDetailsActivity.this, "check internet connection.", Toast.LENGTH_SHORT).show();

            }
        };
    }

    /**
     * Expects an object whose "table" array holds entries with "caption", "headings" and
     * "results". A missing "table", "headings" or "results" throws, the catch logs it, and no
     * adapter is set, even for tables already read. Captions go to hederList and are not passed to
     * the adapter.
     */
    public void responseObject(JSONObject response)
    {
        List<MapModelK> allList = new ArrayList<>();
        try
        {
            loading = false;
            JSONArray jsonArray = response.getJSONArray("table");
            for (int i = 0; i < jsonArray.length(); i++)
            {

                String captionStr = jsonArray.getJSONObject(i).optString("caption");
                hederList.add(captionStr);
                JSONArray headingsArray = jsonArray.getJSONObject(i).getJSONArray("headings");
                JSONArray resultsArray = jsonArray.getJSONObject(i).getJSONArray("results");

                // Each result row is read once per heading, so a row's pairs follow heading order.
                int arrLen = headingsArray.length();

                // Reads every result the table holds.
                for(int j=0; j<resultsArray.length();j++)
                {
                    Map<String, String> map = new HashMap<>();
                    String mainKey = resultsArray.getJSONObject(j).optString("value");
                    for(int k=0;  k< arrLen;k++)
                    {
                        MapModelK allModel = new MapModelK();
                        String key = headingsArray.getString(k);
                        // The heading text is also the key in the row object, and a heading the
                        // row lacks gives an empty string through optString. Example: headings
                        // ["Player", "Runs"] and result {"value":"a", "row":{"Player":"X"}} add
                        // (Player, X) and (Runs, "") to allList.
                        String value = resultsArray.getJSONObject(j).getJSONObject("row").optString(key);
                        map.put(key, value);

                        allModel.setKey(key);
                        allModel.setValue(value);
                        allList.add(allModel);
                    }

                    dataMap.put(mainKey,map);
                }

            }

            List<MapModelK> allList1 = new ArrayList<>();

            for (Map.Entry<String, Map<String, String>> entry : dataMap.entrySet())
            { String key = entry.getKey(); Map<String, String> value = entry.getValue();

                Logger.e("Key",key);

                for (Map.Entry<String, String> set : value.entrySet()) {

                    MapModelK modelK = new MapModelK();
                    modelK.setKey(set.getKey());
                    modelK.setValue(set.getValue());
                    allList1.add(modelK);
                }
            }

            // The adapter gets allList: the pairs of all tables in reading order, with nothing
            // marking where a row or table ends.
            AllRecordDetailsAdapterData adapterData = new AllRecordDetailsAdapterData(allList,this);
            recyclerView.setAdapter(adapterData);

        } catch (JSONException e)
        {
            e.printStackTrace();
            Logger.e("error", "" + e);
        }
    }

}
