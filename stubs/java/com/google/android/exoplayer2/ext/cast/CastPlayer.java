// Stand-in for ExoPlayer's Cast extension (com.google.android.exoplayer:extension-cast), which no
// registry serves. It follows the Cast framework's SessionManager (here the stand-in of
// com.google.android.gms.cast.framework): while the user has picked a Cast device, it holds the
// queue that it is given (the items with their streams, the item and position to start at) as the
// device plays it, keeping its own playback clock; it tells its SessionAvailabilityListener when a
// session starts or ends, and when the session ends the device's queue is gone.
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A {@link Player} that plays on the Cast device of the current Cast session. */
public final class CastPlayer extends BasePlayer {

    private static final DeviceInfo DEVICE_INFO =
            new DeviceInfo(DeviceInfo.PLAYBACK_TYPE_REMOTE, /* minVolume= */ 0, /* maxVolume= */ 0);
    private static final Commands PERMANENT_AVAILABLE_COMMANDS =
            new Commands.Builder().addAll(COMMAND_PLAY_PAUSE, COMMAND_PREPARE_STOP, COMMAND_GET_CURRENT_MEDIA_ITEM).build();

    private final SessionManager sessionManager;
    private final SessionManagerListener<CastSession> sessionListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            if (sessionAvailabilityListener != null) {
                sessionAvailabilityListener.onCastSessionAvailable();
            }
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            if (sessionAvailabilityListener != null) {
                sessionAvailabilityListener.onCastSessionUnavailable();
            }
            clearQueue();
        }
    };
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    @Nullable
    private SessionAvailabilityListener sessionAvailabilityListener;

    // The device's playback: its queue, the item played, and the position it had at positionTimeMs.
    private final List<MediaQueueItem> queue = new ArrayList<>();
    private Timeline timeline = Timeline.EMPTY;
    private int windowIndex;
    private long positionMs;
    private long positionTimeMs;
    private boolean playWhenReady;
    private @State int playbackState = STATE_IDLE;
    private @RepeatMode int repeatMode = REPEAT_MODE_OFF;

    public CastPlayer(CastContext castContext) {
        sessionManager = castContext.getSessionManager();
        sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
    }

    /** Sets the listener told when a Cast session starts or ends. */
    public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    /** Whether a Cast session is available: the user has picked a Cast device. */
    public boolean isCastSessionAvailable() {
        return sessionManager.getCurrentCastSession() != null;
    }

    /**
     * Appends items to the device's queue. Without a session nothing is sent. The stand-in device
     * takes the items at once, so there is no pending result to wait for: null is returned.
     */
    @Nullable
    public PendingResult<RemoteMediaClient.MediaChannelResult> addItems(MediaQueueItem... items) {
        if (isCastSessionAvailable()) {
            queue.addAll(Arrays.asList(items));
            onQueueChanged();
        }
        return null;
    }

    /**
     * Loads a queue on the device, which starts playing the item at startIndex from positionMs (its
     * start for {@link C#TIME_UNSET}). Without a session nothing is sent; as with addItems, null is
     * returned.
     */
    @Nullable
    public PendingResult<RemoteMediaClient.MediaChannelResult> loadItems(
            MediaQueueItem[] items, int startIndex, long positionMs, @RepeatMode int repeatMode) {
        if (isCastSessionAvailable()) {
            queue.clear();
            queue.addAll(Arrays.asList(items));
            this.repeatMode = repeatMode;
            windowIndex = startIndex;
            moveClock(positionMs == C.TIME_UNSET ? 0 : positionMs);
            playWhenReady = true;
            playbackState = STATE_READY;
            onQueueChanged();
        }
        return null;
    }

    private void clearQueue() {
        queue.clear();
        windowIndex = 0;
        moveClock(0);
        playbackState = STATE_IDLE;
        onQueueChanged();
    }

    private void onQueueChanged() {
        timeline = new QueueTimeline(queue);
        for (Player.EventListener listener : listeners) {
            listener.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED);
        }
        notifyStateChanged();
    }

    /** Tells the listeners of the device's state, and of all the events that may have changed it. */
    private void notifyStateChanged() {
        Events events = new Events(new ExoFlags.Builder().addAll(EVENT_TIMELINE_CHANGED, EVENT_PLAYBACK_STATE_CHANGED,
                EVENT_PLAY_WHEN_READY_CHANGED, EVENT_IS_PLAYING_CHANGED, EVENT_POSITION_DISCONTINUITY).build());
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
            listener.onPlaybackStateChanged(playbackState);
            listener.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            listener.onIsPlayingChanged(isPlaying());
            listener.onEvents(this, events);
        }
    }

    /** Sets the position that the device's clock runs on from, while it plays. */
    private void moveClock(long positionMs) {
        this.positionMs = positionMs;
        positionTimeMs = SystemClock.elapsedRealtime();
    }

    /** The queue's items, one window and one period each, of unknown duration. */
    private static final class QueueTimeline extends Timeline {

        private final MediaItem[] items;

        QueueTimeline(List<MediaQueueItem> queue) {
            items = new MediaItem[queue.size()];
            for (int i = 0; i < items.length; i++) {
                MediaQueueItem item = queue.get(i);
                items[i] = new MediaItem.Builder().setUri(item.getMedia().getContentId())
                        .setMimeType(item.getMedia().getContentType()).setTag(item).build();
            }
        }

        @Override
        public int getWindowCount() {
            return items.length;
        }

        @Override
        public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
            return window.set(windowIndex, items[windowIndex], null, C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET,
                    true, false, null, 0, C.TIME_UNSET, windowIndex, windowIndex, 0);
        }

        @Override
        public int getPeriodCount() {
            return items.length;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            return period.set(periodIndex, periodIndex, periodIndex, C.TIME_UNSET, 0);
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            return uid instanceof Integer && (Integer) uid >= 0 && (Integer) uid < items.length ? (Integer) uid : C.INDEX_UNSET;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            return periodIndex;
        }
    }

    // Player: the device's playback.

    @Override
    public Looper getApplicationLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void addListener(Player.Listener listener) {
        addListener((Player.EventListener) listener);
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void removeListener(Player.Listener listener) {
        removeListener((Player.EventListener) listener);
    }

    // The app hands the device its queue through loadItems and addItems alone.

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition) {
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, int startWindowIndex, long startPositionMs) {
    }

    @Override
    public void addMediaItems(int index, List<MediaItem> mediaItems) {
    }

    @Override
    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
    }

    @Override
    public void removeMediaItems(int fromIndex, int toIndex) {
    }

    @Override
    public Commands getAvailableCommands() {
        return getAvailableCommands(PERMANENT_AVAILABLE_COMMANDS);
    }

    @Override
    public void prepare() {
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public int getPlaybackSuppressionReason() {
        return PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    @Nullable
    @Override
    public ExoPlaybackException getPlayerError() {
        return null;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (queue.isEmpty() || this.playWhenReady == playWhenReady) {
            return;
        }
        moveClock(getCurrentPosition());
        this.playWhenReady = playWhenReady;
        notifyStateChanged();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(@RepeatMode int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        if (windowIndex < 0 || windowIndex >= queue.size()) {
            return;
        }
        this.windowIndex = windowIndex;
        moveClock(positionMs == C.TIME_UNSET ? 0 : positionMs);
        for (Player.EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        notifyStateChanged();
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return PlaybackParameters.DEFAULT;
    }

    /** Stops the device's playback; with reset, its queue is dropped too. */
    @Override
    public void stop(boolean reset) {
        if (reset) {
            clearQueue();
        } else {
            moveClock(getCurrentPosition());
            playbackState = STATE_IDLE;
            notifyStateChanged();
        }
    }

    /** Stops listening to sessions; the device goes on with its queue, as a Cast receiver does. */
    @Override
    public void release() {
        sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
        sessionAvailabilityListener = null;
        listeners.clear();
    }

    @Override
    public TrackGroupArray getCurrentTrackGroups() {
        return TrackGroupArray.EMPTY;
    }

    @Override
    public TrackSelectionArray getCurrentTrackSelections() {
        return new TrackSelectionArray();
    }

    @Override
    public List<Metadata> getCurrentStaticMetadata() {
        return Collections.emptyList();
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        return MediaMetadata.EMPTY;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return windowIndex;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getDuration() {
        return C.TIME_UNSET;
    }

    /** Where the device is: the position it was set to, moved on by the time played since. */
    @Override
    public long getCurrentPosition() {
        boolean playing = playbackState == STATE_READY && playWhenReady;
        return playing ? positionMs + SystemClock.elapsedRealtime() - positionTimeMs : positionMs;
    }

    @Override
    public long getBufferedPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getTotalBufferedDuration() {
        return 0;
    }

    @Override
    public boolean isPlayingAd() {
        return false;
    }

    @Override
    public int getCurrentAdGroupIndex() {
        return C.INDEX_UNSET;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return C.INDEX_UNSET;
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getContentBufferedPosition() {
        return getCurrentPosition();
    }

    @Override
    public AudioAttributes getAudioAttributes() {
        return AudioAttributes.DEFAULT;
    }

    @Override
    public void setVolume(float audioVolume) {
    }

    @Override
    public float getVolume() {
        return 1f;
    }

    // Video is rendered by the receiver, never on a local surface.

    @Override
    public void clearVideoSurface() {
    }

    @Override
    public void clearVideoSurface(@Nullable Surface surface) {
    }

    @Override
    public void setVideoSurface(@Nullable Surface surface) {
    }

    @Override
    public void setVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {
    }

    @Override
    public void clearVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {
    }

    @Override
    public void setVideoSurfaceView(@Nullable SurfaceView surfaceView) {
    }

    @Override
    public void clearVideoSurfaceView(@Nullable SurfaceView surfaceView) {
    }

    @Override
    public void setVideoTextureView(@Nullable TextureView textureView) {
    }

    @Override
    public void clearVideoTextureView(@Nullable TextureView textureView) {
    }

    @Override
    public VideoSize getVideoSize() {
        return VideoSize.UNKNOWN;
    }

    @Override
    public List<Cue> getCurrentCues() {
        return Collections.emptyList();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return DEVICE_INFO;
    }

    @Override
    public int getDeviceVolume() {
        return 0;
    }

    @Override
    public boolean isDeviceMuted() {
        return false;
    }

    @Override
    public void setDeviceVolume(int volume) {
    }

    @Override
    public void increaseDeviceVolume() {
    }

    @Override
    public void decreaseDeviceVolume() {
    }

    @Override
    public void setDeviceMuted(boolean muted) {
    }
}
