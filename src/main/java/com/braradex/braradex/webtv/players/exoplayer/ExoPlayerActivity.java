/*
 * Plays live TV channels full screen with ExoPlayer's SimpleExoPlayer and manages the track,
 * subtitle and ad state around playback. A channel enters through playStream or onResume into
 * setDrmType, which stores the channel and its URL in channelObject and stream, then fetches a DRM
 * token, requests a URL token, or calls openPlayer directly. openPlayer builds the player, track
 * selector and one media source whenever no player exists, then calls preparePlayer, which seeks
 * to any saved window and position. releasePlayer saves the track parameters and position before
 * dropping the player, and the nested PlayerEventListener records resume positions and errors,
 * toasts decoder problems and refreshes the single extra track button. A preference counter,
 * raised in onCreate and onStop, decides when the ad-tag branch in openPlayer runs.
 */
package com.braradex.braradex.webtv.players.exoplayer;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.DebugTextViewHelper;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Ascii;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.braradex.braradex.webtv.BraradexApplication;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.CustomActivity;
import com.braradex.braradex.webtv.database.DatabaseQueries;
import com.braradex.braradex.webtv.database.objects.TVChannelObject;
import com.braradex.braradex.webtv.firebase.PushNotificationLayout;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.players.LiveTvPlayerSuperclass;
import com.braradex.braradex.webtv.util.AdMobUtil;
import com.braradex.braradex.webtv.util.CustomConfigs;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Utils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.UUID;

/**
 * Implements PlaybackPreparer so PlayerView can request a new preparation, VisibilityListener to
 * mirror controller visibility onto the extra track button and label, and the virtual-remote
 * listener for on-screen key presses.
 */
