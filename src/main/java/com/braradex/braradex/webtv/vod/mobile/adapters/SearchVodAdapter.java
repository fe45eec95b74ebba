package com.braradex.braradex.webtv.vod.mobile.adapters;

import android.content.Context;

import com.braradex.braradex.webtv.network.mvvm.models.Card;

import java.util.List;

/**
 * Grid of search results (movies or TV shows): the see-all grid's cards and clicks (an adult item
 * first goes to the listener, which asks for the PIN and then calls intentVodDetail).
 */
public class SearchVodAdapter extends SeeAllVodAdapter {

    public SearchVodAdapter(List<Card> movies, Context context) {
        super(movies);
        this.context = context;
    }
}
