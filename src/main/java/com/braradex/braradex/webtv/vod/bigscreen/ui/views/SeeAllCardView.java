/*
 * Shows one poster card in the big-screen browse rows, in one of three forms: a movie card (title,
 * poster, numeric vote and a five-star row), a see-more tile, or a season tile. The constructor
 * inflates the layout through the base class and binds the views. It then saves the see-more
 * text's original label and pixel size. bind() picks the form from the Card's flags and fills the
 * views. refreshUi() later re-applies visibility from the flag stored by the last bind().
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.vod.bigscreen.ui.base.BindableCardView;

import java.util.Locale;

public class SeeAllCardView extends BindableCardView<Card> {

    @BindView(R.id.movie_info_layout)
    ConstraintLayout movieInfoLayout;
    @BindView(R.id.poster_iv)
    ImageView mPosterIV;
    @BindView(R.id.see_more_text_view)
    TextView seeMoreTextView;
    @BindView(R.id.title_text)
    TextView mTitle;
    @BindView(R.id.vote_average_tv)
    TextView mVoteAverageTV;
    @BindView(R.id.rating_layout)
    LinearLayout ratingLayout;

    /**
     * These hold the kind of the last card passed to bind(), so that refreshUi() can reset
     * visibility without being given the card again.
     */
    private boolean isSeeMoreCard = false;
    private boolean isSeasonCard = false;
    /**
     * These are read from the inflated layout once. A see-more tile bound after a season tile on a
     * recycled view can then get back the label and size that the season text replaced.
     */
    private CharSequence defaultSeeMoreText;
    private float defaultSeeMoreTextSize;


    public SeeAllCardView(Context context) {
        super(context);
        ButterKnife.bind(this);
        // This must come after ButterKnife.bind(this), since seeMoreTextView is null until binding
        // has run.
        defaultSeeMoreText = seeMoreTextView.getText();
        defaultSeeMoreTextSize = seeMoreTextView.getTextSize();
    }

    /**
     * This adds nothing and returns whatever the base class reports.
     */
    @Override
    public int getCardType() {
        return super.getCardType();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.card_movie;
    }


    @Override
    protected void bind(Card vodCard) {

        isSeeMoreCard = vodCard.isSeeMoreItem();
        isSeasonCard = vodCard.isSeasonCard();

        // Only a card that is neither see-more nor season gets a title, poster, vote and stars.
        // The other two kinds only change the poster and the see-more text.
        if (!isSeeMoreCard && !isSeasonCard) {
            String imageUrl;
            String imageUrlFromApi;

            // A non-empty title wins. A null or empty title falls back to getName(), which may
            // itself be null.
            if (vodCard.getTitle() != null && !vodCard.getTitle().isEmpty()) {
                mTitle.setText(vodCard.getTitle());
            } else {
                mTitle.setText(vodCard.getName());
            }

            // Only a null poster path falls back to the icon. An empty poster path is still passed
            // to Glide as it is.
            if (vodCard.getPosterPath() != null) {
                imageUrlFromApi = vodCard.getPosterPath();
            } else {
                imageUrlFromApi = vodCard.getIcon();
            }

            imageUrl = imageUrlFromApi;

            // The vote is rounded to one decimal with the device locale, so 3.46 shows as "3.5",
            // or "3,5" under locales that use a comma.
            mVoteAverageTV.setText(String.format(Locale.getDefault(), "%.1f",vodCard.getVoteAverage()));
            Glide.with(getContext())
                    .load(imageUrl)
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .into(mPosterIV);
            populateRatingStars(vodCard.getVoteAverage());
        } else {
            // Hiding with INVISIBLE rather than GONE keeps the poster's space in the layout, so
            // see-more and season tiles keep the same size as movie cards.
            mPosterIV.setVisibility(View.INVISIBLE);

            seeMoreTextView.setVisibility(View.VISIBLE);
            if (isSeasonCard) {
                // The one-argument setTextSize takes sp. The restore below passes COMPLEX_UNIT_PX
                // because getTextSize() returned pixels, and reading that number as sp would scale
                // it a second time.
                seeMoreTextView.setTextSize(18);
                seeMoreTextView.setText(String.format(Locale.getDefault(),"Season \n%d", vodCard.getSeasonNumber()));
            } else {
                seeMoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSeeMoreTextSize);
                seeMoreTextView.setText(defaultSeeMoreText);
            }
        }
    }

    /**
     * Only the see-more flag is checked here. A season card therefore gets its poster, title and
     * rating made visible again and its season text hidden with GONE.
     */
    public void refreshUi() {
        mPosterIV.setVisibility(isSeeMoreCard ? View.INVISIBLE : View.VISIBLE);
        mTitle.setVisibility(isSeeMoreCard ? View.INVISIBLE : View.VISIBLE);
        ratingLayout.setVisibility(isSeeMoreCard ? View.INVISIBLE : View.VISIBLE);
        seeMoreTextView.setVisibility(isSeeMoreCard ? View.VISIBLE : View.GONE);
    }

    public ImageView getPosterIV() {
        return mPosterIV;
    }

    private void populateRatingStars(float ratingAverage) {
        // The integer part gives the filled stars and the fraction decides a half star. For 3.5,
        // full is 3 and part is 0.5, so stars 0 to 2 are filled, star 3 is half and star 4 is an
        // outline. Any value of 5 or more fills all five.
        int full = (int) ratingAverage;
        float part = ratingAverage - full;

        // Old stars are cleared first, because a recycled card would otherwise add five more on
        // each bind.
        ratingLayout.removeAllViews();
        for (int i = 0; i < 5; i++) {
            ImageView img = new ImageView(getContext());
            // LinearLayout.LayoutParams takes raw pixels, so each star is 25 by 25 px whatever the
            // screen density.
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(25, 25);
            img.setLayoutParams(lparams);
            if (i < full)
                img.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.star_white));
            else
                img.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.star_border));
            // For a fraction above zero this replaces the outline that the else branch put at
            // index full. When full is 5 or more, no index matches and no half star is drawn.
            if(part > 0 && i == full)
                img.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.star_half_white));
            // MULTIPLY tints each white or outline drawable with the yellow color.
            img.setColorFilter(ContextCompat.getColor(getContext(),
                    R.color.yellow), PorterDuff.Mode.MULTIPLY);
            ratingLayout.addView(img, ratingLayout.getChildCount());
        }
    }
}
