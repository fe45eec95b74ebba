/*
 * Opens the first live channel from the home in the exo player and drives its channel menu: the
 * carousel, the search screen with typed and spoken queries, and zapping by typed digits. Each
 * path is checked by the stream URL the player ends up on and by the number in the OSD. Each test
 * starts a fresh EventBus first, so only its own player receives events. Number entry is timed by
 * idling the main looper for the player's NUMBER_ENTRY_TIMEOUT.
 */
package com.braradex.braradex.webtv.players;

import static com.braradex.braradex.webtv.players.LiveTvTest.exoUri;
import static com.braradex.braradex.webtv.players.LiveTvTest.key;
import static com.braradex.braradex.webtv.players.LiveTvTest.openChannelFromHome;
import static com.braradex.braradex.webtv.players.LiveTvTest.waitForExoUri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.players.channelMenu.search.ChannelMenuSearchActivity;
import com.braradex.braradex.webtv.players.channelMenu.search.SearchFragment;
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** The live player's channel menu: the OSD's carousel, the channel search, zapping by number. */
@RunWith(RobolectricTestRunner.class)
public class ChannelMenuTest extends AppTestBase {

    /** Players of earlier tests stay registered on the app-wide EventBus; each test has its own. */
    @org.junit.Before
    public void newEventBus() throws Exception {
        // Clearing the static default instance makes the next getDefault() call build a new bus
        // for this test.
        resetStatic("de.greenrobot.event.EventBus", "defaultInstance");
    }

    /**
     * Channel 1, index 0 on the home, is playing media/live/1.m3u8 before any test step.
     */
    private static ExoPlayerActivity openFirstChannel() {
        ExoPlayerActivity exo = openChannelFromHome("alice", "alice123", 0, ExoPlayerActivity.class);
        waitForExoUri(exo, "media/live/1.m3u8");
        return exo;
    }

    /**
     * Shows the digits while they are being typed, and otherwise the playing channel's number.
     */
    private static String osdNumber(Activity player) {
        return ((TextView) player.findViewById(R.id.osd_channel_number)).getText().toString();
    }

    @Test
    public void carouselShowsChannelsAndClickPlaysThatChannel() {
        ExoPlayerActivity exo = openFirstChannel();
        RecyclerView carousel = exo.findViewById(R.id.channel_carousel);
        // More than one child means the second channel's item exists to be clicked.
        waitFor("the carousel", () -> carousel.getVisibility() == View.VISIBLE && carousel.getChildCount() > 1);
        assertTrue(visibleTexts(exo).contains("2-Sport Live"));
        // Adapter position 1 is channel 2, Sport Live.
        carousel.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitForExoUri(exo, "media/live/2.m3u8");
        assertEquals("2", osdNumber(exo));
    }

    @Test
    public void searchMissShowsNoneAndHitPlaysChannel() {
        ExoPlayerActivity exo = openFirstChannel();
        exo.findViewById(R.id.osd_search).performClick();
        // The search screen is built by hand from the player's request, and at the end its result
        // is delivered back to the player under that same request.
        Intent request = nextStartedActivity();
        assertEquals(ChannelMenuSearchActivity.class.getName(), request.getComponent().getClassName());
        ChannelMenuSearchActivity search = Robolectric.buildActivity(ChannelMenuSearchActivity.class, request).setup().get();
        SearchFragment fragment = (SearchFragment) search.getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        fragment.onQueryTextSubmit("weather");
        // A query that matches no channel leaves the results adapter empty.
        assertEquals(0, fragment.getResultsAdapter().size());
        // voice search: the mic starts the recognizer, whose spoken text is searched
        search.findViewById(R.id.lb_search_bar_speech_orb).performClick();
        Intent speech = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // The recognizer answers with the spoken text "sport live", which the search runs like
        // typed text, listing channel 2.
        shadowOf(search).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("sport live"))));
        waitFor("the spoken channel", () -> find(search.getWindow().getDecorView(),
                v -> v instanceof TextView && "2 - Sport Live".equals(((TextView) v).getText().toString())) != null);
        fragment.onQueryTextSubmit("kids");
        View[] hit = new View[1];
        waitFor("the hit", () -> (hit[0] = find(search.getWindow().getDecorView(),
                v -> v instanceof TextView && "4 - Kids Fun".equals(((TextView) v).getText().toString()))) != null);
        // Clicking a hit finishes the search with OK; the player then receives that result and
        // tunes to channel 4.
        hit[0].performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(exo).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        waitForExoUri(exo, "media/live/4.m3u8");
    }

    @Test
    public void digitsZapToTheChannelNumberTyped() {
        ExoPlayerActivity exo = openFirstChannel();
        // Digits build the number with its leading zero kept, so "04" is shown. Once entry times
        // out, it plays channel 4.
        key(exo, KeyEvent.KEYCODE_0);
        key(exo, KeyEvent.KEYCODE_4);
        assertEquals("04", osdNumber(exo));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LiveTvPlayerSuperclass.NUMBER_ENTRY_TIMEOUT));
        waitForExoUri(exo, "media/live/4.m3u8");
    }

    @Test
    public void numberEntryKeepsChannelOnUnknownNumberAndStartsOverPastFourDigits() {
        ExoPlayerActivity exo = openFirstChannel();
        key(exo, KeyEvent.KEYCODE_1);
        key(exo, KeyEvent.KEYCODE_2);
        assertEquals("12", osdNumber(exo));
        // nothing plays before typing stops
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LiveTvPlayerSuperclass.NUMBER_ENTRY_TIMEOUT - 100));
        assertEquals("12", osdNumber(exo));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // no channel 12: the playing channel stays and the OSD shows it again
        assertEquals("1", osdNumber(exo));
        assertTrue(exoUri(exo).startsWith(server.baseUrl() + "/media/live/1.m3u8"));
        // Past four digits, entry starts over: after 1, 2, 3 and 4, the fifth key, 2, begins a new
        // number, so channel 2 plays.
        for (int code : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_2}) {
            key(exo, code);
        }
        assertEquals("2", osdNumber(exo));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LiveTvPlayerSuperclass.NUMBER_ENTRY_TIMEOUT));
        waitForExoUri(exo, "media/live/2.m3u8");
    }
}
