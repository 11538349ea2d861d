/*
 * Displays ball-by-ball commentary in a RecyclerView, one CommentaryItem per row. Each holder
 * caches its four TextViews when it is created. onBindViewHolder then alternates the row
 * background between light gray and white1, colours the runs text by outcome, and passes the ball
 * text and commentary text through Util.fromHtml. getItemCount reads the list given to the
 * constructor, which must not be null.
 */
package com.rendanix.studio.cricket.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.model.CommentaryItem;
import com.rendanix.studio.cricket.util.Util;

import java.util.ArrayList;

public class CommentaryAdapter  extends RecyclerView.Adapter<CommentaryAdapter.ViewHolder>{
    private View rootView;
    Context mContext;
    ArrayList<CommentaryItem> live_Itemlist;


    public CommentaryAdapter(Context mContext, ArrayList<CommentaryItem> live_Itemlist){
        this.mContext=mContext;
        this.live_Itemlist=live_Itemlist;
    }
    @Override
    public CommentaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context and attachToRoot false keeps the row's XML layout
        // params and leaves attaching to the RecyclerView.
        View view= LayoutInflater.from(parent.getContext()).inflate
                (R.layout.commentary_item,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        //alternate row background
        if(position%2==0){
            // Both branches set a colour explicitly, so a recycled holder always gets the colour
            // for its new position.
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.light_gray));

        }else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white1));

        }
        // The default colour is set first, so a holder recycled from a 4, 6 or W row is reset
        // before the checks below.
        holder.run.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
        // The matches are exact and case-sensitive against "4", "6" and "W". Any other value, such
        // as "1" or "w", keeps colorPrimary, and a null runs value throws NullPointerException.
        if(live_Itemlist.get(position).getRuns().equals("4")){
            holder.run.setTextColor(ContextCompat.getColor(mContext,R.color.four));
        }
        else if(live_Itemlist.get(position).getRuns().equals("6")){
            holder.run.setTextColor(ContextCompat.getColor(mContext,R.color.six));
        }
        else if(live_Itemlist.get(position).getRuns().equals("W")){
            holder.run.setTextColor(ContextCompat.getColor(mContext,R.color.red));
        }
        // The text is set after the colour, and the outcome string itself is shown as is.
        holder.run.setText(live_Itemlist.get(position).getRuns());
        // Ball text and commentary text go through Util.fromHtml, while the over and runs are set
        // directly.
        holder.balltext.setText(Util.fromHtml(live_Itemlist.get(position).getBall_text()));
        holder.cmstext.setText(Util.fromHtml(live_Itemlist.get(position).getCms_text()));
        holder.over.setText(live_Itemlist.get(position).getOver());
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so items added to it appear once the
        // RecyclerView rebinds.
        return live_Itemlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView run;
        public TextView balltext;
        public TextView cmstext;
        public TextView over;


        //constructor of the view holder for show data on the ui
        public ViewHolder(View itemView) {
            super(itemView);
             run=(TextView)itemView.findViewById(R.id.run_in_ball);
            balltext=(TextView)itemView.findViewById(R.id.ballText);
            cmstext=(TextView)itemView.findViewById(R.id.cmsText);
            over=(TextView)itemView.findViewById(R.id.over);


        }

    }
}
