/*
 * Fills a RecyclerView with career-record rows, one per entry of the batting list, pairing each
 * with the bowling entry at the same index. The holder caches eight TextViews once.
 * onBindViewHolder then copies the model values into them, combining only hundreds and fifties
 * into one cell. getItemCount returns zero for a null batting list, so no row is bound in that
 * case.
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
import com.rendanix.studio.cricket.model.MapModel;

import java.util.List;

/**
 * Shows batting figures from listMap and bowling figures from listBow in the same row, so the
 * two lists must be in the same player or format order.
 */
public class AllRecordDetailsAdapter extends RecyclerView.Adapter<AllRecordDetailsAdapter.ContactViewHolder> {
    private Context mContext;

    private List<MapModel> listMap;
    List<BolwingModel> listBow;

    public AllRecordDetailsAdapter(List<MapModel> listMap, List<BolwingModel> listBow, Context mContext) {
        this.mContext = mContext;
        this.listMap = listMap;
        this.listBow = listBow;
    }

    @Override

    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the root layout params of item_reecord_details are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reecord_details, null);
        return new ContactViewHolder(view);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        /**
         * The field names do not all match what is written into them: tvBatAver receives the
         * batting strike rate, and tvFourWic receives the four-wicket count.
         */
        TextView tvMatch, tvRun, tvBatAver, tvHundred, tvInn, tvEco, tvbowStrike, tvFourWic;


        public ContactViewHolder(View view) {
            super(view);
            tvMatch = (TextView) view.findViewById(R.id.tv_match);
            tvRun = (TextView) view.findViewById(R.id.tv_run);
            tvBatAver = (TextView) view.findViewById(R.id.tv_bat_aver);
            tvHundred = (TextView) view.findViewById(R.id.tv_hundred);
            tvInn = (TextView) view.findViewById(R.id.tv_inn);
            tvEco = (TextView) view.findViewById(R.id.tv_eci);
            tvbowStrike = (TextView) view.findViewById(R.id.tv_bowstrike);
            tvFourWic = (TextView) view.findViewById(R.id.tv_fr_wick);
        }

    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        MapModel batting = listMap.get(i);
        // The row count comes from listMap only, so listBow needs at least as many entries or
        // this throws IndexOutOfBoundsException.
        BolwingModel bowling = listBow.get(i);
        contactViewHolder.tvMatch.setText(batting.getMatches());
        contactViewHolder.tvInn.setText(batting.getInnings());
        contactViewHolder.tvRun.setText(batting.getRuns());
        contactViewHolder.tvFourWic.setText(bowling.getFour_wickets());
        contactViewHolder.tvEco.setText(bowling.getEconomy_rate());
        contactViewHolder.tvbowStrike.setText(bowling.getBowling_strike());
        // The cell held in tvBatAver shows getBatting_strike_rate, not an average.
        contactViewHolder.tvBatAver.setText(batting.getBatting_strike_rate());
        // Hundreds and fifties share one cell as "hundreds/fifties", so 12 and 30 show as "12/30".
        // Through string concatenation, a null on either side shows as the text "null".
        contactViewHolder.tvHundred.setText(batting.getHundreds() + "/" + batting.getFifties());
    }

    @Override
    public int getItemCount() {
        // The null check covers only listMap, because the row count is taken from it alone.
        return (null != listMap ? listMap.size() : 0);
    }


}
