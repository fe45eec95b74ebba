/*
 * Fills a detail panel for one Card: title, release year, runtime, overview, director, cast and a
 * five-star rating row. Views are bound by ID when the holder is created, and bind copies the
 * card's fields into them. Some views are left untouched when their value is missing, while the
 * rating row is rebuilt from scratch on every bind.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.views;

import android.graphics.PorterDuff;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.Presenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braradex.braradex.webtv.BraradexApplication;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;

public class MovieDetailsViewHolder extends Presenter.ViewHolder {
    private View itemView;

    @BindView(R.id.movie_title)
    TextView movieTitleTV;
    @BindView(R.id.movie_year)
    TextView movieYearTV;
    @BindView(R.id.overview)
    TextView movieOverview;
    @BindView(R.id.runtime)
    TextView mRuntimeTV;
    @BindView(R.id.tagline)
    TextView mTaglineTV;
    @BindView(R.id.director_tv)
    TextView mDirectorTv;
    @BindView(R.id.cast_tv)
    TextView mCastTv;
    @BindView(R.id.overview_label)
    TextView mOverviewLabelTV;
    @BindView(R.id.genres)
    LinearLayout mGenresLayout;
    @BindView(R.id.rating_layout)
    LinearLayout ratingLayout;
    @BindView(R.id.runtime_label)
    TextView mRuntimeLabel;

    public MovieDetailsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        itemView = view;
    }

    public void bind(Card movie) {
        // A null card or a card without a title returns before any view changes, so the panel
        // keeps whatever it showed before.
        if (movie == null || movie.getTitle() == null) {
            return;
        }

        mRuntimeTV.setText(String.valueOf(movie.getRunTimeOfMovie()));
        movieTitleTV.setText(movie.getTitle());

        // A release date shorter than four characters leaves the year view as it was.
        if (movie.getReleaseDate() != null && movie.getReleaseDate().length() >= 4) {
            movieYearTV.setText(movie.getReleaseDate().substring(0, 4));
        }


        // Overview and cast are parsed as HTML, so markup in them shows as styling rather than as
        // raw tags.
        movieOverview.setText(movie.getOverview() != null ? Html.fromHtml(movie.getOverview()) : "");

        if (movie.getDirector() != null)
            mDirectorTv.setText(movie.getDirector());

        if (movie.getCast() != null)
            mCastTv.setText(Html.fromHtml(movie.getCast()));

        // Both branches set visibility, because bind can run again on the same views and a film
        // must undo a series' hidden runtime.
        if (movie.getVodTypeEnum().equals(Card.VodType.TV_SERIES)) {
            mRuntimeTV.setVisibility(View.GONE);
            mRuntimeLabel.setVisibility(View.GONE);
        } else {
            mRuntimeTV.setVisibility(View.VISIBLE);
            mRuntimeLabel.setVisibility(View.VISIBLE);
        }

        populateRatingStars(movie.getVoteAverage());
    }

    // Fills five stars: full ones for the whole part of the rating, a half one for any remainder
    private void populateRatingStars(float rating) {
        BraradexApplication application = BraradexApplication.get();
        // For a rating of 3.5, count is 3 and remainder 0.5, giving three full stars, a half star
        // at index 3 and one outline star; a rating of 5.0 gives five full stars.
        int count = (int) rating;
        float remainder = rating - count;

        // Old stars are removed first so that repeated binds never add more than five.
        ratingLayout.removeAllViews();
        for (int i = 0; i < 5; i++) {
            ImageView starImage = new ImageView(application);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(25, 25);
            starImage.setLayoutParams(layoutParams);

            if (i < count) {
                starImage.setImageDrawable(ContextCompat.getDrawable(application, R.drawable.star_white));
            } else {
                starImage.setImageDrawable(ContextCompat.getDrawable(application, R.drawable.star_border));
            }

            // Any fraction above zero, even 0.1, shows as a half star; when count is five or more,
            // index count is never reached, so all five stars stay full.
            if (remainder > 0 && i == count) {
                starImage.setImageDrawable(ContextCompat.getDrawable(application, R.drawable.star_half_white));
            }

            starImage.setColorFilter(ContextCompat.getColor(application, R.color.yellow), PorterDuff.Mode.MULTIPLY);

            ratingLayout.addView(starImage, ratingLayout.getChildCount());
        }

    }

}
