/*
 * Gson model of one small banner entry, with the same id, name, img_url and link JSON keys as the
 * big banner model.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.big_banners.data

import com.google.gson.annotations.SerializedName

data class HomeFeedSmallBanners(@SerializedName("id") val id: Int,
                           @SerializedName("name") val name: String,
                           @SerializedName("img_url") val imgUrl: String,
                           @SerializedName("link") val link: String) {

}
