/*
 * Renders a points table. Each row shows one PointTableModel's team abbreviation, matches, won,
 * lost, tied, nr, net run rate and points, with alternate rows shaded. The adapter holds the list
 * and context given to its constructor and reads rows only by position.
 */
package com.rendanix.studio.cricket.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.model.PointTableModel;

import java.util.List;

public class AdapterPointTable extends RecyclerView.Adapter<AdapterPointTable.VideoViewHolder> {

    private List<PointTableModel> list;
    private Context mContext;
    /**
     * Holds the most recently inflated row. Each onCreateViewHolder call overwrites it, and
     * nothing else in the adapter reads it.
     */
    private View view;


    public class VideoViewHolder extends RecyclerView.ViewHolder {

        /**
         * tvLast is filled from getLost(), tvNrr from getNetRunRte() and tvNr from getNr().
         */
        TextView tvTeam,tvMatch, tvWon, tvLast, tvTied, tvNrr, tvNr, tvPts;

        public VideoViewHolder(View view) {
            super(view);
            tvTeam = (TextView) view.findViewById(R.id.tv_team);
            tvMatch = (TextView) view.findViewById(R.id.tv_match);
            tvWon = (TextView) view.findViewById(R.id.tv_won);
            tvLast = (TextView) view.findViewById(R.id.tv_last);
            tvTied = (TextView) view.findViewById(R.id.tv_tied);
            tvNrr = (TextView) view.findViewById(R.id.tv_nrr);
            tvNr = (TextView) view.findViewById(R.id.tv_nr);
            tvPts = (TextView) view.findViewById(R.id.tv_pts);
        }
    }


    public AdapterPointTable(List<PointTableModel> list, Context mContext) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so RecyclerView supplies default layout params instead of
        // the layout root's own.
        view = LayoutInflater.from(mContext)
                .inflate(R.layout.list_point_table_tems, null);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // Rows at even positions (0, 2, 4, …) get the light gray background, odd rows the
        // layout's none.
        if(position%2==0)
        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray));
        else
        holder.itemView.setBackgroundResource(0);
        // Shading is set on every bind, both ways, because holders are recycled across positions
        // and would otherwise keep the shade of an earlier row.
        PointTableModel team = list.get(position);
        holder.tvWon.setText(team.getWon());
        holder.tvLast.setText(team.getLost());
        holder.tvMatch.setText(team.getMatch());
        holder.tvNrr.setText(team.getNetRunRte());
        holder.tvNr.setText(team.getNr());
        // Four leading spaces indent the abbreviation, so "ABC" shows as "    ABC".
        holder.tvTeam.setText("    "+team.getTeamAbbr());
        holder.tvPts.setText(team.getPts());
        holder.tvTied.setText(team.getTied());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return list.size();
    }


}
