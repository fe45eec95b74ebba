/*
 * Renders one catalogue card as a poster with a title. Its child views are bound by ID when the
 * card is built and filled from a Card on each bind. The title prefers the card's title and falls
 * back to its name, and the poster prefers the poster path and falls back to the icon before
 * loading through Glide.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.vod.bigscreen.ui.base.BindableCardView;

public class AssetsCardView extends BindableCardView<Card> {

    @BindView(R.id.poster_iv)
    ImageView mPosterIV;
    @BindView(R.id.title_text)
    TextView mTitle;
    @BindView(R.id.asset_price)
    TextView asset_price;
    @BindView(R.id.movie_info_layout)
    ConstraintLayout movieInfoLayout;


    public AssetsCardView(Context context) {
        super(context);
        // Views are looked up by ID among this card's children, so the layout named by
        // getLayoutResource must already be in place, and a missing view fails here rather than at
        // bind time.
        ButterKnife.bind(this);
    }

    @Override
    protected void bind(Card vodCard) {

        // An empty title counts as missing, so a card whose title is "" shows its name instead.
        if (vodCard.getTitle() != null && !vodCard.getTitle().isEmpty()) {
            mTitle.setText(vodCard.getTitle());
        } else {
            mTitle.setText(vodCard.getName());
        }

        String posterFullPath = null;
        // Only null triggers the icon fallback; an empty poster path is still handed to Glide.
        if (vodCard.getPosterPath() != null)
            posterFullPath = vodCard.getPosterPath();
        else
            posterFullPath = vodCard.getIcon();

        Glide.with(getContext())
                .load(posterFullPath)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(mPosterIV);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.card_assets;
    }

    @Override
    public int getCardType() {
        return super.getCardType();
    }

    public ImageView getPosterIV() {
        return mPosterIV;
    }
}
