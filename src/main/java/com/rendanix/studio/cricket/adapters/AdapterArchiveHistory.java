/*
 * Shows archived series as RecyclerView rows, one SeriesArchiveHistoryResponse.DataBean per row,
 * from the list given to the constructor. onBindViewHolder writes the start date reordered to
 * day/month/year, the raw end date, the description, and a series name. That name is looked up in
 * the static ResponseArchive.map by the item's object id. The same map and id drive a row tap: the
 * ViewHolder is its own click listener and opens SeriesActivityHistory when a network connection
 * is available, or shows a toast when it is not.
 */
package com.rendanix.studio.cricket.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.data.ResponseArchive;
import com.rendanix.studio.cricket.lancher.SeriesActivityHistory;
import com.rendanix.studio.cricket.util.Util;
import com.rendanix.studio.cricket.web_services.SeriesArchiveHistoryResponse;

import java.util.List;

public class AdapterArchiveHistory extends
        RecyclerView.Adapter<AdapterArchiveHistory.ViewHolder> {
    /**
     * Used by the click handler for the network check, the Intent and the toast.
     */
    private Context mContext;
    private List<SeriesArchiveHistoryResponse.DataBean> series_Itemlist;

    /**
     * Both arguments are stored as given; the list must not be null, since getItemCount calls
     * size() on it.
     */
    public AdapterArchiveHistory(Context mContext, List<SeriesArchiveHistoryResponse.DataBean> series_Itemlist) {
        this.mContext = mContext;
        this.series_Itemlist = series_Itemlist;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the row gets layout params from the
        // RecyclerView, which adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.archive_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        SeriesArchiveHistoryResponse.DataBean serieData = series_Itemlist.get(position);
        // Stays empty if the series is missing or the raw start date does not split into three
        // parts, so the row then shows only the label.
        String date = "";
        try {
            // A value of the form Y-M-D becomes D/M/Y. With fewer than two dashes, arraysplt[2] is
            // out of range and the catch leaves date empty.
            String[] arraysplt = serieData.getSeries().getStart_date_raw().split("-", 3);

            date = arraysplt[2] + "/" + arraysplt[1] + "/" + arraysplt[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The end date is shown raw, without the reordering applied to the start date.
        holder.endDate.setText(serieData.getSeries().getEnd_date_raw());
        holder.startDate.setText(TextUtils.concat(Util.fromHtml("<b>Start date : <b>"), date));
        holder.desc.setText(serieData.getDesc());
        // An id with no entry in the map makes the row show "Series".
        String tName = ResponseArchive.map.get(serieData.getObject_id());
        if (tName == null)
            tName = "Series";
        holder.tournamentName.setText(tName);

    }

    @Override
    public int getItemCount() {
        return series_Itemlist.size();
    }

    /**
     * Each holder listens for clicks on its own row view and reads the current item by
     * getAdapterPosition() at tap time, not at bind time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tournamentName;
        public TextView desc;
        public TextView teamName;
        public TextView endDate;
        public TextView startDate;

        public ViewHolder(View view) {
            super(view);

            tournamentName = (TextView) view.findViewById(R.id.title_tournament);
            desc = (TextView) view.findViewById(R.id.desc);
            teamName = (TextView) view.findViewById(R.id.tem_name);
            endDate = (TextView) view.findViewById(R.id.end_date);
            startDate = (TextView) view.findViewById(R.id.start_date);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (CheckNetworkConnection.isConnectionAvailable(mContext)) {
                // Items with a null object id do nothing when tapped, even with a connection.
                if (series_Itemlist.get(getAdapterPosition()).getObject_id() != null) {
                    // No "Series" fallback is applied here, so the title extra is whatever the map
                    // holds for the id, possibly null.
                    String seriesName = ResponseArchive.map.get(series_Itemlist.get(getAdapterPosition()).getObject_id());
                    Intent in = new Intent(mContext, SeriesActivityHistory.class);
                    in.putExtra("matchId", series_Itemlist.get(getAdapterPosition()).getObject_id());
                    in.putExtra("title", seriesName);
                    mContext.startActivity(in);
                }
            } else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
