/*
 * Assigns each of the holder's eleven view fields from the matching ID inside the given source
 * view, and nulls them all on unbind. Unlike the card bindings, there is no single-argument
 * constructor: the holder is not a View, so the caller must supply the view to search. Every
 * lookup is required, so a layout without one of these IDs, or with a view of another type under
 * it, throws while the holder is being built and names the field in the message.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class MovieDetailsViewHolder_ViewBinding implements Unbinder {
    private MovieDetailsViewHolder target;

    public MovieDetailsViewHolder_ViewBinding(MovieDetailsViewHolder target, View source) {
        // The target is stored before the lookups so that unbind later knows which holder to
        // clear.
        this.target = target;

        target.movieTitleTV = Utils.findRequiredViewAsType(source, R.id.movie_title, "field 'movieTitleTV'", TextView.class);
        target.movieYearTV = Utils.findRequiredViewAsType(source, R.id.movie_year, "field 'movieYearTV'", TextView.class);
        target.movieOverview = Utils.findRequiredViewAsType(source, R.id.overview, "field 'movieOverview'", TextView.class);
        target.mRuntimeTV = Utils.findRequiredViewAsType(source, R.id.runtime, "field 'mRuntimeTV'", TextView.class);
        target.mRuntimeLabel = Utils.findRequiredViewAsType(source, R.id.runtime_label, "field 'mRuntimeLabel'", TextView.class);
        target.mTaglineTV = Utils.findRequiredViewAsType(source, R.id.tagline, "field 'mTaglineTV'", TextView.class);
        target.mDirectorTv = Utils.findRequiredViewAsType(source, R.id.director_tv, "field 'mDirectorTv'", TextView.class);
        target.mCastTv = Utils.findRequiredViewAsType(source, R.id.cast_tv, "field 'mCastTv'", TextView.class);
        target.mOverviewLabelTV = Utils.findRequiredViewAsType(source, R.id.overview_label, "field 'mOverviewLabelTV'", TextView.class);
        target.mGenresLayout = Utils.findRequiredViewAsType(source, R.id.genres, "field 'mGenresLayout'", LinearLayout.class);
        target.ratingLayout = Utils.findRequiredViewAsType(source, R.id.rating_layout, "field 'ratingLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MovieDetailsViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.movieTitleTV = null;
        target.movieYearTV = null;
        target.movieOverview = null;
        target.mRuntimeTV = null;
        target.mRuntimeLabel = null;
        target.mTaglineTV = null;
        target.mDirectorTv = null;
        target.mCastTv = null;
        target.mOverviewLabelTV = null;
        target.mGenresLayout = null;
        target.ratingLayout = null;
    }
}
