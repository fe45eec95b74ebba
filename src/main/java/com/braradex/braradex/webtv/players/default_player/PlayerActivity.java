/*
 * Plays live and catchup channels in a CustomVideoView on top of LiveTvPlayerSuperclass.
 * playStream records the channel and its URL, then either opens the player at once or goes through
 * setTokenUrl first; concatTokenStream appends a token to the URL and then opens. openPlayer
 * starts the view only when catchup mode is on or the superclass accepts the channel. It also
 * stores the last-viewed channel in PrefsHelper, sends startup and channel-change logs, and
 * schedules the timed close of the activity. The current and previous channels are tracked by the
 * view while it exists and by the superclass otherwise.
 */
package com.braradex.braradex.webtv.players.default_player;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.framework.utilityframe.utility.utility;
import com.braradex.braradex.webtv.BraradexApplication;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.objects.TVChannelObject;
import com.braradex.braradex.webtv.pallycon.Ncg2SdkWrapper;
import com.braradex.braradex.webtv.players.LiveTvPlayerSuperclass;
import com.braradex.braradex.webtv.util.CustomConfigs;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.TopicSubscriber;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.TimerTask;

public class PlayerActivity extends LiveTvPlayerSuperclass {

    /**
     * Set to null in onDestroy, so several methods below check for null before using it.
     */
    public CustomVideoView surface_view;
    /**
     * URL of the current stream; playStream resets it for each channel, and concatTokenStream may
     * append a token to it.
     */
    private String stream_url;
    private TVChannelObject channelObjectNow;

    /**
     * Compares the package of the top activity in the most recent running task with this app's
     * package; an empty task list gives false.
     */
    public static boolean isApplicationSentToBackground(final Context context) {
        boolean isInBackground = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rtiList = am.getRunningTasks(1);
        if (!rtiList.isEmpty()) {
            isInBackground = !rtiList.get(0).topActivity.getPackageName().equals(context.getPackageName());
        }
        return isInBackground;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback stops before the reference is dropped, so later calls see null rather than a
        // stopped view.
        if (surface_view != null) {
            surface_view.stopPlayback();
            surface_view = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Counts each stop of the player in the ADMOB_ACTIONS preference, starting from 0 when it
        // is unset, so a stored 4 becomes 5.
        int nrActions = PrefsHelper.getInstance().getInt(BraradexCacheKey.ADMOB_ACTIONS, 0);
        nrActions += 1;
        PrefsHelper.getInstance().setValue(BraradexCacheKey.ADMOB_ACTIONS, nrActions);

        super.onStop();
        // Runs on every stop, so the live_tv topic, the EventBus registration and the
        // Ncg2SdkWrapper instance do not outlive the visible player.
        TopicSubscriber.getInstance().unsubscribeFrom("live_tv");
        EventBus.getDefault().unregister(this);
        Ncg2SdkWrapper.getInstance().release();

        System.gc();
    }

    /**
     * Shows a long Toast through runOnUiThread, because a TimerTask runs on the timer's background
     * thread.
     */
    public class pallyconAction extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(() -> Toast.makeText(PlayerActivity.this, "Ju lutem prisni", Toast.LENGTH_LONG).show());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surface_view = findViewById(R.id.surface_view);
        // The activity is its own gesture listener, so taps reach onSingleTapUp below.
        gDetector = new GestureDetector(this, this);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Delegates to the no-argument handler and reports the tap as consumed.
        onSingleTapUp();
        return true;
    }

    @Override
    protected void concatTokenStream(String token) {
        // Relies on playStream having already set stream_url for this channel; the token is
        // appended as is before playback opens.
        stream_url += token;
        openPlayer();
    }

    @Override
    public void playChannel(TVChannelObject obj) {
        // Stops and clears the current stream and makes the view visible before the superclass
        // handles the new channel.
        if (surface_view != null) {
            surface_view.stopPlayback();
            surface_view.setVideoURI(null);
            surface_view.setVisibility(View.VISIBLE);
        }
        super.playChannel(obj);
    }

