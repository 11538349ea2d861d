/*
 * Shows the point table as a list, fetched through PointTableApi, which returns its result through
 * onFinish. Each view runs init, then either starts a fetch or, when offline, shows a toast and
 * the network panel. onFinish stores the row count, lets networkVisiblity show or hide the panel
 * from that count, and then binds a new adapter. newInstance hands out one shared instance, so the
 * fields outlive any single view.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.adapters.AdapterPointTable;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.model.PointTableModel;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.web_services.PointTableApi;

import java.util.List;

public class FragmentPointTable extends Fragment implements PointTableApi.CallBackList{
    private RelativeLayout relayt_check_network;
    private RecyclerView recyclerView;
    private ImageButton reloadBtn;
    private View view;
    private int count;
    private static FragmentPointTable instance;
    /**
     * Creates the instance lazily; every later call returns that same object rather than a new
     * fragment.
     */
    public static FragmentPointTable newInstance(){
        if (instance == null){
            instance = new FragmentPointTable();
        }
        return instance;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_point_table,container,false);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();

        // When offline, count is still 0 from init, so networkVisiblity shows the panel and wires
        // the reload button to fetch.
        if (CheckNetworkConnection.isConnectionAvailable(getActivity()))
              getDataFromServer();
        else{
            showToast(getResources().getString(R.string.network_connection));
            networkVisiblity();
        }
        // Runs on every view creation, whichever branch above was taken.
        AppController.getInstance().showFullpage();
    }

    /**
     * Builds a fresh PointTableApi on each call and registers this fragment with it, so the result
     * arrives at onFinish.
     */
    private void getDataFromServer() {
         PointTableApi pointTableApi = new PointTableApi();
         pointTableApi.setCallback(FragmentPointTable.this);
         pointTableApi.getPointTabApi(getActivity());
    }

    private void init(){
        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        reloadBtn = (ImageButton)view.findViewById(R.id.reloadBtn);
        relayt_check_network = (RelativeLayout)view.findViewById(R.id.relayt_check_network);
        // A new view shows no rows yet, whatever an earlier view loaded.
        count = 0;
    }
    /**
     * count is the size of the list loaded into this view and starts at 0 with each view. At 0 the
     * panel is visible and the reload button fetches again. Once rows exist, the button only hides
     * the panel.
     */
    private void networkVisiblity(){
       if (count == 0)
            relayt_check_network.setVisibility(View.VISIBLE);
       else
            relayt_check_network.setVisibility(View.GONE);

        // The listener is replaced on each call, so a click always acts on the latest count.
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count == 0)
                    getDataFromServer();
                else
                    relayt_check_network.setVisibility(View.GONE);
            }
        });
    }
    private void showToast(String alert){
         Toast.makeText(getActivity(),alert,Toast.LENGTH_SHORT).show();
    }
    private void recyclerAdapter(List<PointTableModel> pointTableArrayList){
         AdapterPointTable adapterPointTable = new AdapterPointTable(pointTableArrayList,getActivity());
         recyclerView.setAdapter(adapterPointTable);
    }

    /**
     * Example: a list of 8 rows sets count to 8, which hides the panel before the adapter is set.
     * An empty list sets count to 0, which shows the panel and makes reload fetch again.
     */
    @Override
    public void onFinish(List<PointTableModel> pointTableArrayList) {
          this.count = pointTableArrayList.size();
          networkVisiblity();
          recyclerAdapter(pointTableArrayList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets LiveScoreFragment's shared static value each time this screen resumes.
        LiveScoreFragment.VISIBLE_VALUE = 0;
    }
}
