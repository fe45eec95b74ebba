package com.braradex.braradex.webtv.players;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.braradex.braradex.webtv.network.mvvm.models.CurrentPlayer;
import com.braradex.braradex.webtv.players.default_player.PlayerActivity;
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerActivity;
import com.braradex.braradex.webtv.util.Utils;

/**
 * Entry of live TV (data Utils.LIVE_TV, Utils.CATCHUP_TV or Utils.INFO_CHANNEL; the channel is in
 * the LAST_CHANNEL_VIEWED preference): opens the player chosen in the settings, the platform
 * player for "defaultPlayer", ExoPlayer otherwise, and steps aside. A result asked of this
 * activity is answered by the player.
 */
public class ChannelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent player = new Intent(getIntent());
        player.setClass(this, Utils.isPlayer(CurrentPlayer.defaultPlayer) ? PlayerActivity.class : ExoPlayerActivity.class);
        player.setAction(ExoPlayerActivity.ACTION_VIEW);
        player.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(player);
        finish();
    }
}
