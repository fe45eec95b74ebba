/*
 * Shows a list of Cast entries as rows with a name and a picture loaded by Glide, and starts
 * CastDetailActivity for a tapped row. RecyclerView inflates each row in onCreateViewHolder and
 * fills it for each position in onBindViewHolder. The list is kept as given.
 */
package com.braradex.braradex.webtv.vod.mobile.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Cast;
import com.braradex.braradex.webtv.vod.mobile.activities.CastDetailActivity;

import java.util.List;

/**
 * Horizontal list of a movie's cast: picture and name. A click opens the person's page.
 */
public class CastMembersAdapter extends RecyclerView.Adapter<CastMembersAdapter.ViewHolder> {

    /**
     * Kept as the caller's own list, so getItemCount and onBindViewHolder read whatever it holds
     * at that moment.
     */
    private final List<Cast> castMembers;

    public CastMembersAdapter(List<Cast> castMembers) {
        this.castMembers = castMembers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cast_member_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Cast cast = castMembers.get(position);
        holder.name.setText(cast.getName());
        // The person icon shows while loading and also replaces a url that fails or is null;
        // DiskCacheStrategy.ALL caches the downloaded and the resized image.
        Glide.with(holder.itemView.getContext())
                .load(cast.getImageUrl())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_round_person_24)
                        .error(R.drawable.ic_round_person_24))
                .into(holder.profile);
        // Each bind sets a new listener that captures this position's Cast, so a recycled row
        // never opens the person it showed before.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), CastDetailActivity.class);
            // The name sent as "castTitle" is the same one shown in the row.
            intent.putExtra("castId", cast.getId());
            intent.putExtra("castTitle", cast.getName());
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return castMembers.size();
    }

    /**
     * Looks up the two child views once per inflated row, so binding avoids repeated findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView profile;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            profile = itemView.findViewById(R.id.cast_profile);
            name = itemView.findViewById(R.id.cast_name);
        }
    }
}
