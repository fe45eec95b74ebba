package com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data

/**
 * Implemented by the home feed; the row adapters call it when a guest taps an item that needs a
 * signed-in user.
 */
interface LoginDialogListener {
    fun showLoginDialog()
}
