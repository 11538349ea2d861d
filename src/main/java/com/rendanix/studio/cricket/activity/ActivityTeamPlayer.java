/*
 * Shows a three-column grid of squad players that arrives in the intent as a parcelable list under
 * "bundle_args". onCreate sets up the grid, triggers ads, binds the adapter and fills the header.
 * playerList also sets title as a side effect, so recyclerViewData must run before the title is
 * put into the header. Row taps are registered but do nothing.
 */
package com.rendanix.studio.cricket.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.adapters.AdapterTeamPlayer;
import com.rendanix.studio.cricket.model.SquadPlayerModel;
import com.rendanix.studio.cricket.util.AppController;
import com.rendanix.studio.cricket.util.RecyclerItemClickListener;

import java.util.ArrayList;

public class ActivityTeamPlayer extends AppCompatActivity {
    private RecyclerView recyclerView;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_player);
        // init must come before recyclerViewData, because the adapter is attached to the
        // RecyclerView that init looks up.
        init();
        AppController.getInstance().showFullpage();
        ((AppController) getApplication()).loadAds(this, null, getResources().getString(R.string.Banner_ID));
        // Besides binding the adapter, this sets title through playerList, which the header text
        // below depends on.
        recyclerViewData();

        ((TextView)findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.img_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The click listener has an empty body, so tapping a player has no effect.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view,int position) {

            }
        }));

    }



    /**
     * Reads the extras once: it stores the title as a side effect and returns the player list
     * stored under "bundle_args".
     */
    private ArrayList<SquadPlayerModel> playerList() {
        Bundle bundle = getIntent().getExtras();

        title=bundle.getString("");
        return bundle.getParcelableArrayList("bundle_args");
    }

    private void init() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The player grid has three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ActivityTeamPlayer.this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);


    }

    private void recyclerViewData() {
        AdapterTeamPlayer adapter = new AdapterTeamPlayer(playerList(),ActivityTeamPlayer.this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * A full-page ad is requested through AppController before the normal back handling closes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        AppController.getInstance().showFullpage();
        super.onBackPressed();
    }

}
