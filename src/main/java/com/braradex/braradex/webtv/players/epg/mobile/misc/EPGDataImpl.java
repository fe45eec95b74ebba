/*
 * Copies a map's channels and their programme lists into two parallel lists so they can be read by
 * position, with position i of one list matching position i of the other. The order is the map's
 * iteration order.
 */
package com.braradex.braradex.webtv.players.epg.mobile.misc;

import com.braradex.braradex.webtv.players.epg.mobile.EPGData;
import com.braradex.braradex.webtv.players.epg.mobile.domain.EPGChannel;
import com.braradex.braradex.webtv.players.epg.mobile.domain.EPGEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * EPGData over an insertion-ordered map of channel to programmes.
 */
public class EPGDataImpl implements EPGData {

    private final List<EPGChannel> channels;
    private final List<List<EPGEvent>> events;

    public EPGDataImpl(Map<EPGChannel, List<EPGEvent>> data) {
        // keySet and values of an unchanged map iterate in the same order, which keeps
        // channels.get(i) paired with events.get(i).
        channels = new ArrayList<>(data.keySet());
        events = new ArrayList<>(data.values());
    }

    @Override
    public EPGChannel getChannel(int position) {
        // A position outside 0 to getChannelCount() - 1 throws IndexOutOfBoundsException.
        return channels.get(position);
    }

    @Override
    public List<EPGEvent> getEvents(int channelPosition) {
        return events.get(channelPosition);
    }

    @Override
    public int getChannelCount() {
        return channels.size();
    }

    @Override
    public boolean hasData() {
        return !channels.isEmpty();
    }
}
