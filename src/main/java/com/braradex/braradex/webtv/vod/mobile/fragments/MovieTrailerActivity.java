/*
 * Full-screen activity that plays a YouTube trailer. It reduces the "movieTrailer" extra to a
 * video id. It then takes the player fragment declared in its layout, initializes it, and cues
 * that id once the player reports success. Nothing is shown if initialization fails.
 */
package com.braradex.braradex.webtv.vod.mobile.fragments;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.braradex.braradex.webtv.R;

public class MovieTrailerActivity extends AppCompatActivity{

    YouTubePlayerFragment youTubePlayerFragment;
    private String movieUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_youtube_movie);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if(getIntent() != null){
            movieUrl = getIntent().getExtras().getString("movieTrailer","");
            if(movieUrl != null ){
                // keep only the video id that follows "v="
                int videoIdStart = movieUrl.lastIndexOf("v=");
                if (videoIdStart >= 0) {
                    movieUrl = movieUrl.substring(videoIdStart + 2);
                }
            }else{
                movieUrl = "4CbLXeGSDxg";
            }

        }else{
            movieUrl = "4CbLXeGSDxg";
        }

        youTubePlayerFragment = (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.youtubeFrameFragment);

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.youtubeFrameFragment,youTubePlayerFragment);
        fragmentTransaction.commit();
        youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY",
                new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

                        // b tells whether the player was restored from saved state. Only a fresh
                        // player hides its fullscreen button and cues the video, which loads it
                        // without starting playback.
                        if (!b) {
                            youTubePlayer.setShowFullscreenButton(false);
                            youTubePlayer.cueVideo(movieUrl);
                        }
                    }
                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        youTubePlayerFragment.onDestroy();
    }
}
