/*
 * Lists archived cricket series in a RecyclerView, filtered by format through a radio group.
 * onViewCreated binds views, then either requests the archive with Retrofit or shows the reload
 * panel. On success the body is kept in archiveResponse and passed to ResponseArchive, and the
 * list for code "1" is shown. Each radio choice then asks ResponseArchive.archiveData for one code
 * ("1" Test, "2" ODI, "3" T20, "9" for rd_wOdi) and rebinds the list. A null archiveResponse is
 * what the reload panel treats as nothing loaded.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.adapters.AdapterArchiveHistory;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.data.ResponseArchive;
import com.rendanix.studio.cricket.interfaces.ApiInterface;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.web_services.ApiClientUrl;
import com.rendanix.studio.cricket.web_services.SeriesArchiveHistoryResponse;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesArchiveHistoryFragment extends Fragment {
    private RecyclerView recyclerView;
    /**
     * Static holder returned by getNewInstance(); after the first call, the same fragment is
     * returned each time.
     */
    public static SeriesArchiveHistoryFragment instance;
    /**
     * Body of the last response, null until onResponse stores one. If that body is itself null,
     * this stays null and the reload button keeps re-requesting.
     */
    private SeriesArchiveHistoryResponse archiveResponse;

    private RadioButton rdWodi, rdT20, rdOdi, rdTest;
    private RelativeLayout relayt_check_network;
    private ImageButton reloadBtn;
    private RadioGroup radio_child_group;

    public static SeriesArchiveHistoryFragment getNewInstance() {
        if (instance == null) {
            instance = new SeriesArchiveHistoryFragment();
        }
        return instance;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.archive_series_layout, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();

        AppController.getInstance().showFullpage();

        if (CheckNetworkConnection.isConnectionAvailable(getActivity())) {

            requestDataFromServer();
        } else {
            showToast(getResources().getString(R.string.network_connection));
            networkButtonVisibility();
        }

        // Selections made before any response arrives also call archiveData, so they read whatever
        // ResponseArchive holds at that moment.
        radio_child_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rd_test:
                        recyclerAdapter(ResponseArchive.archiveData("1"));
                        break;

                    case R.id.rd_odi:
                        recyclerAdapter(ResponseArchive.archiveData("2"));
                        break;

                    case R.id.rd_t20:
                        recyclerAdapter(ResponseArchive.archiveData("3"));
                        break;

                    case R.id.rd_wOdi:
                        recyclerAdapter(ResponseArchive.archiveData("9"));
                        break;
                }
            }
        });
    }


    /**
     * Views are looked up from getView(), which is set only after onCreateView, so this runs from
     * onViewCreated.
     */
    private void init() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        reloadBtn = (ImageButton) getView().findViewById(R.id.reloadBtn);
        relayt_check_network = (RelativeLayout) getView().findViewById(R.id.relayt_check_network);
        reloadBtn = (ImageButton) getView().findViewById(R.id.reloadBtn);
        rdWodi = (RadioButton) getView().findViewById(R.id.rd_wOdi);
        rdT20 = (RadioButton) getView().findViewById(R.id.rd_t20);
        rdOdi = (RadioButton) getView().findViewById(R.id.rd_odi);
        rdTest = (RadioButton) getView().findViewById(R.id.rd_test);
        radio_child_group = (RadioGroup) getView().findViewById(R.id.radio_child_group);
    }

    /**
     * Collections.reverse reorders the passed list in place, so the caller's list object changes
     * too; for example, entries A, B, C arrive and are shown C, B, A.
     */
    private void recyclerAdapter(List<SeriesArchiveHistoryResponse.DataBean> responses) {

        Collections.reverse(responses);
        AdapterArchiveHistory adapterArchiveHistory = new AdapterArchiveHistory(getActivity(), responses);
        recyclerView.setAdapter(adapterArchiveHistory);
        adapterArchiveHistory.notifyDataSetChanged();
    }

    private void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Shows the reload panel only while no response body is stored. The click handler set here
     * retries in that state, or hides the panel otherwise.
     */
    private void networkButtonVisibility() {
        if (archiveResponse == null) {
            relayt_check_network.setVisibility(View.VISIBLE);
        } else {
            relayt_check_network.setVisibility(View.GONE);
        }

        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (archiveResponse == null) {
                    requestDataFromServer();
                } else {
                    relayt_check_network.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The progress dialog is shown before enqueuing and is hidden in both callbacks.
     */
    public void requestDataFromServer() {
        GLOBAL.progressDialog(getContext());
        ApiInterface apiInterface = ApiClientUrl.getClient().create(ApiInterface.class);
        Call<SeriesArchiveHistoryResponse> call = apiInterface.getArchiveSeriesHistory();
        call.enqueue(new Callback<SeriesArchiveHistoryResponse>() {
            @Override
            public void onResponse(Call<SeriesArchiveHistoryResponse> call, Response<SeriesArchiveHistoryResponse> response) {
                // Stores the body before building ResponseArchive, so later
                // networkButtonVisibility calls see it as loaded.
                relayt_check_network.setVisibility(View.GONE);
                archiveResponse = response.body();
                new ResponseArchive(response.body());
                recyclerAdapter(ResponseArchive.archiveData("1"));
                GLOBAL.pDialogHide();
            }

            @Override
            public void onFailure(Call<SeriesArchiveHistoryResponse> call, Throwable t) {
                GLOBAL.pDialogHide();
                networkButtonVisibility();
            }
        });
    }
}
