/*
 * Holds one channel's logo URL, number and id, which are fixed at construction, together with a
 * growing list of its programmes and links to neighbouring channels that callers set later. The
 * events list starts empty and the two links start null; they change only through addEvent and the
 * setters.
 */
package com.braradex.braradex.webtv.players.epg.mobile.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel row of the mobile EPG grid. Channels form a ring through previous/next.
 */
public class EPGChannel {

    private final String imageURL;
    private final String channelNumber;
    private final int channelID;
    /**
     * getEvents returns this same list rather than a copy, so every holder sees additions made
     * through it or through addEvent. Events keep the order they were added in, and duplicates are
     * kept.
     */
    private final List<EPGEvent> events = new ArrayList<>();
    /**
     * Stays null until setPreviousChannel is called. Neither setter updates the other channel, so
     * linking both directions is the caller's job.
     */
    private EPGChannel previousChannel;
    private EPGChannel nextChannel;

    public EPGChannel(String imageURL, String channelNumber, int channelID) {
        this.imageURL = imageURL;
        this.channelNumber = channelNumber;
        this.channelID = channelID;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public int getChannelID() {
        return channelID;
    }

    public List<EPGEvent> getEvents() {
        return events;
    }

    public void addEvent(EPGEvent event) {
        events.add(event);
    }

    public EPGChannel getPreviousChannel() {
        return previousChannel;
    }

    public void setPreviousChannel(EPGChannel previousChannel) {
        this.previousChannel = previousChannel;
    }

    public EPGChannel getNextChannel() {
        return nextChannel;
    }

    public void setNextChannel(EPGChannel nextChannel) {
        this.nextChannel = nextChannel;
    }
}
