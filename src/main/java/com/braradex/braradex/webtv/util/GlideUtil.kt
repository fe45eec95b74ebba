/*
 * Loads an image from a URL into an ImageView with Glide, caching on disk, cross-fading it in, and
 * showing the primary colour if loading fails.
 */
package com.braradex.braradex.webtv.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.braradex.braradex.webtv.R

fun setImageFromUrl(view: ImageView, imageUrl: String?) {
    var options = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .error(R.color.colorPrimary)

    // A null or empty URL starts no request, so the view is left as it was.
    if (imageUrl != null && imageUrl.isNotEmpty()) {
        Glide.with(view.context)
            .load(imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(options)
            .into(view)
    }
}
