package com.rendanix.studio.cricket.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanix.studio.cricket.R;
import com.rendanix.studio.cricket.web_services.GalleryResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterGallery extends RecyclerView.Adapter<AdapterGallery.PhotoViewHolder> {

    /**
     * Stored as given; getItemCount calls size() on it, so it must not be null.
     */
    private List<GalleryResponse> list;
    private Context mContext;


    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        TextView squadTitle;
        TextView teamAbbreviation;
        ImageView image_team;

        public PhotoViewHolder(View view) {
            super(view);
            squadTitle = (TextView) view.findViewById(R.id.squad_title);
            teamAbbreviation = (TextView) view.findViewById(R.id.team_abbreviation);
            image_team = (ImageView) view.findViewById(R.id.image_team);
        }
    }


    public AdapterGallery(List<GalleryResponse> list, Context mContext) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so RecyclerView supplies default layout params instead of
        // the layout root's own layout_* attributes.
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.list_photo_tems, null);

        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        GalleryResponse photo = list.get(position);
        holder.squadTitle.setText(photo.getH());
        holder.teamAbbreviation.setText("copyright:" + photo.getC());

        try {
            Picasso.with(mContext)
                    .load("http://p.imgci.com/" + photo.getI().getP())
                    .placeholder(R.drawable.banner)
                    .into(holder.image_team);
        } catch (Exception e) {
            // Reached when the request cannot be built, for example when getI() returns null. The
            // banner is then loaded directly, so a recycled holder does not keep the image it
            // showed before.
            Picasso.with(mContext)
                    .load(R.drawable.banner)
                    .placeholder(R.drawable.banner)
                    .into(holder.image_team);

            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
