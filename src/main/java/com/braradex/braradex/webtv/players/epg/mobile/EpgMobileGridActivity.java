/*
 * Asks MedialaanEPGService for pages of the category's channels and receives them through
 * EPGDataListener in setEPGData, which merges them into two insertion-ordered maps keyed by
 * channel number. ChannelRowAdapter reads those maps to build each row's programme views when a
 * row is bound. Clicking a programme stores its channel and event, fetches programme info from the
 * view model and opens the dialog. The dialog's answer comes back over EventBus to onEvent, which
 * is registered only between onStart and onStop.
 */
package com.braradex.braradex.webtv.players.epg.mobile;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.CustomActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.DatabaseQueries;
import com.braradex.braradex.webtv.database.objects.ScheduleEpgInfo;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.players.catchup.ProgramButtonEvent;
import com.braradex.braradex.webtv.players.epg.big_screen.ScheduleEpgFragmentDialog;
import com.braradex.braradex.webtv.players.epg.mobile.domain.EPGChannel;
import com.braradex.braradex.webtv.players.epg.mobile.domain.EPGEvent;
import com.braradex.braradex.webtv.players.epg.mobile.misc.EPGDataListener;
import com.braradex.braradex.webtv.players.epg.mobile.service.MedialaanEPGService;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Utils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The phone EPG: a list of the category's channels, each with its programmes in a horizontally
 * scrolling row (width by duration, from one hour ago). A programme opens the info dialog; its
 * button plays the channel (on air), schedules it (future) or opens catch-up (past). The player is
 * told the choice as EpgBigScreen does: PLAYING_CHANNEL and RUNNING_ACTIVITY.
 */
public class EpgMobileGridActivity extends CustomActivity {

    private static final long HOUR = 60 * 60 * 1000L;
    /** Icon URL of the channel of the open dialog. */
    public static String channel_icon2;
    /** Channel of the open dialog; cleared when it is cancelled. */
    public static EPGChannel clicked_channel;

