/*
 * Converts two navigation arguments, "pin" and "showAdult", between a Bundle and a typed object.
 * fromBundle reads each key on its own, so one missing key falls back to its default without
 * affecting the other. These are the same keys that PinDetailFragmentDirections writes for its pin
 * action.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class EnterPinFragmentArgs(
    val pin: String = "",
    val showAdult: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pin", this.pin)
        result.putBoolean("showAdult", this.showAdult)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterPinFragmentArgs {
            bundle.classLoader = EnterPinFragmentArgs::class.java.classLoader
            val __pin : String
            if (bundle.containsKey("pin")) {
                // A stored null fails with IllegalArgumentException, while an absent key quietly
                // becomes "".
                __pin = bundle.getString("pin") ?:
                        throw IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value.")
            } else {
                __pin = ""
            }
            val __showAdult : Boolean
            // A Bundle such as {pin="1234"} with no showAdult key decodes to
            // EnterPinFragmentArgs("1234", false).
            if (bundle.containsKey("showAdult")) {
                __showAdult = bundle.getBoolean("showAdult")
            } else {
                __showAdult = false
            }
            return EnterPinFragmentArgs(__pin, __showAdult)
        }
    }
}
