/*
 * A VideoView that plays a channel URL, times how long it is watched, and reports playback and
 * buffering problems to analytics. start records the channel in PrefsHelper, sets the URI and
 * starts playback. onPrepared marks the stream as started, stores the video size and installs
 * MediaPlayer listeners that time each buffering period and report it. onError shows and logs the
 * failure and resets the player for server-died or unknown errors. stopPlayback and onCompletion
 * call watchingTime, which saves the play time.
 */
package com.braradex.braradex.webtv.players.default_player;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.framework.utilityframe.utility.utility;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.objects.TVChannelObject;
import com.braradex.braradex.webtv.network.SendAnalyticsLogs;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CustomVideoView extends VideoView implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener      {
    private final String TAG = CustomVideoView.class.getSimpleName();
    /**
     * Only stored by setCurrentPlayingChannelPosition and returned by its getter.
     */
    private int pos;
    private TVChannelObject currentPlayingChannel;
    private String channelUrl;
    private TVChannelObject previousPlayingChannel;
    public ProgressDialog progressDialogStreaming;
    public Handler progressHandler = new Handler();
    /**
     * Milliseconds between streamStartedTime and the latest watchingTime call.
     */
    private long stream_play_time;
    private Date streamStartedTime;
    /**
     * Set in onPrepared and cleared after each buffer report, so the first rebuffer after a
     * prepare is reported as "Warning" and later ones as "Error".
     */
    private boolean FLAG_STREAM_STARTED;
    /**
     * Wall-clock milliseconds of the last buffering start and end; both are reset to 0 after each
     * report.
     */
    private long bufferStartTime;
    private long bufferEndTime;

    /**
     * A System.nanoTime value supplied by the caller; start() measures elapsedMillis from it.
     */
    private long startTime;
    private long difference;
    private int elapsedMillis;


    /**
     * Posted to progressHandler by start(); on mobile the task shows the loading dialog and
     * dismisses it again when it finishes.
     */
    private Runnable StreamingProgressDialog = () -> {
        try {
            new StreamingProgressDialog().execute(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    };
    private String programIdLog;
    private String programForLog;

    private BraradexViewModel braradexViewModel;

    public void setProgramForLog(String p) {
        this.programForLog = p;
    }

    public void setProgramIdLog(String p) {
        this.programIdLog = p;
    }

    public int getElapsedMillis() {
        return elapsedMillis;
    }

    public void setStartTime(long start) {
        this.startTime = start;
    }

    /**
     * Registers no listeners and leaves braradexViewModel null; only the two-argument constructor
     * makes this view its own prepared, error, info and completion listener.
     */
    public CustomVideoView(Context context) {
        super(context);
    }


    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnPreparedListener(this);
        setOnErrorListener(this);
        setOnInfoListener(this);
        setOnCompletionListener(this);

        // The cast requires the context to be a ViewModelStoreOwner, such as a FragmentActivity;
        // any other context throws ClassCastException here.
        braradexViewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(BraradexViewModel.class);

    }


    public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public TVChannelObject getCurrentPlayingChannel() {
        return currentPlayingChannel;
    }

    public void setCurrentPlayingChannel(TVChannelObject current_playing_channel) {
        this.currentPlayingChannel = current_playing_channel;
    }

    public int getCurrentPlayingChannelPosition() {
        return pos;
    }

    public void setCurrentPlayingChannelPosition(int pos) {
        this.pos = pos;
    }

    public TVChannelObject getPreviousPlayingChannel() {
        return previousPlayingChannel;
    }

    public void setPreviousPlayingChannel(TVChannelObject previous_playing_channel) {
        this.previousPlayingChannel = previous_playing_channel;
    }

    @Override
    public void stopPlayback() {
        if (progressDialogStreaming != null && progressDialogStreaming.isShowing()) {
            progressDialogStreaming.dismiss();
        }
        // Runs before super.stopPlayback so the play time of the stream being stopped is saved.
        watchingTime();
        super.stopPlayback();
    }

    /**
     * Stay -1 until the first onPrepared, so an error logged earlier reports the resolution "-1 x
     * -1".
     */
    public int m_nVideoWidth = -1;
    public int m_nVideoHeight = -1;

    @Override
    public void onPrepared(MediaPlayer mp) {
        m_nVideoWidth = mp.getVideoWidth();
        m_nVideoHeight = mp.getVideoHeight();
        if (progressDialogStreaming != null && progressDialogStreaming.isShowing()) {
            progressDialogStreaming.dismiss();
        }
        FLAG_STREAM_STARTED = true;
        // The start point that watchingTime measures from.
        streamStartedTime = Calendar.getInstance().getTime();

        // Replaces the info listener on this MediaPlayer, so each BUFFERING_START/BUFFERING_END
        // pair produces one buffer report, timed in milliseconds.
        mp.setOnInfoListener((mediaPlayer, i, i1) -> {
            if (i == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                bufferStartTime = System.currentTimeMillis();
            } else if (i == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                bufferEndTime = System.currentTimeMillis();
                sendBufferProblem(i1);
            }
            return true;
        });
        mp.setOnBufferingUpdateListener((mp1, percent) ->
                Log.e(TAG, "CustomVideoView onBufferingUpdate percentage: " + percent));

        // Playback begins here, once the player is prepared.
        mp.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (progressDialogStreaming != null && progressDialogStreaming.isShowing()) {
            progressDialogStreaming.dismiss();
        }

        // For what = 100 and extra = -1004 the toast reads "MEDIA_ERROR_SERVER_DIED extra: -1004",
        // while analytics receives the number "100" as its description.
        Toast.makeText(getContext(), playerLogMessage(what, extra), Toast.LENGTH_LONG).show();
        sendLogChannelError(String.valueOf(what), extra);

        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            mp.reset();
        } else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
            mp.reset();
        }
        // Returning true marks the error as handled, so VideoView does not show its own error
        // dialog.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Registers this view again as the completion listener and records the play time of the
        // stream that ended.
        super.setOnCompletionListener(this);
        watchingTime();
    }


    @Override
    public void pause() {

        if (progressDialogStreaming != null && progressDialogStreaming.isShowing()) {
            progressDialogStreaming.dismiss();
        }

        super.pause();
    }

    @Override
    public void suspend() {
        if (progressDialogStreaming != null && progressDialogStreaming.isShowing()) {
            progressDialogStreaming.dismiss();
        }
        super.suspend();
    }

    @Override
    public void resume() {
        super.resume();
    }

    /**
     * synchronized keeps two callers from interleaving the stop, URI change and start of different
     * channels.
     */
    public synchronized void start(TVChannelObject channel, String channel_url, String access_way) {
        if (this.isPlaying()) {
            // Goes through the overridden stopPlayback, so the outgoing stream's play time is
            // saved before the switch.
            this.stopPlayback();
        }

        channelUrl = channel_url;

        // The first call only records the channel; later calls also save its number and, unless
        // pin_protected equals "true" ignoring case, its title.
        if (currentPlayingChannel == null) {
            currentPlayingChannel = channel;
        } else {
            currentPlayingChannel = channel;
            PrefsHelper.getInstance().setValue(BraradexCacheKey.PLAYING_CHANNEL, currentPlayingChannel.channel_number);
            if (!utility.stringCompareIgnoreCase(currentPlayingChannel.pin_protected, "true"))
                PrefsHelper.getInstance().setValue(BraradexCacheKey.LAST_CHANNEL_VIEWED_NAME, currentPlayingChannel.title);


        }

        try {
            this.setVideoURI(Uri.parse(channel_url));
        } catch (IllegalStateException e) {
            // On failure the toast carries the suffix " -2", and playback is still started
            // afterwards with whatever URI the view already holds.
            if (Utils.isMobile()) {
                progressHandler.removeCallbacks(StreamingProgressDialog);
                if (progressDialogStreaming != null && progressDialogStreaming.isShowing()) {
                    progressDialogStreaming.dismiss();
                }
            }
            Toast.makeText(getContext(), getContext().getString(R.string.videoerror) + " -2", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        super.start();


        // Assuming startTime is 1,000,000,000 ns and nanoTime is now 3,500,000,000 ns,
        // elapsedMillis becomes 2,500.
        difference = (System.nanoTime() - startTime);
        elapsedMillis = (int) TimeUnit.MILLISECONDS.convert(difference, TimeUnit.NANOSECONDS);

        // Removing before posting leaves at most one pending dialog task in the handler queue.
        progressHandler.removeCallbacks(StreamingProgressDialog);
        progressHandler.post(StreamingProgressDialog);
        if (progressDialogStreaming != null && progressDialogStreaming.isShowing()) {
            progressDialogStreaming.dismiss();
        }
    }

    /**
     * Named codes map to their constant names, and any other code falls back to its number; for
     * example, 42 with extra 0 gives "42 extra: 0".
     */
    private String playerLogMessage(int what, int extra) {
        String message;
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                message = "MEDIA_ERROR_UNKNOWN";
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                message = "MEDIA_ERROR_SERVER_DIED";
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                message = "MEDIA_ERROR_UNSUPPORTED";
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                message = "MEDIA_ERROR_TIMED_OUT";
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                message = "MEDIA_ERROR_MALFORMED";
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
                message = "MEDIA_ERROR_IO";
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                message = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
                break;
            default:
                message = "" + what;
                break;
        }
        return message + " extra: " + extra;
    }

    /**
     * onPreExecute runs on the UI thread and shows a non-cancelable dialog on mobile only;
     * doInBackground returns at once, and onPostExecute dismisses the dialog.
     */
    public class StreamingProgressDialog extends AsyncTask<Integer, Integer, Integer> {

        @Override
        protected void onPreExecute() {

            if (Utils.isMobile()) {
                progressDialogStreaming = new ProgressDialog(getContext());
                progressDialogStreaming.setMessage("Loading stream...");
                progressDialogStreaming.setIndeterminate(true);
                progressDialogStreaming.setCancelable(false);
                progressDialogStreaming.show();
            }
        }

        // automatically done on worker thread (separate from UI thread)
        @Override
        protected Integer doInBackground(Integer... args) {
            return 0;
        }

        // can use UI thread here
        @Override
        protected void onPostExecute(final Integer result) {
            if (progressDialogStreaming != null && progressDialogStreaming.isShowing()) {
                progressDialogStreaming.dismiss();
            }
        }
    }

    public void sendLogChannelError(String description, int errorCode) {
        // A current channel must be set first, because its title is read here; the arguments "no
        // data", -1 and "-1" are fixed values.
        SendAnalyticsLogs.logChannelError(getCategory(), description,
                errorCode, Utils.getPlayer(), getCurrentPlayingChannel().title, "no data", -1,  getResolution(), "-1");
    }

    private String getResolution() {
        return m_nVideoWidth + " x " + m_nVideoHeight;
    }

    private String getCategory() {
        // The static PlayerActivity.osdCatchp flag decides whether errors are filed under catchup
        // or live.
        return PlayerActivity.osdCatchp ? "catchup start" : "live tv";
    }

    private void sendBufferProblem(int extra) {

        String type = FLAG_STREAM_STARTED ? "Warning" : "Error";
        // For example, a start at 10,000 ms and an end at 12,350 ms give 2,350 ms, which is sent
        // in place of an error code.
        int dif = (int) (bufferEndTime - bufferStartTime);

        sendLogChannelError("re buffering " + type, dif);
        bufferEndTime = 0;
        bufferStartTime = 0;
        if (progressDialogStreaming != null && progressDialogStreaming.isShowing()) {
            progressDialogStreaming.dismiss();
        }


        FLAG_STREAM_STARTED = false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int mediaInfo, int extra) {
        // Returning true reports every info event as handled; after onPrepared the lambda
        // installed there receives this player's info events instead.
        return true;
    }

    private void watchingTime() {
        if (streamStartedTime != null) {
            // streamStartedTime is never cleared, so every call measures from the most recent
            // prepare.
            stream_play_time = Calendar.getInstance().getTime().getTime() - streamStartedTime.getTime();

            int stream_play_time_in_secs = (int) stream_play_time / 1000;
            // Only durations from 15 s up to, but not including, 108,000 s are saved; for example,
            // 90,500 ms saves 90, while 12,000 ms saves nothing.
            if (stream_play_time_in_secs >= 15 && stream_play_time_in_secs < 30 * 60 * 60)
                PrefsHelper.getInstance().setValue(BraradexCacheKey.LAST_CHANNEL_VIEWED_PLAYTIME, stream_play_time_in_secs);
        }
    }

    public void onPause() {

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }



}
