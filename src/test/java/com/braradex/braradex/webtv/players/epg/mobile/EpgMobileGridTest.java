package com.braradex.braradex.webtv.players.epg.mobile;

import static com.braradex.braradex.webtv.players.LiveTvTest.exoUri;
import static com.braradex.braradex.webtv.players.LiveTvTest.openChannelFromHome;
import static com.braradex.braradex.webtv.players.LiveTvTest.waitForExoUri;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.TextView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.players.LiveTvPlayerSuperclass;
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerActivity;

import com.braradex.braradex.webtv.global.Global;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The phone EPG as a user reaches it: a long press on the playing channel opens the grid of the
 * server's programmes; a programme's dialog plays, schedules or catches it up.
 */
@RunWith(RobolectricTestRunner.class)
public class EpgMobileGridTest extends AppTestBase {

    /** Players of earlier tests stay registered on the app-wide EventBus; each test has its own. */
    @Before
    public void newEventBus() throws Exception {
        resetStatic("de.greenrobot.event.EventBus", "defaultInstance");
    }

    private java.util.TimeZone deviceZone;

    /**
     * The catch-up list holds the device's day: the device's time zone is one where it is about noon
     * now, so the programme that just ended falls on the same day whatever the hour of the run.
     */
    @Before
    public void middayTimeZone() {
        deviceZone = java.util.TimeZone.getDefault();
        int utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        int offset = Math.max(-12, Math.min(14, 12 - utcHour));
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(offset)));
        Global.deviceTimezone = 100;
    }

    @org.junit.After
    public void restoreTimeZone() {
        java.util.TimeZone.setDefault(deviceZone);
        Global.deviceTimezone = 100;
    }

    private ExoPlayerActivity exo;
    private Intent epgIntent;

    /** alice plays channel 1, long-presses the video and gets the grid with the server's programmes. */
    private EpgMobileGridActivity openGrid() {
        exo = openChannelFromHome("alice", "alice123", 0, ExoPlayerActivity.class);
        waitForExoUri(exo, "media/live/1.m3u8");
        long t = SystemClock.uptimeMillis();
        exo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100));
        epgIntent = nextStartedActivity();
        assertEquals(EpgMobileGridActivity.class.getName(), epgIntent.getComponent().getClassName());
        EpgMobileGridActivity grid = Robolectric.buildActivity(EpgMobileGridActivity.class, epgIntent).setup().get();
        waitFor("the programmes", () -> visibleTexts(grid).stream().anyMatch(s -> s.endsWith("Morning Report")));
        return grid;
    }

    /** The programme of the grid whose text ends with the title, on the row of the channel number. */
    private static TextView programme(EpgMobileGridActivity grid, String channel, String title) {
        View row = find(grid.findViewById(R.id.epg_mobile_list), v -> v.findViewById(R.id.epg_mobile_channel_number) != null
                && channel.equals(((TextView) v.findViewById(R.id.epg_mobile_channel_number)).getText().toString()));
        return find(row, v -> v instanceof TextView && v.hasOnClickListeners() && ((TextView) v).getText().toString().endsWith(title));
    }

    /** Taps the programme and returns the OK button of its dialog. */
    private static Button tap(EpgMobileGridActivity grid, String channel, String title) {
        programme(grid, channel, title).performClick();
        Button[] ok = new Button[1];
        waitFor("the programme's dialog", () -> {
            Fragment f = grid.getFragmentManager().findFragmentByTag("check_parental_control_frag");
            return f != null && f.getView() != null && (ok[0] = f.getView().findViewById(R.id.ok_btn)) != null;
        });
        return ok[0];
    }

    /** The grid closed; the player gets its answer. */
    private void backToPlayer(EpgMobileGridActivity grid) {
        assertTrue(grid.isFinishing());
        shadowOf(exo).receiveResult(epgIntent, Activity.RESULT_CANCELED, null);
        // the catch-up ruler asks for the day's programmes a moment after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void longPressOpensGridAndLiveProgrammePlaysItsChannel() {
        EpgMobileGridActivity grid = openGrid();
        assertTrue(visibleTexts(grid).containsAll(java.util.Arrays.asList("1", "2", "3", "4")));
        assertTrue(!visibleTexts(grid).contains("5"));
        Button ok = tap(grid, "2", "Football Tonight");
        assertEquals("Play", ok.getText().toString());
        ok.performClick();
        backToPlayer(grid);
        waitForExoUri(exo, "media/live/2.m3u8");
    }

    @Test
    public void futureProgrammeIsScheduledOnServer() throws Exception {
        EpgMobileGridActivity grid = openGrid();
        Button ok = tap(grid, "1", "World Today");
        assertEquals("Schedule", ok.getText().toString());
        ok.performClick();
        waitFor("the server's answer", () -> "Programme scheduled".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(serverGet("apiv2/account/scheduled", "alice", "alice123").contains("1000001"));
        assertEquals("Unschedule", tap(grid, "1", "World Today").getText().toString());
    }

    @Test
    public void pastProgrammeOpensCatchUpStream() {
        EpgMobileGridActivity grid = openGrid();
        Button ok = tap(grid, "1", "Business Hour");
        assertEquals("Watch", ok.getText().toString());
        ok.performClick();
        backToPlayer(grid);
        waitFor("the catch-up stream", () -> exoUri(exo) != null && exoUri(exo).startsWith(server.baseUrl() + "/media/catchup/1/"));
        assertTrue(LiveTvPlayerSuperclass.isCatchupStream);
    }
}
