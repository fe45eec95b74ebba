/*
 * Parses UTC timestamps with one shared SimpleDateFormat and derives from them clock times, minute
 * differences and a programme's elapsed percentage.
 */
package com.braradex.braradex.webtv.mobile_homepage.utils

import com.braradex.braradex.webtv.mobile_homepage.homepage.channels_trending.data.HomeFeedChannelsTrendingEpgData
import com.braradex.braradex.webtv.util.LocaleHelper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtils {
    /**
     * The pattern matches Z only as a literal character. The GMT zone set here is what makes
     * parsed values UTC.
     */
    val format =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", LocaleHelper.getLocale()).apply { timeZone = TimeZone.getTimeZone("GMT") }

    fun getHourFromDate(date: String): String {
        val calendar = Calendar.getInstance()
        calendar.time = format.apply { timeZone = TimeZone.getTimeZone("GMT") }.parse(date)
        // Reads the hour and minute in the Calendar's default time zone, padded to two digits, so
        // 9 hours 5 minutes gives 09:05.
        return (if (calendar[Calendar.HOUR_OF_DAY] < 10) "0" + calendar[Calendar.HOUR_OF_DAY] else calendar[Calendar.HOUR_OF_DAY].toString()) + ":" +
                (if (calendar[Calendar.MINUTE] < 10) "0" + calendar[Calendar.MINUTE] else calendar[Calendar.MINUTE].toString())
    }

    fun getDatesDifference(date1: String, date2: String): Int {
        val startTime: Long = format.parse(date1).time
        val endTime: Long = format.parse(date2).time
        // Whole minutes truncated toward zero, negative when date2 is earlier. For example, 90500
        // ms gives 1.
        return TimeUnit.MINUTES.convert(endTime - startTime, TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * Minutes from now until date2, negative once it has passed.
     */
    fun getDateDifference(date2: String): Int {
        val timeStart = Calendar.getInstance().timeInMillis
        val endTime: Long = format.parse(date2).time
        return TimeUnit.MINUTES.convert(endTime - timeStart, TimeUnit.MILLISECONDS).toInt()
    }

    fun getSimpleFormatDate(timestamp: Long): String {
        return android.text.format.DateUtils.getRelativeTimeSpanString(
            timestamp,
            System.currentTimeMillis(),
            android.text.format.DateUtils.MINUTE_IN_MILLIS,
            android.text.format.DateUtils.FORMAT_ABBREV_RELATIVE
        ).toString()
    }


    fun getProgress(channel: HomeFeedChannelsTrendingEpgData): Int {
        val duration = getDatesDifference(
            channel.programStart,
            channel.programEnd,
        )
        val remaining = getDateDifference(
            channel.programEnd,
        )
        // For a 60-minute programme with 15 minutes left, integer division gives 100 - 1500/60 =
        // 75.
        return 100 - (remaining * 100) / duration
    }
}
