package com.braradex.braradex.webtv.players;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.braradex.braradex.webtv.database.objects.SettingsObject;
import com.braradex.braradex.webtv.network.mvvm.models.CurrentPlayer;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.players.default_player.PlayerActivity;
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerActivity;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Utils;

/**
 * Entry of live TV (data Utils.LIVE_TV, Utils.CATCHUP_TV or Utils.INFO_CHANNEL; the channel is in
 * the LAST_CHANNEL_VIEWED preference): takes the account's player and PIN from the server's
 * settings (as DashboardActivity stores them; the stored ones when the server can't answer), opens
 * the player chosen, the platform player for "defaultPlayer", ExoPlayer otherwise, and steps
 * aside. A result asked of this activity is answered by the player.
 */
public class ChannelActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ViewModelProvider(this).get(BraradexViewModel.class).getSettingsObservable().observe(this, settings -> {
            if (settings != null && settings.isSuccessful() && settings.response_object != null && !settings.response_object.isEmpty()) {
                SettingsObject current = settings.response_object.get(0);
                PrefsHelper.getInstance().setValue(BraradexCacheKey.PLAYER, current.player);
                PrefsHelper.getInstance().setValue(BraradexCacheKey.PIN, current.pin);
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
