/*
 * Shows a movie passed in as JSON and plays it either on the device or on a Cast receiver through
 * a PlayerManager that is created in onResume and released in onPause. onCreate first gets the
 * shared CastContext; if that fails because a Dynamite module cannot load, it shows an error
 * layout and returns early, leaving castContext and the player views null so the later callbacks
 * skip the player. Otherwise it sets up the optional spherical stereo mode, subtitle styling, both
 * Cast buttons and a Timer that reports playing time. Back presses first hide the controls and
 * then ask before saving the position and finishing.
 */
package com.braradex.braradex.webtv.vod.mobile.activities;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.gson.Gson;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.util.AlertDialogFocusedButton;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;

import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

public class ExoPlayerVodCastActivity extends AppCompatActivity {

   public static final String MOVIE_URL = "movieUrl";
    public static final String URL = " ";
    private final String TAG = "ExoPlayerVodCastActivity exo cast ";
    private long activityStartTime;
    private AlertDialog.Builder exitMovie;

    /**
     * Shared by logLoop and onDestroy; its tasks run on the Timer's own background thread, not the
     * main thread.
     */
    Timer vodSceen = new Timer();

    // For mono.
    public static final String SPHERICAL_STEREO_MODE_MONO = "mono";
    // For top-bottom 3D.
    public static final String SPHERICAL_STEREO_MODE_TOP_BOTTOM = "top_bottom";
    // For left-right 3D.
    public static final String SPHERICAL_STEREO_MODE_LEFT_RIGHT = "left_right";

    // Intent extra holding the spherical stereo mode.
    public static final String SPHERICAL_STEREO_MODE_EXTRA = "spherical_stereo_mode";

    private PlayerManager playerManager;
    private PlayerView localPlayerView;
    private MediaRouteButton mediaRouteButton;
    private MediaRouteButton mediaRouteButtonCast;
    private PlayerControlView castControlView;

    private CastContext castContext;
    public Card card;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String sphericalStereoMode = getIntent().getStringExtra(SPHERICAL_STEREO_MODE_EXTRA);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // getSharedInstance signals failure with a RuntimeException, so the cause chain is walked
        // to tell a module loading failure, which gets the error layout, from any other error,
        // which is rethrown.
        try {
            castContext = CastContext.getSharedInstance(this);
        } catch (RuntimeException e) {
            Throwable cause = e.getCause();
            while (cause != null) {
                if (cause instanceof DynamiteModule.LoadingException) {
                    setContentView(R.layout.cast_context_error_message_layout);
                    return;
                }
                cause = cause.getCause();
            }
            // Unknown error. We propagate it.
            throw e;
        }

        setContentView(R.layout.vod_cast_activity);
        localPlayerView =  findViewById(R.id.local_player_view);
        // Focus on the player view lets key events from a remote or D-pad reach the player
        // controls.
        localPlayerView.requestFocus();

