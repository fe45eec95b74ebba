/*
 * Creates asset or movie cards depending on a flag fixed at construction, and binds Card items
 * into them. Every holder of one presenter is therefore the same card class, which the casts in
 * binding and attaching rely on. Movie cards are also refreshed each time they are attached to the
 * window.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.views;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.vod.bigscreen.ui.base.BindableCardView;

public class MoviePresenter extends Presenter {

    private boolean isAsset = false;
    public MoviePresenter(boolean isAsset) {
        this.isAsset = isAsset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Both classes share BindableCardView, so the holder needs no knowledge of which one was
        // chosen.
        BindableCardView cardView = isAsset ? new AssetsCardView(parent.getContext()) : new MovieCardView(parent.getContext());
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        if (isAsset){
            ((AssetsCardView) viewHolder.view).bind((Card) item);
        } else {
            ((MovieCardView) viewHolder.view).bind((Card) item);
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Asset cards skip this step, so the cast to MovieCardView runs only for movie cards.
        if (!isAsset)
            ((MovieCardView) holder.view).refreshUi();
    }
}
