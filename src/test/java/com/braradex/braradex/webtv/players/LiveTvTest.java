/*
 * Drives live TV under Robolectric from login to a playing channel. logIn fills and submits the
 * login form, and openChannelFromHome goes from the home screen's channel row through
 * ChannelActivity to the player that screen starts. The tests then act on the player with key
 * presses, dialogs and PIN screens. ExoPlayer checks read the URI of the player's current media
 * item through exoUri and poll it with waitForExoUri, while default-player checks read the
 * VideoView's URI through its shadow. The EventBus default instance is cleared before every test,
 * so players left over from earlier tests receive no events.
 */
package com.braradex.braradex.webtv.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.ui.HomeFeedTvChannelsAdapter;
import com.braradex.braradex.webtv.pallycon.Ncg2SdkWrapper;
import com.braradex.braradex.webtv.players.default_player.PlayerActivity;
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerActivity;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.PinActivity;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Live TV as a phone user reaches it: a channel of the home's "TV channels" row opens ChannelActivity,
 * which opens the player of the user's setting. ExoPlayer does not decode video under Robolectric:
 * the tests stop at the media item the player is given and its first state.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest extends AppTestBase {

    /** Players of earlier tests stay registered on the app-wide EventBus; each test has its own. */
    @org.junit.Before
    public void newEventBus() throws Exception {
        // Clears the bus's static default instance before each test, so the next request for the
        // default builds a new bus with no subscribers left over.
        resetStatic("de.greenrobot.event.EventBus", "defaultInstance");
    }

    /**
     * The caller must follow the next screen itself: this method only types and clicks.
     */
    public static void logIn(String user, String password) {
        MainActivity main = launchLoginScreen();
        // Waits until the login button exists before typing, because the form's fields are looked
        // up by id right after.
        waitFor("the login form", () -> main.findViewById(R.id.login_button) != null);
        ((EditText) main.findViewById(R.id.login_username)).setText(user);
        ((EditText) main.findViewById(R.id.login_password)).setText(password);
        main.findViewById(R.id.login_button).performClick();
    }

    /** Logs in, taps the channel at the given place of the home's "TV channels" row, and returns the player started. */
    public static <T extends Activity> T openChannelFromHome(String user, String password, int position, Class<T> player) {
        // The three-argument overload already steps through ChannelActivity, so this call follows
        // the player that screen starts. The class must match the player chosen by the account's
        // setting: ExoPlayerActivity for the alice account and PlayerActivity for bob in these
        // tests.
        openChannelFromHome(user, password, position);
        return follow(player);
    }

    /** Logs in and taps the home's channel at position; the channel screen then starts the player. */
    static void openChannelFromHome(String user, String password, int position) {
        logIn(user, password);
        HomePageActivity home = follow(HomePageActivity.class);
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the found row back out.
        RecyclerView[] row = new RecyclerView[1];
        // Polls until a RecyclerView driven by HomeFeedTvChannelsAdapter has at least one child,
        // that is, until channels are laid out. The row is recognised by its adapter type, not by
        // an id.
        waitFor("the TV channels row", () -> (row[0] = find(home.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof HomeFeedTvChannelsAdapter
                        && ((RecyclerView) v).getChildCount() > 0)) != null);
        // Scrolls and idles the main looper before looking up the holder:
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // the click would then throw.
        row[0].scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        row[0].findViewHolderForAdapterPosition(position).itemView.performClick();
        // ChannelActivity is only stepped through here; it starts the player, which callers
        // follow.
        follow(ChannelActivity.class);
    }

    /**
     * Returns null while the PlayerView has no player or the player has no current item, so a wait
     * loop can call it from the moment the activity exists.
     */
    public static String exoUri(ExoPlayerActivity exo) {
        PlayerView view = exo.findViewById(R.id.player_view);
        return view.getPlayer() == null || view.getPlayer().getCurrentMediaItem() == null ? null
                : view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
    }

    public static void waitForExoUri(ExoPlayerActivity exo, String path) {
        // Matches a prefix of the base URL plus the path. With the path media/live/3.m3u8?token=
        // any token value the server issued passes.
        waitFor("the player on " + path, () -> exoUri(exo) != null && exoUri(exo).startsWith(server.baseUrl() + "/" + path));
    }

    /**
     * Calls onKeyDown directly rather than dispatching through the window, then drains the main
     * looper so work posted by the key has run before the test asserts.
     */
    static void key(Activity activity, int keyCode) {
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void channelCardPlaysChannelStreamInExoPlayerWithOsd() {
        ExoPlayerActivity exo = openChannelFromHome("alice", "alice123", 0, ExoPlayerActivity.class);
        waitForExoUri(exo, "media/live/1.m3u8");
        PlayerView view = exo.findViewById(R.id.player_view);
        // Buffering is the state a prepared player holds here, since no frames are decoded and it
        // never becomes ready.
        assertEquals(com.google.android.exoplayer2.Player.STATE_BUFFERING, view.getPlayer().getPlaybackState());
        waitFor("the OSD's programme", () -> visibleTexts(exo).contains("News 24"));
        assertTrue(visibleTexts(exo).contains("1"));
        assertTrue(visibleTexts(exo).contains("News 24"));
    }

    @Test
    public void zappingWrapsAroundAndTokenChannelGetsTokenFromServer() {
        ExoPlayerActivity exo = openChannelFromHome("alice", "alice123", 0, ExoPlayerActivity.class);
        waitForExoUri(exo, "media/live/1.m3u8");
        // Channel down from the first channel wraps to the last channel the account sees.
        key(exo, KeyEvent.KEYCODE_CHANNEL_DOWN);
        // alice sees no adult channel: the last channel is 4
        waitForExoUri(exo, "media/live/4.m3u8");
        waitFor("the OSD", () -> visibleTexts(exo).contains("Kids Fun"));
        key(exo, KeyEvent.KEYCODE_CHANNEL_UP);
        waitForExoUri(exo, "media/live/1.m3u8");
        // Two presses up from channel 1 reach channel 3, whose URL carries a token query.
        key(exo, KeyEvent.KEYCODE_CHANNEL_UP);
        waitForExoUri(exo, "media/live/2.m3u8");
        key(exo, KeyEvent.KEYCODE_CHANNEL_UP);
        waitForExoUri(exo, "media/live/3.m3u8?token=");
        // The last channel viewed is stored in preferences as the channel number string.
        assertEquals("3", prefs().getString(com.braradex.braradex.webtv.util.BraradexCacheKey.LAST_CHANNEL_VIEWED, ""));
    }

    @Test
    public void genreMenuPlaysFirstChannelOfChosenGenre() {
        ExoPlayerActivity exo = openChannelFromHome("alice", "alice123", 0, ExoPlayerActivity.class);
        waitForExoUri(exo, "media/live/1.m3u8");
        // The menu key opens the genre chooser, which becomes the latest dialog.
        key(exo, KeyEvent.KEYCODE_MENU);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView genres = find(dialog.getWindow().getDecorView(), v -> v instanceof ListView);
        assertNotNull(genres);
        // Searches by text because the genre order comes from the server. The value stays -1 when
        // nothing contains Sports, which the assert reports, and if several entries match, the
        // last one wins.
        int sports = -1;
        for (int i = 0; i < genres.getAdapter().getCount(); i++) {
            if (genres.getAdapter().getItem(i).toString().contains("Sports")) {
                sports = i;
            }
        }
        assertTrue(sports >= 0);
        // performItemClick fires the list's item click listener as a tap would; the position is
        // reused as the id.
        genres.performItemClick(genres, sports, sports);
        waitForExoUri(exo, "media/live/2.m3u8");
        assertTrue(!dialog.isShowing());
        // zapping stays inside the genre
        key(exo, KeyEvent.KEYCODE_CHANNEL_UP);
        // With wrap-around, staying on channel 2 after channel up means it is the only channel of
        // the chosen genre.
        waitForExoUri(exo, "media/live/2.m3u8");
    }

    @Test
    public void favouriteKeyTogglesPlayingChannelOnServer() {
        ExoPlayerActivity exo = openChannelFromHome("alice", "alice123", 1, ExoPlayerActivity.class);
        waitForExoUri(exo, "media/live/2.m3u8");
        // The yellow key toggles the playing channel's favourite status; the only check is the
        // toast shown on the server's reply.
        key(exo, KeyEvent.KEYCODE_PROG_YELLOW);
        waitFor("the server's answer", () -> "Favourites updated".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The PIN screen the player asked for, a PIN typed on it and OK; returns the screen. */
    static PinActivity typePin(Intent request, String pin) {
        // Fails at once if the player asked for some other screen. The PinActivity is then built
        // from that same intent, so it gets the request's extras.
        assertEquals(PinActivity.class.getName(), request.getComponent().getClassName());
        PinActivity screen = Robolectric.buildActivity(PinActivity.class, request).setup().get();
        ((EditText) screen.findViewById(R.id.password_field)).setText(pin);
        // Nothing is waited for or delivered here: callers inspect the PIN screen and pass its
        // result to the player by hand with receiveResult.
        screen.findViewById(R.id.button_ok).performClick();
        return screen;
    }

    @Test
    public void defaultPlayerAsksPinOfProtectedChannelThenPlaysIt() {
        // bob: player "defaultPlayer", adult channels shown, PIN 0000; channel 5 is PIN-protected
        PlayerActivity player = openChannelFromHome("bob", "bob123", 4, PlayerActivity.class);
        VideoView video = player.findViewById(R.id.surface_view);
        Intent[] request = new Intent[1];
        // The request intent is kept so the same intent can later be answered through
        // receiveResult.
        waitFor("the PIN screen", () -> (request[0] = nextStartedActivity()) != null);
        // No URI is set yet: the protected stream must not start before the PIN is accepted.
        assertNull(shadowOf(video).getVideoURIString());
        PinActivity pin = typePin(request[0], "1111");
        assertEquals(View.VISIBLE, pin.findViewById(R.id.wrongpassword).getVisibility());
        assertTrue(!pin.isFinishing());
        pin.findViewById(R.id.button_cancel).performClick();
        // The cancel result is delivered by hand, and the player still holds no URI afterwards.
        shadowOf(player).receiveResult(request[0], Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(video).getVideoURIString());
        // zapping goes on from the channel tuned to: up wraps to channel 1, down comes back to 5
        key(player, KeyEvent.KEYCODE_CHANNEL_UP);
        // No wait is needed here: key already idles the main looper, and the URI is set by then.
        assertEquals(server.baseUrl() + "/media/live/1.m3u8", shadowOf(video).getVideoURIString());
        key(player, KeyEvent.KEYCODE_CHANNEL_DOWN);
        waitFor("the PIN screen again", () -> (request[0] = nextStartedActivity()) != null);
        pin = typePin(request[0], "0000");
        // The right PIN finishes the PIN screen with RESULT_OK; only once that code reaches the
        // player does it start channel 5.
        assertTrue(pin.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
        shadowOf(player).receiveResult(request[0], Activity.RESULT_OK, null);
        waitFor("the stream", () -> shadowOf(video).getVideoURIString() != null
                && shadowOf(video).getVideoURIString().equals(server.baseUrl() + "/media/live/5.m3u8"));
        // the player's start logs reach the server
        waitFor("the analytics events", () -> server.analyticsCount() > 0);
    }

    @Test
    public void leavingTheDefaultPlayerEndsItsDrmSession() {
        // Uses the overload that does not follow the player, so the test can build PlayerActivity
        // with its own ActivityController and drive it to pause and stop.
        openChannelFromHome("bob", "bob123", 0);
        Intent[] next = new Intent[1];
        waitFor("the player started", () -> (next[0] = nextStartedActivity()) != null);
        assertEquals(PlayerActivity.class.getName(), next[0].getComponent().getClassName());
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, next[0]).setup();
        VideoView video = player.get().findViewById(R.id.surface_view);
        waitFor("the stream", () -> shadowOf(video).getVideoURIString() != null);
        // on a phone the stream's start shows a loading dialog
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertEquals("Loading stream...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // Keeps the current wrapper instance so it can be compared with the one present after the
        // player stops.
        Ncg2SdkWrapper session = Ncg2SdkWrapper.getInstance();
        // The counter reads 0 when never stored, so the expected value of one more also holds on a
        // fresh install.
        int actions = prefs().getInt(BraradexCacheKey.ADMOB_ACTIONS, 0);
        // Pausing and then stopping runs the same callbacks as leaving the screen; the counter and
        // the session change there.
        player.pause().stop();
        // leaving the player counts one action
        assertEquals(actions + 1, prefs().getInt(BraradexCacheKey.ADMOB_ACTIONS, 0));
        // the session is released: the next player opens a new one
        assertNotSame(session, Ncg2SdkWrapper.getInstance());
    }
}
