/*
 * Builds LinearLayout parameters from the channel poster width and height dimens, truncating their
 * pixel values to whole pixels.
 */
package com.braradex.braradex.webtv.mobile_homepage.utils

import android.content.Context
import android.widget.LinearLayout

import com.braradex.braradex.webtv.R

object DimensUtil {
    fun homeFeedSquareParams(context: Context): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            context.resources.getDimension(R.dimen.feed_tvchannel_poster_width).toInt(),
            context.resources.getDimension(R.dimen.feed_tvchannel_poster_height).toInt(),
        )
    }
}
