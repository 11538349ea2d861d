/*
 * Binds a list of SeriesModel objects to RecyclerView rows inflated from archive_item, and turns a
 * tap on a row into the start of SeriesActivityHistory. The adapter keeps the caller's list
 * reference rather than a copy, so changes to that list show only after the caller notifies the
 * adapter. Each ViewHolder registers itself as its row's click listener and looks its series up
 * again when the tap happens.
 */
package com.rendanix.studio.cricket.lancher;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.model.SeriesModel;

import java.util.ArrayList;

/**
 * The series list: one row per series (name, type, status, start date) in the archive's series
 * row. A tap opens the series' matches in SeriesActivityHistory.
 */
public class SeriesFixtureAdapter extends RecyclerView.Adapter<SeriesFixtureAdapter.ViewHolder> {
    /**
     * Used only to start SeriesActivityHistory when a row is tapped.
     */
    private Context mContext;
    private ArrayList<SeriesModel> seriesList;

    public SeriesFixtureAdapter(Context mContext, ArrayList<SeriesModel> seriesList) {
        this.mContext = mContext;
        this.seriesList = seriesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView adds the row itself, while the parent's layout
        // params still size it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.archive_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SeriesModel series = seriesList.get(position);
        holder.name.setText(series.getSeries_name());
        holder.type.setText(series.getSeries_type_name());
        holder.status.setText(series.getSeries_status());
        // The date is shown as the model gives it, after a label; no time-zone conversion happens
        // here.
        holder.startDate.setText("Start date : " + series.getStartDate());
    }

    @Override
    public int getItemCount() {
        return seriesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;
        public TextView type;
        public TextView status;
        public TextView startDate;

        public ViewHolder(View view) {
            super(view);
            // The ids come from archive_item; the status text goes into tem_name and the type into
            // desc.
            name = (TextView) view.findViewById(R.id.title_tournament);
            type = (TextView) view.findViewById(R.id.desc);
            status = (TextView) view.findViewById(R.id.tem_name);
            startDate = (TextView) view.findViewById(R.id.start_date);
            // The whole row is the tap target.
            view.setOnClickListener(this);
        }

        /**
         * The adapter position is read at click time, so the intent carries the series this row
         * shows now, even if rows moved after binding.
         */
        @Override
        public void onClick(View view) {
            // The extras SeriesActivityHistory reads: the series' object id and its name.
            SeriesModel series = seriesList.get(getAdapterPosition());
            Intent intent = new Intent(mContext, SeriesActivityHistory.class);
            intent.putExtra("matchId", series.getMatchId());
            intent.putExtra("title", series.getSeries_name());
            mContext.startActivity(intent);
        }
    }
}
