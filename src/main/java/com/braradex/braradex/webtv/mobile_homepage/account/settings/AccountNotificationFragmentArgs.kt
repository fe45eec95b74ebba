/*
 * Converts one boolean navigation argument between a Bundle and a typed object. toBundle stores it
 * under "showNotifications", and fromBundle reads it back from that key.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountNotificationFragmentArgs(
    val showNotifications: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showNotifications", this.showNotifications)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountNotificationFragmentArgs {
            // Sets the class loader before reading, so any value the Bundle unparcels is resolved
            // with this class's loader.
            bundle.classLoader = AccountNotificationFragmentArgs::class.java.classLoader
            val __showNotifications : Boolean
            // A missing key gives false, the same as the constructor default, so an empty Bundle
            // produces a default object.
            if (bundle.containsKey("showNotifications")) {
                __showNotifications = bundle.getBoolean("showNotifications")
            } else {
                __showNotifications = false
            }
            return AccountNotificationFragmentArgs(__showNotifications)
        }
    }
}
