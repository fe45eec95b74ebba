/*
 * Runs playback of one VOD card, either on a local ExoPlayer shown in a PlayerView or on a Cast
 * receiver through CastPlayer, and moves playback between them as Cast sessions appear and
 * disappear. The factory builds both players, then init resolves the card's stream URL, builds a
 * merged source of the video plus subtitle files for the local player and a one-item Cast queue
 * for the remote one, and selects item 0. Player callbacks keep currentItemIndex in step with the
 * active player, and setCurrentPlayer carries position and play state across a switch. On release
 * the playback position is saved to preferences and a stop event is sent to analytics.
 */
package com.braradex.braradex.webtv.vod.mobile.activities;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.framework.utilityframe.utility.utility;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.SendAnalyticsLogs;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.VodSubtitle;
import com.braradex.braradex.webtv.util.CustomConfigs;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;

/** Manages the local and cast players for VOD playback. */
final class PlayerManager implements Player.EventListener, SessionAvailabilityListener {

    private static final String USER_AGENT = "ExoCastDemoPlayer";

    private static final DefaultHttpDataSourceFactory DATA_SOURCE_FACTORY =
            new DefaultHttpDataSourceFactory(USER_AGENT);
    /**
     * Shared by every instance; attached to the metered media data source factory, so the bitrate
     * estimate read in logMovie reflects those downloads.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    private String TAG = "PlayerManager ";
    /**
     * Default category only; the constructor replaces it from the card's VOD type.
     */
    private SendAnalyticsLogs.EventCategory eventCategory = SendAnalyticsLogs.EventCategory.VOD;
    /**
     * Index of the queue item taken as current, or C.INDEX_UNSET when nothing is playing;
     * setCurrentPlayer compares it with the old player's window to decide whether the position can
     * be carried over.
     */
    private int currentItemIndex;
    /**
     * Either exoPlayer or castPlayer; null only until init calls setCurrentPlayer.
     */
    private Player currentPlayer;

    private final PlayerControlView castControlView;
    private final SimpleExoPlayer exoPlayer;
    private final PlayerView localPlayerView;
    /**
     * Holds the source added in init; the local player falls back to it only while
     * mediaSourceWithSub is still null.
     */
    private final ConcatenatingMediaSource concatenatingMediaSource;
    private final CastPlayer castPlayer;
    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    /**
     * MIME type of the last source built by buildMediaSource; buildMediaQueueItem sends it to the
     * receiver, so a source must be built before a queue item.
     */
    private String contentType;
    /**
     * @param localPlayerView the {@link PlayerView} for local playback
     * @param castControlView the {@link PlayerControlView} to control remote playback
     * @param context         a {@link ExoPlayerVodCastActivity}.
     * @param castContext     the {@link CastContext}.
     */
    private PlayerManager(
            PlayerView localPlayerView,
            PlayerControlView castControlView,
            Context context,
            CastContext castContext,
            Card myCard) {
        this.localPlayerView = localPlayerView;
        this.castControlView = castControlView;
        card = myCard;
        // No item is selected until init calls selectQueueItem.
        currentItemIndex = C.INDEX_UNSET;
        concatenatingMediaSource = new ConcatenatingMediaSource();



        // Adaptive selection for video with default parameters; the selector is kept as a field so
        // the track dialog can change selections later.
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();
        trackSelector.setParameters(trackSelectorParameters);

        // The local player uses this selector, which is how onClosedCaptionsClicked sees its
        // mapped track info.
        exoPlayer = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
        exoPlayer.addListener(this);
        localPlayerView.setResizeMode(CustomConfigs.get().getVodAspectRatio());
        localPlayerView.setPlayer(exoPlayer);
        // The Cast player gets the same player callbacks as the local one, plus the session
        // availability callbacks that drive switching between players.
        castPlayer = new CastPlayer(castContext);
        castPlayer.addListener(this);
        castPlayer.setSessionAvailabilityListener(this);
        castControlView.setPlayer(castPlayer);

        // Must be set before init runs, because prepareMediaForPlaying and the HTTP data source
        // factories read it.
        userAgent = Util.getUserAgent(context, "PlayerManagerVodCast");

        // Films log under VOD; any other VOD type logs under TV_EPISODE.
        eventCategory = card.getVodTypeEnum() == Card.VodType.FILM? SendAnalyticsLogs.EventCategory.VOD : SendAnalyticsLogs.EventCategory.TV_EPISODE;


    }
    /**
     * Constructs, then runs init; init needs the card, players and userAgent the constructor sets,
     * so these two steps must stay in this order.
     */
    public static PlayerManager createPlayerManager(
            PlayerView localPlayerView,
            PlayerControlView castControlView,
            Context context,
            CastContext castContext,
            Card myCard) {
        PlayerManager playerManager =
                new PlayerManager(localPlayerView, castControlView, context, castContext, myCard);
        playerManager.init(context);
        return playerManager;
    }

