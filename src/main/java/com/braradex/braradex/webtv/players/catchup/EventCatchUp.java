package com.braradex.braradex.webtv.players.catchup;

/**
 * EventBus message to CatchUpRuler: the catch-up overlay was opened, reload today's programmes of
 * the playing channel.
 */
public class EventCatchUp {
}
