package com.braradex.braradex.webtv.players.exoplayer;

/**
 * EventBus message of the channel carousel: the channel at position (index into the adapter's
 * channel list) of the list with the given id was clicked.
 */
public class ChannelClickEvent {
    public final int position;
    public final int listId;

    public ChannelClickEvent(int position, int listId) {
        this.position = position;
        this.listId = listId;
    }
}
