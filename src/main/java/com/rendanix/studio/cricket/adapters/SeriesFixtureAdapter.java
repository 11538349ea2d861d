/*
 * Shows series fixtures in a RecyclerView, one card per SeriesFixtureData with title, both scores,
 * description, optional break text, status line and team images. onBindViewHolder copies the match
 * id, inning number and scheduled-start text into the holder, and the holder's onClick reads them
 * back. The isPrevious flag given at construction decides where a tap on a started match goes: the
 * previous score card activity, or a LiveScoreFragment swapped in through MainActivity.
 */
package com.rendanix.studio.cricket.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.activity.MainActivity;
import com.rendanix.studio.cricket.activity.ScoreCardActivityPrevious;
import com.rendanix.studio.cricket.fragments.LiveScoreFragment;
import com.rendanix.studio.cricket.model.SeriesFixtureData;
import com.rendanix.studio.cricket.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SeriesFixtureAdapter extends RecyclerView.Adapter<SeriesFixtureAdapter.ViewHolder> {
    private ArrayList<SeriesFixtureData> series_Itemlist;
    private Context mContext;
    /**
     * Fixed for the adapter's life; true routes taps to ScoreCardActivityPrevious, false to the
     * live score fragment.
     */
    private boolean isPrevious;

    public SeriesFixtureAdapter(Context context, ArrayList<SeriesFixtureData> series_Itemlist, boolean isPrevious) {
        this.mContext = context;
        this.series_Itemlist = new ArrayList<SeriesFixtureData>();
        this.series_Itemlist = series_Itemlist;
        this.isPrevious = isPrevious;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_fixture_activity_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(Util.fromHtml(series_Itemlist.get(position).getTitle()));
        // Splits the team 2 score at the first space into at most two parts; with a space present
        // the parts are swapped for display, e.g. "A B C" becomes "B C A", while a string without
        // a space is shown unchanged.
        final String[] splited = series_Itemlist.get(position).getTeam2Score().split(" ", 2);
        holder.team1Scr.setText(Util.fromHtml(series_Itemlist.get(position).getTeam1Score()));
        // If the conversion throws, the exception is only logged and the view keeps its earlier
        // text.
        try {
            if (splited.length == 1)
                holder.team2Scr.setText(Util.fromHtml(series_Itemlist.get(position).getTeam2Score()));
            else
                holder.team2Scr.setText(Util.fromHtml(splited[1] + " " + splited[0]));
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.desc.setText(series_Itemlist.get(position).getDescription());
        if (!(series_Itemlist.get(position).getBrk().equals(""))) {
            holder.brk.setVisibility(View.VISIBLE);
            holder.brk.setText(series_Itemlist.get(position).getBrk());
        } else {
            // Hidden explicitly because holders are recycled, so a row could otherwise keep the
            // break label from an earlier fixture.
            holder.brk.setVisibility(View.GONE);
        }
        // Stored on the holder so onClick can read them later; they are refreshed on every bind.
        holder.matchId = series_Itemlist.get(position).getMatchId();
        holder.inningNo = series_Itemlist.get(position).getInningNo();
        holder.diaText = "Match scheduled to begin at " + series_Itemlist.get(position).getStartDateTime();

        // Same not-started rule as the click handler: empty or "0" shows the scheduled start text
        // in place of the status.
        if (holder.inningNo.equals("") || holder.inningNo.equals("0")) {


            holder.staus.setText(holder.diaText);
        } else {

            holder.staus.setText(series_Itemlist.get(position).getStatus());
        }
        Picasso.with(mContext).load(series_Itemlist.get(position).getTeam1URL()).placeholder(R.mipmap.ic_launcher).into(holder.team1Im);
        Picasso.with(mContext).load(series_Itemlist.get(position).getTeam2URL()).placeholder(R.mipmap.ic_launcher).into(holder.team2Im);
    }

    @Override
    public int getItemCount() {
        return series_Itemlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public TextView desc;
        public TextView team1Scr;
        public TextView team2Scr;
        public TextView staus;
        public TextView brk;
        public ImageView team1Im;
        public ImageView team2Im;
        public String matchId;
        public String inningNo;
        public String diaText;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            desc = view.findViewById(R.id.desc);
            team1Scr = view.findViewById(R.id.team1Scr);
            team2Scr = view.findViewById(R.id.team2Scr);
            staus = view.findViewById(R.id.staus);
            brk = view.findViewById(R.id.brk);
            team1Im = view.findViewById(R.id.team1Im);
            team2Im = view.findViewById(R.id.team2Im);
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Uses the inning number and text saved at bind time, while the match id and title
            // below are read from the list at the current adapter position.
            if (inningNo.equals("") || inningNo.equals("0")) {
                Toast.makeText(mContext, diaText, Toast.LENGTH_LONG).show();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("matchid", series_Itemlist.get(getAdapterPosition()).getMatchId());
                bundle.putString("title", series_Itemlist.get(getAdapterPosition()).getTitle());
                // for previous
                if (isPrevious) {
                    Intent intent = new Intent(mContext, ScoreCardActivityPrevious.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else { // for live score

                    // This branch casts the context to MainActivity, so the adapter must be built
                    // with a MainActivity context when isPrevious is false, or the cast throws
                    // ClassCastException.
                    LiveScoreFragment liveScoreFragment = new LiveScoreFragment();
                    liveScoreFragment.setArguments(bundle);
                    ((MainActivity) mContext).changeFragment(liveScoreFragment, "TAG_FRAGMENT_MATCH", "LiveScoreSeriesActivity");
                }
            }
        }
    }


}
