/*
 * Lists upcoming fixtures with the same flow as the completed-match screen, but with its own
 * cache, status pair and display order. A view binds MainActivity's seriesUpcomming list when it
 * has entries. Otherwise setData fetches through CompleteIplApi, and the results return to
 * PreviousDataIpl. A non-empty result is appended to the cache and shown in reverse order. An
 * empty result goes to networkCheckButton.
 */
package com.rendanix.studio.cricket.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.activity.MainActivity;
import com.rendanix.studio.cricket.adapters.SeriesFixtureAdapter;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.model.SeriesFixtureData;
import com.rendanix.studio.cricket.util.CallBackPrevious;
import com.rendanix.studio.cricket.util.CompleteIplApi;

import java.util.ArrayList;
import java.util.Collections;

public class Fragment_currrentMatch extends Fragment implements CallBackPrevious {
    private View view;
    /**
     * Static, so it points to the RecyclerView of whichever view was inflated most recently.
     */
    private static RecyclerView mRecyclerView;
    private CompleteIplApi completeIplApi;
    private ArrayList<SeriesFixtureData> seriesFixtureDatas = new ArrayList<>();
    private RelativeLayout relayt_check_network;
    private MainActivity activity;
    private static Fragment_currrentMatch instance;
    private ImageButton reloadBtn;
    /**
     * Creates the instance lazily and returns that same one on every call.
     */
    public static Fragment_currrentMatch newInstance(){
        if (instance == null){
            instance = new Fragment_currrentMatch();
        }
        return instance;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         activity = (MainActivity)getActivity();
        view = inflater.inflate(R.layout.fragment_currrent_match,container,false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
         // A cache hit leaves completeIplApi unassigned; only setData assigns it.
         if (activity.seriesUpcomming.size() > 0)
             setAdapter(activity.seriesUpcomming);
         else
            setData();

     }
    private void init(){
        reloadBtn = (ImageButton)view.findViewById(R.id.reloadBtn);
        ((MainActivity)getActivity()).tvTitle.setText(getResources().getString(R.string.ipl_match_fever));
        mRecyclerView =(RecyclerView)view.findViewById(R.id.my_recycler_view);
        relayt_check_network = (RelativeLayout)view.findViewById(R.id.relayt_check_network);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        seriesFixtureDatas = new ArrayList<>();
    }
    /**
     * The panel is visible only when offline. Reload fetches again while this view's list is still
     * empty.
     */
    private void networkCheckButton(){
        if (CheckNetworkConnection.isConnectionAvailable(getActivity()))
            relayt_check_network.setVisibility(View.GONE);
        else
            relayt_check_network.setVisibility(View.VISIBLE);

          reloadBtn.setOnClickListener(new View.OnClickListener(){
              @Override
              public void onClick(View view) {
                  if (seriesFixtureDatas.size() == 0)
                      completeIplApi.getFixtureApi();
              }
          });
    }
    /**
     * Results for this screen arrive through PreviousDataIpl; this callback does nothing here.
     */
    @Override
    public void CurrentDataIpl(ArrayList<SeriesFixtureData> currentData) {

    }

    @Override
    public void PreviousDataIpl(ArrayList<SeriesFixtureData> previousData) {
      // Stores the result before the size check, so the reload button can see whether anything
      // arrived.
      this.seriesFixtureDatas = previousData;
      relayt_check_network.setVisibility(View.GONE);
      if (seriesFixtureDatas.size() == 0)
          networkCheckButton();
      else {
          // Appending fills the cache, so the next view binds it without fetching.
          activity.seriesUpcomming.addAll(seriesFixtureDatas);
          setAdapter(seriesFixtureDatas);
      }
    }
    /**
     * Example: a cached list of A, B, C is shown as C, B, A, while the cache stays A, B, C.
     */
    public void setAdapter(ArrayList<SeriesFixtureData> seriesFixtureDatas){
        // Reverse a copy so the shared cached list keeps its order between visits
        ArrayList<SeriesFixtureData> reversedDatas = new ArrayList<>(seriesFixtureDatas);
        Collections.reverse(reversedDatas);
        SeriesFixtureAdapter seriesFixtureAdapter = new SeriesFixtureAdapter(getActivity(),reversedDatas,true);
        mRecyclerView.setAdapter(seriesFixtureAdapter);
    }
    /**
     * Creates a new API object with this fragment as its callback and the status pair set below,
     * then fetches. When offline it skips the fetch and sets up the panel.
     */
    public void setData(){
        completeIplApi = new CompleteIplApi(activity);
        completeIplApi.setCallBackPre(this);
        completeIplApi.setStatus("forthcoming","dormant");
        if (CheckNetworkConnection.isConnectionAvailable(getActivity()))
            completeIplApi.getFixtureApi();
        else
            networkCheckButton();
    }
}
