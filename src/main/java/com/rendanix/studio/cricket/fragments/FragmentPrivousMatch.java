/*
 * Lists completed fixtures, with a list kept on MainActivity acting as a cache shared across
 * views. A view with a non-empty cache binds it at once. Otherwise setData asks CompleteIplApi for
 * fixtures, which arrive through PreviousDataIpl. A non-empty result is appended to the cache and
 * bound. An empty result goes to networkCheckButton, whose reload button fetches again while this
 * view's list is still empty. The host activity must be a MainActivity, because onCreateView casts
 * it.
 */
package com.rendanix.studio.cricket.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class FragmentPrivousMatch extends Fragment implements CallBackPrevious {
    private View view;
    private RecyclerView mRecyclerView;
    private CompleteIplApi completeIplApi;
    private ArrayList<SeriesFixtureData> seriesFixtureDatas = new ArrayList<>();
    private RelativeLayout relayt_check_network;
    private ImageButton reloadBtn;
    private MainActivity activity;
    private static FragmentPrivousMatch instance;
    /**
     * Creates the instance lazily and returns that same one on every call.
     */
    public static FragmentPrivousMatch newInstance(){
        if (instance == null){
            instance = new FragmentPrivousMatch();
        }
        return instance;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // Kept so the fragment can read and fill the activity's fixture cache; a host that is not
         // a MainActivity throws ClassCastException here.
         activity = (MainActivity)getActivity();
        view = inflater.inflate(R.layout.fragment_privous_match,container,false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
         // A cache hit skips the network entirely, so completeIplApi is never assigned on this
         // path.
         if (activity.seriesFixtureDatas.size() > 0)
            setAdapter(activity.seriesFixtureDatas);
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
        // Empties the local list for each new view, so reload treats data as missing until this
        // view's callback stores a result.
        seriesFixtureDatas = new ArrayList<>();
    }
    private void networkCheckButton(){
        // The panel shows only while offline; when online with an empty result, it stays hidden.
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
    private void setAdapter(ArrayList<SeriesFixtureData> seriesFixtureDatas){
        SeriesFixtureAdapter seriesFixtureAdapter = new SeriesFixtureAdapter(getActivity(),seriesFixtureDatas,true);
        // Reads element 0, so the list must be non-empty; both callers check its size first.
        Log.d("TAG","current..."+seriesFixtureDatas.get(0).getStatus());
        mRecyclerView.setAdapter(seriesFixtureAdapter);
    }
    /**
     * Fixtures for this screen arrive through PreviousDataIpl; this callback does nothing here.
     */
    @Override
    public void CurrentDataIpl(ArrayList<SeriesFixtureData> currentData) {

    }

    @Override
    public void PreviousDataIpl(ArrayList<SeriesFixtureData> previousData) {
          this.seriesFixtureDatas = previousData;
          relayt_check_network.setVisibility(View.GONE);
          if (seriesFixtureDatas.size() == 0)
              networkCheckButton();
          else {
              // Appending fills the cache, so the next view takes the cache branch instead of
              // fetching.
              activity.seriesFixtureDatas.addAll(seriesFixtureDatas);
              setAdapter(seriesFixtureDatas);
          }
    }
/**
 * Creates a new API object with this fragment as its callback and the status pair set below, then
 * fetches. When offline it skips the fetch and sets up the panel.
 */
public void setData(){
    completeIplApi = new CompleteIplApi(activity);
    completeIplApi.setCallBackPre(this);
    completeIplApi.setStatus("complete","abc");
    if (CheckNetworkConnection.isConnectionAvailable(getActivity()))
        completeIplApi.getFixtureApi();
    else
        networkCheckButton();

}

}
