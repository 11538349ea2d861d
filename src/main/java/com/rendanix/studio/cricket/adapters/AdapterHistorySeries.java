/*
 * Shows the matches of a series, one RecordSeriesMatchData per row: title, both team scores,
 * description, optional break text, a status line, and two team images loaded by Picasso. The
 * second team's score is rearranged so its name comes first, as the first team's already does.
 * When the constructor's displayLayout flag is set, the first rows carry section headings. Those
 * headings assume the list is ordered as the final, then the qualifiers, then the league matches.
 */
package com.rendanix.studio.cricket.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.model.RecordSeriesMatchData;
import com.rendanix.studio.cricket.util.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterHistorySeries extends
        RecyclerView.Adapter<AdapterHistorySeries.ViewHolder> {
    private Context mContext;
    private List<RecordSeriesMatchData> series_Itemlist;
    /**
     * When false, onBindViewHolder never touches layt_heading, so headings keep whatever
     * visibility the view already has.
     */
    private boolean displayLayout;

    public AdapterHistorySeries(Context mContext, List<RecordSeriesMatchData> series_Itemlist, boolean displayLayout) {
        this.mContext = mContext;

        this.series_Itemlist = series_Itemlist;
        this.displayLayout = displayLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_series_fixture_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        RecordSeriesMatchData serieData = series_Itemlist.get(position);

        holder.title.setText(serieData.getTitle());

        holder.team1Scr.setText(Util.fromHtml(serieData.getTeam1Score()));

        try {
            // the second team's score comes as "runs/wkts[ & runs/wkts] Name" (or the name alone)
            // and is shown name first, as the first team's
            String score = serieData.getTeam2Score();
            // For "150/6 & 120/3 Name", the last '/' is in "120/3" and the first space after it
            // precedes the name, so nameAt points at "Name". A score with no '/' gives 0; so does
            // a slash with no later space, because indexOf returns -1 and +1 makes 0.
            int nameAt = score.contains("/") ? score.indexOf(' ', score.lastIndexOf('/')) + 1 : 0;
            // Example: "150/6 & 120/3 Name" becomes "Name 150/6 & 120/3", and a name alone becomes
            // the name plus one trailing space.
            holder.team2Scr.setText(Util.fromHtml(score.substring(nameAt) + " " + score.substring(0, nameAt).trim()));
        } catch (Exception e) {
            // A null getTeam2Score() lands here and leaves team2Scr unchanged, so on a recycled
            // holder it still shows the previous row's text.
            e.printStackTrace();
        }

        holder.desc.setText(series_Itemlist.get(position).getDescription());


        if (displayLayout) {


            // Positions 1 and 2 fall under the one "Qualifiers" heading. Position 2 and every
            // position after 3 hide their heading.
            if (position == 0) {
                holder.layt_heading.setVisibility(View.VISIBLE);
                holder.tvHeading.setText(" Final");

            } else if (position == 1) {
                holder.layt_heading.setVisibility(View.VISIBLE);
                holder.tvHeading.setText(" Qualifiers");
            } else if (position == 3) {
                holder.layt_heading.setVisibility(View.VISIBLE);
                holder.tvHeading.setText(" League Matches");
            } else {
                holder.layt_heading.setVisibility(View.GONE);
            }


        }


        // getBrk() must not be null. An empty value hides the view.
        if (!series_Itemlist.get(position).getBrk().equals("")) {
            holder.brk.setVisibility(View.VISIBLE);
            holder.brk.setText(series_Itemlist.get(position).getBrk());
        } else {
            holder.brk.setVisibility(View.GONE);
        }
        // These values are stored on the holder; within this adapter only inningNo and diaText are
        // read, both just below.
        holder.matchId = series_Itemlist.get(position).getMatchId();
        holder.inningNo = series_Itemlist.get(position).getInningNo();
        holder.diaText = "Match scheduled to begin at " + series_Itemlist.get(position).getStartDateTime();

        // inningNo must not be null. Example: "2" shows getStatus(), while "" or "0" shows "Match
        // scheduled to begin at " followed by getStartDateTime().
        if (!holder.inningNo.equals("") && !holder.inningNo.equals("0"))
            holder.staus.setText(series_Itemlist.get(position).getStatus());
        else
            holder.staus.setText(holder.diaText);


        // Each image is a URL taken from the model, with notavailable shown while it loads.
        Picasso.with(mContext)
                .load(series_Itemlist.get(position).getTeam1URL())
                .placeholder(R.drawable.notavailable)
                .into(holder.team1Im);

        Picasso.with(mContext)
                .load(series_Itemlist.get(position).getTeam2URL())
                .placeholder(R.drawable.notavailable)
                .into(holder.team2Im);


    }

    @Override
    public int getItemCount() {
        return series_Itemlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView desc;
        public TextView team1Scr;
        public TextView team2Scr;
        public TextView staus;
        public TextView brk;
        public ImageView team1Im;
        public ImageView team2Im;
        public RelativeLayout layt_heading;
        public TextView tvHeading;

        public String matchId;
        public String inningNo;
        public String diaText;

        public ViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.title);
            desc = (TextView) view.findViewById(R.id.desc);
            team1Scr = (TextView) view.findViewById(R.id.team1Scr);
            team2Scr = (TextView) view.findViewById(R.id.team2Scr);
            staus = (TextView) view.findViewById(R.id.staus);
            brk = (TextView) view.findViewById(R.id.brk);
            team1Im = (ImageView) view.findViewById(R.id.team1Im);
            team2Im = (ImageView) view.findViewById(R.id.team2Im);
            layt_heading = (RelativeLayout) view.findViewById(R.id.layt_heading);
            tvHeading = (TextView) view.findViewById(R.id.tv_heading);
        }
    }
}
