/*
 * Builds a new ExoPlayer each time the fragment starts and releases it each time the fragment
 * stops, so no player outlives the started period. onCreateView must run first, because onStart
 * attaches the player to the view found there. The media source uses the application's data source
 * factory from ExoUtils. If there are no arguments or the URL is empty, onStart returns early and
 * the view is left without a player.
 */
package com.braradex.braradex.webtv.players.exoplayer;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.braradex.braradex.webtv.R;

/**
 * The hotel dashboard's video: plays the "videoUrl" argument muted and in a loop, without controls,
 * while the fragment is started.
 */
public class HotelExoplayerFragment extends Fragment {

    private PlayerView playerView;
    private SimpleExoPlayer player;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_exoplayer, container, false);
        playerView = view.findViewById(R.id.hotel_player_view);
        playerView.setUseController(false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        String videoUrl = getArguments() != null ? getArguments().getString("videoUrl") : null;
        if (videoUrl == null || videoUrl.isEmpty()) {
            // Returning here leaves player null, and onStop checks for null before releasing.
            return;
        }
        player = new SimpleExoPlayer.Builder(requireContext())
                .setMediaSourceFactory(new DefaultMediaSourceFactory(ExoUtils.getDataSourceFactory(requireContext())))
                .build();
        // REPEAT_MODE_ALL restarts the single media item when it ends, which produces the loop.
        // Volume 0 mutes it.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setVolume(0f);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)));
        player.setPlayWhenReady(true);
        // prepare comes after the item and playWhenReady are set, so playback starts as soon as
        // enough is buffered.
        player.prepare();
        playerView.setPlayer(player);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            // The view is detached before release so it no longer holds a released player. Setting
            // the field to null lets the next onStart build a new player and keeps a second onStop
            // from releasing the same one twice.
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
