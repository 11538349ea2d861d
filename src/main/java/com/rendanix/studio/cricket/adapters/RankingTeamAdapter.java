/*
 * Binds team ranking rows in a RecyclerView: rank, team name, rating and points for each
 * TeamRankingModel, each passed through Util.fromHtml before display.
 */
package com.rendanix.studio.cricket.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.model.TeamRankingModel;
import com.rendanix.studio.cricket.util.Util;

import java.util.List;

public class RankingTeamAdapter extends RecyclerView.Adapter<RankingTeamAdapter.ViewHolder> {

    private List<TeamRankingModel> teamList;
    private Context mContext;

    public RankingTeamAdapter(Context context, List<TeamRankingModel> teamList) {
        this.mContext = context;
        this.teamList = teamList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_ranking, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TeamRankingModel ranking = teamList.get(position);
        // Rank, team and rating are trimmed before conversion; points are converted untrimmed.
        holder.tvPosition.setText(Util.fromHtml(ranking.getRank().trim()));

        holder.tvCountryName.setText(Util.fromHtml(ranking.getTeam().trim()));
        // Ratings fill tv_ranking, while points fill the view looked up from tv_best_rating.
        holder.tvRanking.setText(Util.fromHtml(ranking.getRatings().trim()));
        holder.tvBestRanking.setText(Util.fromHtml(ranking.getPoints()));


    }

    @Override
    public int getItemCount() {
        return teamList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvPosition;
        public TextView tvCountryName;
        public TextView tvRanking;
        public TextView tvBestRanking;

        public ViewHolder(View view) {
            super(view);
            tvPosition = view.findViewById(R.id.tv_position);
            tvCountryName = view.findViewById(R.id.tv_countryName);
            tvRanking = view.findViewById(R.id.tv_ranking);
            tvBestRanking = view.findViewById(R.id.tv_best_rating);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }

    }
}
