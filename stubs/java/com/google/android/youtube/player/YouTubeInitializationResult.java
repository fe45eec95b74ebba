// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
// registry serves: only the members this app calls. It cannot play videos here.
package com.google.android.youtube.player;

/**
 * Why a player could not be initialized.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
