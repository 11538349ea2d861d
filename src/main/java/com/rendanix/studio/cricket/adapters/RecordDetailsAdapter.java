/*
 * Sizes a RecyclerView from a list of string maps and inflates one item_reecord_details row per
 * holder, keeping a reference to its tv_title text view.
 */
package com.rendanix.studio.cricket.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanix.studio.cricket.R;

import java.util.List;
import java.util.Map;

public class RecordDetailsAdapter extends RecyclerView.Adapter<RecordDetailsAdapter.ContactViewHolder> {
    private List<Map<String, String>> list;
    private Context mContext;

    public RecordDetailsAdapter(List<Map<String, String>> list, Context context) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public RecordDetailsAdapter.ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, using the context given to the constructor rather than the
        // parent's.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_reecord_details, null);
        return new ContactViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return (null != list ? list.size() : 0);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int position) {
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {


        TextView tvTitle;

        public ContactViewHolder(View view) {
            super(view);
            this.tvTitle = (TextView) view.findViewById(R.id.tv_title);

        }
    }


}
