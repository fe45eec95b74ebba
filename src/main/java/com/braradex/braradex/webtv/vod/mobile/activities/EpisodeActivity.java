/*
 * A dialog-style screen that shows one episode's title and description from Intent extras and
 * plays the episode on request. Play asks the view model for the episode's details. When its
 * stream needs a token, a token request runs first and its extra data is appended to the stream
 * URL. The activity then opens VisualOn or ExoPlayer with the Card as JSON and closes. Cancel only
 * closes the screen.
 */
package com.braradex.braradex.webtv.vod.mobile.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.SendAnalyticsLogs;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.CurrentPlayer;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerVodActivity;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.visualon.VisualonPlayerVod;

public class EpisodeActivity extends AppCompatActivity {

    /**
     * These are the extra keys that a caller must put in the launching Intent. The title and
     * description are read in onCreate, and the id when Play is pressed.
     */
    public  static final String EPISODE_ID = "episode_id";
    public  static final String EPISODE_DESCRIPTION = "episode_description";
    public  static final String EPISODE_TITLE = "episode_title";

    @BindView(R.id.episode_title)
    public TextView title;
    @BindView(R.id.episode_description)
    public TextView description;
    @BindView(R.id.play_episode)
    public Button playButton;
    @BindView(R.id.cancel_episode)
    public Button cancel;

    private Card vodCard;
    private BraradexViewModel braradexViewModel;
    /**
     * The extras are kept so the Play handler can read the episode id later. Launching with no
     * extras makes onCreate throw a NullPointerException.
     */
    Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episode);
        ButterKnife.bind(this);

        //Retrieve the data from the previous act
        extras = getIntent().getExtras();
        braradexViewModel = new ViewModelProvider(EpisodeActivity.this).get(BraradexViewModel.class);
        title.setText(extras.getString(EPISODE_TITLE));
        description.setText(extras.getString(EPISODE_DESCRIPTION));
        playButton.setText(R.string.play);
        cancel.setText(R.string.cancel);

    }

    @OnClick({R.id.play_episode,R.id.cancel_episode})
    public void onButtonClicked(View v) {
        switch (v.getId()) {
            case R.id.play_episode:
                // A missing EPISODE_ID extra reads as 0 and is still sent to the view model.
                getEpisodeDetail(extras.getInt(EPISODE_ID));
                break;
            case R.id.cancel_episode:
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void getEpisodeDetail(int episodeId){
        braradexViewModel.getVodTvShowEpisodeDetail(episodeId).observe(EpisodeActivity.this, vodInformation -> {
            // An unsuccessful or empty reply does nothing, and the screen stays open. Only the
            // first item is used.
            if(vodInformation.isSuccessful() && vodInformation.getVodItems().size() != 0){
                vodCard = (Card) vodInformation.getVodItems().get(0);

                // A stream that needs a token must be signed before playback. Otherwise it plays
                // straight away.
                if (vodCard.getVodStream().hasToken()) {
                    setTokenUrl();
                } else {
                    playVideo();
                }
            }
        });
    }

    private void playVideo() {
        // A null or empty URL counts as a missing stream, and the user gets an alert instead of a
        // player.
        if (vodCard.getVodStream().getUrl() != null && !vodCard.getVodStream().getUrl().equalsIgnoreCase("")) {

            // The player setting picks VisualOn or ExoPlayer. Both get the same Card serialised to
            // JSON under "movieJson".
            if (Utils.isPlayer(CurrentPlayer.visualOn)) {
                intentVisualon();
            } else {
                Intent intent = new Intent(Utils.getContext(), ExoPlayerVodActivity.class);
                intent.putExtra("movieJson", new Gson().toJson(vodCard));
                startActivity(intent);
            }

        } else {
            new AlertDialog.Builder(Utils.getContext()).setMessage(R.string.stream_missing).setCancelable(true).show();
            // The error is logged under the VOD category with fixed values and -1 placeholders.
            SendAnalyticsLogs.logVodErrors(
                    "VOD",
                    "2132018196",
                    "testUrlNewVodMobile",
                    "exoplayer",
                    "-1",
                    "-1");
        }
        // The activity finishes on both paths, so it also closes right after showing the
        // missing-stream alert.
        finish();
    }

    private void setTokenUrl() {
        braradexViewModel.getStreamToken(vodCard.getVodStream().getTokenUrl()).observe(EpisodeActivity.this, authorizationTokenResponse -> {
            // A null token reply is ignored, so no player opens and the screen stays up.
            if (authorizationTokenResponse == null) return;

            // The trimmed extra data is appended to the stream URL as it is, with no separator
            // added. Playback then continues with the signed URL.
            vodCard.getVodStream().setUrl(vodCard.getVodStream().getUrl().concat(authorizationTokenResponse.getExtraData().trim()));

            playVideo();
        });
    }

    /**
     * The Activity starts VisualonPlayerVod, but the start request goes through the shared context
     * from Utils, not through this Activity.
     */
    private void intentVisualon() {
        Intent intent = new Intent(EpisodeActivity.this, VisualonPlayerVod.class);
        intent.putExtra("movieJson", new Gson().toJson(vodCard));
        Utils.getContext().startActivity(intent);
    }

}
