/*
 * Holds one subscription record, and Gson maps the JSON keys start_date, end_date and package_name
 * onto its three string fields.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings.subscription.data

import com.google.gson.annotations.SerializedName

data class AccountSubscription(
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("package_name") val packageName: String
)
