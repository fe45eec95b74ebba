package com.braradex.braradex.webtv.mobile_homepage

import android.view.View

/**
 * Makes the view visible.
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Hides the view and frees its space in the layout.
 */
fun View.hide() {
    visibility = View.GONE
}
