/*
 * Converts the single string argument "pin" between a Bundle and a typed object. toBundle writes
 * the value, and fromBundle restores it, using an empty string when the key is absent.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangePinFragmentArgs(
    val pin: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pin", this.pin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePinFragmentArgs {
            bundle.classLoader = ChangePinFragmentArgs::class.java.classLoader
            val __pin : String
            if (bundle.containsKey("pin")) {
                // If the key is present but holds null, the method throws IllegalArgumentException
                // instead of using the empty default, because the property cannot be null.
                __pin = bundle.getString("pin") ?:
                        throw IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value.")
            } else {
                __pin = ""
            }
            return ChangePinFragmentArgs(__pin)
        }
    }
}
