package com.braradex.braradex.webtv.binding

import android.widget.ImageView

import com.braradex.braradex.webtv.util.setImageFromUrl

/**
 * Extension form of bindImageFromUrl (BindingAdapters.kt), for code that holds the ImageView. It
 * lives in its own file because both compile to the same static signature.
 */
fun ImageView.bindImageFromUrl(imageUrl: String?) {
    setImageFromUrl(this, imageUrl)
}