    /**
     * Starts the item from its default position with play on.
     */
    public void selectQueueItem(int itemIndex) {
        setCurrentItem(itemIndex, C.TIME_UNSET, true);


    }

    /**
     * Keys go to the control surface of whichever player is active, so remote playback is driven
     * from the cast control view.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        return currentPlayer == exoPlayer
                ? localPlayerView.dispatchKeyEvent(event)
                : castControlView.dispatchKeyEvent(event);
    }

    /**
     * Releases the manager and the players that it holds.
     */
    public void release() {
        // Runs first, while currentPlayer can still report its position.
        savePosition();
        currentItemIndex = C.INDEX_UNSET;
        concatenatingMediaSource.clear();
        // Detached before the Cast player is released, so session callbacks stop reaching this
        // manager during teardown.
        castPlayer.setSessionAvailabilityListener(null);
        castPlayer.release();
        localPlayerView.setPlayer(null);
        exoPlayer.release();
    }

    // Player.EventListener implementation

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Each state change re-reads the active window, so the tracked index becomes unset when
        // playback goes idle or ends.
        updateCurrentItemIndex();
    }

    @Override
    public void onPositionDiscontinuity(@Player.DiscontinuityReason int reason) {
        updateCurrentItemIndex();
    }


    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, @Player.TimelineChangeReason int reason) {
        updateCurrentItemIndex();
        // An empty timeline means the player holds no queue, so the next setCurrentItem takes the
        // loadItems branch instead of seeking.
        if (timeline.isEmpty()) {
            castMediaQueueCreationPending = true;
        }
    }

    // CastPlayer.SessionAvailabilityListener implementation.

    @Override
    public void onCastSessionAvailable() {
        // A new session moves playback to the receiver; setCurrentPlayer carries the position and
        // play flag over.
        setCurrentPlayer(castPlayer);
    }

    @Override
    public void onCastSessionUnavailable() {
        setCurrentPlayer(exoPlayer);
    }

    // Internal methods.
    public Card card;
    /**
     * True when the Cast player needs its queue loaded before it can seek; setCurrentItem clears
     * it just before calling loadItems.
     */
    private boolean castMediaQueueCreationPending;

    private void init(Context context) {
        // No player is current yet, so nothing is carried over; for the local player this prepares
        // the concatenating source, which is still empty here.
        setCurrentPlayer(castPlayer.isCastSessionAvailable() ? castPlayer : exoPlayer);
        // Set after setCurrentPlayer, which leaves it false for the local player; with it true,
        // the selectQueueItem call below takes the loadItems branch of setCurrentItem.
        castMediaQueueCreationPending = true;

        // The VOD stream URL wins; the card's movie URL is used only when the stream URL is null.
        Uri uri = Uri.parse(card.getVodStream().getUrl() != null ? card.getVodStream().getUrl() : card.getMovieUrl());

        // Must run before buildMediaSource below: it creates mediaDataSourceFactory, which every
        // branch of buildMediaSource reads.
        prepareMediaForPlaying(context, uri);
        this.context = context;
        // This call also sets contentType again, which buildMediaQueueItem reads next.
        concatenatingMediaSource.addMediaSource(buildMediaSource(context, uri, null, null,null));

        // When a session already exists, the item is appended to the receiver's queue.
        if (currentPlayer == castPlayer) {
            castPlayer.addItems(buildMediaQueueItem());
        }

        selectQueueItem(0);
    }

    private void updateCurrentItemIndex() {
        // Idle and ended states map to C.INDEX_UNSET; any other state reports the active window.
        int playbackState = currentPlayer.getPlaybackState();
        maybeSetCurrentItemAndNotify(
                playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED
                        ? currentPlayer.getCurrentWindowIndex()
                        : C.INDEX_UNSET);
    }

    private void setCurrentPlayer(Player currentPlayer) {
        // Switching to the player already in use does nothing, so repeated session callbacks do
        // not stop or reload playback.
        if (this.currentPlayer == currentPlayer) {
            return;
        }

        // View management.
        if (currentPlayer == exoPlayer) {
            // The local view shows only for local playback; otherwise the cast control view takes
            // its place.
            localPlayerView.setVisibility(View.VISIBLE);
            castControlView.hide();
        } else /* currentPlayer == castPlayer */ {
            localPlayerView.setVisibility(View.GONE);
            castControlView.show();
        }

        // Player state management.
        long playbackPositionMs = C.TIME_UNSET;
        int windowIndex = C.INDEX_UNSET;
        boolean playWhenReady = false;

        Player previousPlayer = this.currentPlayer;
        if (previousPlayer != null) {
            // Save state from the previous player.
            int playbackState = previousPlayer.getPlaybackState();
            // An ended player hands over nothing, so windowIndex stays unset and the new player is
            // not started below.
            if (playbackState != Player.STATE_ENDED) {
                playbackPositionMs = previousPlayer.getCurrentPosition();
                playWhenReady = previousPlayer.getPlayWhenReady();
                windowIndex = previousPlayer.getCurrentWindowIndex();
                // When the old window disagrees with the tracked index, the tracked index wins and
                // the position is dropped: window 1 against tracked 0 restarts item 0 from its
                // default start, while window 0 at 42000 ms carries over as item 0 at 42000 ms.
                if (windowIndex != currentItemIndex) {
                    playbackPositionMs = C.TIME_UNSET;
                    windowIndex = currentItemIndex;
                }
            }
            // Resets the old player, clearing its media and position, once its state has been
            // read.
            previousPlayer.stop(true);
        }

        this.currentPlayer = currentPlayer;
        // Switching to Cast always needs a fresh queue load; switching to local does not.
        castMediaQueueCreationPending = currentPlayer == castPlayer;
        // Media queue management.
        if (currentPlayer == exoPlayer) {
            // The merged video-plus-subtitles source is preferred; the concatenating source is
            // used only before prepareMediaForPlaying has built it.
            exoPlayer.prepare(mediaSourceWithSub != null ? mediaSourceWithSub : concatenatingMediaSource);
        }

        // Playback transition.
        if (windowIndex != C.INDEX_UNSET) {
            // Resumes the saved item on the new player with the old position and play flag.
            setCurrentItem(windowIndex, playbackPositionMs, playWhenReady);
        }
    }

    private void setCurrentItem(int itemIndex, long positionMs, boolean playWhenReady) {
        maybeSetCurrentItemAndNotify(itemIndex);

        // A pending queue is loaded on the Cast player as one item, starting at itemIndex and
        // positionMs with repeat off; the flag is cleared first, so later calls seek instead.
        if (castMediaQueueCreationPending) {
            MediaQueueItem[] items = new MediaQueueItem[1];

            for (int i = 0; i < items.length; i++) {
                items[i] = buildMediaQueueItem();
            }
            castMediaQueueCreationPending = false;

            castPlayer.loadItems(items, itemIndex, positionMs, Player.REPEAT_MODE_OFF);
        } else {
            // Seeking with C.TIME_UNSET starts the item at its default position.
            currentPlayer.seekTo(itemIndex, positionMs);
            currentPlayer.setPlayWhenReady(playWhenReady);
        }
    }

    private void maybeSetCurrentItemAndNotify(int currentItemIndex) {
        if (this.currentItemIndex != currentItemIndex) {
            this.currentItemIndex = currentItemIndex;
        }
    }


    /**
     * Returns a {@link MediaSource} for the card's stream.
     *
     * @param uri      The content {@code Uri}, used to infer the content type.
     * @param handler  Unused: every caller passes null, so no media source events are delivered.
     * @param listener Unused, as handler.
     */
    private MediaSource buildMediaSource(
            Context context,
            Uri uri,
            String overrideExtension,
            Handler handler,
            MediaSourceEventListener listener) {
        // An override extension is checked as a file suffix, so "m3u8" becomes ".m3u8"; without
        // one the URI path decides, where .mpd gives DASH, .m3u8 HLS, .ism SmoothStreaming and
        // anything else TYPE_OTHER.
        int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(uri)
                : Util.inferContentType("." + overrideExtension);

        // The source is always built from the card's URL; the uri argument only decides the type.
        uri = Uri.parse(card.getVodStream().getUrl()!= null? card.getVodStream().getUrl() : card.getMovieUrl());
        switch (type) {
            case C.TYPE_DASH:
                // Each branch records a MIME type for the Cast queue item before returning.
                contentType = MimeTypes.APPLICATION_MPD;
                // DASH and SmoothStreaming load chunks through the metered mediaDataSourceFactory
                // and manifests through a factory without the bandwidth meter.
                return new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                        buildDataSourceFactory(context, false))
                        .createMediaSource(uri);
            case C.TYPE_SS:
                contentType = MimeTypes.APPLICATION_SS;
                return new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(mediaDataSourceFactory), buildDataSourceFactory(context, false))
                        .createMediaSource(uri);
            case C.TYPE_HLS:
                contentType = MimeTypes.APPLICATION_M3U8;
                return new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(uri);
            case C.TYPE_OTHER:
                // Every progressive file is labelled MP4 for the receiver.
                contentType = MimeTypes.APPLICATION_MP4;
                return new ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(uri);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }
    /**
     * Metered data source factory, created in prepareMediaForPlaying; null until then.
     */
    private DataSource.Factory mediaDataSourceFactory;
    /**
     * Video merged with subtitle sources; null until prepareMediaForPlaying runs.
     */
    private MediaSource mediaSourceWithSub;
    /**
     * Set in the constructor and used by each HTTP data source factory.
     */
    private String userAgent;
    /**
     * Builds the single Cast queue item: the card's URL as a buffered movie with its title and the
     * contentType left by the last buildMediaSource call.
     */
    private MediaQueueItem buildMediaQueueItem() {
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, card.getTitle());

        MediaInfo mediaInfo1 =
                new MediaInfo.Builder(card.getVodStream().getUrl() != null ? card.getVodStream().getUrl() : card.getMovieUrl())
                        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                        .setContentType(contentType)
                        .setMetadata(movieMetadata)
                        .build();

        return new MediaQueueItem.Builder(mediaInfo1).build();
    }
    /**
     * Returns a new DataSource factory.
     *
     * @param context              The context.
     * @param useBandwidthMeter Whether to set {@link #BANDWIDTH_METER} as a listener to the new
     *                             DataSource factory.
     * @return A new DataSource factory.
     */
    private DataSource.Factory buildDataSourceFactory(Context context, boolean useBandwidthMeter) {
        // True attaches the shared BANDWIDTH_METER; false passes null, so no meter listens to
        // transfers.
        DefaultBandwidthMeter bandwidthMeter = useBandwidthMeter ? BANDWIDTH_METER : null;
        // The overload already wraps the HTTP factory in a DefaultDataSourceFactory, and this
        // wraps it once more; local URIs are served by the DefaultDataSourceFactory layers,
        // network URIs by the HTTP factory.
        return new DefaultDataSourceFactory(context, bandwidthMeter,
                buildDataSourceFactory(context, bandwidthMeter));
    }

    private void prepareMediaForPlaying(Context context, Uri uri) {
        // Slot 0 holds the video and each subtitle takes one slot after it, so two subtitles give
        // an array of length 3.
        MediaSource mediaSource[] = new MediaSource[card.getVodSubtitle().size() + 1];

        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(
                new DefaultDataSourceFactory(context, userAgent), new DefaultExtractorsFactory()).createMediaSource(uri);

        // Created before the first buildMediaSource call, which reads it.
        mediaDataSourceFactory = buildDataSourceFactory(context, true);
        mediaSource[0] = buildMediaSource(context, uri, null, null, null);
        int index = 1;
        //add subtitles
        Format textFormat = Format.createTextSampleFormat(null, MimeTypes.APPLICATION_SUBRIP,
                Format.NO_VALUE, "und");
        Format ttml = Format.createTextSampleFormat(null, MimeTypes.APPLICATION_TTML,
                Format.NO_VALUE, "und");

        // Subtitle i goes into slot i + 1 as a SubRip sample source of unknown duration, with the
        // subtitle's title passed as the format's language argument.
        for (int i = 0; i < card.getVodSubtitle().size(); i++) {
            textFormat = Format.createTextSampleFormat(null, MimeTypes.APPLICATION_SUBRIP,
                    Format.NO_VALUE, ((VodSubtitle) card.getVodSubtitle().get(i)).getTitle());

            mediaSource[index] = new SingleSampleMediaSource.Factory(mediaDataSourceFactory).createMediaSource(
                    Uri.parse(((VodSubtitle) card.getVodSubtitle().get(i)).getUrl()), textFormat, C.TIME_UNSET);

            index = index + 1;
        }

        // MergingMediaSource plays all slots together, exposing the subtitles as extra text tracks
        // next to the video.
        mediaSourceWithSub = new MergingMediaSource(mediaSource);
        // Only the local player is prepared here and set to start; on Cast the queue item is
        // loaded instead.
        if (currentPlayer == exoPlayer) {
            exoPlayer.prepare(mediaSourceWithSub);
            exoPlayer.setPlayWhenReady(true);
        }


    }


    /**
     * Returns a new DataSource factory backed by an HttpDataSource factory.
     *
     * @param context        The context.
     * @param bandwidthMeter The bandwidth meter to use as a listener, or null.
     * @return A new DataSource factory.
     */
    public DataSource.Factory buildDataSourceFactory(Context context, DefaultBandwidthMeter bandwidthMeter) {
        // Network reads go through the HTTP factory below; a non-null bandwidth meter listens to
        // their transfers.
        return new DefaultDataSourceFactory(context, bandwidthMeter,
                buildHttpDataSourceFactory(bandwidthMeter));
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // Uses the userAgent set in the constructor.
        return new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
    }
    /**
     * Stored by init; supplies the dialog title string and the dialog's activity.
     */
    private Context context;
    public void onClosedCaptionsClicked() {

        // Track info exists only once the local player has mapped its tracks, so nothing opens
        // before then; renderer index 2 is passed as a fixed value.
        if (trackSelector.getCurrentMappedTrackInfo() != null) {

            clickMultiProfileButton(context.getString(R.string.select_subs), 2);
        }
    }
    private void clickMultiProfileButton(CharSequence headline, int rendererIndex) {

        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();

        if (info != null) {
            int rendererType = info.getRendererType(rendererIndex);
            // Adaptive multi-track selection is offered for a video renderer, and for an audio
            // renderer only when the player supports no video type.
            boolean allowAdaptiveSelections =
                    rendererType == C.TRACK_TYPE_VIDEO
                            || (rendererType == C.TRACK_TYPE_AUDIO
                            && info.getTypeSupport(C.TRACK_TYPE_VIDEO) == RendererCapabilities.FORMAT_UNSUPPORTED_TYPE);

            // The context must be an ExoPlayerVodCastActivity, or this cast throws
            // ClassCastException.
            TrackSelectionDialogBuilder builder =
                    new TrackSelectionDialogBuilder((ExoPlayerVodCastActivity)context, headline, trackSelector, rendererIndex);
            builder.setAllowAdaptiveSelections(allowAdaptiveSelections);
            builder.build().show();
        }
    }


    /**
     * Sends a playback event with stream details; bitrate and resolution stay "-1" unless the
     * local player has a video format.
     */
    public void logMovie(String event_action, long event_value, String event_type) {
        String movie_name = card.getTitle();
        String bitrate = "-1";
        String resolution = "-1";
        String stream_player = "exoplayer";


        if (exoPlayer != null && exoPlayer.getVideoFormat() != null) {
            // The estimate comes from the shared meter attached to the metered data source
            // factory.
            bitrate = "" + BANDWIDTH_METER.getBitrateEstimate();
            resolution = exoPlayer.getVideoFormat().width + "x" + exoPlayer.getVideoFormat().height;

            // On movie stop the value sent is the watched percentage
            if (event_action.equalsIgnoreCase("movie stop")) {
                // The double cast avoids integer division: 30000 ms of a 120000 ms duration gives
                // 0.25 * 100, logged as 25.
                event_value = (long) ((double) exoPlayer.getCurrentPosition() / exoPlayer.getDuration() * 100);
            }
        }

        SendAnalyticsLogs.logMovieVod(eventCategory, card.getId(), event_action, movie_name, event_value, event_type,
                stream_player, resolution, bitrate);
    }
    /**
     * Saves the resume point in preferences and logs a stop event; the save is skipped when the
     * position cannot be read or equals the duration.
     */
    public void savePosition() {
        int position = -1;
        try {
            // Positions are truncated to int milliseconds; any exception while reading leaves
            // position at -1.
            int currentPosition = (int) currentPlayer.getCurrentPosition();
            System.out.println("@@on back p " + currentPosition);
            // A position equal to the duration, such as 60000 of 60000 ms, counts as finished and
            // is not saved.
            if(currentPosition != (int) currentPlayer.getDuration()){
                position = currentPosition;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (position >= 0) {

            try {
                // Position, stopped flag, stream URL and resume flag are written together under
                // their cache keys.
                PrefsHelper.getInstance().setValue(BraradexCacheKey.VOD_POSITION, position);
                PrefsHelper.getInstance().setValue(BraradexCacheKey.VOD_STOPPED, true);
                PrefsHelper.getInstance().setValue(BraradexCacheKey.VOD_URL, card.getVodStream().getUrl());
                PrefsHelper.getInstance().setValue(BraradexCacheKey.VOD_RESUME, true);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        } else {

            try {

                System.out.println("@@on back p<0");

            } catch (NullPointerException e) {

                e.printStackTrace();

            }

        }

        // If the stored resume URL from another device matches this card's stream URL, that resume
        // flag is set to false; nothing happens when shared preferences are missing.
        if (Global.shared_preference != null && utility.stringCompareIgnoreCase(Global.shared_preference.getString(BraradexCacheKey.VOD_RESUME_URL_FROM_ANOTHER_DEVICE, ""), card.getVodStream().getUrl())) {
            PrefsHelper.getInstance().setValue(BraradexCacheKey.VOD_RESUME_FROM_ANOTHER_DEVICE, false);
        }

        // Runs whether or not a position was saved; logMovie replaces the 0 with the watched
        // percentage when a video format is known.
        logMovie("movie stop", 0, "event");

    }

}
