package com.braradex.braradex.webtv.players.epg.big_screen;

import android.view.KeyEvent;

/**
 * Calls from the EPG view to its screen: load the next/previous page of channels (DPAD_DOWN/UP
 * past the last/first row) and close the guide (back).
 */
public interface EPGMethodsListener {

    void loadMoreChannels(KeyEvent event);

    void closeEpg();
}
