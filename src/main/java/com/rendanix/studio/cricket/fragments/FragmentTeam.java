/*
 * Shows a two-column grid of teams and opens the player list for a tapped team. When online,
 * requestDataFromServer fetches squads with Retrofit and binds them; when offline, placeholder
 * teams are built from GLOBAL arrays. A tap opens players only when the device is online and
 * squads are loaded; otherwise it fetches, or shows a toast if offline. openTeamPlayers copies the
 * tapped squad's players into SquadPlayerModel objects and sends them, with a title, to
 * ActivityTeamPlayer. newInstance returns one shared instance, so these lists persist between
 * views.
 */
package com.rendanix.studio.cricket.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.activity.ActivityTeamPlayer;
import com.rendanix.studio.cricket.activity.MainActivity;
import com.rendanix.studio.cricket.adapters.AdapterTeam;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.interfaces.ApiInterface;
import com.rendanix.studio.cricket.model.SquadPlayerModel;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.util.RecyclerItemClickListener;
import com.rendanix.studio.cricket.web_services.ApiClientUrl;
import com.rendanix.studio.cricket.web_services.SquadResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentTeam extends Fragment {
    /**
     * Serves as the Bundle key under which the title is passed to ActivityTeamPlayer.
     */
    public static final String BUNDLE_TITLE = "";
    private RecyclerView recyclerView;
    /**
     * Holds the title-only teams for the offline grid; it stays empty until a view is created
     * offline.
     */
    private List<SquadResponse> offlineSquadList = new ArrayList<>();
    /**
     * Holds the squads from the server; the position of a tap indexes into this list.
     */
    private List<SquadResponse> SquadTeamList = new ArrayList<>();
    /**
     * Reused for every tap: cleared and refilled before it is put into the Bundle.
     */
    private ArrayList<SquadPlayerModel> squadPlayerModelList = new ArrayList<>();
    private RelativeLayout relayt_check_network;
    private ImageButton reloadBtn;
    private View view;
    private static FragmentTeam instance;
    public static FragmentTeam newInstance(){
        if (instance == null){
            instance = new FragmentTeam();
        }
        return instance;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_activity,container,false);
        return view ;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        if (CheckNetworkConnection.isConnectionAvailable(getActivity()))
            requestDataFromServer();
        else {
            // Offline fallback that builds title-only entries from GLOBAL.SQUAD_TITLE, paired by
            // index with GLOBAL.SQUAD_AGG, so SQUAD_AGG needs at least as many entries. These
            // entries carry no players, and are built afresh for each view.
            offlineSquadList.clear();
            for (int i = 0; i < GLOBAL.SQUAD_TITLE.length; i++) {
                SquadResponse response = new SquadResponse();
                response.setSquad_title(GLOBAL.SQUAD_TITLE[i]);
                response.setTeam_abbreviation(GLOBAL.SQUAD_AGG[i]);
                offlineSquadList.add(response);
            }
            recyclerAdapter(offlineSquadList);
            relayt_check_network.setVisibility(View.GONE);
        }
        // Right after an online request starts, both lists may still be empty, so the panel shows
        // until onResponse hides it. When offline, the offline list has just been filled, so the
        // panel stays hidden.
        networkConnectionButton();
        // A new touch listener is added on each view creation, onto that view's own RecyclerView.
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity() , new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Example: the grid was built offline and the connection then returns with
                        // no squads loaded. The first tap only fetches, and a later tap opens
                        // players once SquadTeamList is filled.
                        if (CheckNetworkConnection.isConnectionAvailable(getActivity())) {
                            if (SquadTeamList.size() == 0)
                                requestDataFromServer();
                            else
                                openTeamPlayers(position);
                        }
                        else
                           showToast();

                    }
                })
        );

    }
    /**
     * The position must be a valid index into SquadTeamList, because it is read without a bounds
     * check.
     */
    private void openTeamPlayers(int position){
         Bundle bundle = new Bundle();
         SquadResponse response = SquadTeamList.get(position);
        squadPlayerModelList.clear();
        SquadPlayerModel squadPlayerModel;
        // Copies each player field by field into a new SquadPlayerModel, and the list then goes
        // into the Bundle as a Parcelable list.
        for (int i = 0; i < response.getSquad_player().size(); i++) {
            squadPlayerModel = new SquadPlayerModel();
            squadPlayerModel.setCard_long(response.getSquad_player().get(i).getCard_long());
            squadPlayerModel.setCard_short(response.getSquad_player().get(i).getCard_short());
            squadPlayerModel.setIcon_path(response.getSquad_player().get(i).getIcon_path());
            squadPlayerModel.setMobile_name(response.getSquad_player().get(i).getMobile_name());
            squadPlayerModel.setObject_id(response.getSquad_player().get(i).getObject_id());
            squadPlayerModel.setRole_name(response.getSquad_player().get(i).getRole_name());
            squadPlayerModelList.add(squadPlayerModel);
        }
        Intent intent = new Intent(getActivity(), ActivityTeamPlayer.class);
        bundle.putParcelableArrayList("bundle_args",squadPlayerModelList);
        // Example: a team abbreviation of X gives the title "X squad".
        bundle.putString(BUNDLE_TITLE,response.getTeam_abbreviation()+" squad");
        intent.putExtras(bundle);
        startActivity(intent);
    }
    @Override
    public void onResume() {
        super.onResume();
        LiveScoreFragment.VISIBLE_VALUE = 0;
        ((MainActivity)getActivity()).tvTitle.setText("Team");
    }
    private void init(){
        reloadBtn =(ImageButton)view.findViewById(R.id.reloadBtn);
        relayt_check_network = (RelativeLayout)view.findViewById(R.id.relayt_check_network);
        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
    }
    /**
     * The panel shows only when both the server list and the offline list are empty. Reload
     * fetches while no squads are loaded; otherwise it just hides the panel.
     */
    private void networkConnectionButton(){
        if (SquadTeamList.size() == 0) {
            if (offlineSquadList.size() == 0)
                relayt_check_network.setVisibility(View.VISIBLE);
            else
                relayt_check_network.setVisibility(View.GONE);
        }
        else
            relayt_check_network.setVisibility(View.GONE);
          reloadBtn.setOnClickListener(new View.OnClickListener(){
              @Override
              public void onClick(View view) {
                  if (SquadTeamList.size() == 0)
                      requestDataFromServer();
                  else
                      relayt_check_network.setVisibility(View.GONE);
              }
          });
    }
    private void showToast(){
        Toast.makeText(getActivity(),getResources().getString(R.string.network_connection),Toast.LENGTH_SHORT).show();
    }

    private void recyclerAdapter(List<SquadResponse> squadArrayList){
        AdapterTeam adapterTeam = new AdapterTeam(squadArrayList,getActivity());
        recyclerView.setAdapter(adapterTeam);
    }
    private void requestDataFromServer(){

        // The dialog is shown before the call, and both callbacks below hide it.
        GLOBAL.progressDialog(getActivity());
        // Retrofit builds the service, and enqueue runs the request in the background, delivering
        // its callbacks on Android's main thread.
        ApiInterface apiService = ApiClientUrl.getClient().create(ApiInterface.class);
        Call<List<SquadResponse>> call = apiService.getSquadResponse();
        call.enqueue(new Callback<List<SquadResponse>>() {
            @Override
            public void onResponse(Call<List<SquadResponse>> call, Response<List<SquadResponse>> response) {
                // The response body replaces the list wholesale. On failure, or an error status
                // with no body, only the dialog is hidden, and the lists and panel stay as they
                // were.
                if (response.body() == null) { onFailure(call, null); return; }
                SquadTeamList = response.body();
                recyclerAdapter(SquadTeamList);
                relayt_check_network.setVisibility(View.GONE);
                GLOBAL.pDialogHide();
            }
            @Override
            public void onFailure(Call<List<SquadResponse>> call, Throwable t) {
                GLOBAL.pDialogHide();
            }
        });
    }
}
