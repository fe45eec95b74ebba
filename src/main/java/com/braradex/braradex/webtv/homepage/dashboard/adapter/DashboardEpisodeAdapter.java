/*
 * RecyclerView adapter that binds each episode Card to a poster item. It shows "number. title" and
 * the still image loaded by Glide, with a placeholder until the image arrives. A click serialises
 * the whole Card to JSON with Gson and starts DetailActivity from the dashboard activity with that
 * JSON as the "Video" extra. The list is held by reference, so changes to it appear only after the
 * owner notifies the adapter.
 */
package com.braradex.braradex.webtv.homepage.dashboard.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.DetailActivity;

import java.util.ArrayList;

/**
 * Episodes of the chosen season; a click opens the episode's detail screen.
 */
public class DashboardEpisodeAdapter extends RecyclerView.Adapter<DashboardEpisodeAdapter.ViewHolder> {

    private final ArrayList<Card> episodes;
    private final DashboardActivity activity;

    public DashboardEpisodeAdapter(ArrayList<Card> episodes, DashboardActivity activity) {
        this.episodes = episodes;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_poster_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Card episode = episodes.get(position);
        // Example: episode 3 titled "Pilot" shows "3. Pilot".
        holder.title.setText(episode.getEpisodeNumber() + ". " + episode.getTitle());
        Glide.with(holder.image).load(episode.getStillPath()).placeholder(R.drawable.poster_size).into(holder.image);
        // The listener captures this position's Card and is replaced on each bind, so a recycled
        // holder never opens a previous episode.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, DetailActivity.class);
            // Gson writes Card's field names, so whatever reads "Video" must parse it back into
            // the same model.
            intent.putExtra("Video", new Gson().toJson(episode));
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    /**
     * Caches the image and title views once, at creation, so binding does not search the layout
     * again.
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
