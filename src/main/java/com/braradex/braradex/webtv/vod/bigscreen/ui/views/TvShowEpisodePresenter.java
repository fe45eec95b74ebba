/*
 * A Leanback Presenter that makes a new TvShowEpisodeCardView for each row slot and fills it with
 * a Card on binding. It casts items with no check, so every item in the adapter must be a Card.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.views;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.braradex.braradex.webtv.network.mvvm.models.Card;

public class TvShowEpisodePresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The card takes its Context from the parent row, so it is inflated with that row's theme.
        return new ViewHolder(new TvShowEpisodeCardView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        ((TvShowEpisodeCardView) viewHolder.view).bind((Card) item);
    }

    /**
     * Nothing is released here. The next onBindViewHolder overwrites the image and texts.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
