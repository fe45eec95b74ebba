/*
 * Links SeeAllCardView's fields to views in its inflated layout and clears those links again. The
 * constructor looks up each required view by id and checks its type. unbind() nulls the fields and
 * can run only once.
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

public class SeeAllCardView_ViewBinding implements Unbinder {
    private SeeAllCardView target;

    /**
     * Used when the card is itself the root of its layout, so the lookups search the card's own
     * view tree.
     */
    public SeeAllCardView_ViewBinding(SeeAllCardView target) {
        this(target, target);
    }

    public SeeAllCardView_ViewBinding(SeeAllCardView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when the id is absent or the
        // view has a different type, so a layout change shows up at bind time.
        target.mPosterIV = Utils.findRequiredViewAsType(source, R.id.poster_iv, "field 'mPosterIV'", ImageView.class);
        target.mVoteAverageTV = Utils.findRequiredViewAsType(source, R.id.vote_average_tv, "field 'mVoteAverageTV'",
                TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
        target.movieInfoLayout = Utils.findRequiredViewAsType(source, R.id.movie_info_layout, "field 'movieInfoLayout'",
                ConstraintLayout.class);
        target.seeMoreTextView = Utils.findRequiredViewAsType(source, R.id.see_more_text_view, "field 'seeMoreTextView'",
                TextView.class);
        target.ratingLayout = Utils.findRequiredViewAsType(source, R.id.rating_layout, "field 'ratingLayout'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second call to unbind() takes the throwing
        // branch above.
        SeeAllCardView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPosterIV = null;
        target.mVoteAverageTV = null;
        target.mTitle = null;
        target.movieInfoLayout = null;
        target.seeMoreTextView = null;
        target.ratingLayout = null;
    }
}
