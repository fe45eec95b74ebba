/*
 * Supplies Leanback rows with trending-channel cards: onCreateViewHolder creates a TrendingView
 * through its one-argument constructor, and onBindViewHolder casts each item to Card before
 * calling the view's bind. Attach, detach and click handling only defer to Presenter, and
 * unbinding leaves the view as it is.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.trending_presenters;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.braradex.braradex.webtv.network.mvvm.models.Card;

public class TrendingPresenter extends Presenter {

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        TrendingView trendingView = (TrendingView) viewHolder.view;
        Card movie = (Card) item;
        trendingView.bind(movie);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The one-argument constructor is the one that stores the context and binds the fields
        // that bind relies on.
        TrendingView trendingView = new TrendingView(parent.getContext());
        return new ViewHolder(trendingView);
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
