package com.braradex.braradex.webtv.players.epg.big_screen.misc;

import android.view.KeyEvent;

import com.braradex.braradex.webtv.players.epg.big_screen.EPG;

/**
 * Hands the pages loaded by MedialaanEPGService to the EPG view, and unlocks its keys when a page
 * change brings nothing.
 */
public class EPGDataListener {

    private final EPG epg;

    public EPGDataListener(EPG epg) {
        this.epg = epg;
    }

    /**
     * event is the key that asked for the page (null for the first page); goToLiveNow selects the
     * programme on air.
     */
    public void processData(NewEPGDataImpl data, KeyEvent event, boolean goToLiveNow) {
        epg.setEPGData(data, event, goToLiveNow);
        releaseKeys();
    }

    public void releaseKeys() {
        epg.setKeysLocked(false);
    }
}
