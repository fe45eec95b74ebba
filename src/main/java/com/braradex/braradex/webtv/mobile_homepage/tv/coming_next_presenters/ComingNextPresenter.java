/*
 * Leanback presenter for coming-next cards. Each view holder wraps a new ComingNextView, and
 * binding hands the item to that view's bind, which fills the title, the scheduled marker and the
 * icon.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.coming_next_presenters;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.braradex.braradex.webtv.network.mvvm.models.Card;

public class ComingNextPresenter extends Presenter {

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new Presenter.ViewHolder(new ComingNextView(parent.getContext()));
    }

    /**
     * Items must be Card instances whose channel data list starts with an EPG entry; otherwise the
     * casts here or in ComingNextView.bind throw.
     */
    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        ((ComingNextView) viewHolder.view).bind((Card) item);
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
    public void setOnClickListener(ViewHolder holder, View.OnClickListener listener) {
        super.setOnClickListener(holder, listener);
    }

}
