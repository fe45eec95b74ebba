package com.braradex.braradex.webtv.players.catchup;

/**
 * EventBus message from CatchUpRuler to the player: play the catch-up stream from a moment (epoch
 * seconds, as text), or pause the catch-up stream.
 */
public class CatchUpPlaybackEvent {
    private String timestamp;
    private boolean pause;

    public CatchUpPlaybackEvent(String timestamp) {
        this.timestamp = timestamp;
    }

    public CatchUpPlaybackEvent(boolean pause) {
        this.pause = pause;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public boolean isPause() {
        return pause;
    }
}
