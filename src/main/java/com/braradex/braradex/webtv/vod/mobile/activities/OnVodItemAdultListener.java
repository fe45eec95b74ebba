package com.braradex.braradex.webtv.vod.mobile.activities;

/**
 * Told when the user picks an adult item, so that the PIN can be asked before its details open.
 */
public interface OnVodItemAdultListener {
    void OnVodItemAdultListener();
}
