/*
 * Lists player record rows in a RecyclerView, showing each entry's trimmed category and
 * description. Tapping a row checks for a network connection first. With a connection it opens
 * PlayerRecordDetailsActivity carrying the record's id and description as extras; without one it
 * shows the network_connection string as a short toast.
 */
package com.rendanix.studio.cricket.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.activity.PlayerRecordDetailsActivity;
import com.rendanix.studio.cricket.check_network.CheckNetworkConnection;
import com.rendanix.studio.cricket.model.PlayerRecordModel;

import java.util.List;

public class PlayerRecordAdapter extends RecyclerView.Adapter<PlayerRecordAdapter.ViewHolder> {
    private List<PlayerRecordModel> list;
    private Context mContext;
    /**
     * Extra keys used by the click handler: the description goes under "name" and the id under the
     * key below.
     */
    public static final String BUNDLE_PLAYER_TITLE = "name";
    public static final String BUNDLE_PLAYER_ID = "playe";

    public PlayerRecordAdapter(Context mContext, List<PlayerRecordModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_record_layout, parent, false);
        return new PlayerRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PlayerRecordModel record = list.get(position);
        // Both strings are trimmed for display, but the description sent on click is the untrimmed
        // value.
        holder.categoryName.setText(record.getCategory().trim());
        holder.desc.setText(record.getDesc().trim());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvPosition;
        public TextView categoryName;
        public TextView desc;

        public TextView tvBestRanking;

        public ViewHolder(View view) {
            super(view);
            tvPosition = view.findViewById(R.id.tv_position);
            categoryName = view.findViewById(R.id.tv_category_name);
            desc = view.findViewById(R.id.tv_desc);
            tvBestRanking = view.findViewById(R.id.tv_best_rating);
            // The holder itself is the row's click listener, so each holder handles taps for
            // whichever record it is currently bound to.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (CheckNetworkConnection.isConnectionAvailable(mContext)) {
                Intent intent = new Intent(mContext, PlayerRecordDetailsActivity.class);
                // The position is read at click time from getAdapterPosition, so the extras match
                // the row as currently bound rather than the one the holder was created for.
                intent.putExtra(BUNDLE_PLAYER_ID, list.get(getAdapterPosition()).getId());
                intent.putExtra(BUNDLE_PLAYER_TITLE, list.get(getAdapterPosition()).getDesc());
                mContext.startActivity(intent);
            } else
                Toast.makeText(mContext, mContext.getResources().getString(R.string.network_connection), Toast.LENGTH_SHORT).show();

        }
    }
}
