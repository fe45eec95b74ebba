package com.braradex.braradex.webtv.players.epg.mobile.misc;

import com.braradex.braradex.webtv.players.epg.mobile.EPGData;
import com.braradex.braradex.webtv.players.epg.mobile.EpgMobileGridActivity;

/**
 * Hands the EPG pages parsed by MedialaanEPGService to the mobile grid screen.
 */
public class EPGDataListener {

    private final EpgMobileGridActivity activity;

    public EPGDataListener(EpgMobileGridActivity activity) {
        this.activity = activity;
    }

    /** Channels without programmes (the first, local page). */
    public void processData(EPGData data) {
        if (data != null && !activity.isFinishing()) {
            activity.setEPGData(data, -1);
        }
    }

    /** A page of channels with programmes; selection is the channel position to show. */
    public void processData(EPGData data, int selection, boolean lastPage) {
        if (data != null && !activity.isFinishing()) {
            activity.setEPGData(data, selection);
        }
    }
}
