/*
 * Computes the device's UTC offset in whole hours and caches it in Global.deviceTimezone, either
 * lazily through getTimezone (sentinel 100) or eagerly through initTimezone. It also turns a day
 * index plus an "HH:mm" string into epoch-second strings for past times. It opens the system date
 * settings screen for every client except NPLAY, and it truncates the current time to the hour.
 */
package com.braradex.braradex.webtv.util;

import android.content.Intent;
import android.provider.Settings;

import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.mvvm.models.Client;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class TimezoneUtil {

  public static double getTimezoneOffset() {
    TimeZone timeZone = TimeZone.getDefault();

    // When the device clock reports a year before 2020, the cached Global value is returned
    // unchanged.
    if (Calendar.getInstance().get(Calendar.YEAR) >= 2020) {
      int offsetMillis = -1;
      try {
        // Joda gives the offset at the current instant, so daylight saving time is included.
        offsetMillis = DateTimeZone.forTimeZone(timeZone).getOffset(new DateTime());
      } catch (IllegalArgumentException IllegalArgument) {
        IllegalArgument.printStackTrace();
        return Global.deviceTimezone;
      }

      // whole hours only (integer division)
      double offsetHours = offsetMillis / (60 * 1000 * 60);
      // For +5:30 (19,800,000 ms) the result is 5.0, because the half hour is dropped.
      return offsetHours;
    } else {
      return Global.deviceTimezone;
    }
  }

  private static boolean shouldDisplayTimeSettings() {
    return !Utils.isClient(Client.NPLAY);
  }

  public static double getTimezone() {
    // 100 marks a timezone that has not been initialised yet
    if (Global.deviceTimezone == 100) {
      Global.deviceTimezone = getTimezoneOffset();
    }

    return Global.deviceTimezone;
  }

  public static void initTimezone() {
    Global.deviceTimezone = getTimezoneOffset();
  }

  public static void initDateTimeSettings() {
    // For NPLAY the settings screen is never opened.
    if (!shouldDisplayTimeSettings())
      return;

    Intent intent1 = new Intent(Settings.ACTION_DATE_SETTINGS);
    intent1.addCategory(Intent.CATEGORY_DEFAULT);
    // NEW_TASK allows startActivity to be called from a context that is not an Activity.
    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    Utils.getContext().startActivity(intent1);
  }

  /**
   * Steps back from now by the gap between the current clock time and the requested time, plus
   * index days. At 14:30 with "12:00" and index 1, the gap is 2h30m plus 24h, giving yesterday at
   * 12:00 (current seconds kept) as epoch seconds.
   */
  public static String getRequiredTimeAndDateInSeconds(int index, String mCurrentPosition) {

    long timeNow = new Date().getTime();
    long devietTimeWithProgramme;
    long diffrenceDays = index * 24 * 60 * 60 * 1000;

    // The position must be "H:mm" or "HH:mm"; without a colon, indexing timerule[1] throws.
    String timerule[] = mCurrentPosition.split(":");
    int settingViewHours = Integer.parseInt(timerule[0]);
    int settingViewMinutes = Integer.parseInt(timerule[1]);

    int displayDeviceHours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) - settingViewHours;
    int displayDeviceMinutes = Calendar.getInstance().get(Calendar.MINUTE) - settingViewMinutes;

    int deviceHoursinMs = displayDeviceHours * 60 * 60 * 1000;
    int deviceMinutesinMs = displayDeviceMinutes * 60 * 1000;
    int devietTime = deviceHoursinMs + deviceMinutesinMs;

    devietTimeWithProgramme = devietTime + diffrenceDays;

    long timeRequiredInMs = timeNow - devietTimeWithProgramme;
    long timeRequiredInSec = timeRequiredInMs / 1000;

    return timeRequiredInSec + "";
  }

  public static String getDateUsingCalendar(int index, String mCurrentPosition) {
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    // The day is counted back in UTC, so the date part is the UTC date index days ago.
    calendar.add(Calendar.DAY_OF_MONTH, -index);

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

    String date = sdf.format(calendar.getTime()) + " " + ((mCurrentPosition != null || !mCurrentPosition.equalsIgnoreCase("")) ? mCurrentPosition : null) + ":00.0";

    // The string must match "yyyy-MM-dd HH:mm:ss.f", or valueOf throws IllegalArgumentException.
    // valueOf reads it in the default time zone, not UTC.
    Timestamp timestamp = Timestamp.valueOf(date);

    return timestamp.getTime() / 1000 + "";
  }

  public static long getCurrentHoursInMillis() {
    Calendar calendar = Calendar.getInstance();
    // Integer division floors the epoch time to the hour, for example 10:47:12.345 becomes
    // 10:00:00.000.
    return (calendar.getTimeInMillis() / (60 * 60 * 1000)) * 60 * 60 * 1000;
  }

}
