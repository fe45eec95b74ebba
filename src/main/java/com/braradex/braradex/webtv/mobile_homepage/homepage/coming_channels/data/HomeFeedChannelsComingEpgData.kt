/*
 * Holds one program entry read by Gson, mapping the keys program_start, program_end and icon_url
 * onto Kotlin properties; channelCreatorId and scheduled can be reassigned after parsing.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.coming_channels.data

import com.google.gson.annotations.SerializedName

data class HomeFeedChannelsComingEpgData(
        var channelCreatorId:Int,
        val id:Int,
        val title:String,
        val description:String,
        @SerializedName("program_start")
        val programStart:String,
        @SerializedName("program_end")
        val programEnd:String,
        @SerializedName("icon_url")
        val iconUrl:String,

        var scheduled: Boolean

)
