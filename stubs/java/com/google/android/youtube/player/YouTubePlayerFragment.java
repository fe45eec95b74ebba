// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
// registry serves: only the members this app calls. It cannot play videos here.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The player fragment (a framework Fragment, as in the library). Every initialize succeeds, on
 * the main thread, with a player that shows the id of the video it is cued with on a black area
 * (no video is fetched or decoded here).
 */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private TextView screen;
    private String cuedVideoId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        show();
        return screen;
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        YouTubePlayer player = new YouTubePlayer() {
            @Override
            public void setShowFullscreenButton(boolean show) {
            }

            @Override
            public void cueVideo(String videoId) {
                cuedVideoId = videoId;
                show();
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, player, false));
    }

    /** Releases the player: its video goes and the area stays black. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cuedVideoId = null;
        if (screen != null) {
            screen.setText("");
        }
    }

    private void show() {
        if (screen != null && cuedVideoId != null) {
            screen.setText("YouTube video " + cuedVideoId);
        }
    }
}
