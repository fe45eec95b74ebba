/*
 * Leanback presenter that shows a Card as a big banner. Each new view holder wraps a freshly built
 * BigBannerview, and binding passes the item to that view's bind, which loads the Card's image.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.big_banner_presenters;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.braradex.braradex.webtv.network.mvvm.models.Card;

public class BigBannerPresenter extends Presenter {

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new Presenter.ViewHolder(new BigBannerview(parent.getContext()));
    }

    /**
     * Items must be Card instances, or the cast throws ClassCastException. The holder's view must
     * also be one created by onCreateViewHolder here.
     */
    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        ((BigBannerview) viewHolder.view).bind((Card) item);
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
