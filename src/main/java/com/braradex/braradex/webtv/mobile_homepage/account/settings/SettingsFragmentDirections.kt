/*
 * Builds the NavDirections objects for each navigation action that leaves the settings screen.
 * Actions with no arguments use ActionOnlyNavDirections, which carries just the action id. The
 * notification and pin actions use private data classes, which put their values into a Bundle
 * under fixed string keys when getArguments is called. Both the outer constructor and the argument
 * classes are private, so callers can only get directions through the companion factory functions.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.braradex.braradex.webtv.R

class SettingsFragmentDirections private constructor() {
  private data class ActionNavSettingsToNavAccountNotification(
    val showNotifications: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_settings_to_nav_account_notification

    /**
     * A new Bundle is built on every call, holding only the showNotifications flag.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("showNotifications", this.showNotifications)
      return result
    }
  }

  /**
   * Being a data class, two instances with the same pin and showAdult compare equal.
   */
  private data class ActionNavSettingsToNavAccountPin(
    val pin: String = "",
    val showAdult: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_settings_to_nav_account_pin

    /**
     * The pin goes in with putString and showAdult with putBoolean, each under its own key.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("pin", this.pin)
      result.putBoolean("showAdult", this.showAdult)
      return result
    }
  }

  companion object {
    fun actionNavSettingsToNavAccountInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_settings_to_nav_account_info)

    fun actionNavSettingsToNavAccountPurchases(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_settings_to_nav_account_purchases)

    fun actionNavSettingsToNavAccountSubscriptions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_settings_to_nav_account_subscriptions)

    fun actionNavSettingsToNavAccountPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_settings_to_nav_account_password)

    fun actionNavSettingsToNavAccountNotification(showNotifications: Boolean = false): NavDirections =
        ActionNavSettingsToNavAccountNotification(showNotifications)

    /**
     * Both parameters have defaults, so callers can pass neither, one or both.
     */
    fun actionNavSettingsToNavAccountPin(pin: String = "", showAdult: Boolean = false):
        NavDirections = ActionNavSettingsToNavAccountPin(pin, showAdult)

    fun actionNavSettingsToNavAccountPlayer(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_settings_to_nav_account_player)
  }
}
