package com.braradex.braradex.webtv.players;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.braradex.braradex.webtv.CustomActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.DatabaseQueries;
import com.braradex.braradex.webtv.database.objects.ChannelCategoryObject;
import com.braradex.braradex.webtv.database.objects.TVChannelObject;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.MakeWebRequests;
import com.braradex.braradex.webtv.network.RequestQueueSingleton;
import com.braradex.braradex.webtv.network.SendAnalyticsLogs;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.players.catchup.CatchUpPlaybackEvent;
import com.braradex.braradex.webtv.players.catchup.CatchUpRuler;
import com.braradex.braradex.webtv.players.catchup.EventCatchUp;
import com.braradex.braradex.webtv.players.channelMenu.carousel.ChannelAdapter;
import com.braradex.braradex.webtv.players.channelMenu.search.ChannelMenuSearchActivity;
import com.braradex.braradex.webtv.players.default_player.CustomVideoView;
import com.braradex.braradex.webtv.players.epg.big_screen.EpgBigScreen;
import com.braradex.braradex.webtv.players.epg.big_screen.domain.ChannelEPG;
import com.braradex.braradex.webtv.players.epg.mobile.EpgMobileGridActivity;
import com.braradex.braradex.webtv.players.exoplayer.ChannelClickEvent;
import com.braradex.braradex.webtv.players.exoplayer.ChannelMenuCategoryList;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Server;
import com.braradex.braradex.webtv.util.TopicSubscriber;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.PinActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * What both live TV players share: the channel list (loaded from the server into the local
 * database, then read by category), zapping (also by number), the OSD with its channel carousel,
 * the channel search, the genre list, PIN-protected channels,
 * favourites, the EPG screens, catch-up (CatchUpRuler asks for a moment through CatchUpPlaybackEvent,
 * the catch-up stream of the channel is fetched and played) and the analytics logs. A subclass
 * plays a TVChannelObject's stream.
 */
public abstract class LiveTvPlayerSuperclass extends CustomActivity implements GestureDetector.OnGestureListener {

    private static final int OSD_TIMEOUT = 5000;
    private static final int REQUEST_EPG = 7;
    private static final int REQUEST_PIN = 8;
    private static final int REQUEST_SEARCH = 9;
    /** The list id of the channel carousel's clicks (ChannelClickEvent). */
    private static final int CAROUSEL_LIST = 1;
    /** Digits typed for a channel number wait this long for the next one, then zap. */
    static final int NUMBER_ENTRY_TIMEOUT = 2000;
    static final int MAX_NUMBER_DIGITS = 4;
    /** Key code CatchUpRuler sends while the ruler moves: the user is busy, keep the overlay. */
    public static final int KEY_RULER_ACTIVITY = 5555555;

    /** The playing stream is a catch-up stream (the PIN gate is skipped). */
    public static boolean isCatchupStream = false;
    /** The catch-up overlay is open. */
    public static boolean osdCatchp = false;
    /** Which overlay is over the video: "none", "OSD" or "CATCHUP". */
    public static String openedView = "none";

    protected GestureDetector gDetector;
    protected View playerOsd;
    public View catch_up_osd;
    protected CatchUpRuler catchUpRuler;
    protected long channelLoadTime, channelStartupTime, liveTVStartupTime;

    private BraradexViewModel liveTvViewModel;
    /** The guide request of the channel last tuned to; its OSD programme comes from it. */
    private LiveData<List<ChannelEPG>> epgData;
    private OsdBox osdBox;
    private ArrayList<TVChannelObject> channels = new ArrayList<>();
    private int currentCategoryId = ChannelMenuCategoryList.ALL_CATEGORIES;
    private TVChannelObject currentPlayingChannel, previousPlayingChannel;
    private int unlockedChannel = -1;
    /** The channel whose PIN was asked for since it was tuned to (not asked again on resume). */
    private int pinChannel = -1;
    private String accessWay = "Live";
    private final Handler osdHandler = new Handler();
    private final Runnable hideOsd = () -> toggleOSD(false);
    private Timer closeTimer;
    private AlertDialog genreDialog;
    private RecyclerView channelCarousel;
    private final StringBuilder typedNumber = new StringBuilder();
    private final Runnable zapToTypedNumber = this::zapToTypedNumber;

