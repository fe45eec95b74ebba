package com.braradex.braradex.webtv.vod.bigscreen.ui.views;

import android.content.Context;

/**
 * Movie card of the VOD rows and grid: the see-all card's layout and binding (poster, title, star
 * rating, or the see-more / season placeholder that ends a row); MovieCardView_ViewBinding binds
 * the same views.
 */
public class MovieCardView extends SeeAllCardView {

    public MovieCardView(Context context) {
        super(context);
    }
}
