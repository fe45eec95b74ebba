/*
 * Holds one TV-guide program that Gson fills from JSON keys through @SerializedName. It also holds
 * millisecond start and end times, which either constructor or parseTimeToDate sets. The status
 * checks compare those milliseconds with the system clock, so they mean nothing until the times
 * are set. Text getters fall back to filler built from the linked channel when a field is null.
 * Previous and next links let callers chain neighbouring events.
 */
package com.braradex.braradex.webtv.players.epg.big_screen.domain;

import com.google.gson.annotations.SerializedName;
import com.braradex.braradex.webtv.players.epg.big_screen.misc.NewEPGDataImpl;
import com.braradex.braradex.webtv.util.Utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Program of the TV Guide
 */
public class EpgEvent {
    /**
     * Mutable shared string read and rewritten by parseSimpleDate. After one successful call it
     * holds day-month-year text, which that method's pattern no longer parses, so later calls stop
     * at the null check.
     */
    private static String date = "Mar 19, 2021 6:00:00 PM";
    @SerializedName("id")
    private Object epgId;
    @SerializedName("title")
    private String epgTitle;
    @SerializedName("short_name")
    private String shortName;
    @SerializedName("short_description")
    private String shortDescription;
    @SerializedName("long_description")
    private String longDescription;

    @SerializedName("program_start")
    private String programStart;
    @SerializedName("program_end")
    private String programEnd;

    /**
     * Epoch milliseconds. Both are zero after parseTimeToDate fails.
     */
    private long startTime;
    private long endTime;
    @SerializedName("duration_seconds")
    private int durationSeconds;
    /**
     * Gson treats this name as a literal key, not a nested path.
     */
    @SerializedName("channel.title")
    private String channelTitle;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("allow_recording")
    private boolean scheduled;
    @SerializedName("channel_number")
    private String channelNumber;


    private boolean selected;
    private ChannelEPG eventChannel;
    private EpgEvent previousEvent;
    private EpgEvent nextEvent;


    public enum ProgramStatus {
        LIVE,
        FUTURE,
        PAST
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    /**
     * The cast binds before the division, so a span over Integer.MAX_VALUE ms (about 24.8 days)
     * overflows before dividing. Two hours: 7,200,000 ms gives 7200.
     */
    public EpgEvent() {
        this.epgId = "" + Math.random();

        this.startTime = NewEPGDataImpl.getEpgTimelineStart();
        this.endTime = NewEPGDataImpl.getEpgTimelineEnd();
        this.durationSeconds = (int) (endTime - startTime) / (1000);
    }

    public EpgEvent(long start, long end) {
        this.epgId = "" + Math.random();
        this.durationSeconds = (int) (end - start) / (1000);
        this.startTime = start;
        this.endTime = end;
    }

    public String getFormatDate() {
        // This formats the raw program_start string, or startTime when that string does not parse. 'Z' is a
        // literal, so the text is read in the device's default zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        SimpleDateFormat e = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // Falls back to startTime when programStart is null or unparseable; output is two-digit
        // day, two-digit month, then year.
        Date result = new Date(startTime);
        try {
            result = simpleDateFormat.parse(programStart);
        } catch (ParseException | NullPointerException ev) {
            ev.printStackTrace();
        }
        String s = e.format(result);
        System.out.println(s);
        return s;
    }

    public String getEpgId() {
        return String.valueOf(epgId);
    }

    public String getEpgTitle() {
        if (epgTitle == null) {
            return fillerText();
        } else
            return epgTitle;
    }

    public String getShortName() {
        if (shortName == null) {
            return fillerText();
        } else
            return shortName;
    }

    public String getShortDescription() {
        if (shortDescription == null) {
            return fillerText();
        } else
            return shortDescription;
    }

    public String getLongDescription() {
        if (longDescription == null) {
            return fillerText();
        } else
            return longDescription;
    }

    public long getProgramStart() {
        return startTime;
    }

    public long getProgramEnd() {
        return endTime;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    /**
     * Start is inclusive and end exclusive.
     */
    public boolean isCurrent() {
        long now = System.currentTimeMillis();
        return (now >= getProgramStart()) && (now < getProgramEnd());
    }

    /**
     * With start 100 and end 200, now 200 is neither PAST nor LIVE and so returns FUTURE. Times
     * left at zero by a failed parse report PAST.
     */
    public ProgramStatus getProgramStatus() {
        long now = System.currentTimeMillis();
        if (getProgramEnd() < now) {
            return ProgramStatus.PAST;
        } else if (now >= getProgramStart() && now < getProgramEnd())
            return ProgramStatus.LIVE;
        else {
            return ProgramStatus.FUTURE;
        }
    }

    public boolean isFuture() {
        return startTime > System.currentTimeMillis();
    }

    public boolean isPast() {
        return endTime < System.currentTimeMillis();
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public ChannelEPG getChannel() {
        return eventChannel;
    }

    public void setEventChannel(ChannelEPG channel) {
        this.eventChannel = channel;
    }

    public EpgEvent getPreviousEvent() {
        return previousEvent;
    }

    public void setPreviousEvent(EpgEvent previousEvent) {
        this.previousEvent = previousEvent;
    }

    public EpgEvent getNextEvent() {
        return nextEvent;
    }

    public void setNextEvent(EpgEvent nextEvent) {
        this.nextEvent = nextEvent;
    }

    /**
     * Shared SimpleDateFormat using the default locale and zone. SimpleDateFormat is not
     * thread-safe, so parseTimeToDate calls must not overlap.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    /**
     * Leaves both times unchanged when either string is null. In a UTC+2 zone, "T18:00:00.000Z"
     * parses as 16:00 UTC. Adding 2 h gives the instant 18:00 UTC, so the text is effectively read
     * as UTC, except near offset changes.
     */
    public static void parseTimeToDate(EpgEvent event) {
        if (event.programStart == null || event.programEnd == null) {
            return;
        }
        try {
            // 'Z' is matched literally, so parsing uses the device zone and the zone's offset at
            // each parsed time is then added in milliseconds.
            event.startTime = dateFormat.parse(event.programStart).getTime();
            event.startTime += TimeZone.getDefault().getOffset(event.startTime);
            event.endTime = dateFormat.parse(event.programEnd).getTime();
            event.endTime += TimeZone.getDefault().getOffset(event.endTime);
        } catch (ParseException | NullPointerException ex) {
            event.startTime = 0;
            event.endTime = 0;
            ex.printStackTrace();
        }
    }

    /**
     * Uses the event only for its null checks. Parsing with a ParsePosition returns null instead
     * of throwing, so a mismatch just returns.
     */
    public static void parseSimpleDate(EpgEvent event) throws ParseException {
        if (event.programStart == null || event.programEnd == null) {
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss aaa");
        Date dateObj = sdf.parse(date, new ParsePosition(0));
        if (dateObj == null) {
            return;
        }
        SimpleDateFormat simpleTimeFormatter = new SimpleDateFormat("dd MMM yyyy");

        date = simpleTimeFormatter.format(dateObj);

    }

    /**
     * Returns empty text when no channel is linked. Otherwise the filler name is joined directly
     * to the channel title, with no separator.
     */
    private String fillerText() {
        if (eventChannel != null) {
            return Utils.getEpgFillerName() + eventChannel.getChannelTitle();
        }
        return "";
    }


}
