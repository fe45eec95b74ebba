/*
 * Supplies Leanback rows with paused-movie cards: onCreateViewHolder builds a fresh
 * PausedMoviesView for the parent's context, and onBindViewHolder later hands each item to that
 * view's bind. The attach, detach and click-listener overrides only defer to Presenter, and
 * unbinding does nothing, so a reused view keeps its old content until the next bind replaces it.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.paused_movies_presenters;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.braradex.braradex.webtv.network.mvvm.models.Card;

public class PausedMoviesPresenter extends Presenter {

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        PausedMoviesView pausedMoviesView = (PausedMoviesView)viewHolder.view;
        // Items must be Card instances; anything else fails here with a ClassCastException.
        Card movie = (Card) item;
        pausedMoviesView.bind(movie);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        PausedMoviesView pausedMoviesView = new PausedMoviesView(parent.getContext());
        return new ViewHolder(pausedMoviesView);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);

    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);

    }

    @Override
    public void setOnClickListener(final ViewHolder viewHolder, final View.OnClickListener waitingPlayerClickListener) {
        super.setOnClickListener(viewHolder, waitingPlayerClickListener);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

}
