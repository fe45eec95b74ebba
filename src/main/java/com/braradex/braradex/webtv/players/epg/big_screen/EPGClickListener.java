/*
 * Callbacks from the EPG view: a tap on a channel cell, a programme chosen by tap or centre key,
 * and a reset.
 */
package com.braradex.braradex.webtv.players.epg.big_screen;

import com.braradex.braradex.webtv.players.epg.big_screen.domain.ChannelEPG;
import com.braradex.braradex.webtv.players.epg.big_screen.domain.EpgEvent;

public interface EPGClickListener {

    void onChannelClicked(int channelPosition, ChannelEPG epgChannel);

    void onEventClicked(int channelPosition, int programPosition, EpgEvent epgEvent);

    void onResetButtonClicked();
}
