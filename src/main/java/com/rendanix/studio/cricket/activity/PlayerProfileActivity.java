/*
 * Shows one player's profile and per-format career records. The player id comes from the launching
 * intent. A ProfileApi fetches the profile and reports it to profileList, while a separate HitApi
 * request fetches the averages that responseObject parses into batting and bowling lists for
 * Tests, ODIs and T20Is. The radio group chooses which batting/bowling pair an
 * AllRecordDetailsAdapter shows in the RecyclerView. When offline, a reload panel appears that
 * sends both requests again. profileCount links profileList to the panel's visibility.
 */
package com.rendanix.studio.cricket.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.adapters.AllRecordDetailsAdapter;
import com.rendanix.studio.cricket.adapters.RankingAdapter;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.interfaces.ProfileCallback;
import com.rendanix.studio.cricket.model.BolwingModel;
import com.rendanix.studio.cricket.model.MapModel;
import com.rendanix.studio.cricket.model.ProfileModel;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.util.HitApi;
import com.rendanix.studio.cricket.util.Logger;
import com.rendanix.studio.cricket.util.ProfileApi;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerProfileActivity extends AppCompatActivity implements ProfileCallback {
    private TextView battingStyle, bowlingStyle, roletv, born, birthPlace, tvTitle;
    private TextView prfSummary;
    private TextView playerName, countryName;
    private ImageView imageProfile;
    private RecyclerView recyclerView;
    private String playerId;
    private RadioGroup radio_child_group;
    private RelativeLayout relayt_check_network;
    private ImageButton reloadBtn;
    /**
     * The six lists are null until responseObject first runs. Each response replaces them with new
     * lists.
     */
    private List<MapModel> listTest;
    private List<MapModel> listODi;
    private List<MapModel> listT20;
    private List<BolwingModel> listTestBow;
    private List<BolwingModel> listT20Bow;
    private List<BolwingModel> listOdiBow;
    private int profileCount;
    private ProfileApi profileApi;
    boolean loading = true;

    /**
     * Receives one caption per averages entry on every response. responseObject never clears it,
     * so captions from earlier responses remain.
     */
    List<String> hederList = new ArrayList<>();
    /**
     * Maps each result's format name to a map of heading names whose values are all null. A later
     * result with the same name replaces the earlier map.
     */
    TreeMap<String, TreeMap<String, String>> dataMap = new TreeMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_profile);
        init();

        // Null if the launching intent lacks this extra. The id is used as-is for both requests.
        playerId = getIntent().getStringExtra(RankingAdapter.BUNDLE_PLAYER_ID);
        profileApi = new ProfileApi(this, playerId);
        profileApi.setCallback(this);

        if (CheckNetworkConnection.isConnectionAvailable(this)) {
            // Sends two independent requests: the profile goes through the callback, and the
            // records go through responseObject.
            profileApi.getFromServer(true);
            getFromServer(true);
        } else {
            GLOBAL.showToast(getResources().getString(R.string.network_connection), this);
            // profileCount is still 0 here, so the reload panel is shown.
            networkButtonVisible(profileCount);
        }
    }

    /**
     * The listener captures size at call time; profileList calls this again with profileCount,
     * which hides the panel once a profile has loaded. Reload requests the profile and the records
     * again.
     */
    private void networkButtonVisible(final int size) {
        // A size of zero means no profile has arrived yet.
        if (size == 0) {
            relayt_check_network.setVisibility(View.VISIBLE);
        } else {
            relayt_check_network.setVisibility(View.GONE);
        }
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, after an offline start (size 0), tapping reload sends both
                // requests. If a profile then arrives, profileList re-registers the listener with
                // a nonzero size.
                if (size == 0) {
                    profileApi.getFromServer(true);
                    getFromServer(true);
                } else {
                    relayt_check_network.setVisibility(View.GONE);
                }
            }
        });
    }

    private void init() {
        reloadBtn = (ImageButton) findViewById(R.id.reloadBtn);
        relayt_check_network = (RelativeLayout) findViewById(R.id.relayt_check_network);
        // The back button closes only this activity.
        findViewById(R.id.img_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        battingStyle = (TextView) findViewById(R.id.tv_batting);
        bowlingStyle = (TextView) findViewById(R.id.tv_bowling);
        roletv = (TextView) findViewById(R.id.tv_role);
        born = (TextView) findViewById(R.id.tv_born);
        birthPlace = (TextView) findViewById(R.id.tv_born_place);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        prfSummary = (TextView) findViewById(R.id.tv_prfSummary);
        playerName = (TextView) findViewById(R.id.tv_name);
        countryName = (TextView) findViewById(R.id.tv_country);
        imageProfile = (ImageView) findViewById(R.id.image_profile);

        findViewById(R.id.rd_test);
        findViewById(R.id.rd_odi);
        findViewById(R.id.rd_t20);
        radio_child_group = (RadioGroup) findViewById(R.id.radio_group);
        // Each check builds a new adapter over whatever lists the chosen format currently holds.
        radio_child_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rd_test:
                        recyclerView.setAdapter(new AllRecordDetailsAdapter(listTest, listTestBow, PlayerProfileActivity.this));
                        recyclerView.invalidate();
                        break;
                    case R.id.rd_odi:
                        recyclerView.setAdapter(new AllRecordDetailsAdapter(listODi, listOdiBow, PlayerProfileActivity.this));
                        recyclerView.invalidate();
                        break;
                    case R.id.rd_t20:
                        recyclerView.setAdapter(new AllRecordDetailsAdapter(listT20, listT20Bow, PlayerProfileActivity.this));
                        recyclerView.invalidate();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void profileList(List<ProfileModel> profileModels) {
        // An empty list leaves the reload panel visible and the profile views unchanged.
        profileCount = profileModels.size();
        networkButtonVisible(profileCount);
        if (profileModels.size() != 0) {
            // Only the first model is shown, even if more are returned.
            ProfileModel profileModel = profileModels.get(0);
            battingStyle.setText(profileModel.getBatting());
            // String concatenation renders a null value as the text "null".
            bowlingStyle.setText("" + profileModel.getBolling());
            roletv.setText("" + profileModel.getRole());
            born.setText("" + profileModel.getDob());
            birthPlace.setText(profileModel.getPlaceOfBirth());
            tvTitle.setText("Team " + profileModel.getCountry());
            prfSummary.setText(profileModel.getProfSummary());
            // The summary text is set, but its view is then hidden.
            prfSummary.setVisibility(View.GONE);
            playerName.setText(profileModel.getFullName());
            countryName.setText(profileModel.getCountry());
            // Picasso shows the notavailable drawable until the image loads.
            Picasso.with(this).load(profileModel.getImgPath()).placeholder(R.drawable.notavailable).into(imageProfile);

        }
    }

    void getFromServer(boolean isVisible) {
        HashMap<String, String> params = new HashMap<>();
        params.put("player_id", playerId);
        params.put("Key", "YOUR_API_KEY");
        Logger.e("playerid", playerId);
        // A response that fails to parse goes no further than the printed JSONException.
        new HitApi(this, "http://203.0.113.10/ipl/api//getPlayerDetail.php", params, isVisible, "getRecordDetails") {
            @Override
            public void responseObjectApi(String response) {
                // The superclass handler runs before the body is parsed.
                super.responseObjectApi(response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    responseObject(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void errorApi(VolleyError volleyError) {
                super.errorApi(volleyError);
            }

            @Override
            public void netErrorApi() {
                super.netErrorApi();
                // A network failure only shows a toast and leaves the reload panel as it was.
                Toast.makeText(PlayerProfileActivity.this, "check internet connection.", Toast.LENGTH_SHORT).show();
            }
        };
    }

    public void responseObject(JSONObject jsonObject) {
        // Fresh lists are created on every response, so earlier records are dropped. The clear
        // calls below act on lists that are already empty.
        listODi = new ArrayList<>();
        listTest = new ArrayList<>();
        listT20 = new ArrayList<>();
        listTestBow = new ArrayList<>();
        listT20Bow = new ArrayList<>();
        listOdiBow = new ArrayList<>();

        listODi.clear();
        listTest.clear();
        listT20.clear();
        try {
            loading = false;
            // If "averages" is missing, getJSONArray throws and the method stops with all six
            // lists empty but already replaced.
            JSONArray innerJsonArray = jsonObject.getJSONArray("averages");
            for (int pos = 0; pos < innerJsonArray.length(); pos++) {
                // Tests rows are split by position: entry 0 counts as batting and any later entry
                // as bowling. T20Is and ODIs are split by caption instead.
                String caption = innerJsonArray.getJSONObject(pos).optString("caption");
                hederList.add(caption);
                JSONArray headingJsonArray = innerJsonArray.getJSONObject(pos).getJSONArray("headings");
                JSONArray resultJsonArray = innerJsonArray.getJSONObject(pos).getJSONArray("results");
                int headingLength = headingJsonArray.length();
                // Each result is one row, and its "value" names the format it belongs to.
                for (int resultPos = 0; resultPos < resultJsonArray.length(); resultPos++) {
                    TreeMap<String, String> rowTreeMap = new TreeMap<>();
                    String value = resultJsonArray.getJSONObject(resultPos).optString("value");
                    // The flags reset for each result and are set after its first model. So, for
                    // example, with five headings and value "ODIs", only one model is added and
                    // the other four passes only add keys. With no headings, nothing is added for
                    // that result.
                    boolean fTest = false, fT20 = false, fOdi = false;
                    for (int heading = 0; heading < headingLength; heading++) {
                        String key = headingJsonArray.getString(heading);
                        // getJSONObject throws if "row" is missing, which stops all remaining
                        // parsing.
                        JSONObject rowJsonObject = resultJsonArray.getJSONObject(resultPos).getJSONObject("row");

                        rowTreeMap.put(key, null);
                        // "Tests" and "T20Is" must match exactly, while "ODIs" is matched ignoring
                        // case.
                        if (value.equals("Tests") && !fTest) {
                            MapModel testMapModel = new MapModel();
                            if (pos == 0) {
                                testMapModel.setBatting_strike_rate(rowJsonObject.optString("batting_strike_rate"));
                                testMapModel.setFifties(rowJsonObject.optString("fifties"));
                                testMapModel.setHundreds(rowJsonObject.optString("hundreds"));
                                testMapModel.setInnings(rowJsonObject.optString("innings"));
                                testMapModel.setMatches(rowJsonObject.optString("matches"));
                                testMapModel.setRuns(rowJsonObject.optString("runs"));
                                listTest.add(testMapModel);
                            } else {
                                BolwingModel bowTestModel = new BolwingModel();
                                bowTestModel.setFour_wickets(rowJsonObject.optString("four_wickets"));
                                bowTestModel.setEconomy_rate(rowJsonObject.optString("economy_rate"));
                                bowTestModel.setBowling_strike(rowJsonObject.optString("bowling_strike_rate"));
                                listTestBow.add(bowTestModel);
                            }
                            fTest = true;
                        } else if (value.equals("T20Is") && !fT20) {
                            // Any caption other than this exact text sends the row to the bowling
                            // list.
                            if ("Batting and fielding averages".equals(caption)) {
                                MapModel mapModel = new MapModel();
                                mapModel.setBatting_strike_rate(rowJsonObject.optString("batting_strike_rate"));
                                mapModel.setFifties(rowJsonObject.optString("fifties"));
                                mapModel.setHundreds(rowJsonObject.optString("hundreds"));
                                mapModel.setInnings(rowJsonObject.optString("innings"));
                                mapModel.setMatches(rowJsonObject.optString("matches"));
                                mapModel.setRuns(rowJsonObject.optString("runs"));
                                listT20.add(mapModel);
                            } else {
                                BolwingModel bowT20Model = new BolwingModel();
                                bowT20Model.setFour_wickets(rowJsonObject.optString("four_wickets"));
                                bowT20Model.setEconomy_rate(rowJsonObject.optString("economy_rate"));
                                bowT20Model.setBowling_strike(rowJsonObject.optString("bowling_strike_rate"));
                                listT20Bow.add(bowT20Model);
                            }
                            fT20 = true;
                        } else if (value.equalsIgnoreCase("ODIs") && !fOdi) {
                            if ("Batting and fielding averages".equals(caption)) {
                                MapModel mapModel = new MapModel();
                                // Unlike the optString calls, getString throws when this key is
                                // absent, which ends parsing with the lists partly filled.
                                mapModel.setBatting_strike_rate(rowJsonObject.getString("batting_strike_rate"));
                                mapModel.setFifties(rowJsonObject.optString("fifties"));
                                mapModel.setHundreds(rowJsonObject.optString("hundreds"));
                                mapModel.setInnings(rowJsonObject.optString("innings"));
                                mapModel.setMatches(rowJsonObject.optString("matches"));
                                mapModel.setRuns(rowJsonObject.optString("runs"));
                                listODi.add(mapModel);
                            } else {
                                BolwingModel bolwingModel = new BolwingModel();
                                bolwingModel.setFour_wickets(rowJsonObject.optString("four_wickets"));
                                bolwingModel.setEconomy_rate(rowJsonObject.optString("economy_rate"));
                                bolwingModel.setBowling_strike(rowJsonObject.optString("bowling_strike_rate"));
                                listOdiBow.add(bolwingModel);
                            }
                            fOdi = true;
                        }
                        // Reset on every heading iteration with the lists of the checked format.
                        int checked = radio_child_group.getCheckedRadioButtonId();
                        recyclerView.setAdapter(checked == R.id.rd_odi ? new AllRecordDetailsAdapter(listODi, listOdiBow, PlayerProfileActivity.this)
                                : checked == R.id.rd_t20 ? new AllRecordDetailsAdapter(listT20, listT20Bow, PlayerProfileActivity.this)
                                : new AllRecordDetailsAdapter(listTest, listTestBow, PlayerProfileActivity.this));
                        // The same row map is put once per heading, so the last put for a format
                        // name wins.
                        dataMap.put(value, rowTreeMap);
                    }
                }
            }
        } catch (JSONException e) {
            // Whatever was parsed before the exception stays in the lists and the adapter.
            e.printStackTrace();
        }
    }
}
