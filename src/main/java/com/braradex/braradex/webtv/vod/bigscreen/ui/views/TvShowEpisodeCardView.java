/*
 * Shows one TV-show episode as a card with a still image, a short title and an overview text. The
 * constructor inflates card_episode_layout through the base class and binds the views. bind()
 * loads the image through Glide and fills the two text views from the Card. The progress bar is
 * bound but nothing in this class sets it.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.vod.bigscreen.ui.base.BindableCardView;

public class TvShowEpisodeCardView extends BindableCardView<Card> {

    @BindView(R.id.episode_image)
    ImageView episodeImage;
    @BindView(R.id.episode_title)
    TextView episodeTitle;
    @BindView(R.id.episode_overview)
    TextView episodeOverview;
    @BindView(R.id.episode_progress)
    ProgressBar episodeProgress;

    public TvShowEpisodeCardView(Context context) {
        super(context);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.card_episode_layout;
    }

    public ImageView getEpisodeImage() {
        return episodeImage;
    }

    @Override
    protected void bind(Card card) {
        // DiskCacheStrategy.ALL caches both the fetched data and the resized image on disk, so
        // scrolling back to an episode avoids fetching it again.
        Glide.with(getContext())
                .load(card.getPosterPath())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(episodeImage);
        // Only the part after the last dash is kept. "Show-Episode 3" becomes "Episode 3", while
        // "Show - Pilot" becomes " Pilot" with its leading space. A title with no dash is shown as
        // it is.
        String finalTitle = card.getTitle();
        if(card.getTitle().contains("-")) {
            int len = card.getTitle().split("-").length;
            finalTitle = card.getTitle().split("-")[len - 1];
        }
        episodeTitle.setText(finalTitle);
        episodeOverview.setText(card.getOverview());
    }
}
