/*
 * Holds one purchase record; Gson fills each property from the JSON key named in its
 * SerializedName, and the adapter binds it to a list row.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.purchases.data

import com.google.gson.annotations.SerializedName

data class AccountPurchases(
    @SerializedName("sale_date") val saleDate: String,
    @SerializedName("user_username") val username: String,
    @SerializedName("distributorname") val distributorName: String,
    @SerializedName("combo_name") val comboName: String,
    @SerializedName("combo_duration") val comboDuration: String
)
