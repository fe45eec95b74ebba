package com.braradex.braradex.webtv.players.epg.big_screen.misc;

import com.braradex.braradex.webtv.players.epg.big_screen.domain.ChannelEPG;
import com.braradex.braradex.webtv.players.epg.big_screen.domain.EpgEvent;

import java.util.List;

/**
 * One page of big-screen EPG channels. The timeline it covers (the epgdata default window, one hour
 * back to a day ahead) is kept statically; filler events of channels without programmes span it.
 */
public class NewEPGDataImpl {

    private static final long HOUR = 60 * 60 * 1000L;
    private static long epgTimelineStart = System.currentTimeMillis() - HOUR;
    private static long epgTimelineEnd = System.currentTimeMillis() + 24 * HOUR;

    private final List<ChannelEPG> channels;

    /**
     * Links each channel's programmes (times parsed, channel set, previous/next) and gives a channel
     * without programmes one filler event over the whole timeline.
     */
    public NewEPGDataImpl(List<ChannelEPG> channels) {
        epgTimelineStart = System.currentTimeMillis() - HOUR;
        epgTimelineEnd = System.currentTimeMillis() + 24 * HOUR;
        this.channels = channels;
        for (ChannelEPG channel : channels) {
            List<EpgEvent> events = channel.getEvents();
            if (events.isEmpty()) {
                events.add(new EpgEvent());
            }
            EpgEvent previous = null;
            for (EpgEvent event : events) {
                EpgEvent.parseTimeToDate(event);
                event.setEventChannel(channel);
                event.setPreviousEvent(previous);
                if (previous != null) {
                    previous.setNextEvent(event);
                }
                previous = event;
            }
        }
    }

    public static long getEpgTimelineStart() {
        return epgTimelineStart;
    }

    public static long getEpgTimelineEnd() {
        return epgTimelineEnd;
    }

    public int getChannelCount() {
        return channels.size();
    }

    public ChannelEPG getChannel(int position) {
        return channels.get(position);
    }

    public List<EpgEvent> getEvents(int channelPosition) {
        return channels.get(channelPosition).getEvents();
    }

    public boolean hasData() {
        return !channels.isEmpty();
    }
}
