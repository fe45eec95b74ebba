// Stand-in for ExoPlayer's Cast extension (com.google.android.exoplayer:extension-cast), which no
// registry serves: the listener that CastPlayer tells when a Cast session starts or ends.
package com.google.android.exoplayer2.ext.cast;

/** Told when a Cast session becomes available or unavailable to a {@link CastPlayer}. */
public interface SessionAvailabilityListener {

    /** A Cast session is available: the CastPlayer can play. */
    void onCastSessionAvailable();

    /** The Cast session is gone: playback should move back to a local player. */
    void onCastSessionUnavailable();
}
