/*
 * Adapter for the seasons row of the chosen show. Each TvShowSeasons renders as a localised
 * "season N" label. A click starts no screen; it calls back into DashboardActivity with the show's
 * id and the season number.
 */
package com.braradex.braradex.webtv.homepage.dashboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.TvShowSeasons;

import java.util.ArrayList;

/**
 * Seasons of the chosen TV show; a click loads that season's episodes.
 */
public class DashboardSeasonAdapter extends RecyclerView.Adapter<DashboardSeasonAdapter.ViewHolder> {

    private final ArrayList<TvShowSeasons> seasons;
    /**
     * The show whose seasons are listed. Every row shares it and pairs its id with the row's own
     * season number.
     */
    private final Card tvShow;
    private final DashboardActivity activity;

    public DashboardSeasonAdapter(ArrayList<TvShowSeasons> seasons, Card tvShow, DashboardActivity activity) {
        this.seasons = seasons;
        this.tvShow = tvShow;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TvShowSeasons season = seasons.get(position);
        // The season number fills the format argument of the season_number string resource.
        holder.title.setText(activity.getString(R.string.season_number, season.getSeasonNumber()));
        // Example: clicking the season 2 row of show id 42 calls getVodTvShowsEpisodes(42, 2).
        holder.itemView.setOnClickListener(v -> activity.getVodTvShowsEpisodes(tvShow.getId(), season.getSeasonNumber()));
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.dashboard_item_title);
        }
    }
}
