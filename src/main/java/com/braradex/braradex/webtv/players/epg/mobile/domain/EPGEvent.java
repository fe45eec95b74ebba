/*
 * Describes one programme whose channel, time span, texts and id are fixed at construction.
 * Callers set the selection flag and the links to the previous and next programme afterwards.
 * isCurrent reads the device clock on every call, so its answer changes over time without any
 * setter being used.
 */
package com.braradex.braradex.webtv.players.epg.mobile.domain;

/**
 * A programme of the mobile EPG grid; start and end are epoch milliseconds.
 */
public class EPGEvent {

    private final EPGChannel channel;
    private final long start;
    private final long end;
    private final String title;
    private final String imageURL;
    private final String longDescription;
    private final int id;
    /**
     * Stays false until setSelected is called. Setting it here does not clear the flag on any
     * other event.
     */
    private boolean selected;
    /**
     * Stays null until set. The links are not checked against the start and end times.
     */
    private EPGEvent previousEvent;
    private EPGEvent nextEvent;

    public EPGEvent(EPGChannel channel, long start, long end, String title, String imageURL, String longDescription, int id) {
        this.channel = channel;
        this.start = start;
        this.end = end;
        this.title = title;
        this.imageURL = imageURL;
        this.longDescription = longDescription;
        this.id = id;
    }

    public EPGChannel getChannel() {
        return channel;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public String getTitle() {
        return title;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public int getId() {
        return id;
    }

    public boolean isCurrent() {
        long now = System.currentTimeMillis();
        // The interval is half-open: with start 1000 and end 2000, now = 1000 is current and now =
        // 2000 is not, so two back-to-back programmes are never both current. If end is not after
        // start, the result is always false.
        return now >= start && now < end;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public EPGEvent getPreviousEvent() {
        return previousEvent;
    }

    public void setPreviousEvent(EPGEvent previousEvent) {
        this.previousEvent = previousEvent;
    }

    public EPGEvent getNextEvent() {
        return nextEvent;
    }

    public void setNextEvent(EPGEvent nextEvent) {
        this.nextEvent = nextEvent;
    }
}
