/*
 * Supplies the tabs of a VOD detail screen. The first tab shows related movies for a movie, or the
 * episode list for a TV show, as isVodMovie chooses, and the second shows the trailer. Tab count
 * and titles come straight from the tabs array.
 */
package com.braradex.braradex.webtv.vod.mobile.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.vod.mobile.fragments.EpisodesTvShowFragment;
import com.braradex.braradex.webtv.vod.mobile.fragments.MovieTrailerFragment;
import com.braradex.braradex.webtv.vod.mobile.fragments.RelatedMoviesFragment;

public class VodPagerAdapter extends FragmentStatePagerAdapter {

    private String[] tabs;
    private boolean isVodMovie;
    private Card vodCard;


    public VodPagerAdapter(FragmentManager fm, String[] tabs, Card vodCard, boolean isVodMovie) {
        super(fm);
        this.tabs = tabs;
        this.vodCard = vodCard;
        this.isVodMovie = isVodMovie;

    }

    @Override
    public Fragment getItem(int i) {
        // Only positions 0 and 1 build a fragment; any other position returns null.
        Fragment fragment = null;
        switch (i) {
            case 0:
                if (isVodMovie) {
                    // Movies need only the id to load related titles, while shows pass the whole
                    // card to the episodes fragment.
                    fragment = RelatedMoviesFragment.newInstance(vodCard.getId());
                } else {
                    fragment = EpisodesTvShowFragment.newInstance(vodCard);
                }
                break;
            case 1:
                fragment = MovieTrailerFragment.newInstance(vodCard.getTrailerUrl());
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }


}
