/*
 * Lists past seasons from HistoryModelData: title, winner and runner-up names, season, venue and
 * winning margin, plus winner and runner-up images. The images are not taken from the model. They
 * come from the static arrays HistoryData.IplWinnerImage and IplRunnerUpImage at the same
 * position, so the list and both arrays must be in the same order.
 */
package com.rendanix.studio.cricket.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.model.HistoryModelData;
import com.rendanix.studio.cricket.util.HistoryData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterListHistory extends
        RecyclerView.Adapter<AdapterListHistory.ViewHolder> {
    private Context mContext;
    private List<HistoryModelData> historyList;

    /**
     * The list is stored as given and must not be null, since getItemCount calls size() on it.
     */
    public AdapterListHistory(Context mContext, List<HistoryModelData> historyList) {
        this.mContext = mContext;

        this.historyList = historyList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the row keeps the RecyclerView's
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        HistoryModelData data = historyList.get(position);

        holder.title.setText(data.getIplvsTitle());
        // team1Scr and team2Scr hold the winner and runner-up names here, not scores.
        holder.team1Scr.setText(data.getIplWinner());
        holder.team2Scr.setText(data.getIplRunnerUp());
        // The season text goes into the view with id desc, held as iplSession.
        holder.iplSession.setText(data.getIplSession());
        holder.tvVenue.setText(data.getIplVenue());
        holder.tv_won.setText(data.getIplWonBy());

        // A list longer than either array throws ArrayIndexOutOfBoundsException when the first
        // position past that array's end is bound.
        Picasso.with(mContext)
                .load(HistoryData.IplWinnerImage[position])
                .placeholder(R.drawable.notavailable)
                .into(holder.team1Im);
        // Same position-based lookup as the winner image, in the runner-up array.
        Picasso.with(mContext)
                .load(HistoryData.IplRunnerUpImage[position])
                .placeholder(R.drawable.notavailable)
                .into(holder.team2Im);


    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView title;
        public TextView tvVenue;
        public TextView tvSession;
        public TextView iplSession;
        public TextView team1Scr;
        public TextView team2Scr;
        public TextView tv_won;
        public ImageView team1Im;
        public ImageView team2Im;

        public ViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.title);
            iplSession = (TextView) view.findViewById(R.id.desc);
            team1Scr = (TextView) view.findViewById(R.id.team1Scr);
            team2Scr = (TextView) view.findViewById(R.id.team2Scr);
            tvVenue = (TextView) view.findViewById(R.id.tv_venue);
            tvSession = (TextView) view.findViewById(R.id.brk);
            team1Im = (ImageView) view.findViewById(R.id.team1Im);
            team2Im = (ImageView) view.findViewById(R.id.team2Im);
            tv_won = (TextView) view.findViewById(R.id.tv_won);

            view.setOnClickListener(this);
        }

        /**
         * The body is empty, so tapping a row triggers no action.
         */
        @Override
        public void onClick(View view) {
        }
    }
}
