/*
 * Supplies ListView cells for the balls of an over, one String per cell, showing each outcome in
 * its own colour. getView reuses or inflates current_run, and init looks up the single TextView,
 * picks a colour from the exact ball string, and then sets the text. getItem and getItemId return
 * the position itself.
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

import java.util.ArrayList;

public class CurrentRunAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    ArrayList<String> balls;


    //constructor of the CurrentRunAdapter

    public CurrentRunAdapter(Context mContext, ArrayList<String> balls) {
        this.mContext = mContext;
        this.balls = balls;
        // The inflater comes from the constructor's context and is reused by getView.
        inflater = LayoutInflater.from(this.mContext);

    }

    @Override
    public int getCount() {
        return balls.size();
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
            // The parent is passed only for layout params, so the cell is not attached by the
            // inflater.
            view = inflater.inflate(R.layout.current_run, viewGroup, false);
        }
        init(view, i);
        return view;
    }
    //set the run text and its color
    void init(View view,int i){
        ViewHolder holder = new ViewHolder();
        holder.run=(TextView)view.findViewById(R.id.tv_run);
        // The default colour is applied before the checks, so a recycled cell coloured for a 4, 6,
        // W or wide is reset.
        holder.run.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
        if(balls.get(i).equals("4")){
            holder.run.setTextColor(ContextCompat.getColor(mContext,R.color.four));
        }
        else if(balls.get(i).equals("6")){
            holder.run.setTextColor(ContextCompat.getColor(mContext,R.color.six));
        }
        else if(balls.get(i).equals("W")){
            holder.run.setTextColor(ContextCompat.getColor(mContext,R.color.red));
        }else if(balls.get(i).equals("1wd")){
            holder.run.setTextColor(ContextCompat.getColor(mContext,R.color.dark_gray));
        }else if(balls.get(i).equals(".")){
            holder.run.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
        }

        // The ball string is shown unchanged, so "." appears as a dot.
        holder.run.setText(balls.get(i));
    }

    //holder for run

    class ViewHolder {
        public  TextView run;

    }
}
