package com.braradex.braradex.webtv.players.epg.mobile;

import com.braradex.braradex.webtv.players.epg.mobile.domain.EPGChannel;
import com.braradex.braradex.webtv.players.epg.mobile.domain.EPGEvent;

import java.util.List;

/**
 * Channels and their programmes for the mobile EPG grid.
 */
public interface EPGData {

    EPGChannel getChannel(int position);

    List<EPGEvent> getEvents(int channelPosition);

    int getChannelCount();

    boolean hasData();
}
