/*
 * Shows news items from a list of NewsResponse. Each row holds the getH() text, the getS() text,
 * and an image that Picasso loads from a fixed image host plus getI().getP(), with the banner
 * drawable as placeholder while it loads.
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
import com.rendanix.studio.cricket.web_services.NewsResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterNews extends RecyclerView.Adapter<AdapterNews.ContactViewHolder> {

    private List<NewsResponse> list;
    private Context mContext;


    public class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView squadTitle, teamAbbreviation;
        ImageView  image_team;

        public ContactViewHolder(View view) {
            super(view);
            squadTitle = (TextView) view.findViewById(R.id.squad_title);
            teamAbbreviation = (TextView) view.findViewById(R.id.team_abbreviation);
            image_team = (ImageView) view.findViewById(R.id.image_team);
        }
    }


    public AdapterNews(List<NewsResponse> list, Context mContext) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so RecyclerView supplies default layout params instead of
        // the layout root's layout_* attributes.
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.list_news_tems, null);

        return new ContactViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        NewsResponse news = list.get(position);
        holder.squadTitle.setText(news.getH());
        holder.teamAbbreviation.setText(news.getS());

        // There is no fallback here: if getI() returns null, the exception leaves
        // onBindViewHolder.
        Picasso.with(mContext)
                .load("http://p.imgci.com/" + news.getI().getP())
                .placeholder(R.drawable.banner)
                .into(holder.image_team);
    }

    @Override
    public int getItemCount() {
        // Among these adapters, only this one treats a null list as zero rows.
        return (null != list ? list.size() : 0);
    }


}
