package com.braradex.braradex.webtv.players;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity;
import com.braradex.braradex.webtv.network.mvvm.models.CurrentPlayer;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.players.default_player.PlayerActivity;
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerActivity;
import com.braradex.braradex.webtv.util.Utils;

/**
 * Entry of live TV (data Utils.LIVE_TV, Utils.CATCHUP_TV or Utils.INFO_CHANNEL; the channel is in
 * the LAST_CHANNEL_VIEWED preference): stores the server's settings (player, PIN, timeout...)
 * as DashboardActivity stores them (the stored ones when the server can't answer), opens
 * the player chosen, the platform player for "defaultPlayer", ExoPlayer otherwise, and steps
 * aside. A result asked of this activity is answered by the player.
 */
public class ChannelActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ViewModelProvider(this).get(BraradexViewModel.class).getSettingsObservable().observe(this, settings -> {
            if (settings != null && settings.isSuccessful() && settings.status_code == 200 && settings.response_object != null && !settings.response_object.isEmpty()) {
                DashboardActivity.storeSettings(settings);
            }
            openPlayer();
        });
    }

    private void openPlayer() {
        if (isFinishing()) {
            return;
        }
        Intent player = new Intent(getIntent());
        player.setClass(this, Utils.isPlayer(CurrentPlayer.defaultPlayer) ? PlayerActivity.class : ExoPlayerActivity.class);
        player.setAction(ExoPlayerActivity.ACTION_VIEW);
        player.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(player);
        finish();
    }
}
