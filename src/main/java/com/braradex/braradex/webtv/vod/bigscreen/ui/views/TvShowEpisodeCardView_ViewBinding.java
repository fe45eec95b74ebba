/*
 * Fills TvShowEpisodeCardView's four view fields from the card's layout and nulls them again. Each
 * lookup checks the id and the type before assigning.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class TvShowEpisodeCardView_ViewBinding implements Unbinder {
    private TvShowEpisodeCardView target;

    /**
     * Passing the card as both target and source makes the id lookups search the card's own view
     * tree.
     */
    public TvShowEpisodeCardView_ViewBinding(TvShowEpisodeCardView target) {
        this(target, target);
    }

    /**
     * A missing id or a wrong view type makes the lookup fail and name the field, instead of
     * leaving it null.
     */
    public TvShowEpisodeCardView_ViewBinding(TvShowEpisodeCardView target, View source) {
        this.target = target;

        target.episodeImage = Utils.findRequiredViewAsType(source, R.id.episode_image, "field 'episodeImage'", ImageView.class);
        target.episodeTitle = Utils.findRequiredViewAsType(source, R.id.episode_title, "field 'episodeTitle'", TextView.class);
        target.episodeOverview = Utils.findRequiredViewAsType(source, R.id.episode_overview, "field 'episodeOverview'", TextView.class);
        target.episodeProgress = Utils.findRequiredViewAsType(source, R.id.episode_progress, "field 'episodeProgress'", ProgressBar.class);
    }

    /**
     * After the first unbind() the target is null, so any later call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        TvShowEpisodeCardView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.episodeImage = null;
        target.episodeTitle = null;
        target.episodeOverview = null;
        target.episodeProgress = null;
    }
}