public class ExoPlayerActivity extends LiveTvPlayerSuperclass implements PlaybackPreparer, PlayerControlView.VisibilityListener,
        VirtualRemoteOnScreen.VirtualRemoteViewClickListener {


    /**
     * Wall-clock milliseconds at which onCreate ran.
     */
    private long activityStartTime;

    /**
     * Static, so every instance shares it; onCreate resets it to "none".
     */
    public static String openedView; // with what activity is the exoplayer overlaid?
    /**
     * False only when the running client is Client.PES.
     */
    private boolean showTraditionalOsd;
    private AudioManager audioManager;
    private VirtualRemoteOnScreen showRemoteOnScreen;

    private LinearLayout exoPlayerLinearLayout;
    private Button exoPlayerExtraButton;
    private TextView exoPlayerExtraTextView;

    public int current_category_id;

    private PlayerView playerView;
    private boolean GET_ADS;
    private int lastPos;
    private int elapsedMillis1;

    private AdMobUtil adMobUtil;
    private TVChannelObject channelAfterAd;

    /**
     * URL that openPlayer parses. setDrmType sets it from the channel, and concatTokenStream
     * appends a suffix to it.
     */
    private String stream;
    private Timer liveTvSceen;
    private DataSource.Factory dataSourceFactory;
    /**
     * Null whenever no player exists. openPlayer builds a player only in that state, and
     * releasePlayer sets the field back to null.
     */
    private SimpleExoPlayer player;

    /**
     * Only the first built source is kept, since openPlayer always builds exactly one URI.
     */
    private MediaSource mediaSource;

    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    /**
     * Compared by reference in onTracksChanged so the unsupported-track toasts appear once per new
     * track group array; openPlayer resets it to null for each new player.
     */
    private TrackGroupArray lastSeenTrackGroupArray;

    private boolean startAutoPlay;
    /**
     * C.INDEX_UNSET means there is no saved window, and preparePlayer then seeks to the default
     * position instead.
     */
    private int startWindow;
    /**
     * Milliseconds into startWindow, or C.TIME_UNSET when none is saved or the window was not
     * seekable.
     */
    private long startPosition;

    // Fields used only for ad playback.

    private AdsLoader adsLoader;
    /**
     * Ad tag URI last recorded by openPlayer; a different URI releases the old ads loader first.
     */
    private Uri loadedAdTagUri;
    private ViewGroup adUiViewGroup;


    public final String DRM_SCHEME_EXTRA = "drm_scheme";
    public final String DRM_MULTI_SESSION = "drm_multi_session";
    public final String DRM_SCHEME_UUID_EXTRA = "drm_scheme_uuid";
    public final String DRM_KEY_REQUEST_PROPERTIES = "drm_key_request_properties";

    public static final String DRM_LICENSE_URL_EXTRA = "drm_license_url";
    public static final String DRM_KEY_REQUEST_PROPERTIES_EXTRA = "drm_key_request_properties";
    public static final String DRM_MULTI_SESSION_EXTRA = "drm_multi_session";
    public static final String AD_TAG_URI_EXTRA = "ad_tag_uri";

    public final String PREFER_EXTENSION_DECODERS = "prefer_extension_decoders";
    public static final String PREFER_EXTENSION_DECODERS_EXTRA = "prefer_extension_decoders";
    private BraradexViewModel braradexViewModel;
    private String userAgent;
    public final String ACTION_VIEW_LIST =
            "com.google.android.exoplayer.demo.action.VIEW_LIST";
    public final String URI_LIST_EXTRA = "uri_list";
    public final String EXTENSION_LIST_EXTRA = "extension_list";

    public static final String ACTION_VIEW = "com.google.android.exoplayer.demo.action.VIEW";

    public static final String EXTENSION_EXTRA = "extension";

    public static final String ABR_ALGORITHM_EXTRA = "abr_algorithm";
    public static final String ABR_ALGORITHM_DEFAULT = "default";
    public static final String ABR_ALGORITHM_RANDOM = "random";

    /**
     * Built once, when the activity object is constructed, from the application context.
     */
    private final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter.Builder(BraradexApplication.get()).build();

    // Saved instance state keys
    private static final String KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters";
    private static final String KEY_WINDOW = "window";
    private static final String KEY_POSITION = "position";
    private static final String KEY_AUTO_PLAY = "auto_play";

    private final String TAG = "ExoPlayerActivity";
    private boolean needRetrySource;
    /**
     * Set by onPlayerError and cleared by preparePlayer; while it is set, each position
     * discontinuity refreshes the resume position.
     */
    private boolean inErrorState;
    /**
     * Gates the generic video-error toast in onPlayerError when no decoder-specific message was
     * found. Once cleared by an IDLE state with playWhenReady set, nothing in this class sets it
     * back to true.
     */
    private boolean videoErrorShow = true;
    private TextView debugTextView;
    private DebugTextViewHelper debugViewHelper;

    /**
     * Walks the whole cause chain of a source error. For example, an IOException wrapping a
     * BehindLiveWindowException still returns true. Renderer and other error types return false at
     * once.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }


    /**
     * Builds a DRM session manager whose license requests go over HTTP through the application's
     * data source factory. It also replaces the activity's FrameworkMediaDrm for the given UUID.
     * Creating that instance throws UnsupportedDrmException when the device lacks the scheme.
     */
    private DefaultDrmSessionManager buildDrmSessionManagerV18(
            UUID uuid, String licenseUrl, String[] keyRequestPropertiesArray, boolean multiSession)
            throws UnsupportedDrmException {
        HttpDataSource.Factory licenseDataSourceFactory = ((BraradexApplication) getApplication()).buildHttpDataSourceFactory();
        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(licenseUrl, licenseDataSourceFactory);
        if (keyRequestPropertiesArray != null) {
            // Reads the array as name/value pairs and skips a trailing unpaired entry. For
            // example, {"Authorization", token} sets one property, and a null value skips its
            // pair.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                if (keyRequestPropertiesArray[i + 1] != null) {
                    drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
                }
            }
        }
        // Releases any earlier FrameworkMediaDrm before creating a new one, so only one instance
        // is held in mediaDrm.
        releaseMediaDrm();
        mediaDrm = FrameworkMediaDrm.newInstance(uuid);
        return new DefaultDrmSessionManager.Builder().build(drmCallback);
    }

    private static boolean playOnActivityPaused = false;

    private ArrayList<TVChannelObject> channels;

    private int channelNumber;
    private Handler mainHandler;
    private DisplayMetrics metrics;
    private boolean show_new_close_player_dialog;
    private CustomActivity this_activity;
    private Format currentFormatStream;
    private View rootView;
    /**
     * Static and shared, but onCreate replaces it with a fresh Timer for each new activity.
     */
    public static Timer MyTimer = new Timer();
    private Button last_channel_icon;
    /**
     * Created in buildDrmSessionManagerV18 and released by releaseMediaDrm, which both
     * releasePlayer and the next build call.
     */
    private FrameworkMediaDrm mediaDrm;

    private TVChannelObject channelObject;
    private TVChannelObject get_channel_object;

    private int widthPixelScreen;
    private TVChannelObject current_playing_channel;
    private TVChannelObject previous_playing_channel;
    private Boolean catchUp = false;
    private boolean activity_paused = false;
    private int height;
    private PushNotificationLayout pushNotificationLayout;
    public Handler handler3 = new Handler();
    private String timeStart = "";
    private final int ALL_CATEGORIES = 0;
    public boolean is_adult_content = true;
    /**
     * openPlayer enters the ad-tag branch only when the stored action counter equals this value
     * exactly.
     */
    private int SHOW_AD_AFTER_ACTIONS = 8;
    private int ALLOW_ADS = 1;
    private int DEFAULT_INT_VALUE = 0;
    private boolean sendExitLog = true;

    /**
     * Sets up preferences, ads, views and default player state. It does not start playback, which
     * waits for playStream or for onResume with a stored channel.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);
        audioManager = (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);
        showTraditionalOsd = !Utils.isClient(Client.PES);
        player = null;
        MyTimer = new Timer();
        activityStartTime = System.currentTimeMillis();


        // Ads are enabled only when the shared preferences exist and the stored GET_ADS flag
        // equals ALLOW_ADS (1); a missing value reads as 0 and disables them.
        GET_ADS = Global.shared_preference != null && PrefsHelper.getInstance().getInt(BraradexCacheKey.GET_ADS, DEFAULT_INT_VALUE) == ALLOW_ADS;

        //increase actions -> every x actions we want to show an ad

        int actions = PrefsHelper.getInstance().getInt(BraradexCacheKey.ADMOB_ACTIONS, DEFAULT_INT_VALUE) + 1;

        // Each creation counts as one action. For example, a stored 7 becomes 8 here, which lets
        // the ad branch in openPlayer run on this activity's first player.
        PrefsHelper.getInstance().setValue(BraradexCacheKey.ADMOB_ACTIONS, actions);


        adMobUtil = new AdMobUtil(this);

        // The listener runs only when AdMobUtil holds an interstitial. After the ad closes, it
        // preloads the next ad and plays channelAfterAd, unless the activity is finishing.
        if (adMobUtil.getmInterstitialAd() != null) {
            adMobUtil.getmInterstitialAd().setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    if (!isFinishing()) {
                        // preload the next ad, then continue with the channel
                        adMobUtil.getmInterstitialAd().loadAd(new AdRequest.Builder().build());
                        playChannel(channelAfterAd);
                    }
                }
            });
        }


        userAgent = Util.getUserAgent(this, "ExoPlayerDemo");

        startAutoPlay = true;
        // Resets the saved window and position here; clearStartPosition below also sets
        // startAutoPlay back to true.
        clearResumePosition();
        dataSourceFactory = ExoUtils.getDataSourceFactory(this);
        mainHandler = new Handler();

        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        widthPixelScreen = metrics.widthPixels;

        // True from API 21 onward.
        show_new_close_player_dialog = Util.SDK_INT > 20;
        openedView = "none";


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        gDetector = new GestureDetector(this, this);
        showRemoteOnScreen = findViewById(R.id.virtual_remote);
        showRemoteOnScreen.setVisibility(Utils.isClient(Client.PES) ? View.VISIBLE : View.GONE);
        showRemoteOnScreen.setVirtualRemoteViewClickListener(this);
        debugTextView = findViewById(R.id.debug_text_view);

        debugTextView.setVisibility(View.GONE);

        playerView = findViewById(R.id.player_view);
        playerView.setResizeMode(CustomConfigs.get().getLiveTvAspectRatio());
        playerView.setErrorMessageProvider(new PlayerErrorMessageProvider());
        playerView.setUseController(false);
        playerView.setControllerVisibilityListener(ExoPlayerActivity.this);
        playerView.requestFocus();
        trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(this).build();


        playerView.getSubtitleView().setVisibility(Utils.isClient(Client.PES) ? View.GONE : View.VISIBLE);

        // On mobile only the extra button is found, so exoPlayerLinearLayout and
        // exoPlayerExtraTextView stay null. For that reason, every later use of them is guarded by
        // !Utils.isMobile().
        if (Utils.isMobile()) {
            exoPlayerExtraButton = playerOsd.findViewById(R.id.exo_icon_btn_mobile);
        } else {
            exoPlayerLinearLayout = playerOsd.findViewById(R.id.exo_button_linear_layout);
            // For the PES client the track button and its label come from the virtual remote;
            // otherwise they come from the inherited playerOsd view.
            exoPlayerExtraButton = Utils.isClient(Client.PES) ? showRemoteOnScreen.findViewById(R.id.cc_button) : playerOsd.findViewById(R.id.exo_icon_btn);
            exoPlayerExtraTextView = Utils.isClient(Client.PES) ? showRemoteOnScreen.findViewById(R.id.cc_button_label) : playerOsd.findViewById(R.id.exo_button_text);
        }

        clearStartPosition();

    }

    /**
     * Stopping also counts as an action, so opening and leaving the player once raises the ad
     * counter by two.
     */
    @Override
    public void onStop() {
        super.onStop();
        int actions = PrefsHelper.getInstance().getInt(BraradexCacheKey.ADMOB_ACTIONS, DEFAULT_INT_VALUE) + 1;
        PrefsHelper.getInstance().setValue(BraradexCacheKey.ADMOB_ACTIONS, actions);
    }

    // Activity lifecycle

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Forwards the gesture to the inherited no-argument overload and returns true to mark the
        // tap as consumed.
        onSingleTapUp();
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // channelObject is null until a channel has been set, so the first resume does nothing.
        // Later resumes rerun the DRM/token path for the stored channel, and openPlayer reuses the
        // player if it still exists.
        setDrmType(channelObject);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    // PlaybackPreparer implementation

    @Override
    public void preparePlayback() {
        // Goes through openPlayer rather than straight to preparePlayer, so the catch-up and
        // onPlayerOpened checks are applied again.
        openPlayer();
    }


    // PlayerControlView.VisibilityListener implementation
    @Override
    public void onVisibilityChange(int visibility) {

        // Mirrors the controller's visibility onto the extra track button and, except on mobile
        // where it is null, onto its label.
        exoPlayerExtraButton.setVisibility(visibility);

        if (!Utils.isMobile()) {
            exoPlayerExtraTextView.setVisibility(visibility);
        }
    }


    @Override
    protected void concatTokenStream(String str) {
        // Appends to whatever stream holds; setDrmType resets stream to the channel's bare URL
        // before each channel's token step.
        this.stream = this.stream + str;
        openPlayer();
    }

    //--------------------mobile virtual remote on screen---------------------------

    @Override
    public void onVirtualRemoteViewClicked(View view) {
        // Each remote button's tag must parse as an int, or parseInt throws NumberFormatException.
        int keyCode = Integer.parseInt(view.getTag().toString());


        // 24, 25, 3 and 82 match Android's KEYCODE_VOLUME_UP, KEYCODE_VOLUME_DOWN, KEYCODE_HOME
        // and KEYCODE_MENU. 1234 and 1235 are custom tags that lock the screen and open the EPG.
        if (keyCode == 24) {
            audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
        } else if (keyCode == 25) {
            audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
        } else if (keyCode == 3) {

            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startActivity(startMain);
        } else if (keyCode == 82) {
            ChannelMenuCategoryList exoCategoriesListView = new ChannelMenuCategoryList(this, DatabaseQueries.getAllCategoriesObjects());
            configureGenreList(exoCategoriesListView);
            openGenreList(exoCategoriesListView);

        } else if (keyCode == 1234) {

            // lockNow throws a SecurityException unless the app is an active device admin; any
            // exception text is shown in a long toast.
            try {
                DevicePolicyManager devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
                devicePolicyManager.lockNow();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ExoPlayerActivity.this, e.toString(), Toast.LENGTH_LONG).show();
            }
        } else if (keyCode == 1235) {
            displayEpg();
        } else
            onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }


    /**
     * Switching channels always tears down the current player, so openPlayer builds a fresh one.
     * channelLoadTime marks the start of the switch.
     */
    @Override
    public void playStream(TVChannelObject object) {
        channelLoadTime = System.currentTimeMillis();

        if (playerView != null) {
            releasePlayer();
            playerView.setVisibility(View.VISIBLE);
        }
        // A new stream starts at its default position, not where the last one stood.
        clearResumePosition();
        setDrmType(object);
    }

    /**
     * Stores the channel and its URL and then picks one of three paths: a channel on the
     * drm_platform checked here fetches a DRM token asynchronously, a tokenized channel goes
     * through setTokenUrl, and any other channel opens at once. A null channel is ignored.
     */
    private void setDrmType(TVChannelObject object) {

        if (object != null) {

            channelObject = object;
            stream = object.stream_url;
            // This path opens the player only after updateVmxId receives a token with status 200.
            if (object.drm_platform.equals("verimatrix")) {
                updateVmxId();
            } else {
                if (object.hasToken()) {
                    setTokenUrl(object);
                } else {
                    openPlayer();
                }
            }

        }

    }

    /**
     * When no player exists, it validates the launch intent and URI, builds the renderer factory,
     * track selector, player and media source, and handles the ad-tag state. Every call then
     * decides whether to prepare: catch-up streams always prepare, and live channels prepare only
     * if the inherited onPlayerOpened returns true.
     */
    @Override
    protected void openPlayer() {
        if (player == null) {
            Intent intent = getIntent();
            String action = intent.getAction();
            Uri[] uris;
            String[] extensions;
            // Only intents with ACTION_VIEW are accepted. Any other action shows a toast and
            // finishes the activity, so callers must launch it with that action.
            if (ACTION_VIEW.equals(action)) {
                uris = new Uri[]{Uri.parse(stream)};
                extensions = new String[]{intent.getStringExtra(EXTENSION_EXTRA)};
            } else {
                showToast(getString(R.string.unexpected_intent_action, action));
                finish();
                return;
            }

            for (int i = 0; i < uris.length; i++) {
                if (!Util.checkCleartextTrafficPermitted(MediaItem.fromUri(uris[i]))) {
                    showToast(R.string.error_cleartext_not_permitted);
                    return;
                }
            }
            // Returns without building the player when a storage-permission request had to be
            // shown for a local URI.
            if (Util.maybeRequestReadExternalStoragePermission(this, uris)) {
                return;
            }

            ExoTrackSelection.Factory trackSelectionFactory;
            String abrAlgorithm = intent.getStringExtra(ABR_ALGORITHM_EXTRA);
            // A missing extra or "default" selects adaptive track selection, "random" selects
            // random selection, and any other value toasts and finishes.
            if (abrAlgorithm == null || ABR_ALGORITHM_DEFAULT.equals(abrAlgorithm)) {
                trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            } else if (ABR_ALGORITHM_RANDOM.equals(abrAlgorithm)) {
                trackSelectionFactory = new RandomTrackSelection.Factory();
            } else {
                showToast(R.string.error_unrecognized_abr_algorithm);
                finish();
                return;
            }

            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);

            boolean preferExtensionDecoders =
                    intent.getBooleanExtra(PREFER_EXTENSION_DECODERS, false);
            // useExtensionRenderers always returns true here, so the mode is PREFER when the
            // intent asks for it and ON otherwise, never OFF.
            int extensionRendererMode =
                    useExtensionRenderers()
                            ? (preferExtensionDecoders ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                            : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                            : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
            renderersFactory.setExtensionRendererMode(extensionRendererMode);

            // A new selector is built for every player but seeded with the saved parameters, so
            // track choices made before releasePlayer carry over to the next player.
            trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
            trackSelector.setParameters(trackSelectorParameters);
            lastSeenTrackGroupArray = null;

            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);


            // The player is built from the application context, so it does not hold a reference to
            // this activity.
            player = new SimpleExoPlayer.Builder(
                    getApplicationContext(), renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .build();


            player.addListener(new PlayerEventListener());
            // startAutoPlay is true unless releasePlayer saved a paused state through
            // updateStartPosition.
            player.setPlayWhenReady(startAutoPlay);
            player.addAnalyticsListener(new EventLogger(trackSelector));

            playerView.setPlayer(player);
            playerView.setPlaybackPreparer(this);


            debugViewHelper = new DebugTextViewHelper(player, debugTextView);
            debugViewHelper.start();

            MediaSource[] mediaSources = new MediaSource[uris.length];
            for (int i = 0; i < uris.length; i++) {
                // For verimatrix channels getDrmSessionManager runs once per URI and may already
                // have called finish() and returned null. Other channels use the default.
                mediaSources[i] = buildMediaSource(uris[i], extensions[i],
                        channelObject != null && "verimatrix".equals(channelObject.drm_platform) ? getDrmSessionManager() : null);
            }

            // The ACTION_VIEW branch above always builds exactly one URI, so index 0 is the only
            // source.
            mediaSource = mediaSources[0];

            String adTagUrl = PrefsHelper.getInstance().getString(BraradexCacheKey.VAST_AD_URL, "");

            // Runs only when the stored counter equals SHOW_AD_AFTER_ACTIONS (8) exactly and ads
            // are allowed. For example, a counter of 8 enters the branch, while 7 or 9 skips to
            // releasing the ads loader.
            if (adTagUrl != null && PrefsHelper.getInstance().getInt(BraradexCacheKey.ADMOB_ACTIONS, DEFAULT_INT_VALUE) == SHOW_AD_AFTER_ACTIONS && GET_ADS) {

                if ((Utils.isClient(Client.BRARADEX) && (Utils.isBox() || Utils.isSmartTv())) || Utils.isClient(Client.YESNET)) {

                    // reset the action counter
                    PrefsHelper.getInstance().setValue(BraradexCacheKey.ADMOB_ACTIONS, 0);

                    Uri adTagUri = Uri.parse(adTagUrl);
                    // Keeps the existing loader when the tag URI is unchanged. A new URI releases
                    // it and is recorded in loadedAdTagUri.
                    if (!adTagUri.equals(loadedAdTagUri)) {
                        releaseAdsLoader();
                        loadedAdTagUri = adTagUri;
                    }
                } else {
                    releaseAdsLoader();
                }

            } else {
                releaseAdsLoader();
            }
        }

        // The catch-up flag is a static on the superclass, so it applies to whatever stream is
        // open. Live channels are prepared only after onPlayerOpened approves the current channel.
        if (LiveTvPlayerSuperclass.isCatchupStream) {
            preparePlayer();
        } else if (onPlayerOpened(channelObject)) {
            preparePlayer();
        }
    }

    /**
     * Requires a non-null player and mediaSource, so it runs only after openPlayer has built them.
     */
    private void preparePlayer() {
        boolean haveStartPosition = startWindow != C.INDEX_UNSET;

        if (haveStartPosition) {
            // The seek comes before setMediaSource with resetPosition false, so the new source
            // starts at the saved spot. For example, window 0 and position 12000 resume twelve
            // seconds in.
            player.seekTo(startWindow, startPosition);
        }
        player.setMediaSource(mediaSource, false);
        player.prepare();
        updateButtonVisibilities();
        // Without a saved position, playback moves to the default position of the current window.
        if (!haveStartPosition) {
            player.seekToDefaultPosition();
        }
        inErrorState = false;
    }

    /**
     * Asks the view model for a token for the channel's contentId and observes the answer. Only
     * status_code 200 stores the token in vmxToken and opens the player; any other status leaves
     * playback unstarted.
     */
    private void updateVmxId() {
        System.out.println("Exo test +++ " + channelObject.contentId);
        braradexViewModel.setVmxId(channelObject.contentId).observe(this, object -> {
            System.out.println("Exo test +++ status " + String.valueOf(object.get("status_code")));

            // The response must hold status_code and, on 200, response_object.token; a missing
            // member throws when it is read.
            if (object.get("status_code").getAsInt() == 200) {
                vmxToken = object.get("response_object").getAsJsonObject().get("token").getAsString();
                System.out.println("Exo test +++ token received");
                openPlayer();
            }else{
                System.out.println("Exo test +++ NULL");
            }
        });
    }

    /**
     * Token sent as the Authorization header on license requests; updateVmxId sets it before
     * openPlayer runs.
     */
    private String vmxToken = "";

    /**
     * Returns a Widevine session manager whose license requests carry vmxToken. When none can be
     * built, it shows a toast, finishes the activity and returns null.
     */
    private DefaultDrmSessionManager getDrmSessionManager() {

        // Passed to buildDrmSessionManagerV18 as one name/value pair.
        String[] keyRequestPropertiesArray = new String[]{"Authorization",vmxToken };

        DefaultDrmSessionManager drmSessionManager = null;
        int errorStringId = R.string.error_drm_unsupported_scheme;
        try {
            UUID drmSchemeUuid = Util.getDrmUuid("widevine");
            if (drmSchemeUuid != null) {
                drmSessionManager =buildDrmSessionManagerV18(drmSchemeUuid, "https://multidrm.vsaas.verimatrixcloud.net/widevine", keyRequestPropertiesArray, false);
                errorStringId = R.string.error_drm_unknown;
            }
        } catch (UnsupportedDrmException e) {
            errorStringId = e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME ? R.string.error_drm_unsupported_scheme : R.string.error_drm_unknown;
        }
        // Shows the unsupported-scheme message when the scheme or UUID is unsupported, and the
        // unknown-DRM message for any other failure.
        if (drmSessionManager == null) {
            showToast(errorStringId);
            finish();
        }

        return drmSessionManager;
    }

    /**
     * The stream type comes from the URI, or from overrideExtension when it is given. For example,
     * a path ending in .m3u8 yields TYPE_HLS and an HLS source, .mpd yields DASH, and other media
     * falls to a progressive source. Any other type throws IllegalStateException.
     */
    private MediaSource buildMediaSource(Uri uri, String overrideExtension, DrmSessionManager drmSessionManager) {
        @C.ContentType
        int type = Util.inferContentType(uri, overrideExtension);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory).setDrmSessionManager(drmSessionManager).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory).setDrmSessionManager(drmSessionManager).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).setDrmSessionManager(drmSessionManager).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).setDrmSessionManager(drmSessionManager).createMediaSource(MediaItem.fromUri(uri));
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }


    /**
     * Order matters: track parameters and position are read from the player before release, since
     * afterwards the player field is null. The view pause, ads-loader detach and DRM release run
     * even when no player exists.
     */
    @Override
    public void releasePlayer() {
        if (playerView != null) {
            playerView.onPause();
        }

        if (player != null) {
            // Keeps the user's track choices for the next player built by openPlayer.
            updateTrackSelectorParameters();
            updateStartPosition();
            debugViewHelper.stop();
            debugViewHelper = null;
            player.release();
            player = null;
            trackSelector = null;
        }

        if (adsLoader != null) {
            adsLoader.setPlayer(null);
        }

        // Always releases the DRM object last, after the player that used it.
        releaseMediaDrm();
    }

    /**
     * Does nothing without an ads loader. Otherwise it also forgets the loaded tag URI and clears
     * the player's overlay views.
     */
    private void releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
            loadedAdTagUri = null;
            playerView.getOverlayFrameLayout().removeAllViews();
        }

    }

    private void releaseMediaDrm() {
        if (mediaDrm != null) {
            mediaDrm.release();
            mediaDrm = null;
        }
    }

    /**
     * Unlike updateResumePosition, this saves the play/pause state, uses the content position
     * clamped at 0, and keeps it even for non-seekable windows.
     */
    private void updateStartPosition() {
        if (player != null) {
            startAutoPlay = player.getPlayWhenReady();
            startWindow = player.getCurrentWindowIndex();
            startPosition = Math.max(0, player.getContentPosition());
        }
    }

    /**
     * Unlike clearResumePosition, this also resets autoplay to true.
     */
    private void clearStartPosition() {
        startAutoPlay = true;
        startWindow = C.INDEX_UNSET;
        startPosition = C.TIME_UNSET;
    }

    /**
     * Receives player callbacks for every player that openPlayer builds.
     */
    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            // Each state change ends by refreshing the track button, since track availability can
            // change with the state.
            if (playbackState == Player.STATE_ENDED) {
                showControls();
            } else if (playbackState == Player.STATE_IDLE && playWhenReady) {
                // An IDLE state while playback is wanted turns off the generic video-error toast
                // for the rest of the activity's life.
                videoErrorShow = false;
            } else if (playbackState == Player.STATE_READY) {
                // Runs on every transition into READY, including recovery after rebuffering, so
                // the load-time and channel-change logs can be sent again for the same channel.
                initLogs();
            }

            updateButtonVisibilities();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            if (inErrorState) {
                // A seek while in the error state: remember the new position for a retry.
                updateResumePosition();
            }
        }

        /**
         * Builds a decoder-specific message when a renderer failed to initialise a decoder and
         * otherwise falls back to the generic toast. It logs the error, then either forgets or
         * saves the resume position. The player is not rebuilt here; the next openPlayer or
         * preparePlayback call prepares it again.
         */
        @Override
        public void onPlayerError(ExoPlaybackException e) {
            String errorString = null;
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();

                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) cause;
                    // A null codecInfo means no decoder was instantiated: the decoder query
                    // failed, a secure decoder was needed, or none exists for the MIME type.
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString = getString(R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                        } else {
                            errorString = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString = getString(R.string.error_instantiating_decoder, decoderInitializationException.codecInfo.name);
                    }
                }
            }
            // The decoder message, when found, always wins; the generic toast is used only while
            // videoErrorShow is still true.
            if (errorString != null) {
                showToast(errorString);
            } else if (videoErrorShow) {
                showToast(getResources().getString(R.string.videoerror));
            }
            // errorString is null for anything other than a decoder initialisation failure.
            sendLogChannelError( errorString,e.type);

            inErrorState = true;
            // A live stream that fell behind its window drops the saved position so the next
            // preparation goes to the default live position. Other errors save the position and
            // show the generic toast regardless of videoErrorShow.
            if (isBehindLiveWindow(e)) {
                clearResumePosition();
            } else {
                updateResumePosition();
                updateButtonVisibilities();
                showControls();
                showToast(getResources().getString(R.string.videoerror));
            }
        }


        /**
         * Checks video and audio support once per new track group array and refreshes the extra
         * button every time tracks change.
         */
        @Override
        @SuppressWarnings("ReferenceEquality")
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            updateButtonVisibilities();

            // Reference inequality, not equals, is enough here because the player supplies a new
            // array when the tracks change.
            if (trackGroups != lastSeenTrackGroupArray) {
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    if (mappedTrackInfo.getTypeSupport(
                            C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        showToast(R.string.error_unsupported_video);
                    }
                    if (mappedTrackInfo.getTypeSupport(
                            C.TRACK_TYPE_AUDIO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        showToast(R.string.error_unsupported_audio);
                    }
                }
                lastSeenTrackGroupArray = trackGroups;
            }
        }
    }

    /**
     * Supplies PlayerView's error text using the same decoder checks as onPlayerError, falling
     * back to the generic error string. The first value of the returned pair is always 0.
     */
    private class PlayerErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            String errorString = getString(R.string.error_generic);
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) cause;
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString = getString(R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                        } else {
                            errorString = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString = getString(R.string.error_instantiating_decoder, decoderInitializationException.codecInfo.name);
                    }
                }
            }
            return Pair.create(0, errorString);
        }
    }

    /**
     * Keeps the window index, but the position only for seekable windows. A live window that is
     * not seekable stores C.TIME_UNSET, so the next seek uses the window's default position.
     */
    private void updateResumePosition() {
        startWindow = player.getCurrentWindowIndex();
        startPosition = player.isCurrentWindowSeekable() ? Math.max(0, player.getCurrentPosition()) : C.TIME_UNSET;
    }

    /**
     * Leaves startAutoPlay unchanged, so a paused state saved earlier still applies to the next
     * player.
     */
    private void clearResumePosition() {
        startWindow = C.INDEX_UNSET;
        startPosition = C.TIME_UNSET;
    }


    /**
     * Does nothing after releasePlayer has cleared the selector.
     */
    private void updateTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.getParameters();
        }
    }

    /**
     * Hides the button and label first, so they stay hidden when there is no player, no mapped
     * track info or no renderer worth a choice. One button is shared by all renderers, so each
     * qualifying renderer overwrites its icon, tag and click handler, and the last qualifying
     * renderer in index order is the one shown.
     */
    private void updateButtonVisibilities() {

        exoPlayerExtraButton.setVisibility(View.GONE);

        if (!Utils.isMobile()) {
            exoPlayerExtraTextView.setVisibility(View.GONE);
        }

        if (player == null) {
            return;
        }


        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }

        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);

            if (trackGroups.length == 0) {
                continue;
            }

            if (!showDefaultOptionsMultiProfile) {
                // Unless showDefaultOptionsMultiProfile is set, a renderer with exactly one group
                // holding exactly one track is skipped because it offers nothing to choose. For
                // example, one audio group with two languages still shows the button.
                if (!(trackGroups.length != 1 || trackGroups.get(0).length != 1)) {
                    continue;
                }
            }

            // Renderer types other than audio, video and text skip the rest of the loop and leave
            // the button as it was.
            int trackType = player.getRendererType(i);
            int buttonLabelId = 0;

            switch (trackType) {


                case C.TRACK_TYPE_AUDIO:
                    buttonLabelId = R.string.audio;
                    exoPlayerExtraButton.setBackgroundResource(R.drawable.exoplayer_audio_button);
                    break;
                case C.TRACK_TYPE_VIDEO:
                    buttonLabelId = R.string.video;
                    exoPlayerExtraButton.setBackgroundResource(R.drawable.exoplayer_video_button);
                    break;
                case C.TRACK_TYPE_TEXT:
                    buttonLabelId = R.string.text;
                    // With selectDefaultSubtitles set, the text track dialog opens once per new
                    // set of text tracks.
                    if (selectDefaultSubtitles && !trackGroups.equals(defaultSubtitlesTrackGroups)) {
                        defaultSubtitlesTrackGroups = trackGroups;
                        selectDefaultSubtitles(getString(R.string.text), i);
                        refreshSubtitlesButtonTint();
                    }
                    exoPlayerExtraButton.setBackgroundResource(R.drawable.exoplayer_text_button);
                    break;
                default:
                    continue;
            }

            // The renderer index is stored in the button's tag, and every click handler reads it
            // back from there.
            int groupIndex = i;
            int labelId = buttonLabelId;
            exoPlayerExtraButton.setTag(groupIndex);
            exoPlayerExtraButton.setVisibility(View.VISIBLE);
            // On mobile this handler stays. On other devices it is replaced below by one that
            // takes its title from the label text.
            exoPlayerExtraButton.setOnClickListener(v -> clickMultiProfileButton(getString(labelId), (Integer) v.getTag()));

            // On non-mobile devices the label, the surrounding layout and the button all open the
            // same choice for the renderer index in the button's tag.
            if (!Utils.isMobile()) {

                exoPlayerExtraTextView.setText(buttonLabelId);
                exoPlayerExtraTextView.setVisibility(View.VISIBLE);

                exoPlayerExtraTextView.setOnClickListener(v -> clickMultiProfileButton(exoPlayerExtraTextView.getText(), (Integer) exoPlayerExtraButton.getTag()));


                exoPlayerLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickMultiProfileButton(exoPlayerExtraTextView.getText(), (Integer) exoPlayerExtraButton.getTag());
                    }
                });

                exoPlayerExtraButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickMultiProfileButton(exoPlayerExtraTextView.getText(), (Integer) exoPlayerExtraButton.getTag());
                    }
                });

            }
        }
    }


    /**
     * Both flags are fixed when the activity object is constructed and are true only for the PES
     * client.
     */
    private boolean showDefaultOptionsMultiProfile = Utils.isClient(Client.PES);
    private boolean selectDefaultSubtitles = Utils.isClient(Client.PES);
    private TrackGroupArray defaultSubtitlesTrackGroups;


    /**
     * groupIndex is a renderer index. When it is a text renderer and selectDefaultSubtitles
     * is set, the subtitle view is toggled instead of opening a dialog.
     */
    private void clickMultiProfileButton(CharSequence title, int groupIndex) {
        // For the PES client, a text renderer toggles the subtitle view instead of opening a
        // dialog. groupIndex is the renderer index taken from the button's tag.
        if (selectDefaultSubtitles && player != null && player.getRendererType(groupIndex) == C.TRACK_TYPE_TEXT) {
            toggleSubtitles();
            return;
        }

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            int trackType = mappedTrackInfo.getRendererType(groupIndex);
            boolean isVideo = trackType == C.TRACK_TYPE_VIDEO;
            TrackSelectionDialogBuilder dialogBuilder = new TrackSelectionDialogBuilder(this, title, trackSelector, groupIndex);
            dialogBuilder.setTheme(R.style.CustomAlertDialogStyle);
            // && binds tighter than ||, so adaptive selection is allowed for video, and for audio
            // only when the stream has no video tracks, as in an audio-only channel.
            dialogBuilder.setAllowAdaptiveSelections(isVideo || trackType == C.TRACK_TYPE_AUDIO && mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS);
            dialogBuilder.build().show();
        }
    }

    /**
     * Opens the standard track dialog for the renderer without the custom theme that
     * clickMultiProfileButton applies; it does nothing while no track info is mapped.
     */
    private void selectDefaultSubtitles(CharSequence title, int groupIndex) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null)
            new TrackSelectionDialogBuilder(this, title, trackSelector, groupIndex).build().show();
    }


    /**
     * The subtitle view's own visibility is the on/off state; no separate flag is kept.
     */
    private void toggleSubtitles() {
        playerView.getSubtitleView().setVisibility(areSubtitlesVisible() ? View.GONE : View.VISIBLE);
        refreshSubtitlesButtonTint();
    }

    private void refreshSubtitlesButtonTint() {
        // Background tints need API 21. The button turns dark blue while subtitles show, and
        // passing null removes the tint when they are hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Utils.isClient(Client.PES))
            exoPlayerExtraButton.setBackgroundTintList(areSubtitlesVisible() ? getResources().getColorStateList(R.color.dark_blue) : null);
    }

    private boolean areSubtitlesVisible() {
        return playerView.getSubtitleView().getVisibility() == View.VISIBLE;
    }


    private void showControls() {
    }


    private void showToast(int messageId) {
        showToast(getString(messageId));
    }

    /**
     * Uses the application context, so toasts shown just before finish() in openPlayer or
     * getDrmSessionManager are not tied to the finishing activity.
     */
    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Always true here, which is why openPlayer never selects EXTENSION_RENDERER_MODE_OFF.
     */
    public boolean useExtensionRenderers() {
        return true;
    }


    /**
     * Stops playback before the interstitial shows and resets the action counter. When the ad
     * closes, the listener set in onCreate plays channelAfterAd.
     */
    private void showAdOnChannelChange() {
        releasePlayer();
        adMobUtil.showAd();
        PrefsHelper.getInstance().setValue(BraradexCacheKey.ADMOB_ACTIONS, 0);
    }


    /**
     * Called on each READY state. A channel-change log is sent only when a previous startup time
     * exists, and the live-TV play-time log is sent once, when liveTVStartupTime is first set. For
     * example, the first READY sends only the load time and play time, while a later channel's
     * READY also sends the change log.
     */
    private void initLogs(){
        sendLogLiveChannelLoadingTime();
        if (channelStartupTime != 0){
            sendChannelChangeLog();
        }
        channelStartupTime = System.currentTimeMillis();
        if (liveTVStartupTime == 0){
            liveTVStartupTime = System.currentTimeMillis();
            sendLogLiveTVPlayTime();
        }
    }

    /**
     * Immutable holder for one DRM setup: scheme UUID, license URL, key request properties and the
     * multi-session flag.
     */
    private static final class DrmInfo {

        public final UUID drmSchemeUuid;
        public final String drmLicenseUrl;
        public final String[] drmKeyRequestProperties;
        public final boolean drmMultiSession;

        public DrmInfo(
                UUID drmSchemeUuid,
                String drmLicenseUrl,
                String[] drmKeyRequestProperties,
                boolean drmMultiSession) {
            this.drmSchemeUuid = drmSchemeUuid;
            this.drmLicenseUrl = drmLicenseUrl;
            this.drmKeyRequestProperties = drmKeyRequestProperties;
            this.drmMultiSession = drmMultiSession;
        }

        // Maps a DRM scheme name, or a UUID string, to its UUID.
        private UUID getDrmUuid(String typeString) throws ParserException {
            // Matching ignores case, so "Widevine" and "WIDEVINE" both give C.WIDEVINE_UUID. Any
            // other name must parse as a UUID string, or a ParserException naming the value is
            // thrown.
            switch (Ascii.toLowerCase(typeString)) {
                case "playready":
                    return C.PLAYREADY_UUID;
                case "widevine":
                    return C.WIDEVINE_UUID;
                case "clearkey":
                    return C.CLEARKEY_UUID;
                default:
                    try {
                        return UUID.fromString(typeString);
                    } catch (RuntimeException e) {
                        throw new ParserException("Unsupported drm type: " + typeString);
                    }
            }
        }

    }

    @Override
    protected TVChannelObject getChannel() {
        return channelObject;
    }

    /**
     * Returns the current video format as "widthxheight", for example "1920x1080", or "-1" when
     * there is no player or no video format.
     */
    @Override
    public String getResolution() {

        if (this.player != null && this.player.getVideoFormat() != null) {
            return (this.player.getVideoFormat().width + "x" + this.player.getVideoFormat().height);
        } else {
            return "-1";
        }
    }

    @Override
    public String getBandwidth() {
        // Uses the shared meter the player reports transfers to and returns its estimate in bits
        // per second as text.
        DefaultBandwidthMeter defaultBandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this);
        return String.valueOf(defaultBandwidthMeter.getBitrateEstimate());
    }
}
