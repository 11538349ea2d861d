/*
 * Shows upcoming fixtures from SeriesFixtureData. Each row has a title, a match-count label and
 * date/time both cut from the description, a status line, an optional break line, and two team
 * images from Picasso. The constructor's map turns a ground id into the text first put in the
 * status line. Once a match's innings has started, the match status replaces that text. The break
 * line, when visible, carries the scheduled-start message with " pm" appended.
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
import com.rendanix.studio.cricket.model.SeriesFixtureData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class AdapterSchedule extends
        RecyclerView.Adapter<AdapterSchedule.ViewHolder> {
    private Context mContext;

    /**
     * Keyed by ground id; an id missing from the map yields null as the status text.
     */
    private HashMap<String, String> map;
    /**
     * The empty list is replaced by the constructor argument, so a null argument makes
     * getItemCount throw.
     */
    private ArrayList<SeriesFixtureData> series_Itemlist = new ArrayList<>();

    public AdapterSchedule(Context mContext, ArrayList<SeriesFixtureData> series_Itemlist, HashMap<String, String> map) {
        this.mContext = mContext;
        this.series_Itemlist = series_Itemlist;
        this.map = map;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_fixture_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        SeriesFixtureData serieData = series_Itemlist.get(position);

        holder.title.setText(serieData.getTitle());

        // the part after the first comma is the date and time; the part before "match" is the match count
        String arrayplt[] = serieData.getDescription().split(",", 2);
        // The description must contain a comma. Without one, arrayplt has a single element and
        // this line throws ArrayIndexOutOfBoundsException, which nothing here catches. Example:
        // "3rd match, 8:00" gives arrayplt[0] "3rd match" and dateTime " 8:00", keeping the
        // leading space.
        String dateTime = arrayplt[1];
        holder.dateTime.setText(dateTime);
        // For "3rd match" the label is "3rd ", with its trailing space. The split is
        // case-sensitive, and a part without "match" becomes the whole label.
        String spltTitle[] = arrayplt[0].split("match", 2);
        holder.title_ipl_count.setText(spltTitle[0]);


        // brk is shown only for a non-empty getBrk(), but its text is always the
        // scheduled-start message.
        if (!series_Itemlist.get(position).getBrk().equals("")) {
            holder.brk.setVisibility(View.VISIBLE);
        } else {
            holder.brk.setVisibility(View.GONE);
        }

        holder.matchId = series_Itemlist.get(position).getMatchId();
        holder.inningNo = series_Itemlist.get(position).getInningNo();
        // The ground name is written first and stays only when inningNo is empty or "0".
        holder.staus.setText(map.get(serieData.getGroundId()));
        // The suffix is added whatever the time, so "8:00" becomes "Match scheduled to begin at
        // 8:00 pm".
        holder.diaText = "Match scheduled to begin at " + series_Itemlist.get(position).getStartDateTime() + " pm";
        holder.brk.setText(holder.diaText);

        // inningNo must not be null. With "1", staus switches to getStatus(); with "" or "0" it
        // keeps the ground name, and brk is set again to the same message.
        if (!holder.inningNo.equals("") && !holder.inningNo.equals("0"))
            holder.staus.setText(series_Itemlist.get(position).getStatus());
        else {
            holder.brk.setText(holder.diaText);
        }

        // Both team images are URLs from the model, with notavailable shown while they load.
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
        public TextView title_ipl_count;
        public ImageView team1Im;
        public ImageView team2Im;
        public TextView dateTime;
        public TextView staus;
        public TextView brk;

        public String matchId;
        public String inningNo;
        public String diaText;

        public ViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.title);
            title_ipl_count = (TextView) view.findViewById(R.id.title_ipl_count);

            team1Im = (ImageView) view.findViewById(R.id.team1Im);
            team2Im = (ImageView) view.findViewById(R.id.team2Im);
            dateTime = (TextView) view.findViewById(R.id.dateTime);
            staus = (TextView) view.findViewById(R.id.staus);
            brk = (TextView) view.findViewById(R.id.brk);
        }
    }
}
