/*
 * Creates a PersonCardView for each holder and binds CastMember items into it; an item of any
 * other type fails the cast on bind. Unbinding does nothing, so a card keeps its last contents
 * until it is bound again.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.views;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.braradex.braradex.webtv.network.mvvm.models.CastMember;

public class PersonPresenter extends Presenter {


    public PersonPresenter() {
        super();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        PersonCardView cardView = new PersonCardView(parent.getContext());

        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        ((PersonCardView) viewHolder.view).bind((CastMember) item);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
