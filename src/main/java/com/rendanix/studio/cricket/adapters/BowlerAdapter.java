/*
 * Supplies ListView rows for a bowling scorecard, one per Bowler in the list given to the
 * constructor. getView reuses a recycled row or inflates bowler_lay, then init looks up the five
 * TextViews and writes the name, overs, runs, maidens and wickets. The row background alternates
 * by position. The name turns red for the bowler flagged as bowling now and dark gray otherwise.
 * getItem and getItemId return the position itself.
 */
package com.rendanix.studio.cricket.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.model.Bowler;

import java.util.ArrayList;

public class BowlerAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    ArrayList<Bowler> bowler_side;

    //constructor for bowler adapter
    public BowlerAdapter(Context mContext, ArrayList<Bowler> bowler_side) {
        this.mContext = mContext;
        this.bowler_side = bowler_side;
        // The inflater is created once here, so getView does not rebuild it per row.
        inflater = LayoutInflater.from(this.mContext);

    }

    @Override
    public int getCount() {
        // The count is read from the list on every call, so the list must not be null.
        return bowler_side.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }


    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            // With attachToRoot false, the parent only provides layout params and the row stays
            // unattached until the ListView adds it.
            view = inflater.inflate(R.layout.bowler_lay, viewGroup, false);

        }
        init(view, i);

        return view;
    }
    void init(View view,int i){
        // A fresh holder is created for each bind and never stored, so it exists only to group the
        // lookups below.
        ViewHolder holder = new ViewHolder();
        // Even positions (0, 2, 4...) get the light gray band, odd ones the layout's none.
        if (i % 2 == 0) {
            view.setBackgroundColor(ContextCompat.getColor(mContext,R.color.light_gray));
        } else {
            // Clearing with resource 0 keeps an odd row from keeping the gray of a recycled even
            // row.
            view.setBackgroundResource(0);
        }
        holder.player = (TextView) view.findViewById(R.id.bowler_name);
        holder.over = (TextView) view.findViewById(R.id.bowler_over);
        holder.run = (TextView) view.findViewById(R.id.bowler_run);
        holder.meden = (TextView) view.findViewById(R.id.bowler_meden);
        holder.wickets = (TextView) view.findViewById(R.id.bowler_wicket);


        holder.player.setText(bowler_side.get(i).getBowlerName());

        // The bowler currently bowling has his name in red; the others keep the layout's colour.
        if(bowler_side.get(i).isBowlingNow()){
            holder.player.setTextColor(Color.RED);
        } else {
            // Setting #212121 explicitly undoes the red a recycled row may carry from the current
            // bowler.
            holder.player.setTextColor(Color.parseColor("#212121"));
        }
        // Overs, runs, maidens and wickets are shown exactly as the model returns them, with no
        // "-" fallback for empty values.
        holder.over.setText(bowler_side.get(i).getOver());
        holder.run.setText(bowler_side.get(i).getRuns());
        holder.meden.setText(bowler_side.get(i).getMaidens());
        holder.wickets.setText(bowler_side.get(i).getWickets());


    }

    //holder for set data over, run,wicket,meden

    class ViewHolder {
        /**
         * The fields hold the five bowler_lay TextViews, with meden receiving the maiden count.
         */
        public TextView player;
        public TextView over;
        public TextView run;
        public TextView meden;
        public TextView wickets;
    }
}
