package com.braradex.braradex.webtv.binding

import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter

import com.braradex.braradex.webtv.util.setImageFromUrl

/**
 * Loads the image at imageUrl into the view; a null or empty url leaves the view as it is.
 * Called by the generated bindings for app:imageFromUrl and directly by the adapters.
 */
@BindingAdapter("imageFromUrl")
fun bindImageFromUrl(view: ImageView, imageUrl: String?) {
    setImageFromUrl(view, imageUrl)
}

/**
 * Shows an HTML text (e.g. a news article) with its formatting, and lets its links be followed.
 */
@BindingAdapter("renderHtml")
fun bindRenderHtml(view: TextView, description: String?) {
    if (description != null) {
        view.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT)
        view.movementMethod = LinkMovementMethod.getInstance()
    } else {
        view.text = ""
    }
}
