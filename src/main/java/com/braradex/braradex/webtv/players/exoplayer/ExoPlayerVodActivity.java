/*
 * Full-screen video-on-demand player that plays either a movie passed in as JSON or a timed ad
 * stream passed as a URL, using ExoPlayer with any subtitle files merged into one source. onCreate
 * builds the static card from the intent extras. The lifecycle callbacks create the player through
 * initializePlayer and play, and tear it down through releasePlayer, which logs a stop event and
 * stores the resume position. A Timer sends a periodic analytics event, and on TV and box devices
 * push notifications are shown over the video while the activity is resumed. Audio, video and
 * subtitle buttons open track-selection dialogs on the shared trackSelector, which exists only
 * while a player does.
 */
package com.braradex.braradex.webtv.players.exoplayer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.firebase.PushNotificationLayout;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.SendAnalyticsLogs;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.network.mvvm.models.VodStream;
import com.braradex.braradex.webtv.network.mvvm.models.VodSubtitle;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.AlertDialogFocusedButton;
import com.braradex.braradex.webtv.util.CustomConfigs;
import com.braradex.braradex.webtv.util.LocaleHelper;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.TopicSubscriber;
import com.braradex.braradex.webtv.util.Utils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ExoPlayerVodActivity extends AppCompatActivity {

  public static final String TAG = "ExoPlayerActivityMV";
  PlayerView playerView;
  public static final String SPHERICAL_STEREO_MODE_EXTRA = "spherical_stereo_mode";
  public static final String SPHERICAL_STEREO_MODE_MONO = "mono";
  /**
   * Stereo mode value for left-right stereo.
   */
  public static final String SPHERICAL_STEREO_MODE_LEFT_RIGHT = "left_right";
  /**
   * Stereo mode value for top-bottom stereo.
   */
  public static final String SPHERICAL_STEREO_MODE_TOP_BOTTOM = "top_bottom";
  /**
   * Static, so it outlives this instance and holds whatever card was last assigned; logMovie, play
   * and the subtitle handlers all read it.
   */
  public static Card card;
  String bandwidth = "-1";
  String resolution = "-1";
  private BraradexViewModel braradexViewModel;
  /**
   * A single meter shared by every instance and built from the application context; logMovie reads
   * its bitrate estimate as the bandwidth value.
   */
  private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter.Builder(com.braradex.braradex.webtv.BraradexApplication.get()).build();
  private static final int UPDATE_DELAY = 16;
  /**
   * Created once per instance and scheduled only in logLoop from onCreate; a cancelled Timer
   * cannot be rescheduled, so after onStop it stays stopped for this instance.
   */
  Timer vodSceen = new Timer();
  private PushNotificationLayout pushNotificationLayout;
  /**
   * Makes sure the start event is logged only on the first READY state while playing, not on every
   * later rebuffer.
   */
  private Boolean moveStarted = false;
  private boolean GET_ADS;
  private boolean isEvomediaAd = false;
  private int adDuration;
  private String evomediaAdUrl;
  private int ALLOW_ADS = 1;
  private int DEFAULT_INT_VALUE = 0;
  private String MOVIE_START_EVENT = "movie start";
  private String MOVIE_STOP_EVENT = "movie stop";
  private String MOVIE_PLAY_EVENT = "play";
  private SendAnalyticsLogs.EventCategory eventCategory = SendAnalyticsLogs.EventCategory.VOD;
  private AlertDialogFocusedButton exitMovie;
  /**
   * Seek target in milliseconds taken from the vod_position extra; it stays -1 when no extra is
   * given.
   */
  private int vodResumePosition = -1;
  private SimpleExoPlayer mPlayer;
  private long activityStartTime;
  private DefaultTrackSelector trackSelector;
  private DefaultTrackSelector.Parameters trackSelectorParameters;
  private DataSource.Factory mediaDataSourceFactory;
  private String userAgent;
  private AdsLoader adsLoader;
  private Uri loadedAdTagUri;
  private static float SUBTITLES_TEXT_SIZE = 0.055f;
  private static float SUBTITLES_TEXT_SIZE_SMALLER = 0.04f;
  /**
   * Shows the notification layout and rebuilds it from the broadcast extras; it is registered only
   * while resumed on TV or box devices.
   */
  private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      pushNotificationLayout.setVisibility(View.VISIBLE);
      pushNotificationLayout.removeAllViews();
      pushNotificationLayout.initView(Utils.getContext(), intent.getExtras());
    }
  };

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the base context through LocaleHelper so resources load in the app's chosen language
    // before the activity inflates anything.
    Context context = LocaleHelper.onAttach(newBase);
    super.attachBaseContext(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The stereo mode is read before super.onCreate; any value other than mono, left_right or
    // top_bottom closes the activity with a toast, while a missing extra is accepted.
    String sphericalStereoMode = getIntent().getStringExtra(SPHERICAL_STEREO_MODE_EXTRA);

    super.onCreate(savedInstanceState);

    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    hideNavigationBar();

    setContentView(R.layout.activity_exo_player_vod);
    braradexViewModel = new ViewModelProvider(this).get(BraradexViewModel.class);

    evomediaAdUrl = "";
    adDuration = 0;
    isEvomediaAd = false;
    // Ads are allowed only when shared preferences exist and the stored GET_ADS flag equals 1; a
    // missing key gives 0, which turns ads off.
    GET_ADS = Global.shared_preference != null && PrefsHelper.getInstance()
            .getInt(BraradexCacheKey.GET_ADS, DEFAULT_INT_VALUE) == ALLOW_ADS;

    // Show the video display or an error message.
    playerView = findViewById(R.id.player_view);
    if (sphericalStereoMode != null
            && !SPHERICAL_STEREO_MODE_MONO.equals(sphericalStereoMode)
            && !SPHERICAL_STEREO_MODE_TOP_BOTTOM.equals(sphericalStereoMode)
            && !SPHERICAL_STEREO_MODE_LEFT_RIGHT.equals(sphericalStereoMode)) {
      Toast.makeText(this, R.string.error_unrecognized_stereo_mode, Toast.LENGTH_LONG).show();
      finish();
      return;
    }

    trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();
    userAgent = Util.getUserAgent(this, "VideoPlayerGlue");

    Gson gson = new Gson();

    if (getIntent().hasExtra("movieJson")) {
      // The movie path: the card comes straight from JSON, and the subtitle button is styled and
      // shown only when the card lists subtitles.
      card = gson.fromJson(getIntent().getStringExtra("movieJson"), Card.class);
      if (!card.getVodSubtitle().isEmpty()) {
        configureSubtitleView();
      }
    } else if (getIntent().hasExtra("addStreamUrl")) {
      // The ad path: a card with only a stream URL and an empty subtitle list is built, so
      // prepareMediaForPlaying merges just the main source, and the controller is turned off so
      // the ad cannot be scrubbed.
      evomediaAdUrl = getIntent().getStringExtra("addStreamUrl");
      adDuration = getIntent().getIntExtra("addDuration", 0);
      card = new Card();
      VodStream vodStream = new VodStream();
      vodStream.setUrl(evomediaAdUrl);
      card.setVodStream(vodStream);
      card.setVodSubtitles(new ArrayList<>());
      playerView.setControllerAutoShow(false);
      playerView.hideController();
      playerView.setUseController(false);
      isEvomediaAd = true;
    }

    ImageView subtitle = findViewById(R.id.exo_subtitles_custom);
    // Clicks do nothing when the card has no subtitles, even though the button is declared in the
    // layout.
    subtitle.setOnClickListener(v -> {
      if (!card.getVodSubtitle().isEmpty()) {
        onClosedCaptionsClicked();
      }
    });

    pushNotificationLayout = findViewById(R.id.vod_exo_push_notification_layout);
    activityStartTime = System.currentTimeMillis();
    logLoop();
  }

  public void onStart() {
    super.onStart();
    // From API 24 an activity can stay visible while paused in multi-window mode, so the player is
    // created in onStart and freed in onStop; at 23 and below this is done in onResume and
    // onPause.
    if (Util.SDK_INT > 23) {
      initializePlayer();
    }
  }

  public void onResume() {
    super.onResume();
    if (Utils.isSmartTv() || Utils.isBox()) {
            /* Subscribe to topic*/
      TopicSubscriber.getInstance().subscribeTo("vod");
            /* Register receiver*/
      LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
              new IntentFilter("BROADCAST_FCM_NOTIFICATION"));
    }
    // Also rebuilds the player if it was freed while the activity stayed started.
    if ((Util.SDK_INT <= 23 || mPlayer == null)) {
      initializePlayer();
    }
  }

  public void onPause() {
    super.onPause();
    if (Utils.isSmartTv() || Utils.isBox()) {
            /* Unsubscribe to topic*/
      TopicSubscriber.getInstance().unsubscribeFrom("vod");
            /* Unregister receiver*/
      LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
    if (Util.SDK_INT <= 23) {
      // On API 23 and below the player is freed here, so releasePlayer's stop log and resume save
      // run on each pause.
      releasePlayer();
    }
  }

  public void onStop() {
    super.onStop();
    // Stops the periodic play log before the player is freed, so no more screen events are sent
    // for this instance.
    vodSceen.cancel();
    if (Util.SDK_INT > 23) {
      releasePlayer();
    }
  }

  public void onBackPressed() {
    // The first back press only hides the on-screen controls; a second press asks whether to stop
    // the movie.
    if (playerView.isControllerVisible()) {
      playerView.hideController();
    } else {
      exitMovie();
    }
  }

  @SuppressLint("InlinedApi")
  private void hideSystemUi() {
    // Sets immersive-sticky full-screen flags on the player view so the status and navigation bars
    // stay hidden until the user swipes.
    playerView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT
            || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
      // When the controls are hidden, the first D-pad left, right or center press only shows them
      // and is consumed, so it does not seek or toggle playback; once visible, the keys pass
      // through to the controller.
      if (!playerView.isControllerVisible()) {
        playerView.showController();
        return true;

      }

    }

    return super.onKeyDown(keyCode, event);
  }


  private void configureSubtitleView() {
    ImageView subtitles = findViewById(R.id.exo_subtitles_custom);
    subtitles.setVisibility(View.VISIBLE);
    int foreground = getResources().getColor(R.color.White1);
    // Opaque dark grey used as the outline colour, not as a background.
    int background = Color.argb(0xff, 0x2b, 0x2b, 0x2b);
    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
    // White text on transparent background and window, outlined in dark grey, so captions stay
    // readable on both light and dark frames without a box behind them.
    CaptionStyleCompat captionStyleCompat =
            new CaptionStyleCompat(
                    foreground,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    CaptionStyleCompat.EDGE_TYPE_OUTLINE,
                    background,
                    typeface);
    playerView.getSubtitleView().setStyle(captionStyleCompat);
    playerView.getSubtitleView().setBottomPaddingFraction(0.03f);
    // A fixed size in dp from resources overrides the player view's default fractional sizing;
    // logMovie may later raise the bottom padding for low-resolution video.
    playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, getResources().getInteger(R.integer.subtitle_size));
  }

  /**
   * Audio/Video button is initially set to invisible but if audio or video tracks available,
   * set it to visible
   */
  private void configureAudioVideoButton() {
    LinearLayout mob = findViewById(R.id.mobile_glue);
    ImageView audio = findViewById(R.id.exo_audio_custom);
    ImageView video = findViewById(R.id.exo_video_custom);
    audio.setOnClickListener(v -> onAudioClicked());
    video.setOnClickListener(v -> onVideoClicked());
    // Click listeners are attached even without a player, so a later call only needs to make the
    // buttons visible.
    if (mPlayer == null) {
      return;
    }
    MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
            trackSelector.getCurrentMappedTrackInfo();
    if (mappedTrackInfo == null) {
      return;
    }
    for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
      TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
      // Only show a button when there is more than a single track to choose from
      if (trackGroups.length != 0
              && !(trackGroups.length == 1 && trackGroups.get(0).length == 1)) {
        // Renderer types other than audio and video, such as text, are ignored here because
        // subtitles have their own button.
        switch (mPlayer.getRendererType(i)) {
          case C.TRACK_TYPE_AUDIO:
            audio.setVisibility(View.VISIBLE);
            mob.invalidate();
            break;
          case C.TRACK_TYPE_VIDEO:
            video.setVisibility(View.VISIBLE);
            mob.invalidate();
            break;
        }
      }
    }

  }

  private void initializePlayer() {
    AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
    // A new selector is built on each initialization from the parameters created once in onCreate,
    // and it is set before the player is built so the player uses it.
    trackSelector = new DefaultTrackSelector(this, adaptiveTrackSelectionFactory);
    trackSelector.setParameters(trackSelectorParameters);
    // Settings for ExoPlayer
    mPlayer = new SimpleExoPlayer.Builder(this.getApplicationContext()).setTrackSelector(trackSelector).build();
    mPlayer.setPlayWhenReady(true);
    playerView.setResizeMode(CustomConfigs.get().getVodAspectRatio());
    playerView.setPlayer(mPlayer);
    // play needs mPlayer set, since it prepares the source and attaches the listener to it.
    play();

  }


  private void releasePlayer() {
    // The stop event is logged before release, so logMovie can still read the position and
    // duration to compute the percentage watched.
    logMovie(MOVIE_STOP_EVENT, 0, "event");
    if (mPlayer != null) {
      if (!isEvomediaAd) {
        // Ad playback keeps no resume position; for a movie, savePosition stores the position and
        // also finishes the activity.
        savePosition();
      }
      mPlayer.release();
      mPlayer = null;
      // Cleared along with the player; the track button handlers call trackSelector directly, so
      // they must not run until a new player exists.
      trackSelector = null;
    }
    if (adsLoader != null) {
      adsLoader.setPlayer(null);
    }
  }

  private void play() {

    // The source is prepared before the seek, so the resume position applies to this media.
    prepareMediaForPlaying(Uri.parse(card.getVodStream().getUrl()));

    if (getIntent().hasExtra("vod_position")) {
      vodResumePosition = getIntent().getIntExtra("vod_position", 0);
      mPlayer.seekTo(vodResumePosition);
    }

    Player.EventListener eventListener = new Player.EventListener() {

      @Override
      public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

      }

      @Override
      public void onTracksChanged(
              TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
      }

      @Override
      public void onLoadingChanged(boolean isLoading) {
      }

      @SuppressLint("SwitchIntDef")
      @Override
      public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
          case Player.STATE_IDLE:
            break;
          case Player.STATE_BUFFERING:
            break;
          case Player.STATE_READY:
            // The start event needs both READY and playWhenReady, so a player that is ready but
            // paused does not count as started.
            if (!moveStarted && playWhenReady) {
              logMovie(MOVIE_START_EVENT, 0, "event");
              moveStarted = true;
            }
            break;
          case Player.STATE_ENDED:
            // The activity closes as soon as playback reaches the end.
            finish();
            break;
          default:
            break;
        }

        // Only these two clients re-check on each state change whether the audio and video buttons
        // should appear, since the track info can only be read after the media is prepared.
        if (Utils.isClient(Client.YUVTV)) {
          configureAudioVideoButton();
        } else if (Utils.isClient(Client.LINEATV)) {
          configureAudioVideoButton();
        }
      }

      @Override
      public void onRepeatModeChanged(int repeatMode) {
      }

      @Override
      public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
      }

      @Override
      public void onPlayerError(ExoPlaybackException e) {
      }

      @Override
      public void onPositionDiscontinuity(int reason) {

      }

      @Override
      public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

      }

      @Override
      public void onSeekProcessed() {

      }
    };

    mPlayer.addListener(eventListener);
  }

  public void exitMovie() {

    // Above API 20 the dialog uses the custom style; on older versions it uses the default theme.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
      exitMovie = new AlertDialogFocusedButton(this, R.style.AlertDialogCustom);
    } else {
      exitMovie = new AlertDialogFocusedButton(this);
    }
    exitMovie
            .setMessage(getString(R.string.stopvod))
            .setIcon(R.drawable.braradex_logo_icon)
            .setNegativeButton(getString(R.string.no),
                    (dialog, which) -> dialog.dismiss())
            .setPositiveButton(getString(R.string.yes),
                    (dialog, which) -> {
                      // Yes stores the resume point and finishes; the player itself is freed later
                      // by the lifecycle callbacks.
                      savePosition();
                    }).setCancelable(false).show();

  }

  private void prepareMediaForPlaying(Uri mediaSourceUri) {
    mediaDataSourceFactory = new DefaultDataSourceFactory(this, userAgent);

    // Index 0 holds the main media and each subtitle takes the next slot, so two subtitles give an
    // array of three.
    MediaSource[] subs = new MediaSource[card.getVodSubtitle().size() + 1];
    MediaSource mediaSource = new DefaultMediaSourceFactory(this).createMediaSource(mediaSourceUri);

    subs[0] = mediaSource;
    for (int i = 0; i < card.getVodSubtitle().size(); i++) {
      // Each subtitle is declared as SubRip with its title passed in as the language, which is the
      // label shown for it in the subtitle dialog.
      Format subtitleFormat = Format.createTextSampleFormat(
              null,
              MimeTypes.APPLICATION_SUBRIP,
              Format.NO_VALUE,
              ((VodSubtitle) card.getVodSubtitle().get(i)).getTitle());

      // Each subtitle file becomes a single-sample source with unknown duration, merged with the
      // main media below so its text track appears alongside the video tracks.
      subs[i + 1] = new SingleSampleMediaSource.Factory(mediaDataSourceFactory).createMediaSource(
              Uri.parse(((VodSubtitle) card.getVodSubtitle().get(i)).getUrl()),
              subtitleFormat,
              C.TIME_UNSET);
    }

    String adsLoaderUri = PrefsHelper.getInstance().getString(BraradexCacheKey.VAST_AD_URL, "");

    // Ads need a stored VAST URL, GET_ADS on, and either this brand on a box or smart TV or the
    // other named client; in that case the admob action counter is reset and a changed ad URL
    // drops the previous loader.
    if (adsLoaderUri != null && GET_ADS &&
            ((Utils.isClient(Client.BRARADEX) && (Utils.isBox() || Utils.isSmartTv())) || Utils.isClient(Client.YESNET))) {
      PrefsHelper.getInstance().setValue(BraradexCacheKey.ADMOB_ACTIONS, DEFAULT_INT_VALUE);
      Uri adTagUri = Uri.parse(adsLoaderUri);
      if (!adTagUri.equals(loadedAdTagUri)) {
        releaseAdsLoader();
        loadedAdTagUri = adTagUri;
      }
    } else {
      releaseAdsLoader();
    }

    // Merging makes one timeline whose tracks include the main stream's tracks plus one text track
    // per subtitle file.
    MergingMediaSource mergedSource = new MergingMediaSource(subs);
    mPlayer.prepare(mergedSource);
    if (isEvomediaAd) {
      // In ad mode the player is freed and the activity closed after adDuration milliseconds,
      // whether or not the stream has ended.
      new Handler().postDelayed(() -> {
        releasePlayer();
        finish();
      }, (long) adDuration);
    }
  }

  public void logMovie(String event_action, long event_value, String event_type) {
    String bandwidth = "-1";
    String resolution = "-1";
    int content_id = card.getId();
    String content_name = card.getTitle();

    if (mPlayer != null && mPlayer.getVideoFormat() != null) {
      // Bandwidth and resolution stay -1 until a video format is known, for example before the
      // first frame.
      bandwidth = BANDWIDTH_METER.getBitrateEstimate() + "";
      resolution = mPlayer.getVideoFormat().width + "x" + mPlayer.getVideoFormat().height;

      if (event_action.equalsIgnoreCase(MOVIE_STOP_EVENT)) {
        // For stop events the passed value is replaced by the percentage watched: 30 minutes into
        // a 120-minute film gives 30/120 × 100 = 25.
        event_value = (long) (((double) mPlayer.getCurrentPosition() / (double) mPlayer.getDuration()) * 100);
      } else if (event_action.equalsIgnoreCase(MOVIE_START_EVENT)) {
        if (mPlayer.getVideoFormat().width < 1000) {
          // Video narrower than 1000 pixels gets the subtitles lifted to 15% from the bottom
          // instead of 3%.
          playerView.getSubtitleView().setBottomPaddingFraction(0.15f);
        }
      }
    }
    SendAnalyticsLogs.logMovieVod(eventCategory, content_id, event_action, content_name, event_value, event_type, "exoplayer", resolution, bandwidth);
  }

  public void logLoop() {

    // First runs after 1 second, then every 10 minutes, each time logging the milliseconds since
    // onCreate; it runs on the Timer's own thread, not the main thread.
    vodSceen.scheduleAtFixedRate(new TimerTask() {
      @Override
      public void run() {
        long milliSeconds = System.currentTimeMillis() - activityStartTime;
        logMovie(MOVIE_PLAY_EVENT, milliSeconds, "screen");
      }
    }, 1000, 10 * 60000);
  }

  private void savePosition() {
    int playingPosition = getPlayingPosition();
    // Stores the position against the card id through the view model, then finishes the activity,
    // so every caller also closes the screen.
    braradexViewModel.setVodResume(card.getId(), playingPosition);
    finish();
  }

  private int getPlayingPosition() {
    // The result is -1 when the movie is close enough to its end to count as watched, or when
    // reading the player throws, for example when it is null.
    int resumePosition = -1;
    try {
      int playingPosition = (int) mPlayer.getCurrentPosition();
      System.out.println("@@on back p " + playingPosition);
      if (!hasMoviePracticallyEnded(playingPosition)) {
        resumePosition = playingPosition;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return resumePosition;
  }

  public void onClosedCaptionsClicked() {
        /* trackSelector initialized only if player is active*/
    if (trackSelector.getCurrentMappedTrackInfo() != null) {
      // Renderer index 2 is used for text, after 0 for video and 1 for audio.
      clickMultiProfileButton(getString(R.string.select_subs), 2);
    }
  }

  public void onAudioClicked() {
        /* trackSelector initialized only if player is active*/
    if (trackSelector.getCurrentMappedTrackInfo() == null) {
      return;
    }
    if (Utils.isClient(Client.YUVTV)) {
      // Both branches open the same audio dialog on renderer index 1.
      clickMultiProfileButton(getResources().getString(R.string.select_audio), 1);
    } else {
      clickMultiProfileButton(getResources().getString(R.string.select_audio), 1);
    }
  }

  public void onVideoClicked() {
        /* trackSelector initialized only if player is active*/
    if (trackSelector.getCurrentMappedTrackInfo() == null) {
      return;
    }
    if (Utils.isClient(Client.YUVTV)) {
      // Both branches open the same video dialog on renderer index 0.
      clickMultiProfileButton(getResources().getString(R.string.select_video), 0);
    } else {
      clickMultiProfileButton(getResources().getString(R.string.select_video), 0);
    }
  }

  private void clickMultiProfileButton(CharSequence title, int rendererIndex) {
    MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
    if (mappedTrackInfo != null) {
      int rendererType = mappedTrackInfo.getRendererType(rendererIndex);
      // Video allows adaptive selection; audio allows it only when there are no video tracks at
      // all, so audio-only content can switch between audio tracks adaptively.
      boolean allowAdaptiveSelections =
              rendererType == C.TRACK_TYPE_VIDEO
                      || (rendererType == C.TRACK_TYPE_AUDIO
                      && mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                      == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS);

      TrackSelectionDialogBuilder builder =
              new TrackSelectionDialogBuilder(this, title, trackSelector, rendererIndex);
      builder.setAllowAdaptiveSelections(allowAdaptiveSelections);

      Dialog dialog = builder.build();

      dialog.show();


    }
  }


  private void releaseAdsLoader() {
    if (adsLoader != null) {
      adsLoader.release();
      adsLoader = null;
      loadedAdTagUri = null;
      // Clears anything the ad loader drew in the overlay, so no ad UI stays over the video.
      playerView.getOverlayFrameLayout().removeAllViews();
    }
  }

  private void hideNavigationBar() {
    if (CustomConfigs.get().shouldHideNavigationBar()) {
      final View decorView = getWindow().getDecorView();
      final int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
              | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
              | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

      // The listener puts the flags back each time the system UI changes, so bars that appear
      // after a touch are hidden again.
      decorView.setSystemUiVisibility(uiOptions);

      decorView.setOnSystemUiVisibilityChangeListener
              (new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                  decorView.setSystemUiVisibility(uiOptions);
                }
              });
    }
  }

  // --- Utils ---
  private boolean hasMoviePracticallyEnded(int playingPosition) {
        /* ignore last ten minutes*/
    return (playingPosition / 60000) >= (((int) mPlayer.getDuration()) / 60000) - 10;
  }


}