    /**
     * Keyed by channel number in first-arrival order; adapter positions follow this order, so a
     * channel sent again later keeps its row.
     */
    private final Map<String, EPGChannel> rows = new LinkedHashMap<>();
    /**
     * Programmes per channel number; an empty list never replaces a stored list that has entries.
     */
    private final Map<String, List<EPGEvent>> rowEvents = new LinkedHashMap<>();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private RecyclerView channelList;
    private MedialaanEPGService epgService;
    private BraradexViewModel braradexViewModel;
    private EPGEvent clickedEvent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epg_mobile_grid);
        braradexViewModel = new ViewModelProvider(this).get(BraradexViewModel.class);
        channelList = findViewById(R.id.epg_mobile_list);
        channelList.setLayoutManager(new LinearLayoutManager(this));
        channelList.setAdapter(new ChannelRowAdapter());

        int category = getIntent().getIntExtra(Utils.CURRENT_CATEGORY_ID, 0);
        // Defaults to channel 1 when the caller passes none.
        int currentChannel = getIntent().getIntExtra("CURRENT_CHANNEL_NUMBER", 1);
        int[] channelNumbers = DatabaseQueries.getAllChannelNumbers(category, true);
        int selection = 0;
        // Finds the playing channel's index; if it is absent the list starts at the top, and with
        // duplicates the last match wins.
        for (int i = 0; i < channelNumbers.length; i++) {
            if (channelNumbers[i] == currentChannel) {
                selection = i;
            }
        }
        epgService = new MedialaanEPGService(this, category);
        EPGDataListener listener = new EPGDataListener(this);
        // A category without channels makes no request, and the list stays empty.
        if (channelNumbers.length > 0) {
            epgService.getDataInitial(listener, 0, 0);
            epgService.getData(listener, 0, 0, 0, "", channelNumbers, selection);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // While the activity is stopped, dialog answers are not delivered to onEvent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        epgService.activityFinish();
        super.onDestroy();
    }

    /** Adds the channels of a page (their programmes replace earlier ones); selection >= 0 is shown. */
    public void setEPGData(EPGData data, int selection) {
        for (int i = 0; i < data.getChannelCount(); i++) {
            EPGChannel channel = data.getChannel(i);
            // Putting an existing key updates the channel in place without moving its row.
            rows.put(channel.getChannelNumber(), channel);
            // Example: a page with no programmes for channel 5 keeps channel 5's earlier list, but
            // a channel seen for the first time still gets its empty list.
            if (!data.getEvents(i).isEmpty() || !rowEvents.containsKey(channel.getChannelNumber())) {
                rowEvents.put(channel.getChannelNumber(), data.getEvents(i));
            }
        }
        // Rebinds the whole list, since existing rows may have received new programmes.
        channelList.getAdapter().notifyDataSetChanged();
        // selection is an index into rows and is ignored when out of range, for example before its
        // page has arrived.
        if (selection >= 0 && selection < rows.size()) {
            channelList.scrollToPosition(selection);
        }
    }

    private void onEventClicked(EPGChannel channel, EPGEvent event) {
        // Stored here because the dialog's answer arrives later, as an event handled by onEvent.
        clicked_channel = channel;
        channel_icon2 = channel.getImageURL();
        clickedEvent = event;
        // the server's programme info (as EpgBigScreen): status, genre, scheduled, has_catchup
        braradexViewModel.getPopupProgramInfoObservable(String.valueOf(event.getId())).observe(this, response -> {
            // Uses the first info entry; a missing or empty response gives null, and the local
            // fallbacks below apply.
            ScheduleEpgInfo info = response != null && response.response_object != null && !response.response_object.isEmpty() ? response.response_object.get(0) : null;
            // Without server info the status comes from local times: on air is live, a later start
            // is future, anything else is catch-up.
            String status = info != null ? info.status : event.isCurrent() ? "live" : event.getStart() > System.currentTimeMillis() ? "future" : "catchup";
            // A future programme offers unschedule only when the server reports it as already
            // scheduled ("true").
            String button = status.equals("live") ? getString(R.string.schedule_play)
                    : status.equals("future") ? getString(info != null && "true".equals(info.scheduled) ? R.string.unschedule : R.string.schedule) : getString(R.string.schedule_catchup);
            // has_catchup defaults to "true" when info is missing.
            ScheduleEpgFragmentDialog.newInstance(new Bundle(), button, event.getTitle(), info != null ? info.genre : "", event.getLongDescription(),
                    status, info != null ? info.has_catchup : "true", String.valueOf(event.getId()), null).show(getFragmentManager(), "check_parental_control_frag");
        });
    }

    /** The dialog's button: play, schedule or catch up the clicked programme. */
    public void onEvent(ProgramButtonEvent event) {
        // Ignores answers that arrive with no clicked programme, for example after the dialog was
        // cancelled.
        if (clicked_channel == null || clickedEvent == null) {
            return;
        }
        String status = event.getMessage();
        if ("future".equalsIgnoreCase(status)) {
            // Scheduling keeps the activity open and only shows a toast; the observe call is
            // posted to the UI thread because EventBus delivers onEvent on the posting thread.
            runOnUiThread(() -> braradexViewModel.scheduleProgramObservable(String.valueOf(clickedEvent.getId())).observe(this, response ->
                    Toast.makeText(this, response == null || response.status_code != 200 || response.response_object == null || response.response_object.isEmpty() ? R.string.action_not_possible
                            : response.response_object.get(0).scheduled ? R.string.scheduled_watch_success : R.string.unschedule_watch_success, Toast.LENGTH_SHORT).show()));
            return;
        }
        // Channel numbers are kept as strings and parsed here.
        PrefsHelper.getInstance().setValue(BraradexCacheKey.PLAYING_CHANNEL, Integer.parseInt(clicked_channel.getChannelNumber()));
        // Any status other than future and catchup, including live, is recorded with the suffix
        // LIVE.
        PrefsHelper.getInstance().setValue(BraradexCacheKey.RUNNING_ACTIVITY, getClass().getSimpleName() + ("catchup".equalsIgnoreCase(status) ? "CATCHUP" : "LIVE"));
        finish();
    }

    @Override
    public void onBackPressed() {
        // A plain back is recorded under the same key with the suffix BACKPRESSED.
        PrefsHelper.getInstance().setValue(BraradexCacheKey.RUNNING_ACTIVITY, getClass().getSimpleName() + "BACKPRESSED");
        super.onBackPressed();
    }

    private class ChannelRowAdapter extends RecyclerView.Adapter<ChannelRowAdapter.RowHolder> {

        class RowHolder extends RecyclerView.ViewHolder {
            final TextView channelNumber;
            final LinearLayout events;

            RowHolder(View view) {
                super(view);
                channelNumber = view.findViewById(R.id.epg_mobile_channel_number);
                events = view.findViewById(R.id.epg_mobile_events);
            }
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_epg_mobile_channel, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            // Copies the map's values on every bind to index them by position; positions follow
            // the maps' insertion order.
            EPGChannel channel = new ArrayList<>(rows.values()).get(position);
            holder.channelNumber.setText(channel.getChannelNumber());
            holder.events.removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            // The window starts one hour ago: programmes that ended before then are skipped, and
            // one still running at that point is shortened to start there.
            long from = System.currentTimeMillis() - HOUR;
            List<EPGEvent> events = rowEvents.get(channel.getChannelNumber());
            // A channel without stored programmes gets an empty row.
            for (EPGEvent event : events == null ? new ArrayList<EPGEvent>() : events) {
                if (event.getEnd() <= from) {
                    continue;
                }
                // Example: a programme from 9:00 to 11:00 with from at 10:00 gives 60 minutes.
                long minutes = (event.getEnd() - Math.max(event.getStart(), from)) / 60000;
                TextView programme = new TextView(EpgMobileGridActivity.this);
                programme.setText(timeFormat.format(event.getStart()) + " " + event.getTitle());
                programme.setSingleLine(true);
                programme.setGravity(Gravity.CENTER_VERTICAL);
                programme.setTextColor(Color.WHITE);
                programme.setBackgroundResource(event.isCurrent() ? R.color.epg_mobile_current : R.color.epg_mobile_event);
                // Width is 3 dp per minute, at least 20 dp; 60 minutes gives 180 dp, and 5 minutes
                // gives 20 dp instead of 15.
                programme.setLayoutParams(new LinearLayout.LayoutParams((int) (Math.max(20, minutes * 3) * density), ViewGroup.LayoutParams.MATCH_PARENT));
                programme.setOnClickListener(v -> onEventClicked(channel, event));
                holder.events.addView(programme);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
