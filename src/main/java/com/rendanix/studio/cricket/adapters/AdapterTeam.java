/*
 * Lists team squads from SquadResponse items. Each row shows the squad title without the word
 * "Squad", the team abbreviation in brackets, and a logo. Logos come from the static
 * GLOBAL.IPL_LOGO array by row position, so the list must follow that array's order and be no
 * longer than it.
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
import com.rendanix.studio.cricket.util.GLOBAL;
import com.rendanix.studio.cricket.web_services.SquadResponse;

import java.util.List;

public class AdapterTeam extends RecyclerView.Adapter<AdapterTeam.ContactViewHolder> {

    private List<SquadResponse> list;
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


    public AdapterTeam(List<SquadResponse> list, Context mContext) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so RecyclerView supplies default layout params instead of
        // the layout root's own.
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.list_row_tems, null);

        return new ContactViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        SquadResponse squad = list.get(position);
        // replace removes every occurrence and leaves the spaces around it, so "North Squad"
        // becomes "North ".
        String squadName=squad.getSquad_title().replace("Squad", "");
        holder.squadTitle.setText(squadName);
        // An abbreviation "ABC" shows as "( ABC )".
        holder.teamAbbreviation.setText("( " + squad.getTeam_abbreviation() + " )");
        // The logo is set as the view's background, not its image content. A position past the
        // array's end throws ArrayIndexOutOfBoundsException.
        holder.image_team.setBackgroundResource(GLOBAL.IPL_LOGO[position]);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return list.size();
    }


}
