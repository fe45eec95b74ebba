package com.braradex.braradex.webtv.players.epg.big_screen.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel of the big-screen EPG with its programmes, as apiv2/channels/epgdata lists it.
 */
public class ChannelEPG {

    @SerializedName("channel_number")
    private int channelNumber;
    @SerializedName("title")
    private String channelTitle;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("epg_data")
    private List<EpgEvent> events;

    public int getChannelNumber() {
        return channelNumber;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** Never null: a channel without programmes answers an empty list. */
    public List<EpgEvent> getEvents() {
        if (events == null) {
            events = new ArrayList<>();
        }
        return events;
    }
}
