package com.braradex.braradex.webtv.vod.mobile.adapters;

import com.braradex.braradex.webtv.network.mvvm.models.Card;

import java.util.List;

/**
 * Grid of the movies related to the one on the details screen: the see-all grid's cards and
 * clicks (an adult item first goes to the listener, which asks for the PIN).
 */
public class SimilarMoviesAdapter extends SeeAllVodAdapter {

    public SimilarMoviesAdapter(List<Card> movies) {
        super(movies);
    }
}
