/*
 * Shows a card either as a poster image or, when the card id equals SEE_ALL_VOD_ID, as a text tile
 * naming all movies or all shows. MoviePresenter builds each view with the one-argument
 * constructor, which stores the context and binds poster, and then calls bind for each item the
 * row shows. bind either starts a Glide image load or draws a SimpleTextDrawable.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.movie_presenters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.vod.bigscreen.ui.base.BindableCardView;

public class MovieDynamicView extends BindableCardView<Card> {

    private Context context;

    public static final int SEE_ALL_VOD_ID = 2121;

    @BindView(R.id.poster_iv)
    ImageView poster;

    /**
     * Of the three constructors, only this one stores context and binds poster, and bind reads
     * both.
     */
    public MovieDynamicView(Context context) {
        super(context);
        this.context = context;
        ButterKnife.bind(this);
    }

    public MovieDynamicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(Card data) {
        if (data.getId() == SEE_ALL_VOD_ID) {
            // Cancels any image load still pending on this recycled view, so the load cannot later
            // replace the text tile.
            Glide.with(getContext()).clear(poster);
            // MOVIE cards are labelled all movies and every other type all shows; the label is
            // upper-cased and drawn at text size 44 on the primary color.
            poster.setImageDrawable(new SimpleTextDrawable((data.getType().equals(Card.Type.MOVIE) ? context.getString(R.string.all_movies) : context.getString(R.string.all_shows)).toUpperCase(), 44, context.getColor(R.color.colorPrimary)));
        } else {
            // Falls back to the card icon when there is no poster path.
            String path = data.getPosterPath() != null ? data.getPosterPath() : data.getIcon();
            RequestOptions options = new RequestOptions()
                    .override((int) this.context.getResources().getDimension(R.dimen.feed_movie_poster_width),
                            (int) this.context.getResources().getDimension(R.dimen.feed_square_backdrop_height))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getContext()).load(path).apply(options).into(poster);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.card_dynamic_movie_tv_shows;
    }
}
