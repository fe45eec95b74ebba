package com.braradex.braradex.webtv.players.exoplayer;

/**
 * Holder type of the application's offline-download tracker. Downloads are not offered by the app,
 * so it tracks nothing.
 */
public class DownloadTracker {
}
