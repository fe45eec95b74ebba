// Stand-in for ExoPlayer's leanback extension (com.google.android.exoplayer:extension-leanback),
// which no registry serves: adapts an ExoPlayer Player to leanback's PlayerAdapter, so that a
// PlaybackTransportControlGlue can play, pause and seek it and shows its state and progress.
package com.google.android.exoplayer2.ext.leanback;

import android.content.Context;
import android.os.Handler;

import androidx.leanback.media.PlaybackGlueHost;
import androidx.leanback.media.PlayerAdapter;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.video.VideoSize;

/** Leanback {@link PlayerAdapter} over a {@link Player}. */
public final class LeanbackPlayerAdapter extends PlayerAdapter implements Runnable {

    private final Context context;
    private final Player player;
    private final Handler handler;
    private final int updatePeriodMs;
    private final PlayerListener playerListener = new PlayerListener();
    private boolean lastNotifiedPreparedState;

    /**
     * @param context        a context, for error messages.
     * @param player         the player to adapt.
     * @param updatePeriodMs how often the position is reported while progress updating is on.
     */
    public LeanbackPlayerAdapter(Context context, Player player, int updatePeriodMs) {
        this.context = context;
        this.player = player;
        this.updatePeriodMs = updatePeriodMs;
        handler = new Handler(player.getApplicationLooper());
    }

    @Override
    public void onAttachedToHost(PlaybackGlueHost host) {
        player.addListener(playerListener);
        notifyStateChanged();
    }

    @Override
    public void onDetachedFromHost() {
        player.removeListener(playerListener);
        handler.removeCallbacks(this);
    }

    @Override
    public void setProgressUpdatingEnabled(boolean enabled) {
        handler.removeCallbacks(this);
        if (enabled) {
            handler.post(this);
        }
    }

    /** Reports the position and buffered position, and again after updatePeriodMs. */
    @Override
    public void run() {
        Callback callback = getCallback();
        callback.onCurrentPositionChanged(this);
        callback.onBufferedPositionChanged(this);
        handler.postDelayed(this, updatePeriodMs);
    }

    @Override
    public boolean isPlaying() {
        int playbackState = player.getPlaybackState();
        return playbackState != Player.STATE_IDLE
                && playbackState != Player.STATE_ENDED
                && player.getPlayWhenReady();
    }

    @Override
    public boolean isPrepared() {
        return player.getPlaybackState() != Player.STATE_IDLE;
    }

    /** The duration in ms, or -1 while it is unknown. */
    @Override
    public long getDuration() {
        long durationMs = player.getDuration();
        return durationMs == C.TIME_UNSET ? -1 : durationMs;
    }

    /** The position in ms, or -1 while the player is idle. */
    @Override
    public long getCurrentPosition() {
        return player.getPlaybackState() == Player.STATE_IDLE ? -1 : player.getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        return player.getBufferedPosition();
    }

    @Override
    public void play() {
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            // Playing again after the end starts the item over.
            player.seekToDefaultPosition(player.getCurrentWindowIndex());
        }
        player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void seekTo(long positionMs) {
        player.seekTo(player.getCurrentWindowIndex(), positionMs);
    }

    private void notifyStateChanged() {
        int playbackState = player.getPlaybackState();
        Callback callback = getCallback();
        boolean isPrepared = isPrepared();
        if (lastNotifiedPreparedState != isPrepared) {
            lastNotifiedPreparedState = isPrepared;
            callback.onPreparedStateChanged(this);
        }
        callback.onPlayStateChanged(this);
        callback.onBufferingStateChanged(this, playbackState == Player.STATE_BUFFERING);
        if (playbackState == Player.STATE_ENDED) {
            callback.onPlayCompleted(this);
        }
    }

    private final class PlayerListener implements Player.Listener {

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            notifyStateChanged();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            notifyStateChanged();
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            getCallback().onError(LeanbackPlayerAdapter.this, error.type,
                    context.getString(androidx.leanback.R.string.lb_media_player_error,
                            error.type, error.rendererIndex));
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Callback callback = getCallback();
            callback.onDurationChanged(LeanbackPlayerAdapter.this);
            callback.onCurrentPositionChanged(LeanbackPlayerAdapter.this);
            callback.onBufferedPositionChanged(LeanbackPlayerAdapter.this);
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition,
                                            Player.PositionInfo newPosition, int reason) {
            Callback callback = getCallback();
            callback.onCurrentPositionChanged(LeanbackPlayerAdapter.this);
            callback.onBufferedPositionChanged(LeanbackPlayerAdapter.this);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            // Non-square pixels are drawn wider or narrower: report the size as displayed.
            int displayedWidth = Math.round(videoSize.width * videoSize.pixelWidthHeightRatio);
            getCallback().onVideoSizeChanged(LeanbackPlayerAdapter.this, displayedWidth, videoSize.height);
        }
    }
}
