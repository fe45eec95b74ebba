/*
 * Describes the one navigation action from the contact screen to the contact detail screen. It
 * packs the contact type into a Bundle under the key "contactType".
 */
package com.braradex.braradex.webtv.mobile_homepage.account

import android.os.Bundle
import androidx.navigation.NavDirections
import com.braradex.braradex.webtv.R

class ContactFragmentDirections private constructor() {
  private data class ActionNavContactToNavContactMobile(
    val contactType: String = "mobile"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_contact_to_nav_contact_mobile

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("contactType", this.contactType)
      return result
    }
  }

  companion object {
    /**
     * Falls back to "mobile" when the caller gives no type; ContactMobileFragmentArgs.fromBundle
     * reads the value back.
     */
    fun actionNavContactToNavContactMobile(contactType: String = "mobile"): NavDirections =
        ActionNavContactToNavContactMobile(contactType)
  }
}
