/*
 * Shows player ranking rows, each with rank, name, country, rating text and a profile image loaded
 * with Picasso. The holder registers itself as the row's click listener. A tap opens
 * PlayerProfileActivity with the player's object id when the network is available and shows a
 * toast otherwise.
 */
package com.rendanix.studio.cricket.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.activity.PlayerProfileActivity;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.model.RankingModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ViewHolder> {
    private List<RankingModel> playerList;
    private Context mContext;

    /**
     * Extra key for the player object id; it is a mutable static, so a change anywhere alters the
     * key for every later click.
     */
    public static String BUNDLE_PLAYER_ID = "playerid";

    public RankingAdapter(Context mContext, List<RankingModel> playerList) {
        this.mContext = mContext;
        this.playerList = playerList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RankingModel ranking = playerList.get(position);
        holder.tvPosition.setText(ranking.getRank());
        holder.tvPlayerName.setText(ranking.getPlayer());
        holder.tvCountryName.setText(ranking.getCountryName());
        // Ratings go into the view looked up from tv_best_rating.
        holder.tvBestRanking.setText(ranking.getRatings());


        // The image path from the model is appended to a fixed host prefix, e.g. a path "a/b.jpg"
        // becomes that host followed by "a/b.jpg"; the notavailable drawable shows while it loads.
        String imgUrl = "http://p.imgci.com/" + ranking.getPlayerImage();
        Picasso.with(mContext).load(imgUrl).placeholder(R.drawable.notavailable).into(holder.imagProfile);

    }

    @Override
    public int getItemCount() {
        return playerList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvPosition;
        public TextView tvPlayerName;
        public TextView tvCountryName;
        public TextView tvRanking;
        public TextView tvBestRanking;
        public ImageView imagProfile;

        public ViewHolder(View view) {
            super(view);
            tvPosition = view.findViewById(R.id.tv_position);
            tvPlayerName = view.findViewById(R.id.tv_playerName);
            tvCountryName = view.findViewById(R.id.tv_countryName);
            tvRanking = view.findViewById(R.id.tv_ranking);
            tvBestRanking = view.findViewById(R.id.tv_best_rating);
            imagProfile = view.findViewById(R.id.im_profile);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (CheckNetworkConnection.isConnectionAvailable(mContext)) {
                Intent intent = new Intent(mContext, PlayerProfileActivity.class);
                // Reads the list at the click-time adapter position, so the id follows the row as
                // currently bound.
                intent.putExtra(BUNDLE_PLAYER_ID, playerList.get(getAdapterPosition()).getPlayerObjectId());
                mContext.startActivity(intent);
            } else
                Toast.makeText(mContext, mContext.getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();

        }
    }
}