    /** Plays the channel's stream (after its token or DRM steps). */
    protected abstract void playStream(TVChannelObject channel);

    /** Opens (or re-prepares) the player on the current stream; calls onPlayerOpened first. */
    protected abstract void openPlayer();

    protected abstract void releasePlayer();

    /** The token fetched by setTokenUrl, to append to the stream address. */
    protected abstract void concatTokenStream(String token);

    protected abstract TVChannelObject getChannel();

    protected abstract String getResolution();

    protected abstract String getBandwidth();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv_player);
        liveTvViewModel = new ViewModelProvider(this).get(BraradexViewModel.class);
        playerOsd = findViewById(R.id.player_osd);
        osdBox = new OsdBox(playerOsd);
        catch_up_osd = findViewById(R.id.catch_up_osd);
        catchUpRuler = findViewById(R.id.catch_up_ruler);
        channelCarousel = findViewById(R.id.channel_carousel);
        channelCarousel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        findViewById(R.id.osd_search).setOnClickListener(v -> openChannelSearch());
        gDetector = new GestureDetector(this, this);
        isCatchupStream = false;
        osdCatchp = false;
        loadChannels();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        TopicSubscriber.getInstance().subscribeTo("live_tv");
    }

    @Override
    protected void onDestroy() {
        osdHandler.removeCallbacksAndMessages(null);
        if (closeTimer != null) {
            closeTimer.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (catchUpRuler != null && EventBus.getDefault().isRegistered(catchUpRuler)) {
            EventBus.getDefault().unregister(catchUpRuler);
        }
        releasePlayer();
        if (getCurrentPlayingChannel() != null && liveTVStartupTime != 0) {
            SendAnalyticsLogs.logExitLiveTv(System.currentTimeMillis() - liveTVStartupTime, getCurrentPlayingChannel().title, -1);
        }
        super.onDestroy();
    }

    // ----------------------------------------------------------------- channels

    /**
     * Categories and channels come from the server and replace the local tables; the channel list
     * answer (or its failure: the stored list is used) starts playback.
     */
    private void loadChannels() {
        liveTvViewModel.getChannelCategoryObservable().observe(this, response -> {
            if (response != null && response.isSuccessful() && response.response_object != null) {
                Global.getDatabaseManager().deleteEntity(ChannelCategoryObject.class.getSimpleName());
                for (Object category : response.response_object) {
                    storeRecord(category);
                }
            }
        });
        liveTvViewModel.getChannelsListObservable().observe(this, response -> {
            if (response != null && response.isSuccessful() && response.response_object != null) {
                Global.getDatabaseManager().deleteEntity(TVChannelObject.class.getSimpleName());
                for (TVChannelObject channel : response.response_object) {
                    storeRecord(channel);
                    // the icon file that TVChannelObject.getFilename names (PIN and programme dialogs)
                    if (channel.icon_url != null) {
                        MakeWebRequests.getPermanentFile(channel.icon_url, false, this);
                    }
                }
            }
            onChannelsLoaded();
        });
    }

    private void storeRecord(Object record) {
        try {
            Global.getDatabaseManager().insertRecord(record);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Plays the last viewed channel (else the first), and opens catch-up when asked for. */
    private void onChannelsLoaded() {
        channels = loadCategoryChannels(currentCategoryId);
        showCarouselChannels();
        if (channels.isEmpty()) {
            Toast.makeText(this, R.string.no_channels, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        TVChannelObject channel = null;
        try {
            channel = DatabaseQueries.getChannelByNumber(Integer.parseInt(PrefsHelper.getInstance().getString(BraradexCacheKey.LAST_CHANNEL_VIEWED, "")));
        } catch (NumberFormatException ignored) {
        }
        playChannel(channel != null ? channel : channels.get(0));
        if (Utils.CATCHUP_TV.equals(getIntent().getDataString())) {
            openCatchUp();
        }
    }

    private ArrayList<TVChannelObject> loadCategoryChannels(int categoryId) {
        return categoryId == ChannelMenuCategoryList.ALL_CATEGORIES
                ? DatabaseQueries.getAllObjectChannels(true)
                : DatabaseQueries.getAllObjectChannels(categoryId, true);
    }

    /** Remembers and shows the channel, then plays it; leaves catch-up. */
    public void playChannel(TVChannelObject channel) {
        if (channel == null) {
            return;
        }
        if (isCatchupStream || osdCatchp) {
            isCatchupStream = false;
            osdCatchp = false;
            catch_up_osd.setVisibility(View.GONE);
        }
        pinChannel = -1;
        previousPlayingChannel = getCurrentPlayingChannel();
        setPreviousPlayingChannel(previousPlayingChannel);
        currentPlayingChannel = channel;
        PrefsHelper.getInstance().setValue(BraradexCacheKey.PLAYING_CHANNEL, channel.channel_number);
        PrefsHelper.getInstance().setValue(BraradexCacheKey.LAST_CHANNEL_VIEWED, "" + channel.channel_number);
        if (!"true".equalsIgnoreCase(channel.pin_protected)) {
            PrefsHelper.getInstance().setValue(BraradexCacheKey.LAST_CHANNEL_VIEWED_NAME, channel.title);
        }
        osdBox.show(channel);
        if (epgData != null) {
            epgData.removeObservers(this);
        }
        epgData = liveTvViewModel.getEpgData("" + channel.channel_number, -60);
        epgData.observe(this, epg -> osdBox.setProgram(epg));
        toggleOSD(true);
        playStream(channel);
    }

    /** Next (+1) or previous (-1) channel of the shown category, wrapping around. */
    private void zap(int direction) {
        if (channels.isEmpty()) {
            return;
        }
        int index = 0;
        // from the channel tuned to (also one still waiting for its PIN), not only one playing
        TVChannelObject current = currentPlayingChannel;
        for (int i = 0; i < channels.size(); i++) {
            if (current != null && channels.get(i).channel_number == current.channel_number) {
                index = i;
            }
        }
        setAccessWay(direction > 0 ? "Channel up" : "Channel down");
        playChannel(channels.get((index + direction + channels.size()) % channels.size()));
    }

    /** A digit typed: shown in the OSD, and the channel of the number typed plays once typing stops. */
    private void typeDigit(int digit) {
        osdHandler.removeCallbacks(zapToTypedNumber);
        if (typedNumber.length() >= MAX_NUMBER_DIGITS) {
            typedNumber.setLength(0);
        }
        typedNumber.append(digit);
        toggleOSD(true);
        ((TextView) findViewById(R.id.osd_channel_number)).setText(typedNumber);
        osdHandler.postDelayed(zapToTypedNumber, NUMBER_ENTRY_TIMEOUT);
    }

    private void zapToTypedNumber() {
        TVChannelObject channel = DatabaseQueries.getChannelByNumber(Integer.parseInt(typedNumber.toString()));
        typedNumber.setLength(0);
        if (channel != null) {
            setAccessWay("Number");
            playChannel(channel);
        } else if (currentPlayingChannel != null) {
            osdBox.show(currentPlayingChannel);
        }
    }

    /** The carousel of the OSD shows the channels zapped through; a click plays one. */
    private void showCarouselChannels() {
        channelCarousel.setAdapter(new ChannelAdapter(this, channels, false, CAROUSEL_LIST));
    }

    public void onEventMainThread(ChannelClickEvent event) {
        if (event.listId == CAROUSEL_LIST && event.position < channels.size()) {
            setAccessWay("Channel menu");
            playChannel(channels.get(event.position));
        }
    }

    /** The channel search; the channel chosen there comes back to onActivityResult. */
    protected void openChannelSearch() {
        startActivityForResult(new Intent(this, ChannelMenuSearchActivity.class), REQUEST_SEARCH);
    }

    protected TVChannelObject getCurrentPlayingChannel() {
        return currentPlayingChannel;
    }

    protected void setPreviousPlayingChannel(TVChannelObject previousPlayingChannel) {
        this.previousPlayingChannel = previousPlayingChannel;
    }

    /** The platform player's view; null for players without one. */
    protected CustomVideoView getSurfaceView() {
        return null;
    }

    /**
     * Gate before a live channel plays: a PIN-protected channel asks for the PIN (settings' pin)
     * once, on PinActivity; its OK opens the player (onActivityResult), leaving it plays nothing.
     */
    protected boolean onPlayerOpened(TVChannelObject channel) {
        if (channel == null) {
            return false;
        }
        if (!"true".equalsIgnoreCase(channel.pin_protected) || unlockedChannel == channel.channel_number) {
            return true;
        }
        if (pinChannel != channel.channel_number) {
            pinChannel = channel.channel_number;
            startActivityForResult(new Intent(this, PinActivity.class).putExtra("passwordDialogTitle", channel.title), REQUEST_PIN);
        }
        return false;
    }

    /**
     * Fetches the channel's token (POST apiv2/token/live/{channel_number}); its extra_data is the
     * "?token=..." to append to the stream address.
     */
    protected void setTokenUrl(TVChannelObject channel) {
        StringRequest tokenRequest = new StringRequest(Request.Method.POST,
                Server.AppHost + "/apiv2/token/live/" + channel.channel_number,
                response -> {
                    try {
                        concatTokenStream(new JSONObject(response).optString("extra_data", ""));
                    } catch (Exception e) {
                        sendLogChannelError("token error", -1);
                    }
                },
                error -> sendLogChannelError("token error", error.networkResponse != null ? error.networkResponse.statusCode : -1)) {
            @Override
            protected Map<String, String> getParams() {
                return MakeWebRequests.httpRequestParameters();
            }
        };
        // A token still on its way for the channel before is dropped, so it can't reach this one.
        tokenRequest.setTag("liveToken");
        RequestQueueSingleton.getInstance().getRequestQueue().cancelAll("liveToken");
        RequestQueueSingleton.getInstance().addToRequestQueue(tokenRequest);
    }

    /** Adds the playing channel to the favourites, or takes it off (POST apiv2/channels/favorites). */
    private void toggleFavorite() {
        TVChannelObject channel = getCurrentPlayingChannel();
        if (channel == null) {
            return;
        }
        liveTvViewModel.updateFavoriteChannelObservable("" + channel.channel_number, "toggle").observe(this, response ->
                Toast.makeText(this, response != null && response.isSuccessful() ? R.string.favorites_updated : R.string.action_not_possible, Toast.LENGTH_SHORT).show());
    }

    // ----------------------------------------------------------------- catch-up

    /** Opens the catch-up ruler on today's programmes of the playing channel. */
    protected void openCatchUp() {
        osdCatchp = true;
        openedView = "CATCHUP";
        toggleOSD(false);
        catch_up_osd.setVisibility(View.VISIBLE);
        catchUpRuler.startLogCatchupTimer(Utils.getPlayer());
        EventBus.getDefault().post(new EventCatchUp());
        catchUpRuler.requestFocusPauseButton();
    }

    /** CatchUpRuler: pause, or play the catch-up stream of the channel from the given moment. */
    public void onEventMainThread(CatchUpPlaybackEvent event) {
        if (event.getTimestamp() == null) {
            if (event.isPause()) {
                if (getSurfaceView() != null) {
                    getSurfaceView().pause();
                } else {
                    releasePlayer();
                }
            }
            return;
        }
        int channelNumber = PrefsHelper.getInstance().getInt(BraradexCacheKey.PLAYING_CHANNEL, 1);
        HashMap<String, String> params = MakeWebRequests.httpRequestParameters();
        params.put("channelNumber", "" + channelNumber);
        params.put("timestart", event.getTimestamp());
        catchUpRuler.startCatchupLoadTimer();
        liveTvViewModel.getCatchupStreamData(params).observe(this, response -> {
            TVChannelObject channel = DatabaseQueries.getChannelByNumber(channelNumber);
            if (channel == null || response == null || !response.isSuccessful() || response.response_object == null || response.response_object.isEmpty()) {
                Toast.makeText(this, R.string.videonostreamerror, Toast.LENGTH_LONG).show();
                return;
            }
            channel.stream_url = response.response_object.get(0).streamurl;
            isCatchupStream = true;
            SendAnalyticsLogs.logCatchupPlay(catchUpRuler.getChangeMethod() == null ? "" : catchUpRuler.getChangeMethod(), channel.title, Utils.getPlayer(), "", event.getTimestamp(), "");
            playStream(channel);
        });
    }

    public void setAccessWay(String accessWay) {
        this.accessWay = accessWay;
    }

    // ----------------------------------------------------------------- OSD, genres, EPG

    /** Shows the OSD for a few seconds, or hides it. */
    public void toggleOSD(boolean show) {
        osdHandler.removeCallbacks(hideOsd);
        playerOsd.setVisibility(show ? View.VISIBLE : View.GONE);
        channelCarousel.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            openedView = "OSD";
            osdHandler.postDelayed(hideOsd, OSD_TIMEOUT);
        } else if ("OSD".equals(openedView)) {
            openedView = "none";
        }
    }

    protected void onSingleTapUp() {
        if (!osdCatchp) {
            toggleOSD(playerOsd.getVisibility() != View.VISIBLE);
        }
    }

    /** A genre click shows that category's channels and plays its first one. */
    protected void configureGenreList(ChannelMenuCategoryList genreList) {
        genreList.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<TVChannelObject> categoryChannels = loadCategoryChannels(genreList.getCategoryId(position));
            if (categoryChannels.isEmpty()) {
                Toast.makeText(this, R.string.no_channels, Toast.LENGTH_SHORT).show();
                return;
            }
            currentCategoryId = genreList.getCategoryId(position);
            channels = categoryChannels;
            showCarouselChannels();
            setAccessWay("Genre list");
            playChannel(channels.get(0));
            if (genreDialog != null) {
                genreDialog.dismiss();
            }
        });
    }

    protected void openGenreList(ChannelMenuCategoryList genreList) {
        genreDialog = new AlertDialog.Builder(this).setTitle(R.string.genres).setView(genreList).show();
        genreList.requestFocus();
    }

    /** The EPG of the shown category: the mobile grid on phones, the big-screen guide elsewhere. */
    protected void displayEpg() {
        Intent epg = new Intent(this, Utils.isMobile() ? EpgMobileGridActivity.class : EpgBigScreen.class);
        epg.putExtra(Utils.CURRENT_CATEGORY_ID, currentCategoryId);
        epg.putExtra("CURRENT_CHANNEL_NUMBER", getCurrentPlayingChannel() != null ? getCurrentPlayingChannel().channel_number : 1);
        startActivityForResult(epg, REQUEST_EPG);
    }

    /**
     * The EPG screens leave the chosen channel in PLAYING_CHANNEL and how they closed in
     * RUNNING_ACTIVITY ("...BACKPRESSED": nothing chosen, "...CATCHUP": open catch-up).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PIN && resultCode == RESULT_OK) {
            unlockedChannel = pinChannel;
            openPlayer();
        }
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
            setAccessWay("Search");
            playChannel(DatabaseQueries.getChannelByNumber(data.getIntExtra("channel_number", -1)));
        }
        if (requestCode != REQUEST_EPG) {
            return;
        }
        String closedBy = PrefsHelper.getInstance().getString(BraradexCacheKey.RUNNING_ACTIVITY, "");
        if (closedBy.endsWith("BACKPRESSED")) {
            return;
        }
        TVChannelObject chosen = DatabaseQueries.getChannelByNumber(PrefsHelper.getInstance().getInt(BraradexCacheKey.PLAYING_CHANNEL, 1));
        TVChannelObject current = getCurrentPlayingChannel();
        if (chosen != null && (current == null || chosen.channel_number != current.channel_number || isCatchupStream)) {
            setAccessWay("EPG");
            playChannel(chosen);
        }
        if (closedBy.endsWith("CATCHUP")) {
            catchUpRuler.fromEPG = true;
            openCatchUp();
        }
    }

    /** Closes the player after the given time (the settings' activity timeout); none for <= 0. */
    protected void closePlayerActivityAfterSpecificTime(int millis) {
        if (closeTimer != null) {
            closeTimer.cancel();
            closeTimer = null;
        }
        if (millis > 0) {
            closeTimer = new Timer();
            closeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> finish());
                }
            }, millis);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KEY_RULER_ACTIVITY) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && osdCatchp) {
            osdCatchp = false;
            openedView = "none";
            catch_up_osd.setVisibility(View.GONE);
            return true;
        }
        if (osdCatchp) {
            // the ruler's buttons take the keys
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            typeDigit(keyCode - KeyEvent.KEYCODE_0);
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_SEARCH:
                openChannelSearch();
                return true;
            case KeyEvent.KEYCODE_CHANNEL_UP:
            case KeyEvent.KEYCODE_DPAD_UP:
                zap(1);
                return true;
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                zap(-1);
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_INFO:
                toggleOSD(true);
                return true;
            case KeyEvent.KEYCODE_MENU:
                ChannelMenuCategoryList genreList = new ChannelMenuCategoryList(this, DatabaseQueries.getAllCategoriesObjects());
                configureGenreList(genreList);
                openGenreList(genreList);
                return true;
            case KeyEvent.KEYCODE_GUIDE:
                displayEpg();
                return true;
            case KeyEvent.KEYCODE_PROG_RED:
            case KeyEvent.KEYCODE_F7:
                openCatchUp();
                return true;
            case KeyEvent.KEYCODE_PROG_YELLOW:
                toggleFavorite();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    /** A long press opens the EPG. */
    @Override
    public void onLongPress(MotionEvent e) {
        displayEpg();
    }

    /** A vertical fling zaps: up = next channel, down = previous. */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (osdCatchp || Math.abs(velocityY) < Math.abs(velocityX)) {
            return false;
        }
        zap(velocityY < 0 ? 1 : -1);
        return true;
    }

    // ----------------------------------------------------------------- analytics

    private String logCategory() {
        return isCatchupStream ? "catchup start" : SendAnalyticsLogs.LIVE_TV;
    }

    private String channelTitle(TVChannelObject channel) {
        return channel != null ? channel.title : "";
    }

    protected void sendLogLiveChannelLoadingTime() {
        if (isCatchupStream) {
            SendAnalyticsLogs.logCatchupLoadingTime(channelTitle(getChannel()), Utils.getPlayer(), "", "");
        } else {
            SendAnalyticsLogs.logChannelLoadingTime(logCategory(), channelTitle(getChannel()), Utils.getPlayer(),
                    System.currentTimeMillis() - channelLoadTime, "", -1, getResolution(), getBandwidth());
        }
    }

    protected void sendChannelChangeLog() {
        SendAnalyticsLogs.logChannelChange(accessWay, channelTitle(previousPlayingChannel), channelTitle(getChannel()), Utils.getPlayer(),
                "", -1, System.currentTimeMillis() - channelStartupTime, getResolution(), getBandwidth());
    }

    public void sendLogLiveTVPlayTime() {
        SendAnalyticsLogs.logLiveTVPlayTime(logCategory(), System.currentTimeMillis() - liveTVStartupTime, channelTitle(getChannel()), -1,
                "", Utils.getPlayer(), getResolution(), getBandwidth());
    }

    protected void sendLogChannelError(String description, int errorCode) {
        SendAnalyticsLogs.logChannelError(logCategory(), description, errorCode, Utils.getPlayer(), channelTitle(getChannel()),
                "no data", -1, getResolution(), getBandwidth());
    }
}
