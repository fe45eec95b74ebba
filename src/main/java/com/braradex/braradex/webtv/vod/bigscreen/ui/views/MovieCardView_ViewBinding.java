/*
 * Connects a MovieCardView's six view fields to the views with matching IDs, and clears them on
 * unbind. Each lookup is required and typed, so a layout that lacks one of these IDs, or holds a
 * view of another class under it, throws while the card is built, with the quoted field name in
 * the message. Unbinding twice also throws, because the first call drops the target.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class MovieCardView_ViewBinding implements Unbinder {
    private MovieCardView target;

    public MovieCardView_ViewBinding(MovieCardView target) {
        // Passing the card as both target and source means its own view tree is the one searched.
        this(target, target);
    }

    public MovieCardView_ViewBinding(MovieCardView target, View source) {
        this.target = target;

        target.mPosterIV = Utils.findRequiredViewAsType(source, R.id.poster_iv, "field 'mPosterIV'", ImageView.class);
        target.mVoteAverageTV = Utils.findRequiredViewAsType(source, R.id.vote_average_tv, "field 'mVoteAverageTV'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
        target.movieInfoLayout = Utils.findRequiredViewAsType(source, R.id.movie_info_layout, "field 'movieInfoLayout'", ConstraintLayout.class);
        target.seeMoreTextView = Utils.findRequiredViewAsType(source, R.id.see_more_text_view, "field 'seeMoreTextView'", TextView.class);
        target.ratingLayout = Utils.findRequiredViewAsType(source, R.id.rating_layout, "field 'ratingLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MovieCardView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first makes any later unbind hit the null check above instead of
        // touching the card again.
        this.target = null;

        target.mPosterIV = null;
        target.mVoteAverageTV = null;
        target.mTitle = null;
        target.movieInfoLayout = null;
        target.seeMoreTextView = null;
        target.ratingLayout = null;
    }
}
