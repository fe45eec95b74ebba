/*
 * Connects leanback rows to NewArrivalView. Each new holder wraps a freshly built view, and each
 * bind hands the row item, which must be a Card, to that view's bind. The remaining overrides only
 * delegate to the base Presenter.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.new_arrival_presenters;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.braradex.braradex.webtv.network.mvvm.models.Card;

public class NewArrivalPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        NewArrivalView myListView = new NewArrivalView(parent.getContext());
        return new Presenter.ViewHolder(myListView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // An item that is not a Card throws ClassCastException here.
        Card myListCard = (Card)item;
        NewArrivalView mView = (NewArrivalView)viewHolder.view;
        mView.bind(myListCard);

    }

    /**
     * Nothing is cleared, so a recycled view keeps its old title and image until the next bind
     * replaces them.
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
