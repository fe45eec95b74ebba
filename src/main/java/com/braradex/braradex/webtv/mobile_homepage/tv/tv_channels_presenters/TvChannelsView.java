/*
 * Renders one channel card. The constructor fills the icon field, and bind either paints a text
 * tile for the see-all entry or loads the card's poster into the icon with Glide. The static flag
 * is shared by every instance rather than kept per card.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.tv_channels_presenters;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.mobile_homepage.tv.movie_presenters.SimpleTextDrawable;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.vod.bigscreen.ui.base.BindableCardView;

public class TvChannelsView extends BindableCardView<Card> {

    public static final int SEE_ALL_TV_CHANNEL = 1919;

    private Context context;
    @BindView(R.id.tv_channel_icon)
    ImageView tvIcon;

    /**
     * Static, so one value serves all TvChannelsView instances; bind sets it true in the see-all
     * branch, and nothing in this class sets it false.
     */
    public static boolean isTvChannelIcon = true;


    public TvChannelsView(Context context) {
        super(context);
        this.context = context;
        // Fills tvIcon through TvChannelsView_ViewBinding, which throws if the layout has no
        // R.id.tv_channel_icon view.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.card_dynamic_tv_channels;
    }

    @Override
    public void bind(Card data) {
        if(data.getId() == SEE_ALL_TV_CHANNEL){

            isTvChannelIcon = true;

            // Views are recycled between cards, so a poster load started by an earlier bind could
            // still finish and replace the text tile; clearing the request on tvIcon first
            // prevents that.
            Glide.with(getContext()).clear(tvIcon);
            tvIcon.setImageDrawable(new SimpleTextDrawable(context.getString(R.string.all_channels).toUpperCase(), 20, context.getColor(R.color.colorPrimaryDark)));

        } else{
            String url = data.getPosterPath();

            // Glide resizes to the poster width and height from dimens and keeps both the original
            // and the resized image in its disk cache.
            RequestOptions requestOptions = new RequestOptions()
                    .override((int) context.getResources().getDimension(R.dimen.feed_tvchannel_poster_width), (int) context.getResources().getDimension(R.dimen.feed_tvchannel_poster_height))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(getContext())
                    .load(url)
                    .apply(requestOptions)
                    .into(tvIcon);

        }
    }
}
