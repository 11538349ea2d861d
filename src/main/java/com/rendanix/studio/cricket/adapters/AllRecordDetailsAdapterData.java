/*
 * Shows key/value pairs from a list of MapModelK entries, one pair per RecyclerView row. When a
 * row is bound, the first letter of its key is upper-cased for the key cell. The key
 * "records_class_medium_name" instead hides the key cell and shows only its value. Because holders
 * are recycled, the normal branch restores the visibility that the special branch may have
 * changed.
 */
package com.rendanix.studio.cricket.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.model.BolwingModel;
import com.rendanix.studio.cricket.model.MapModelK;

import java.util.List;

public class AllRecordDetailsAdapterData extends RecyclerView.Adapter<AllRecordDetailsAdapterData.ContactViewHolder> {
    private Context mContext;

    private List<MapModelK> listMap;
    List<BolwingModel> listTestBow;

    public AllRecordDetailsAdapterData(List<MapModelK> listMap, Context mContext) {
        this.mContext = mContext;
        this.listMap = listMap;
        this.listTestBow = listTestBow;
    }

    @Override

    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_record_details_adapter, null);
        return new ContactViewHolder(view);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView tvKey, tvValue;



        public ContactViewHolder(View view) {
            super(view);
            // The key and value reuse the tv_match and tv_inn ids from
            // item_record_details_adapter.
            tvKey = (TextView) view.findViewById(R.id.tv_match);
            tvValue = (TextView) view.findViewById(R.id.tv_inn);

        }

    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        String key=  listMap.get(i).getKey();

        // The comparison ignores case, so any casing of this key takes the value-only branch.
        if("records_class_medium_name".equalsIgnoreCase(key)){
            // INVISIBLE, unlike GONE, keeps the key cell's space in the row layout.
            contactViewHolder.tvKey.setVisibility(View.INVISIBLE);
            contactViewHolder.tvValue.setText(listMap.get(i).getValue());
        }else {
            // Only the first character is upper-cased, so "matches" becomes "Matches". An empty
            // key makes substring(0,1) throw StringIndexOutOfBoundsException, and a null key
            // throws NullPointerException here.
            String capsKey=key.substring(0,1).toUpperCase()+key.substring(1);
            contactViewHolder.tvKey.setText(capsKey);
            contactViewHolder.tvValue.setVisibility(View.VISIBLE);
            contactViewHolder.tvValue.setText(listMap.get(i).getValue());
            // Resetting visibility is needed because a recycled holder may come from a row where
            // the special key hid tvKey.
            contactViewHolder.tvKey.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        return (null != listMap ? listMap.size() : 0);
    }


}
