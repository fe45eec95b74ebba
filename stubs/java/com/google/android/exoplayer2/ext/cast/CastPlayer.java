// Stand-in for ExoPlayer's Cast extension (com.google.android.exoplayer:extension-cast), which no
// registry serves. Cast is a device/service this build does not reach, so this CastPlayer never
// has a Cast session: it reports none available, stays an idle player with an empty timeline,
// and ignores the queue it is handed, as the extension's player does while no session exists.
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;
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
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.Collections;
import java.util.List;

/** A {@link Player} that would play on a Cast receiver; without a Cast session it stays idle. */
public final class CastPlayer extends BasePlayer {

    private static final DeviceInfo DEVICE_INFO =
            new DeviceInfo(DeviceInfo.PLAYBACK_TYPE_REMOTE, /* minVolume= */ 0, /* maxVolume= */ 0);

    @Nullable
    private SessionAvailabilityListener sessionAvailabilityListener;

    /** The Cast context's sessions are never reached here, so none is ever looked up. */
    public CastPlayer(CastContext castContext) {
    }

    /** Sets the listener told when a Cast session starts or ends; with no session it is never called. */
    public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    /** Whether a Cast session is available: never, here. */
    public boolean isCastSessionAvailable() {
        return false;
    }

    /** Appends items to the receiver's queue. Without a session nothing is sent and null is returned. */
    @Nullable
    public PendingResult<RemoteMediaClient.MediaChannelResult> addItems(MediaQueueItem... items) {
        return null;
    }

    /** Loads a queue on the receiver. Without a session nothing is sent and null is returned. */
    @Nullable
    public PendingResult<RemoteMediaClient.MediaChannelResult> loadItems(
            MediaQueueItem[] items, int startIndex, long positionMs, @RepeatMode int repeatMode) {
        return null;
    }

    // Player: the state of a player with nothing to play. Listeners are never called, since that
    // state never changes.

    @Override
    public Looper getApplicationLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public void addListener(Player.EventListener listener) {
    }

    @Override
    public void addListener(Player.Listener listener) {
    }

    @Override
    public void removeListener(Player.EventListener listener) {
    }

    @Override
    public void removeListener(Player.Listener listener) {
    }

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
        return Commands.EMPTY;
    }

    @Override
    public void prepare() {
    }

    @Override
    public int getPlaybackState() {
        return STATE_IDLE;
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
    }

    @Override
    public boolean getPlayWhenReady() {
        return false;
    }

    @Override
    public void setRepeatMode(@RepeatMode int repeatMode) {
    }

    @Override
    public int getRepeatMode() {
        return REPEAT_MODE_OFF;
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
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return PlaybackParameters.DEFAULT;
    }

    @Override
    public void stop(boolean reset) {
    }

    @Override
    public void release() {
        sessionAvailabilityListener = null;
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
        return Timeline.EMPTY;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return 0;
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public long getDuration() {
        return C.TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getBufferedPosition() {
        return 0;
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
        return 0;
    }

    @Override
    public long getContentBufferedPosition() {
        return 0;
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
