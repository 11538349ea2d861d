/*
 * Lists past IPL finals from the static HistoryData arrays, newest first, and opens
 * ActivityHistory for a tapped row. getIplWinnerList builds one model per array index in reverse
 * order, and showList turns a row position back into an index into IplYear. A tap opens the detail
 * screen only when a connection is available; otherwise a toast is shown. On resume the fragment
 * also resets the live-score flag and sets the activity title.
 */
package com.rendanix.studio.cricket.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.activity.ActivityHistory;
import com.rendanix.studio.cricket.activity.MainActivity;
import com.rendanix.studio.cricket.adapters.AdapterListHistory;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.model.HistoryModelData;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.util.HistoryData;
import com.rendanix.studio.cricket.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentHistoryList extends Fragment {
    private View view;
    private RecyclerView recyclerView;
    private static FragmentHistoryList instance;

    /**
     * Returns one shared instance, created on the first call, so the same fragment object is
     * reused each time.
     */
    public static FragmentHistoryList newInstance() {
        if (instance == null)
            instance = new FragmentHistoryList();

        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.history_list_activtry, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();

        // Builds the adapter from the static arrays with no network access, so the list is filled
        // even when offline.
        recyclerAdapter();

        // Taps are detected by a touch listener on the RecyclerView. position is the row's index
        // in the list returned by getIplWinnerList.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (CheckNetworkConnection.isConnectionAvailable(getActivity())) {
                    showList(position);

                }
                else
                {
                    GLOBAL.showToast(getResources().getString(R.string.network_connection),getActivity());
                }


            }
        }));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requested each time the fragment attaches, which happens before any view exists.
        AppController.getInstance().showFullpage();
    }

    private void recyclerAdapter() {
        AdapterListHistory adapterListHistory = new AdapterListHistory(getActivity(), getIplWinnerList());
        recyclerView.setAdapter(adapterListHistory);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting this shared flag to 0 lets NetworkSchedulerService show the activity's addView
        // when connected.
        LiveScoreFragment.VISIBLE_VALUE = 0;
        ((MainActivity) getActivity()).tvTitle.setText(" History");
    }

    private void showList(int position) {

        Intent intent = new Intent(getActivity(), ActivityHistory.class);
        Bundle bundle = new Bundle();
        // Rows run newest first, so 10 - position maps a row back to an array index: row 0 gives
        // IplYear[10] and row 10 gives IplYear[0]. This matches getIplWinnerList only when
        // IplRunnerUp has 11 entries, because that loop starts at its last index.
        bundle.putString("BUNDLE_POSITION", HistoryData.IplYear[10 - position]);
        intent.putExtras(bundle);
        startActivity(intent);

    }


    /**
     * Loops from the last index of IplRunnerUp down to 0 and reads the same index from each of the
     * other arrays, so those arrays must be at least as long as IplRunnerUp.
     */
    private List<HistoryModelData> getIplWinnerList() {

        List<HistoryModelData> data = new ArrayList<>();

        for (int i = HistoryData.IplRunnerUp.length - 1; i >= 0; i--) {
            HistoryModelData modelData = new HistoryModelData();
            modelData.setIplRunnerUp(HistoryData.IplRunnerUp[i]);
            modelData.setIplWinner(HistoryData.IplWinner[i]);
            modelData.setIplYear(HistoryData.IplYear[i]);
            modelData.setIplVenue(HistoryData.IplVenue[i]);
            modelData.setIplWonBy(HistoryData.IplWonBy[i]);
            modelData.setIplSession("IPL " + HistoryData.IplYear[i] + " (winner)");

            data.add(modelData);
        }
        return data;

    }


    private void init() {


        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


    }
}
