/*
 * Supplies ListView rows for a batting scorecard, one per BatsMan in the list passed to the
 * constructor. getView reuses a recycled row when it gets one, or else inflates batsman_lay, and
 * init then rewrites every field of that row from the model at that position. Each row gets a
 * background that alternates by position, the name with " *" when the batsman is on strike, a
 * coloured dismissal line, and runs with balls, fours, sixes and strike rate. Each of those last
 * four falls back to "-" when empty. getItem and getItemId both return the position itself.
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
import com.rendanix.studio.cricket.model.BatsMan;

import java.util.ArrayList;

//batsman adapter

public class BatsmanAdapter extends BaseAdapter
{
    Context mContext;
    LayoutInflater inflater;
    /**
     * The list is kept by reference, and getCount reads its size on every call.
     */
    ArrayList<BatsMan> batting_side;
    public BatsmanAdapter(Context mContext, ArrayList<BatsMan> batting_side)
    {
        this.mContext = mContext;
        this.batting_side = batting_side;
        // The inflater is built once from the context, so getView does not fetch one per row.
        inflater= LayoutInflater.from(this.mContext);
    }
    @Override
    public int getCount()
    {
        return batting_side.size();
    }

    @Override
    public Object getItem(int i)
    {
        return i;
    }
    @Override
    public long getItemId(int i)
    {
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        if (view == null)
        {
            // Passing the parent with attachToRoot false applies the row XML's layout params
            // without adding the row to the ListView.
            view = inflater.inflate(R.layout.batsman_lay, viewGroup, false);
        }
        init(view, i);
        return view;
    }
    void init(View view, int i)
    {
        // A new holder is created on every call and is not stored on the view, so the findViewById
        // lookups below run each time a row is bound.
        ViewHolder holder = new ViewHolder();
        // Even positions (0, 2, 4...) get the light gray band, odd ones the layout's none.
        if(i%2==0)
        {
            view.setBackgroundColor(ContextCompat.getColor(mContext,R.color.light_gray));
        }
        else {
            // Resource 0 clears the background, so the gray from a recycled even row does not
            // carry over to an odd position.
            view.setBackgroundResource(0);
        }
        holder.player = (TextView) view.findViewById(R.id.batsman_name);
        holder.howout = (TextView) view.findViewById(R.id.result_txt);
        holder.run = (TextView) view.findViewById(R.id.run_in_ball);
        holder.four = (TextView) view.findViewById(R.id.fours);
        holder.six = (TextView) view.findViewById(R.id.six);
        holder.strike_rate = (TextView) view.findViewById(R.id.strike_rate);


        // The name is set on both branches, so a recycled row never keeps a stale " *" marker.
        if (batting_side.get(i).isOnStrike())
        {
            holder.player.setText(batting_side.get(i).getBatsManName()+" *");

        }
        else {
            holder.player.setText(batting_side.get(i).getBatsManName());
        }
        // Dismissal text turns green for batsmen still at the crease, and stays dark gray for others.
        if (batting_side.get(i).isOnStrike() || batting_side.get(i).isBatting()) {
            holder.howout.setTextColor(ContextCompat.getColor(mContext,R.color.green));

        } else {
            holder.howout.setTextColor(ContextCompat.getColor(mContext,R.color.dark_gray));
        }
        // The dismissal is set as plain text, with no markup conversion.
        holder.howout.setText(batting_side.get(i).getDismissal());



        //show "-" for empty fields

        if(!batting_side.get(i).getRuns().equalsIgnoreCase("")){
            // Runs and balls share one cell, so runs "45" with balls "32" give "45 (32)". An empty
            // runs string shows "-" whatever the balls value is, and a null runs value throws
            // NullPointerException at the check above.
            holder.run.setText(batting_side.get(i).getRuns() + " (" + batting_side.get(i).getBalls() + ")");
        }
        else {
            holder.run.setText("-");
        }

        // equalsIgnoreCase("") is true only for an empty string, so a blank made of spaces is
        // shown as is rather than as "-".
        if(!batting_side.get(i).getFours().equalsIgnoreCase("")){
            holder.four.setText(batting_side.get(i).getFours());
        }else {
            holder.four.setText("-");
        }

        if(!batting_side.get(i).getSixes().equalsIgnoreCase("")){
            holder.six.setText(batting_side.get(i).getSixes());
        }else {
            holder.six.setText("-");
        }

        if(!batting_side.get(i).getStrikeRate().equalsIgnoreCase("")){
            holder.strike_rate.setText(batting_side.get(i).getStrikeRate());
        }
        else {
            holder.strike_rate.setText("-");
        }




    }


    //holder of all data i:e batsman howout ,run.four,six,strike rate

    class ViewHolder
    {
        /**
         * The fields mirror the six TextViews of batsman_lay that init fills.
         */
        public  TextView player;
        public  TextView howout;
        public  TextView run;
        public  TextView four;
        public  TextView six;
        public  TextView strike_rate;



    }
}
