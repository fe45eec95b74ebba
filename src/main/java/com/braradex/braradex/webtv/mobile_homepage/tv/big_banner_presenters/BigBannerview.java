/*
 * Card view that shows one image. After construction, ButterKnife fills bigBanner from the
 * card_dynamic_big_banners layout, and each bind loads the Card's image URL into it with Glide.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.big_banner_presenters;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.vod.bigscreen.ui.base.BindableCardView;

public class BigBannerview extends BindableCardView<Card> {

    @BindView(R.id.big_banner)
    ImageView bigBanner;
    private Context context;

    public BigBannerview(Context context) {
        super(context);
        this.context=context;
        // The lookup searches this view for R.id.big_banner and throws if it is absent, so the
        // layout must already be inside this view when this line runs.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.card_dynamic_big_banners;
    }

    @Override
    public void bind(Card data) {
        String imageLink = data.getImageUrl();
        // Glide resizes the image to the big_banner dimensions, whose float pixel values are
        // truncated to int. DiskCacheStrategy.ALL keeps both the source data and the resized
        // result on disk.
        RequestOptions requestOptions = new RequestOptions()
                .override((int)context.getResources().getDimension(R.dimen.big_banner_width),
                        (int)context.getResources().getDimension(R.dimen.big_banner_height))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext())
                .load(imageLink)
                .apply(requestOptions)
                .into(bigBanner);
    }
}
