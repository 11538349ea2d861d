/*
 * Builds one swipeable page per SeriesFixtureData entry for a ViewPager. instantiateItem inflates
 * a fresh card, fills in the title, scores, team images and a status line, adds the card to the
 * container and returns that same view as the page key. isViewFromObject and destroyItem rely on
 * that key being the view, so pages are matched and removed by the identity of the inflated
 * layout. Tapping a page either shows the scheduled start time or opens a score screen chosen from
 * the fixture's match status.
 */
package com.rendanix.studio.cricket.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.activity.ScoreCardActivityPrevious;
import com.rendanix.studio.cricket.lancher.LiveScoreSeriesActivity;
import com.rendanix.studio.cricket.model.SeriesFixtureData;
import com.rendanix.studio.cricket.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyPagerAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Backing list is held by reference from the caller; getCount and instantiateItem read it
     * directly, so positions must stay valid while the pager shows it.
     */
    ArrayList<SeriesFixtureData> list;

    public MyPagerAdapter(Context context, ArrayList<SeriesFixtureData> itemList) {

        mContext = context;
        list = itemList;
    }

    @Override
    public int getCount() {

        return list.size();

    }

    @Override
    public Object instantiateItem(ViewGroup collection, final int position) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, because the view is added to the container explicitly
        // further down.
        View layout = inflater.inflate(R.layout.list_launcher_iterm, collection,
                false);
        TextView title = layout.findViewById(R.id.title);
        TextView team1Scr = layout.findViewById(R.id.team1Score);
        TextView desc = layout.findViewById(R.id.des);
        TextView brk = layout.findViewById(R.id.brk);
        TextView team2Scr = layout.findViewById(R.id.team2Score);
        ImageView team1Im = layout.findViewById(R.id.team1Im);
        ImageView team2Im = layout.findViewById(R.id.team2Im);
        final TextView won = layout.findViewById(R.id.tv_won);
        final SeriesFixtureData fixture = list.get(position);

        desc.setText(fixture.getDescription());
        // The break label is only made visible when non-empty; each page is inflated new, so no
        // label state from an earlier fixture carries over.
        if (!(fixture.getBrk().equals(""))) {
            brk.setVisibility(View.VISIBLE);
            brk.setText(fixture.getBrk());
        }
        final String inningNo = fixture.getInningNo();
        final String diaText = "Match scheduled to begin at " + fixture.getStartDateTime();

        // An empty inning number or "0" is treated as not started: the label shows the scheduled
        // start text instead of the status, and the click handler below uses the same test.
        if (inningNo.equals("") || inningNo.equals("0")) {
            won.setText(diaText);
        } else {

            won.setText(fixture.getStatus());
        }
        title.setText(fixture.getTitle());
        team1Scr.setText(fixture.getTeam1Score());
        // If Util.fromHtml throws, the raw team 2 score string is shown instead so the page still
        // renders.
        try {
            team2Scr.setText(Util.fromHtml(fixture.getTeam2Score()));
        } catch (Exception e) {
            e.printStackTrace();
            team2Scr.setText(fixture.getTeam2Score());
        }
        Picasso.with(mContext).load(fixture.getTeam1URL()).placeholder(R.drawable.ipls).into(team1Im);
        Picasso.with(mContext).load(fixture.getTeam2URL()).placeholder(R.drawable.ipls).into(team2Im);
        collection.addView(layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inningNo.equals("") || inningNo.equals("0")) {
                    Toast.makeText(mContext, diaText, Toast.LENGTH_LONG).show();
                } else {
                    Bundle b = new Bundle();
                    b.putString("matchid", fixture.getMatchId());
                    b.putString("title", fixture.getTitle());
                    Log.e("inn", inningNo);
                    // A match status of "current", in any letter case, opens the live series
                    // screen; any other status opens the previous score card, and both receive the
                    // "matchid" and "title" bundle extras.
                    if (fixture.getMatchStatus().equalsIgnoreCase("current")) {
                        Intent i = new Intent(mContext, LiveScoreSeriesActivity.class);
                        i.putExtras(b);
                        mContext.startActivity(i);
                    } else {
                        Intent intent = new Intent(mContext, ScoreCardActivityPrevious.class);
                        intent.putExtras(b);
                        mContext.startActivity(intent);
                    }
                }

            }
        });
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is cast back to a View, which holds because instantiateItem only ever returns
        // the inflated layout.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are just the index, e.g. position 2 gives "2".
        return String.valueOf(position);
    }
}
