/*
 * Casts a movie from the mobile details screen to the route named Living Room TV and back. The
 * checks are which of the two players the playback screen shows and where each one carries on.
 * tapInCastDialog makes every route change: it clicks a Cast button, waits for a newly opened
 * dialog, and clicks the entry with the given text, either as a list item or as a clickable view.
 * The test seeks on one player, switches route, and expects the other to continue within ten
 * seconds after the position sought.
 */
package com.braradex.braradex.webtv.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.vod.mobile.activities.ExoPlayerVodCastActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.MainVodActivityMobile;
import com.braradex.braradex.webtv.vod.mobile.activities.VodDetailsActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Casting a movie from the phone's details to the Cast device stand-in, and back. */
@RunWith(RobolectricTestRunner.class)
public class VodCastTest extends VodScreens {

    /** Taps a Cast button and, in the dialog that it opens, the entry that reads {@code text}. */
    static void tapInCastDialog(View castButton, String text) {
        // Remembers the latest dialog before the click, so the wait can tell a new dialog from one
        // left over from an earlier call.
        Dialog before = ShadowDialog.getLatestDialog();
        castButton.performClick();
        final View[] entry = new View[1];
        waitFor("\"" + text + "\" in the Cast dialog", () -> ShadowDialog.getLatestDialog() != before
                && (entry[0] = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null);
        View view = entry[0];
        // Climbs from the matched text to its nearest clickable ancestor, and stops at a direct
        // child of an AdapterView, because list rows receive clicks through the list's item click
        // listener rather than their own.
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            // The position is looked up from the row view and the item id from that position,
            // which are the values a real tap on the row passes.
            list.performItemClick(view, list.getPositionForView(view), list.getItemIdAtPosition(list.getPositionForView(view)));
        } else {
            view.performClick();
        }
        waitFor("the main looper", () -> true);
    }

    @Test
    public void pickedCastDeviceTakesTheMovieAndStoppingCastingBringsItBackToThePhone() {
        MainVodActivityMobile vod = VodMobileTest.openVod("bob", "bob123");
        tap(vod, "Harbor Run");
        VodDetailsActivity details = follow(VodDetailsActivity.class);
        waitForText(details, "Ann Roe");
        tapInCastDialog(details.findViewById(R.id.media_route_button), "Living Room TV");
        details.findViewById(R.id.startWatchingMovie).performClick();
        ExoPlayerVodCastActivity player = follow(ExoPlayerVodCastActivity.class);

        // the device plays the movie's stream; the phone shows the Cast controls only
        PlayerView local = player.findViewById(R.id.local_player_view);
        PlayerControlView castControls = player.findViewById(R.id.cast_control_view);
        Player cast = castControls.getPlayer();
        assertEquals(View.GONE, local.getVisibility());
        assertEquals(View.VISIBLE, castControls.getVisibility());
        assertTrue(cast.isPlaying());
        assertEquals(server.baseUrl() + "/media/vod/101.m3u8", cast.getCurrentMediaItem().playbackProperties.uri.toString());

        // the user moves on to 30:00 on the device, then stops casting: the phone plays on from there
        cast.seekTo(1_800_000);
        // The stop entry is found by the string resource text rather than a fixed string.
        tapInCastDialog(player.findViewById(R.id.media_route_button_cast), player.getString(R.string.mr_controller_stop_casting));
        assertEquals(View.VISIBLE, local.getVisibility());
        assertEquals(View.GONE, castControls.getVisibility());
        // Once casting stops, the cast player is idle and the phone's player takes over with
        // playWhenReady set.
        assertEquals(Player.STATE_IDLE, cast.getPlaybackState());
        Player phone = local.getPlayer();
        assertTrue(phone.getPlayWhenReady());
        // The duration is 104 minutes, 104 × 60,000 = 6,240,000 ms, known once the stream's
        // playlist has loaded.
        waitFor("the movie's duration on the phone", () -> phone.getDuration() == 104 * 60000L);
        // The message argument prints the actual position on failure. The 10,000 ms window allows
        // for playback moving on after the switch, for example 1,800,000 up to 1,809,999.
        assertTrue(String.valueOf(phone.getCurrentPosition()), phone.getCurrentPosition() >= 1_800_000 && phone.getCurrentPosition() < 1_810_000);

        // picking the device again moves playback there from the phone's position
        phone.seekTo(2_400_000);
        tapInCastDialog(local.findViewById(R.id.media_route_button), "Living Room TV");
        assertEquals(View.GONE, local.getVisibility());
        assertTrue(cast.isPlaying());
        assertTrue(String.valueOf(cast.getCurrentPosition()), cast.getCurrentPosition() >= 2_400_000 && cast.getCurrentPosition() < 2_410_000);
        tapInCastDialog(player.findViewById(R.id.media_route_button_cast), player.getString(R.string.mr_controller_stop_casting));
    }
}