        // Only the three known mode strings are accepted; any other value shows a toast and closes
        // the activity. The cast below requires the player's video surface to be a
        // SphericalGLSurfaceView.
        if (sphericalStereoMode != null) {
            int stereoMode;
            if (SPHERICAL_STEREO_MODE_MONO.equals(sphericalStereoMode)) {
                stereoMode = C.STEREO_MODE_MONO;
            } else if (SPHERICAL_STEREO_MODE_TOP_BOTTOM.equals(sphericalStereoMode)) {
                stereoMode = C.STEREO_MODE_TOP_BOTTOM;
            } else if (SPHERICAL_STEREO_MODE_LEFT_RIGHT.equals(sphericalStereoMode)) {
                stereoMode = C.STEREO_MODE_LEFT_RIGHT;
            } else {
                Toast.makeText(this, R.string.error_unrecognized_stereo_mode, Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            ((SphericalGLSurfaceView) localPlayerView.getVideoSurfaceView()).setDefaultStereoMode(stereoMode);
        }

        castControlView = findViewById(R.id.cast_control_view);
        String movieJson = getIntent().getStringExtra("movieJson");
        // The parsed card is used again in onResume, where it is handed to PlayerManager, and its
        // subtitle list decides whether captions can be toggled.
        card = new Gson().fromJson(movieJson, Card.class);
        if (!card.getVodSubtitle().isEmpty()) {
            configureSubtitleView();
        }

        // Clicks do nothing when the card has no subtitle tracks, so the player is only asked to
        // toggle captions when there is something to show.
        findViewById(R.id.exo_subtitles_custom).setOnClickListener(view -> {
            if (!card.getVodSubtitle().isEmpty()) {
                playerManager.onClosedCaptionsClicked();
            }
        });
        // Start time for the durations that logLoop reports; it must be set before the timer is
        // scheduled.
        activityStartTime = System.currentTimeMillis();
        logLoop();
        mediaRouteButton = findViewById(R.id.media_route_button);
        mediaRouteButton.setVisibility(View.VISIBLE);
        CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton);

        mediaRouteButtonCast = findViewById(R.id.media_route_button_cast);
        mediaRouteButtonCast.setVisibility(View.VISIBLE);
        CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButtonCast);

    }

    @Override
    public void onBackPressed() {
        // localPlayerView is still null when onCreate showed the Cast error layout, so the default
        // back behaviour applies.
        if (localPlayerView == null) {
            super.onBackPressed();
            return;
        }
        if (localPlayerView.isControllerVisible()) {
            localPlayerView.hideController();
        } else {
            exitMovie();
        }
    }


    /**
     * On API 21 and later the dialog uses the AlertDialogCustom style. It cannot be cancelled, so
     * only the yes and no buttons close it; yes saves the position and finishes.
     */
    public void exitMovie() {
        //custom dialog
        if (Build.VERSION.SDK_INT > 20) {
            exitMovie = new AlertDialogFocusedButton(this, R.style.AlertDialogCustom);
        } else {
            exitMovie = new AlertDialogFocusedButton(this);
        }
        exitMovie.setMessage(getString(R.string.stopvod))
                .setIcon(R.drawable.braradex_logo_icon)
                .setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss())
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> savePosition()).setCancelable(false)
                .show();
    }

    private void savePosition() {
        // The position must be saved before finish, since onPause releases the player.
        playerManager.savePosition();
        finish();
    }

    /**
     * Moves the subtitle track whose title equals the card's default language to index 0. It is
     * skipped when there is only one track or the first is already the default. Example: titles
     * [en, fr, de] with default de swap index 2 with 0, giving [de, fr, en].
     */
    private void configureSubtitleView() {
        findViewById(R.id.exo_subtitles_custom).setVisibility(View.VISIBLE);
       if(card.getVodSubtitle().size()>1 && !card.getVodSubtitle().get(0).getTitle().equals(card.getDefaultLanguage())){
            for(int i=0;i<card.getVodSubtitle().size();i++){
                if(card.getVodSubtitle().get(i).getTitle().equals(card.getDefaultLanguage())){
                    Collections.swap(card.getVodSubtitle(),0,i);
                }
            }
        }
        // Captions are white text in the bundled font with a dark outline and transparent
        // background and window, sized at 0.0533 of the view's height.
        int whiteColor = getResources().getColor(R.color.White1);
        int blackColor = Color.argb(255, 43, 43, 43);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/JosefinSans-Regular.ttf");
        CaptionStyleCompat captionStyleCompat = new CaptionStyleCompat(whiteColor, Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_OUTLINE, blackColor, typeface);
        localPlayerView.getSubtitleView().setStyle(captionStyleCompat);
        localPlayerView.getSubtitleView().setFractionalTextSize(0.0533f);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, TAG + "onResume");

        if (castContext == null) {
            return;
        }

        // A new manager is built on every resume and released on every pause, so one exists only
        // while the activity is in the foreground.
        playerManager =
                PlayerManager.createPlayerManager(localPlayerView, castControlView, this, castContext, card);


    }

    @Override
    public void onPause() {

        super.onPause();
        if (castContext == null) {
            return;
        }
        playerManager.release();
    }

    @Override
    public void onDestroy() {
        vodSceen.cancel();
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The view hierarchy handles keys first; PlayerManager sees only the events nothing else
        // consumed.
        return super.dispatchKeyEvent(event) || (playerManager != null && playerManager.dispatchKeyEvent(event));
    }
    /**
     * The interval is read in seconds, with a default of 600, and converted to milliseconds. With
     * the default, the first report comes at 600000 ms and the task then repeats at that fixed
     * rate. Each run logs the milliseconds elapsed since activityStartTime.
     */
    public void logLoop() {
        int logEventInterval = PrefsHelper.getInstance().getInt(BraradexCacheKey.LOG_EVENT_INTERVAL, 600);

        vodSceen.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                long currentTimeStamp = System.currentTimeMillis();
                long playDuration = currentTimeStamp - activityStartTime;
                playerManager.logMovie("play", playDuration, "screen");

            }
        }, logEventInterval*1000, logEventInterval*1000);

    }

}
