// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
// registry serves: only the members this app calls. It cannot play videos here.
package com.google.android.youtube.player;

/**
 * A player obtained from YouTubePlayerFragment.initialize.
 */
public interface YouTubePlayer {

    void setShowFullscreenButton(boolean show);

    void cueVideo(String videoId);

    /** What a player is initialized from (the player fragment). */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