    /**
     * A null channel is ignored; channels that carry a token go through setTokenUrl instead of
     * opening at once.
     */
    protected void playStream(TVChannelObject obj) {
        if (obj != null) {
            channelLoadTime = System.currentTimeMillis();
            channelObjectNow = obj;
            stream_url = obj.stream_url;
            if (obj.hasToken()) {
                setTokenUrl(obj);
            } else {
                openPlayer();
            }
        }
    }

    protected void openPlayer() {
        if (surface_view != null) {
            // The start time in nanoseconds is set even when the checks below stop playback.
            surface_view.setStartTime(System.nanoTime());
        }
        // Catchup streams skip the onPlayerOpened check; live channels play only if it returns
        // true.
        if (isCatchupStream || onPlayerOpened(channelObjectNow)) {
            if (!isFinishing()) {
                if (surface_view != null) {
                    PrefsHelper.getInstance().setValue(BraradexCacheKey.PLAYING_CHANNEL_Icon_Number, channelObjectNow.channel_number);
                    // Moves the view's current channel into previous before storing the new one.
                    surface_view.setPreviousPlayingChannel(surface_view.getCurrentPlayingChannel());
                    surface_view.setCurrentPlayingChannel(channelObjectNow);

                    // An empty URL shows an error Toast instead of starting; the third argument to
                    // start is always an empty string.
                    if (!utility.stringCompareIgnoreCase(stream_url, "")) {
                        surface_view.start(channelObjectNow, stream_url, "");
                        initLogs();
                    } else {
                        Toast.makeText(this, getString(R.string.videonostreamerror), Toast.LENGTH_LONG).show();
                    }
                    PrefsHelper.getInstance().setValue(BraradexCacheKey.LAST_CHANNEL_VIEWED, "" + channelObjectNow.channel_number);
                    // The timeout is stored in seconds and converted to milliseconds less 30 s:
                    // 120 gives 120*1000-30000 = 90000, and the default 0 gives -30000.
                    closePlayerActivityAfterSpecificTime(PrefsHelper.getInstance().getInt(BraradexCacheKey.ACTIVITY_TIMEOUT, 0) * 1000 - 30000);
                }
            }
        }
    }

    protected void stopPlayBack() {
        if (surface_view.isPlaying()) {
            surface_view.stopPlayback();
        }
    }

    protected void releasePlayer() {

    }

    protected String getResolution() {
        return surface_view.m_nVideoWidth + " x " + surface_view.m_nVideoHeight;
    }

    /**
     * Bandwidth is not measured here; a fixed -1 is reported.
     */
    protected String getBandwidth() {
        return "-1";
    }

    protected TVChannelObject getChannel() {
        return channelObjectNow;
    }

    private String getCategory() {
        if (osdCatchp) {
            return "catchup start";
        } else
            return "live tv";
    }

    @Override
    protected TVChannelObject getCurrentPlayingChannel() {
        // Channel tracking lives in the view while it exists, otherwise in the superclass.
        return surface_view == null ? super.getCurrentPlayingChannel() : surface_view.getCurrentPlayingChannel();
    }

    @Override
    protected void setPreviousPlayingChannel(TVChannelObject previous_playing_channel) {
        if (surface_view != null) {
            surface_view.setPreviousPlayingChannel(previous_playing_channel);
        } else {
            super.setPreviousPlayingChannel(previous_playing_channel);
        }
    }

    @Override
    protected CustomVideoView getSurfaceView() {
        return surface_view;
    }

    private void initLogs() {
        // Loading time is logged on every start. The channel-change log is sent only after the
        // first start, because channelStartupTime is still 0 before then. The play-time log is
        // sent once, when liveTVStartupTime is first set.
        sendLogLiveChannelLoadingTime();
        if (channelStartupTime != 0) {
            sendChannelChangeLog();
        }
        channelStartupTime = System.currentTimeMillis();
        if (liveTVStartupTime == 0) {
            liveTVStartupTime = System.currentTimeMillis();
            sendLogLiveTVPlayTime();
        }
    }

    private void fixOrientation() {
        // Portrait is forced when rotation is disabled; otherwise the orientation saved in the
        // application is restored.
        if (!CustomConfigs.get().isScreenRotationEnabled()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(BraradexApplication.get().getPreviousOrientation());
        }
    }

}
