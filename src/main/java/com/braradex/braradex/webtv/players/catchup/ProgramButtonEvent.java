package com.braradex.braradex.webtv.players.catchup;

/**
 * EventBus message from the programme info dialog: its button was pressed for a programme of the
 * given status ("live", "future" or "catchup").
 */
public class ProgramButtonEvent {
    private String message;

    public ProgramButtonEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
