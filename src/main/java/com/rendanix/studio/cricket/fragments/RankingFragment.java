/*
 * Shows cricket rankings for three formats, each split into teams, batsmen, bowlers and
 * all-rounders, in one RecyclerView. onViewCreated binds views in init(), then either fetches the
 * ranking response through Retrofit or shows the reload panel. A successful response is handed to
 * RankingData, and the Test team table is shown with value set to 1. The field value records the
 * chosen format (1 Test, 2 ODI, 3 T20); the top radio group writes it, and the category methods
 * read it to pick the matching static RankingData getter. The field list also serves as the "data
 * loaded" test for the reload panel.
 */
package com.rendanix.studio.cricket.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.adapters.RankingAdapter;
import com.rendanix.studio.cricket.adapters.RankingTeamAdapter;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.interfaces.ApiInterface;
import com.rendanix.studio.cricket.model.RankingData;
import com.rendanix.studio.cricket.model.RankingModel;
import com.rendanix.studio.cricket.model.TeamRankingModel;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.web_services.ApiClientUrl;
import com.rendanix.studio.cricket.web_services.RankingResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankingFragment extends Fragment {
    /**
     * Static holder behind getNewInstance(); once it is set, every later call returns this same
     * fragment object.
     */
    public static RankingFragment instance;

    public RadioButton rd_t20;
    private RadioButton rd_odi, rd_test, rd_batsman, rd_allrownder, rd_bowller, rd_team;
    private LinearLayout batsmenLayt, teamLayt;
    private RecyclerView recyclerView;
    /**
     * Format chosen in the top radio group: 1 Test, 2 ODI, 3 T20. It stays 0 until a response
     * arrives or a format is picked, and with 0 the category methods below switch layouts but
     * change no adapter.
     */
    private int value;
    private RelativeLayout relayt_check_network;
    private ImageButton reloadBtn;
    private RadioGroup radioGroups, radio_child_group;
    /**
     * Holds the Test team rankings after a successful response. Its size is what
     * networkButtonVisibility and the reload button test, so an empty list means nothing has
     * loaded yet.
     */
    private List<TeamRankingModel> list = new ArrayList<>();

    public static RankingFragment getNewInstance() {
        if (instance == null) {
            instance = new RankingFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ranking_activity, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init() must run first because the network branch and the listeners below use the views
        // it looks up.
        init();
        AppController.getInstance().showFullpage();
        if (CheckNetworkConnection.isConnectionAvailable(getActivity())) {
            requestDataFromServer();
        } else {
            // No request is made without a connection; the reload panel then shows unless an
            // earlier response on this reused fragment already filled list.
            showToast(getResources().getString(R.string.network_connection));
            networkButtonVisibility();
        }
        radioGroups.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case sets value before checkRadioBtn(), because checking rd_team can
                // trigger the child-group listener, whose teamData() reads value. The explicit
                // team adapter call afterwards covers the case where rd_team was already checked
                // and no change event fires. Example: tapping ODI sets value to 2 and binds
                // getOdiTeamData().
                switch (checkedId) {
                    case R.id.rd_test:
                        value = 1;
                        checkRadioBtn();
                        try {
                            recyclerAdapterTeam(RankingData.getTestTeamData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rd_odi:
                        value = 2;
                        checkRadioBtn();
                        try {
                            recyclerAdapterTeam(RankingData.getOdiTeamData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rd_t20:
                        value = 3;
                        checkRadioBtn();
                        try {
                            recyclerAdapterTeam(RankingData.getT20TeamData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });


        // A category pick combines with the stored format; for example, value 3 with rd_bowller
        // shows getT20BowlingData(). Each call is wrapped, so an exception from the data getters
        // is only logged.
        radio_child_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rd_team:
                        try {
                            teamData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.rd_batsman:
                        try {
                            batsmenData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.rd_bowller:
                        try {
                            bowllerData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.rd_allrownder:
                        try {
                            allRownderData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

    }

    /**
     * The three player methods share one shape: show the player header (batsmenLayt), hide the
     * team header (teamLayt), then bind the RankingData list for value. Any other value leaves the
     * previous adapter in place.
     */
    private void allRownderData() {
        batsmenLayt.setVisibility(View.VISIBLE);
        teamLayt.setVisibility(View.GONE);
        if (value == 1) {
            recyclerAdapter(RankingData.getTestAllrownderData());
        } else if (value == 2) {
            recyclerAdapter(RankingData.getOdiAllrownderData());
        } else if (value == 3) {
            recyclerAdapter(RankingData.getT20AllrownderData());
        }
    }

    private void bowllerData() {
        batsmenLayt.setVisibility(View.VISIBLE);
        teamLayt.setVisibility(View.GONE);
        if (value == 1) {
            recyclerAdapter(RankingData.getTestBowlingData());
        } else if (value == 2) {
            recyclerAdapter(RankingData.getOdiBowlingData());
        } else if (value == 3) {
            recyclerAdapter(RankingData.getT20BowlingData());
        }
    }

    private void batsmenData() {
        batsmenLayt.setVisibility(View.VISIBLE);
        teamLayt.setVisibility(View.GONE);
        if (value == 1) {
            recyclerAdapter(RankingData.getTestBatsmenData());
        } else if (value == 2) {
            recyclerAdapter(RankingData.getOdiBatsmenData());
        } else if (value == 3) {
            recyclerAdapter(RankingData.getT20BatsmenData());
        }
    }

    /**
     * Mirror of the player methods for teams: it switches the header layouts the other way and
     * uses the team adapter.
     */
    private void teamData() {
        teamLayt.setVisibility(View.VISIBLE);
        batsmenLayt.setVisibility(View.GONE);
        if (value == 1) {
            recyclerAdapterTeam(RankingData.getTestTeamData());
        } else if (value == 2) {
            recyclerAdapterTeam(RankingData.getOdiTeamData());
        } else if (value == 3) {
            recyclerAdapterTeam(RankingData.getT20TeamData());
        }
    }


    /**
     * Resets the category group to Team when the format changes, so the checked category matches
     * the team list the format switch binds.
     */
    private void checkRadioBtn() {
        rd_team.setChecked(true);
        rd_batsman.setChecked(false);
        rd_allrownder.setChecked(false);
        rd_bowller.setChecked(false);
    }

    /**
     * Looks up every widget from the inflated view; getView() is non-null only after onCreateView
     * returns, which is why this runs from onViewCreated.
     */
    private void init() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        reloadBtn = (ImageButton) getView().findViewById(R.id.reloadBtn);
        relayt_check_network = (RelativeLayout) getView().findViewById(R.id.relayt_check_network);
        rd_test = (RadioButton) getView().findViewById(R.id.rd_test);
        rd_odi = (RadioButton) getView().findViewById(R.id.rd_odi);
        rd_t20 = (RadioButton) getView().findViewById(R.id.rd_t20);
        reloadBtn = (ImageButton) getView().findViewById(R.id.reloadBtn);
        radioGroups = (RadioGroup) getView().findViewById(R.id.radio_group);

        rd_batsman = (RadioButton) getView().findViewById(R.id.rd_batsman);
        rd_allrownder = (RadioButton) getView().findViewById(R.id.rd_allrownder);
        rd_bowller = (RadioButton) getView().findViewById(R.id.rd_bowller);
        rd_team = (RadioButton) getView().findViewById(R.id.rd_team);
        batsmenLayt = (LinearLayout) getView().findViewById(R.id.layt1);
        teamLayt = (LinearLayout) getView().findViewById(R.id.layt2);
        radio_child_group = (RadioGroup) getView().findViewById(R.id.radio_child_group);
    }

    /**
     * Shows the reload panel only while list is empty. It also installs a click handler that
     * retries the request in that state, or just hides the panel once data exists.
     */
    private void networkButtonVisibility() {
        if (list.size() == 0) {
            relayt_check_network.setVisibility(View.VISIBLE);
        } else {
            relayt_check_network.setVisibility(View.GONE);
        }

        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() == 0) {
                    requestDataFromServer();
                } else {
                    relayt_check_network.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a fresh RankingAdapter for a player list and swaps it into the RecyclerView; the
     * parameter shadows the list field, which is left unchanged.
     */
    private void recyclerAdapter(List<RankingModel> list) {
        RankingAdapter adapter = new RankingAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        recyclerView.invalidate();
        adapter.notifyDataSetChanged();
    }

    /**
     * Same as above for team lists with RankingTeamAdapter; this does not touch the list field
     * either.
     */
    private void recyclerAdapterTeam(List<TeamRankingModel> list) {
        RankingTeamAdapter adapter = new RankingTeamAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        recyclerView.invalidate();
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the progress dialog, then enqueues the ranking call; both callbacks hide the dialog,
     * so it stays up until one of them runs.
     */
    private void requestDataFromServer() {
        GLOBAL.progressDialog(getContext());
        ApiInterface apiInterface = ApiClientUrl.getClient().create(ApiInterface.class);
        Call<RankingResponse> call = apiInterface.getRanking();
        call.enqueue(new Callback<RankingResponse>() {
            @Override
            public void onResponse(Call<RankingResponse> call, Response<RankingResponse> response) {
                // An error status has no body and is handled as a failure.
                if (response.body() == null) { onFailure(call, null); return; }
                GLOBAL.pDialogHide();
                relayt_check_network.setVisibility(View.GONE);
                // On success the team header is shown and the player header hidden, matching the
                // Test team table bound below.
                teamLayt.setVisibility(View.VISIBLE);
                batsmenLayt.setVisibility(View.GONE);
                // The static RankingData getters below are read only after this object is built
                // from the body.
                new RankingData(response.body());
                recyclerAdapterTeam(RankingData.getTestTeamData());
                // Storing the Test team list here marks the data as loaded for
                // networkButtonVisibility. Setting value to 1 keeps the category methods in step
                // with the Test table just shown.
                list = RankingData.getTestTeamData();
                value = 1;
            }

            @Override
            public void onFailure(Call<RankingResponse> call, Throwable t) {
                GLOBAL.pDialogHide();
                // Failure leaves list unchanged, so the panel and retry handler take effect only
                // if nothing was loaded before.
                networkButtonVisibility();

            }
        });
    }
}
