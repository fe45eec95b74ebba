/*
 * Holds a user's account contact fields; Gson maps the JSON keys firstname and lastname onto
 * firstName and lastName.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.info.data

import com.google.gson.annotations.SerializedName

data class AccountInfo(
    var email: String,
    @SerializedName("firstname") var firstName: String,
    @SerializedName("lastname") var lastName: String,
    var address: String,
    var city: String,
    var telephone: String,
    var country: String
)
