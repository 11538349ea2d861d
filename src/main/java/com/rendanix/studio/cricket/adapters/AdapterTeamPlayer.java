/*
 * Binds a list of squad players into RecyclerView rows, each showing the player's long name and a
 * circular profile photo. onCreateViewHolder inflates display_item, and the holder looks up the
 * row's views once. onBindViewHolder then reads the model at the given position and fills only the
 * name and the image. The constructor stores the list and context as given, and getItemCount reads
 * the list's size, so the list must not be null.
 */
package com.rendanix.studio.cricket.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.model.SquadPlayerModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AdapterTeamPlayer  extends RecyclerView.Adapter<AdapterTeamPlayer.DisplayViewHolder> {

    private ArrayList<SquadPlayerModel> playerModelList;
    private Context mContext;

    public AdapterTeamPlayer(ArrayList<SquadPlayerModel> playerModelList, Context mContext) {
        this.mContext = mContext;
        this.playerModelList = playerModelList;
    }

    @Override
    public DisplayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so layout params from the row XML's root are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.display_item, null);
        return new DisplayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DisplayViewHolder holder, int position) {

        SquadPlayerModel spm= playerModelList.get(position);

        holder.tvFullName.setText(spm.getCard_long());
        // Selecting the TextView lets a marquee ellipsize setting in the layout scroll a long
        // name; an unselected view does not scroll.
        holder.tvFullName.setSelected(true);

        // The URL is a fixed host prefix joined to the player's icon path, and notavailable is
        // shown while the download is in progress.
        Picasso.with(mContext)
                .load("http://p.imgci.com/"+spm.getIcon_path())
                .placeholder(R.drawable.notavailable)
                .into(holder.ivProfilePic);

    }

    @Override
    public int getItemCount() {
        return playerModelList.size();
    }

    public class DisplayViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only tvFullName and ivProfilePic are written in onBindViewHolder; the other three views
         * keep whatever the layout defines.
         */
        TextView tvRoleName;
        TextView tvMobileNumber;
        TextView tvShortName;
        TextView tvFullName;
        CircleImageView ivProfilePic;

        public DisplayViewHolder(View itemView) {
            super(itemView);
            tvRoleName=(TextView)itemView.findViewById(R.id.card_roleName);
            tvMobileNumber=(TextView)itemView.findViewById(R.id.card_mobile);

            tvShortName=(TextView)itemView.findViewById(R.id.card_long_shortName);
            tvFullName=(TextView)itemView.findViewById(R.id.card_long_name);

            ivProfilePic =(CircleImageView) itemView.findViewById(R.id.profile_Pic);

        }
    }
}
