/*
 * Provides three navigation requests from this screen, each exposed through a companion factory
 * that returns NavDirections. Two of them are private data classes that carry arguments in a
 * Bundle. The action to settings carries no arguments and uses ActionOnlyNavDirections.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braradex.braradex.webtv.R

class PinDetailFragmentDirections private constructor() {
    /**
     * Writes only "pin", which matches the single key that ChangePinFragmentArgs.fromBundle reads.
     */
    private data class ActionNavAccountPinDetailToNavAccountChangePin(
        val pin: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_nav_account_pin_detail_to_nav_account_change_pin

        /**
         * Each call returns a new Bundle, so later changes to one result do not affect another.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("pin", this.pin)
            return result
        }
    }

    /**
     * Writes both "pin" and "showAdult", which EnterPinFragmentArgs.fromBundle reads back with the
     * same defaults.
     */
    private data class ActionNavAccountPinDetailToNavAccountPin(
        val pin: String = "",
        val showAdult: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_nav_account_pin_detail_to_nav_account_pin

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("pin", this.pin)
            result.putBoolean("showAdult", this.showAdult)
            return result
        }
    }

    companion object {
        fun actionNavAccountPinDetailToNavAccountChangePin(pin: String = ""):
                NavDirections = ActionNavAccountPinDetailToNavAccountChangePin(pin)

        /**
         * ActionOnlyNavDirections supplies only the action id, so the destination receives no
         * argument Bundle from this request.
         */
        fun actionNavAccountPinDetailToNavAccountSettings(): NavDirections =
                ActionOnlyNavDirections(R.id.action_nav_account_pin_detail_to_nav_account_settings)

        /**
         * The parameter order is pin then showAdult, the reverse of EnterPinFragmentDirections'
         * factory, so named arguments help avoid mix-ups.
         */
        fun actionNavAccountPinDetailToNavAccountPin(pin: String = "", showAdult: Boolean = false):
                NavDirections = ActionNavAccountPinDetailToNavAccountPin(pin, showAdult)
    }
}
