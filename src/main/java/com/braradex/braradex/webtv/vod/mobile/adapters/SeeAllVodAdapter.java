/*
 * Shows cards in a grid of vod_grid_item rows, reusing VodAdapter's ViewHolder and its bindPoster.
 * A tap stores the card and the view's context in fields. It then hands off to the adult listener
 * or calls intentVodDetail at once. A later intentVodDetail call reads those same fields, so they
 * carry the choice from the tap to a deferred launch.
 */
package com.braradex.braradex.webtv.vod.mobile.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.vod.mobile.activities.OnVodItemAdultListener;
import com.braradex.braradex.webtv.vod.mobile.activities.VodDetailsActivity;

import java.util.List;

/**
 * Grid of every item of one carousel.
 * A click opens the item's details; an adult item first goes to the listener, which asks for
 * the PIN and then calls intentVodDetail.
 */
public class SeeAllVodAdapter extends RecyclerView.Adapter<VodAdapter.ViewHolder> {

    private final List<Card> movies;
    /**
     * Package-visible: SearchVodAdapter sets it in its constructor, and every tap overwrites it
     * with the tapped view's context.
     */
    Context context;
    /**
     * Last tapped card; stays null until a tap, so intentVodDetail does nothing before the first
     * one.
     */
    private Card vodCardSelected;
    private OnVodItemAdultListener listener;

    public SeeAllVodAdapter(List<Card> movies) {
        this.movies = movies;
    }

    public void setOnItemClickListener(OnVodItemAdultListener listener) {
        this.listener = listener;
    }

    @Override
    public VodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_grid_item, parent, false);
        return new VodAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VodAdapter.ViewHolder holder, int position) {
        Card card = movies.get(position);
        VodAdapter.bindPoster(holder, card);
        holder.itemView.setOnClickListener(v -> {
            context = v.getContext();
            vodCardSelected = card;
            // With no listener set, an adult card opens directly like any other.
            if (card.isAdult() && listener != null) {
                listener.OnVodItemAdultListener();
            } else {
                intentVodDetail();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        return movies == null ? 0 : movies.size();
    }

    /**
     * Opens the details of the item clicked last.
     */
    public void intentVodDetail() {
        if (vodCardSelected == null) {
            return;
        }
        Intent intent = new Intent(context, VodDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The whole Card is passed as a Parcelable under "vod_card", not just an id.
        bundle.putParcelable("vod_card", vodCardSelected);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
