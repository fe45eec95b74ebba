/*
 * Adapter for the TV shows row. Each Card shows its title and its poster, loaded by Glide. Unlike
 * the other dashboard adapters it keeps no activity reference. On a click it casts the item view's
 * context to DashboardActivity and passes the clicked row's position to getVodTvShowsSeasons.
 */
package com.braradex.braradex.webtv.homepage.dashboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity;
import com.braradex.braradex.webtv.network.mvvm.models.Card;

import java.util.ArrayList;

/**
 * TV shows of the dashboard; a click lists the show's seasons (and the first season's episodes)
 * in the rows below.
 */
public class DashboardTvShowAdapter extends RecyclerView.Adapter<DashboardTvShowAdapter.ViewHolder> {

    private final ArrayList<Card> tvShows;

    public DashboardTvShowAdapter(ArrayList<Card> tvShows) {
        this.tvShows = tvShows;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_poster_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Card show = tvShows.get(position);
        holder.title.setText(show.getTitle());
        Glide.with(holder.image).load(show.getPosterPath()).placeholder(R.drawable.poster_size).into(holder.image);
        // The context must be the DashboardActivity itself, or the cast throws ClassCastException.
        // getAdapterPosition is read at click time, so it follows moved items; it is -1 while the
        // holder is not bound to an item.
        holder.itemView.setOnClickListener(v -> ((DashboardActivity) v.getContext()).getVodTvShowsSeasons(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return tvShows.size();
    }

    /**
     * Caches the poster and title views once, when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.dashboard_item_image);
            title = itemView.findViewById(R.id.dashboard_item_title);
        }
    }
}
