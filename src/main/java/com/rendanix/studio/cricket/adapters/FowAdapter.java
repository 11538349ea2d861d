/*
 * Supplies ListView rows for a fall-of-wickets table, one FallOfWickets entry per row. getView
 * reuses or inflates fow_lay, and init writes the batsman's name, the over and the score. It also
 * writes a wicket number taken from the row position. The background alternates by position, and
 * getItem and getItemId return the position itself.
 */
package com.rendanix.studio.cricket.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.model.FallOfWickets;

import java.util.ArrayList;

//fallofwicket adapter
public class FowAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * The empty list here is replaced by the constructor's argument, so getCount depends on what
     * the caller passes.
     */
    ArrayList<FallOfWickets> fow_list =new ArrayList<>();
//constructor for fow adapter

    public FowAdapter(Context mContext, ArrayList<FallOfWickets> fow) {
        this.mContext = mContext;
        this.fow_list = fow;
        // The inflater is built once and reused for every row that has to be inflated.
        inflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        return fow_list.size();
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
            view = inflater.inflate(R.layout.fow_lay, viewGroup, false);
        }
        init(view, i);

        return view;
    }
    void init(View view,int i) {
        // The holder is local and rebuilt for each bind, so the four views are looked up on every
        // call.
        ViewHolder holder = new ViewHolder();
        // Even positions get the light gray band, odd ones the layout's none.
        if (i % 2 == 0) {
            view.setBackgroundColor(ContextCompat.getColor(mContext,R.color.light_gray));
        } else {
            // Resource 0 removes the gray a recycled even row may still have.
            view.setBackgroundResource(0);
        }
        holder.player = (TextView) view.findViewById(R.id.fow_batsman);
        holder.over = (TextView) view.findViewById(R.id.fow_over);
        holder.run = (TextView) view.findViewById(R.id.fow_run);
        holder.wickets = (TextView) view.findViewById(R.id.fow_wickets);

        holder.player.setText(fow_list.get(i).getName());
        holder.over.setText(fow_list.get(i).getOver());
        holder.run.setText(fow_list.get(i).getScore());
        // The wicket number is the position plus one, so index 0 shows "1". This means the list
        // must be in the order the wickets fell. Appending "" makes it a String, so setText does
        // not read the int as a resource id.
        holder.wickets.setText((i +1) + "");


    }

    //holder for fallofwickets score, over, player

    class ViewHolder {
        /**
         * The fields hold the four TextViews of fow_lay that init fills.
         */
        public TextView player;
        public TextView over;
        public TextView run;
        public TextView wickets;

    }
}
