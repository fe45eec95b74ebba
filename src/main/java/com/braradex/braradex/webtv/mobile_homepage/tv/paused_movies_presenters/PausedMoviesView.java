/*
 * Shows one paused-movie card. Once the constructor has let ButterKnife fill the annotated view
 * fields, bind copies a Card's title, percentage position and poster image into them.
 * getLayoutResource names the card_dynamic_paused layout in which those fields are looked up.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.paused_movies_presenters;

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

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class PausedMoviesView extends BindableCardView<Card> {

    @BindView(R.id.paused_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.paused_program_image)
    ImageView imageView;
    @BindView(R.id.paused_title)
    TextView title;
    @BindView(R.id.paused_image)
    ImageView pausedImage;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    public PausedMoviesView(Context context) {
        super(context);
        ButterKnife.bind(this);
        // The pattern's trailing Z is quoted text, not a zone, so the GMT zone set here decides
        // how parsed timestamps are read.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    @Override
    protected void bind(Card data) {
        title.setText(getTitle(data));
        // The percentage is passed straight to the ProgressBar, so it is measured against that
        // bar's maximum.
        progressBar.setProgress(data.getPercentagePosition());
        String imageUrl = data.getPosterPath();
        // Glide loads the poster asynchronously, and DiskCacheStrategy.ALL caches both the source
        // and the resized image on disk.
        Glide.with(getContext()).load(imageUrl)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    private String getTitle(Card data) {
        return data.getTitle();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.card_dynamic_paused;
    }
}
