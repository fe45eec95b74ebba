/*
 * Supplies leanback rows with TvChannelsView cards. Each view holder gets a new TvChannelsView,
 * and binding hands the row item to that view's bind. The other overrides only delegate to
 * Presenter, so clicks and attach/detach keep the leanback defaults.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.tv_channels_presenters;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.braradex.braradex.webtv.network.mvvm.models.Card;

public class TvChannelsPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Create your view here.
        TvChannelsView tvChannelsView = new TvChannelsView(parent.getContext());
        return new ViewHolder(tvChannelsView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {

        // Bind your view here.
        TvChannelsView tvChannelsView = (TvChannelsView) viewHolder.view;
        // The item is cast without a check, so any row using this presenter must hold only Card
        // items; anything else throws ClassCastException here.
        tvChannelsView.bind((Card) item);

    }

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
