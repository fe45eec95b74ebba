/*
 * Connects leanback rows to MovieDynamicView. Each new holder wraps a freshly built view, and each
 * bind hands the row item, which must be a Card, to that view's bind. The remaining overrides only
 * delegate to the base Presenter.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.movie_presenters;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.braradex.braradex.webtv.network.mvvm.models.Card;

public class MoviePresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        MovieDynamicView movieDynamicView = new MovieDynamicView(parent.getContext());
        return new Presenter.ViewHolder(movieDynamicView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // An item that is not a Card throws ClassCastException here.
        Card movie = (Card)item;
        MovieDynamicView mView = (MovieDynamicView)viewHolder.view;
        mView.bind(movie);
    }

    /**
     * Nothing is released here, so a recycled view keeps its last image until bind runs for its
     * next item.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void setOnClickListener(ViewHolder viewHolder, View.OnClickListener listener) {
        super.setOnClickListener(viewHolder, listener);
    }
}
