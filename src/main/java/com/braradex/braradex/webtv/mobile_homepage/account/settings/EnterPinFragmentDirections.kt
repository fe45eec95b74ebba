/*
 * Builds the navigation request for one outgoing action. The companion factory wraps showAdult and
 * pin in a private NavDirections object. That object reports the action's resource id and packs
 * both values under the keys that PinDetailFragmentArgs.fromBundle reads.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braradex.braradex.webtv.R

/**
 * The private constructor stops instances from being created, so callers can only use the
 * companion factory.
 */
class EnterPinFragmentDirections private constructor() {
    private data class ActionNavAccountPinToNavAccountPinDetail(
        val showAdult: Boolean = false,
        val pin: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_nav_account_pin_to_nav_account_pin_detail

        /**
         * Builds a new Bundle on every call. The keys, not the order of the parameters, must match
         * the receiving Args class.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("showAdult", this.showAdult)
            result.putString("pin", this.pin)
            return result
        }
    }

    companion object {
        /**
         * Returns the interface type, so callers cannot see the private data class.
         */
        fun actionNavAccountPinToNavAccountPinDetail(showAdult: Boolean = false, pin: String = ""):
                NavDirections = ActionNavAccountPinToNavAccountPinDetail(showAdult, pin)
    }
}
