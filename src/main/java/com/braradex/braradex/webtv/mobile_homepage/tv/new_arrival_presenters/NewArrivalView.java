/*
 * Shows a new-arrival card as a poster with its title and a label that appears only for watched
 * cards. NewArrivalPresenter builds each view with the constructor, which stores the context and
 * binds the three child views, and then calls bind for each item. bind sets the text and the
 * label's visibility at once, then starts an asynchronous Glide load into the image.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.new_arrival_presenters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.vod.bigscreen.ui.base.BindableCardView;

public class NewArrivalView extends BindableCardView<Card> {

    private Context context;

    @BindView(R.id.my_list_text)
    TextView listText;

    @BindView(R.id.my_list_image)
    ImageView imageView;

    @BindView(R.id.my_list_title)
    TextView title;

    public NewArrivalView(Context context) {
        super(context);
        this.context = context;
        ButterKnife.bind(this);
    }

    @Override
    protected void bind(Card data) {
        title.setText(getTitle(data));

        // Both branches set visibility, so a recycled view never keeps the label from its previous
        // card; GONE also frees the label's layout space.
        if (data.isWatched() ) {
            listText.setVisibility(VISIBLE);
        } else {
            listText.setVisibility(GONE);
        }

        // Unlike MovieDynamicView, this view has no fallback to the card icon.
        String path = data.getPosterPath();

        // Decodes the image at the square backdrop size and caches both the original and the
        // resized image on disk.
        RequestOptions options = new RequestOptions()
                .override((int) context.getResources().getDimension(R.dimen.feed_square_backdrop_width),
                        (int) context.getResources().getDimension(R.dimen.feed_square_backdrop_height))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext()).load(path).apply(options).into(imageView);

    }

    private String getTitle(Card data) {
        return data.getTitle();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.card_dynamic_new_arrivals;
    }
}
