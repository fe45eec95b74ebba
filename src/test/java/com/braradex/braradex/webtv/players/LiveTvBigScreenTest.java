/*
 * Plays live TV on a television from a channel card of the TV home, then uses the player's keys:
 * the guide key opens the big-screen EPG, and F7 opens the catch-up ruler, whose day, programme
 * and seek buttons switch the player to catch-up streams. openFirstChannelCard scrolls the home's
 * rows until a TV channel card is laid out, clicks it and follows ChannelActivity to the exo
 * player, leaving channel 1 playing. Catch-up streams are told apart by URL: each new stream is
 * awaited as an address different from the previous one, and the seconds in that address give the
 * moment it plays from.
 */
package com.braradex.braradex.webtv.players;

import static com.braradex.braradex.webtv.players.LiveTvTest.key;
import static com.braradex.braradex.webtv.players.LiveTvTest.logIn;
import static com.braradex.braradex.webtv.players.LiveTvTest.waitForExoUri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.VerticalGridView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageActivity;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.players.catchup.CatchUpRuler;
import com.braradex.braradex.webtv.players.epg.big_screen.EPG;
import com.braradex.braradex.webtv.players.epg.big_screen.EpgBigScreen;
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Live TV on a TV: a channel card of the TV home, the player's keys, the big-screen EPG and catch-up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class LiveTvBigScreenTest extends AppTestBase {

    /** Players of earlier tests stay registered on the app-wide EventBus; each test has its own. */
    @org.junit.Before
    public void newEventBus() throws Exception {
        // Each test gets a new default bus, so players left from earlier tests receive no events.
        resetStatic("de.greenrobot.event.EventBus", "defaultInstance");
    }

    /** Logs in, moves down the TV home's rows to a channel card, clicks it, returns the player. */
    static ExoPlayerActivity openFirstChannelCard() {
        logIn("alice", "alice123");
        TvHomePageActivity home = follow(TvHomePageActivity.class);
        // Rows are only scrolled once the home accepts keys again.
        waitFor("the home's rows", () -> !home.isKeyInputBlocked());
        VerticalGridView rows = find(home.getWindow().getDecorView(), v -> v instanceof VerticalGridView);
        View[] card = new View[1];
        int[] row = {0};
        waitFor("a channel card", () -> {
            // Each try selects the next row and wraps around by the adapter's count; max(1, …)
            // keeps the modulo from dividing by zero while the adapter is empty. With 4 rows, the
            // tries select 0, 1, 2, 3, 0 and so on.
            rows.setSelectedPosition(row[0]++ % Math.max(1, rows.getAdapter().getItemCount()));
            shadowOf(Looper.getMainLooper()).idle();
            // A channel card is a child of a row's HorizontalGridView whose bridged item is a Card
            // of type TV_CHANNEL. Only rows laid out by the idle above can hold one.
            return (card[0] = find(home.getWindow().getDecorView(), v -> {
                if (!(v.getParent() instanceof HorizontalGridView)) {
                    return false;
                }
                Object holder = ((HorizontalGridView) v.getParent()).getChildViewHolder(v);
                return holder instanceof ItemBridgeAdapter.ViewHolder && ((ItemBridgeAdapter.ViewHolder) holder).getItem() instanceof Card
                        && ((Card) ((ItemBridgeAdapter.ViewHolder) holder).getItem()).getType() == Card.Type.TV_CHANNEL;
            })) != null;
        });
        waitFor("the home's rows", () -> !home.isKeyInputBlocked());
        card[0].performClick();
        // The click goes through ChannelActivity, which in turn starts the exo player.
        follow(ChannelActivity.class);
        ExoPlayerActivity exo = follow(ExoPlayerActivity.class);
        waitForExoUri(exo, "media/live/1.m3u8");
        return exo;
    }

    static void epgKey(EPG epg, int keyCode) {
        // Sends only the key-up, then runs whatever the EPG posted in response.
        epg.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guideKeyOpensEpgOnAiringProgrammeAndSchedulesNextOne() {
        ExoPlayerActivity exo = openFirstChannelCard();
        // The player saves channel icons as files named ch{n}.png; the schedule dialog later shows
        // channel 1's icon.
        waitFor("the channels' icons", () -> new java.io.File(context().getFilesDir(), "ch1.png").length() > 0);
        TextView osdProgramme = exo.findViewById(R.id.osd_program_title);
        waitFor("the OSD's programme", () -> osdProgramme.getText().length() > 0);
        String onAir = osdProgramme.getText().toString();
        key(exo, KeyEvent.KEYCODE_GUIDE);
        Intent guide = nextStartedActivity();
        assertEquals(EpgBigScreen.class.getName(), guide.getComponent().getClassName());
        // The guide opens on the playing channel, number 1.
        assertEquals(1, guide.getIntExtra("CURRENT_CHANNEL_NUMBER", -1));
        EpgBigScreen epgScreen = Robolectric.buildActivity(EpgBigScreen.class, guide).setup().get();
        TextView title = epgScreen.findViewById(R.id.current_event);
        waitFor("the programme on air", () -> title.getText().length() > 0);
        assertEquals(onAir, title.getText().toString());

        EPG epg = epgScreen.findViewById(R.id.epg);
        // Right moves the selection to the next programme, whose title replaces the one on air.
        epgKey(epg, KeyEvent.KEYCODE_DPAD_RIGHT);
        String next = title.getText().toString();
        assertTrue(!next.equals(onAir));
        // Center on a future programme opens a dialog with a Schedule button, found by the
        // dialog's fragment tag once it is shown.
        epgKey(epg, KeyEvent.KEYCODE_DPAD_CENTER);
        Button[] ok = new Button[1];
        waitFor("the programme's dialog", () -> (ok[0] = epgScreen.getFragmentManager().findFragmentByTag("check_parental_control_frag") == null ? null
                : epgScreen.getFragmentManager().findFragmentByTag("check_parental_control_frag").getView().findViewById(R.id.ok_btn)) != null);
        assertEquals("Schedule", ok[0].getText().toString());
        // the channel's logo, saved when the player loaded the channels
        ImageView logo = ((View) ok[0].getParent()).getRootView().findViewById(R.id.my_icon);
        assertNotNull(logo.getDrawable());
        ok[0].performClick();
        // The toast shows the server's answer to the schedule request.
        waitFor("the server's answer", () -> "Programme scheduled".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void catchUpKeyShowsServersProgrammesAndPlaysCatchUpStream() {
        ExoPlayerActivity exo = openFirstChannelCard();
        key(exo, KeyEvent.KEYCODE_F7);
        View ruler = exo.findViewById(R.id.catch_up_osd);
        // F7 shows the ruler at once, but its programme request is posted with a delay, so the
        // looper is idled 200 ms past it.
        assertEquals(View.VISIBLE, ruler.getVisibility());
        // the ruler asks for the day's programmes a moment after it opens
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        waitFor("the day's programmes", () -> visibleTexts(exo).toString().contains("Morning Report"));
        // day1 is yesterday; its programmes are buttons with click listeners.
        exo.findViewById(R.id.day1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // yesterday's "World Today", a programme of the server's catch-up events
        Button[] programme = new Button[1];
        waitFor("yesterday's programmes", () -> (programme[0] = find(ruler, v -> v instanceof Button && v.hasOnClickListeners()
                && "World Today".equals(((Button) v).getText().toString()))) != null);
        programme[0].performClick();
        // Catch-up streams for channel 1 live under /media/catchup/1/, and the player's static
        // flag marks a catch-up stream as playing.
        waitFor("the catch-up stream", () -> LiveTvTest.exoUri(exo) != null && LiveTvTest.exoUri(exo).startsWith(server.baseUrl() + "/media/catchup/1/"));
        assertTrue(LiveTvPlayerSuperclass.isCatchupStream);
    }

    @Test
    public void everyCatchUpSeekPressPlaysFromTheNewMoment() {
        ExoPlayerActivity exo = openFirstChannelCard();
        key(exo, KeyEvent.KEYCODE_F7);
        CatchUpRuler ruler = exo.findViewById(R.id.catch_up_ruler);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // The test also waits for catchupPressed, so the ruler is ready before the presses.
        waitFor("the day's programmes", () -> visibleTexts(exo).toString().contains("Morning Report") && ruler.catchupPressed);
        // Yesterday lies wholly in the past, so the seeks work at any hour. Its day button plays it
        // from the clock's time; a programme in the other half of the day moves the ruler hours away
        // from that time and from either end of the day.
        String last = LiveTvTest.exoUri(exo);
        ruler.day1.performClick();
        View[] programme = new View[1];
        // Picks a button three quarters of the way along before noon, and one quarter along after;
        // with 8 buttons, that is index 8*3/4 = 6 or 8*1/4 = 2.
        int quarter = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) < 12 ? 3 : 1;
        waitFor("yesterday's programmes", () -> {
            ViewGroup buttons = ruler.findViewById(R.id.linearLayout);
            return ruler.day1.isActivated() && buttons.getChildCount() > 3
                    && (programme[0] = buttons.getChildAt(buttons.getChildCount() * quarter / 4)).hasOnClickListeners();
        });
        // The day button alone must already replace the live stream with a catch-up one.
        last = catchUpStreamAfter(exo, last);
        programme[0].performClick();
        last = catchUpStreamAfter(exo, last);
        // Each pair is a seek button and the minutes it should move the start: left2 by −30, left1
        // by −1 and right1 by +1.
        int[][] pressAndMinutes = {{R.id.left2, -30}, {R.id.left1, -1}, {R.id.right1, 1}};
        for (int[] press : pressAndMinutes) {
            exo.findViewById(press[0]).performClick();
            String stream = catchUpStreamAfter(exo, last);
            // the app asks for the ruler's minute with the clock's seconds
            long moved = streamStart(stream) - streamStart(last);
            // The start must move within a minute of the expected amount; for left2 that is −1800
            // s give or take 59 s, because the seconds come from the clock.
            assertTrue("moved " + moved + " s", Math.abs(moved - press[1] * 60) < 60);
            last = stream;
        }
    }

    /** Waits for a catch-up stream other than {@code previous}, returns its address. */
    private static String catchUpStreamAfter(ExoPlayerActivity exo, String previous) {
        // The address must also differ from the previous one, so a press that reloads the same
        // stream doesn't count.
        waitFor("a new catch-up stream", () -> LiveTvTest.exoUri(exo).startsWith(server.baseUrl() + "/media/catchup/1/")
                && !LiveTvTest.exoUri(exo).equals(previous));
        return LiveTvTest.exoUri(exo);
    }

    /** The moment, in seconds, that a catch-up address …/media/catchup/1/{seconds}.m3u8 plays from. */
    private static long streamStart(String stream) {
        // The regex keeps the digits just before .m3u8; for example, …/media/catchup/1/86400.m3u8
        // gives 86400.
        return Long.parseLong(stream.replaceAll(".*/(\\d+)\\.m3u8.*", "$1"));
    }
}
