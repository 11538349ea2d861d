/*
 * Shows cricket player records in a list, switched by two radio groups: one picks the format
 * (Test, ODI or T20, stored in value as 1, 2 or 3), the other picks batting, bowling or other
 * records within that format. The records come from one Retrofit call made in onCreate when a
 * connection is available. On success they are handed to PlayerRecordData, Test batting is shown
 * first and value is set to 1. Each selection reads a list from PlayerRecordData's static getters
 * and replaces the RecyclerView's adapter through recyclerAdapter. While nothing has loaded, a
 * network panel with a reload button lets the user repeat the request.
 */
package com.rendanix.studio.cricket.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.adapters.PlayerRecordAdapter;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.interfaces.ApiInterface;
import com.rendanix.studio.cricket.model.PlayerRecordData;
import com.rendanix.studio.cricket.model.PlayerRecordModel;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.web_services.ApiClientUrl;
import com.rendanix.studio.cricket.web_services.PlayerRecordsResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerRecordActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    public RadioButton rd_t20;
    private RadioButton rdOther,rd_odi,rd_test,rd_bowller,rd_batsman;
    private RadioGroup radioGroups,radio_child_group;
    private TextView tvTitle;
    private RelativeLayout relayt_check_network;
    private ImageButton reloadBtn;
    /**
     * Selected format: 1 Test, 2 ODI, 3 T20, set by the format group and by a successful load. It
     * stays 0 until then, so the record-type handlers match no branch and leave the list
     * unchanged.
     */
    private int value;
    /**
     * Stays empty until a load succeeds, then holds the Test batting records;
     * networkButtonVisibility and the reload button use its emptiness to tell whether any data has
     * arrived.
     */
    private List<PlayerRecordModel> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_record);
        init();
        AppController.getInstance().showFullpage();
        findViewById(R.id.img_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("All Record");

        // With no connection no request is made, and because list is still empty here
        // networkButtonVisibility shows the reload panel.
        if (CheckNetworkConnection.isConnectionAvailable(this)){
            requestDataFromServer();
        }else {
            showToast(getResources().getString(R.string.network_connection));
            networkButtonVisibility();
        }


        radioGroups.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // value is set before checkRadioBtn, so if the batting button was not already
                // checked, the child group's listener fired by that change reads the new format.
                // The try blocks only print an exception, which leaves the previous list on
                // screen.
                switch (checkedId){

                    case R.id.rd_test:
                        value=1;
                        checkRadioBtn();
                        try {
                            recyclerAdapter(PlayerRecordData.getTestBatting());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rd_odi:
                        value=2;
                        checkRadioBtn();
                        try {
                            recyclerAdapter(PlayerRecordData.getOdiBatsmenData());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rd_t20:
                        value=3;
                        checkRadioBtn();
                        try {
                            recyclerAdapter(PlayerRecordData.getT20BatsmenData());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                }

            }
        });

        radio_child_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each case dispatches on the current value, so picking a record type before data
                // has loaded does nothing.
                switch (checkedId){


                    case R.id.rd_batting:
                        try {
                            battingdata();
                        }catch (Exception e){
                            e.printStackTrace();

                        }
                        break;
                    case R.id.rd_other:
                        try {
                            otherData();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rd_bowller:
                        try {
                            bowllerData();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    private void otherData() {
        if(value==1){
            recyclerAdapter(PlayerRecordData.getTestOther());
        }

        else if(value==2){
            recyclerAdapter(PlayerRecordData.getOdiOtherData());
        }
        else if(value==3){
            recyclerAdapter(PlayerRecordData.getT20OtherData());
        }
    }

    private void bowllerData() {
        if(value==1){
            recyclerAdapter(PlayerRecordData.getTestBowlingData());
        }

        else if(value==2){
            recyclerAdapter(PlayerRecordData.getOdiBowlingData());
        }
        else if(value==3){
            recyclerAdapter(PlayerRecordData.getT20BowlingData());
        }
    }

    /**
     * Same 1/2/3 dispatch as otherData and bowllerData; it is also reached when checkRadioBtn
     * moves the child selection back to batting.
     */
    private void battingdata() {

        if(value==1){
            recyclerAdapter(PlayerRecordData.getTestBatting());
        }

        else if(value==2){
            recyclerAdapter(PlayerRecordData.getOdiBatsmenData());
        }
        else if(value==3){
            recyclerAdapter(PlayerRecordData.getT20BatsmenData());
        }
    }

    /**
     * Resets the record type to batting on every format change, matching the batting list that the
     * format handler shows.
     */
    private void checkRadioBtn() {
        rd_batsman.setChecked(true);
        rdOther.setChecked(false);
        rd_bowller.setChecked(false);

    }

    /**
     * Must run first in onCreate, because every view field stays null until it is assigned here.
     */
    private void init() {
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reloadBtn = findViewById(R.id.reloadBtn);
        relayt_check_network = findViewById(R.id.relayt_check_network);
        rd_test =  findViewById(R.id.rd_test);
        rd_odi =  findViewById(R.id.rd_odi);
        rd_t20 =  findViewById(R.id.rd_t20);
        reloadBtn =  findViewById(R.id.reloadBtn);
        radioGroups = findViewById(R.id.radio_group);
        rd_batsman = findViewById(R.id.rd_batting);
        rdOther = findViewById(R.id.rd_other);
        rd_bowller = findViewById(R.id.rd_bowller);
        radio_child_group = findViewById(R.id.radio_child_group);

    }

    /**
     * Shows the network panel only while nothing has loaded. The reload button then retries the
     * request, or only hides the panel once records exist. Reached from onCreate without a
     * connection and from onFailure.
     */
    private void networkButtonVisibility() {
        if (list.size() == 0){
            relayt_check_network.setVisibility(View.VISIBLE);

        }else {
            relayt_check_network.setVisibility(View.GONE);
        }
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.size() == 0){

                    requestDataFromServer();

                }else {
                    relayt_check_network.setVisibility(View.GONE);
                }
            }
        });
    }
    private void showToast(String toast) {
        Toast.makeText(this,toast,Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a new adapter for every selection instead of updating one, so the list on screen is
     * exactly the list passed in.
     */
    private void recyclerAdapter(List<PlayerRecordModel> playerRecordModelList){


        PlayerRecordAdapter playerRecordAdapter = new PlayerRecordAdapter(this, playerRecordModelList);
        recyclerView.setAdapter(playerRecordAdapter);
        recyclerView.invalidate();
        playerRecordAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a progress dialog, then runs the call asynchronously; both callbacks hide the dialog.
     */
    private void requestDataFromServer() {
        GLOBAL.progressDialog(this);
        Call<PlayerRecordsResponse> call = ApiClientUrl.getClient().create(ApiInterface.class).getPlayerRecord();
        call.enqueue(new Callback<PlayerRecordsResponse>() {
            @Override
            public void onResponse(Call<PlayerRecordsResponse> call, Response<PlayerRecordsResponse> response) {
                // An error status has no body: handled as a failure.
                if (response.body() == null) { onFailure(call, null); return; }
                relayt_check_network.setVisibility(View.GONE);
                // The new instance is discarded; the records are read through the static getters
                // below.
                new PlayerRecordData(response.body());

                recyclerAdapter(PlayerRecordData.getTestBatting());

                // Storing a non-empty list here makes later networkButtonVisibility calls hide the
                // panel instead of showing it.
                list = PlayerRecordData.getTestBatting();
                // Matches the Test batting list just shown, so the record-type group dispatches to
                // Test data.
                value=1;
                GLOBAL.pDialogHide();
            }

            @Override
            public void onFailure(Call<PlayerRecordsResponse> call, Throwable t) {
                GLOBAL.pDialogHide();
                // After a failed first load list is still empty, so this shows the reload panel;
                // the null-body case above also ends here, with a null throwable.
                networkButtonVisibility();
            }
        });

    }


}
