/*
 * Carries the contact type between screens as a Bundle: toBundle writes it under "contactType" and
 * fromBundle reads it back.
 */
package com.braradex.braradex.webtv.mobile_homepage.account

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContactMobileFragmentArgs(
  val contactType: String = "mobile"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("contactType", this.contactType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ContactMobileFragmentArgs {
      bundle.classLoader =
          ContactMobileFragmentArgs::class.java.classLoader
      val __contactType : String?
      if (bundle.containsKey("contactType")) {
        __contactType = bundle.getString("contactType")
        if (__contactType == null) {
          throw IllegalArgumentException("Argument \"contactType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __contactType = "mobile"
      }
      return ContactMobileFragmentArgs(__contactType)
    }
  }
}
