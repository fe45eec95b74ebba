/*
 * Fills a live TV on-screen display view in two steps. show writes the channel number and name,
 * loads the channel icon with Glide (falling back to the placeholder drawable on error), and
 * clears the programme title and progress bar. setProgram then scans the EPG data for the first
 * event on air and fills in its title and elapsed percentage. Calling show before setProgram keeps
 * a previous channel's programme from lingering when no current event is found.
 */
package com.braradex.braradex.webtv.players;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.objects.TVChannelObject;
import com.braradex.braradex.webtv.players.epg.big_screen.domain.ChannelEPG;
import com.braradex.braradex.webtv.players.epg.big_screen.domain.EpgEvent;

import java.util.Calendar;
import java.util.List;

/**
 * The live TV on-screen display: channel number, name and icon, and the programme on air with its
 * progress.
 */
public class OsdBox {

    private final View osd;

    public OsdBox(View osd) {
        this.osd = osd;
    }

    public void show(TVChannelObject channel) {
        ((TextView) osd.findViewById(R.id.osd_channel_number)).setText(String.valueOf(channel.channel_number));
        ((TextView) osd.findViewById(R.id.osd_channel_name)).setText(channel.title);
        ((TextView) osd.findViewById(R.id.osd_program_title)).setText("");
        ((ProgressBar) osd.findViewById(R.id.osd_program_progress)).setProgress(0);
        ImageView icon = osd.findViewById(R.id.osd_channel_icon);
        Glide.with(osd.getContext()).load(channel.icon_url).error(R.drawable.placeholder).into(icon);
    }

    /** Shows the programme on air among the channel's EPG (apiv2/channels/epgdata). */
    public void setProgram(List<ChannelEPG> epg) {
        // A null list leaves the cleared title and zero progress that show set.
        if (epg == null) {
            return;
        }
        for (ChannelEPG channel : epg) {
            for (EpgEvent event : channel.getEvents()) {
                // Each event is parsed and linked to its channel before isCurrent is checked. The
                // scan stops at the first current event across all channels, so later events are
                // not parsed.
                EpgEvent.parseTimeToDate(event);
                event.setEventChannel(channel);
                if (event.isCurrent()) {
                    Calendar start = Calendar.getInstance();
                    start.setTimeInMillis(event.getProgramStart());
                    Calendar end = Calendar.getInstance();
                    end.setTimeInMillis(event.getProgramEnd());
                    ((TextView) osd.findViewById(R.id.osd_program_title)).setText(event.getEpgTitle());
                    ((ProgressBar) osd.findViewById(R.id.osd_program_progress)).setProgress(calculateProgressBarForCurrentProgram(start, end));
                    return;
                }
            }
        }
    }

    /**
     * Percent (0..100) of the programme from start to end that has passed now.
     */
    public static int calculateProgressBarForCurrentProgram(Calendar progStartTime, Calendar progEndTime) {
        long start = progStartTime.getTimeInMillis();
        long duration = progEndTime.getTimeInMillis() - start;
        // A zero or negative span would divide by zero or invert the result, so it reports no
        // progress.
        if (duration <= 0) {
            return 0;
        }
        long passed = System.currentTimeMillis() - start;
        // For a programme from 20:00 to 21:00 viewed at 20:15, this gives 15 × 100 / 60 = 25.
        // Before the start the value is negative and clamps to 0; after the end it clamps to 100.
        return (int) Math.max(0, Math.min(100, passed * 100 / duration));
    }
}
