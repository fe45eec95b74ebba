package com.braradex.braradex.webtv.players.catchup;

/**
 * EventBus message from CatchUpRuler to the player: play the catch-up stream from a moment (epoch
 * seconds, as text), or pause the catch-up stream.
 */
public class HelloWorldEvent1 {
    private String timestamp;
    private boolean pause;

    public HelloWorldEvent1(String timestamp) {
        this.timestamp = timestamp;
    }

    public HelloWorldEvent1(boolean pause) {
        this.pause = pause;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public boolean isPause() {
        return pause;
    }
}
