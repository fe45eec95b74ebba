/*
 * Feeds Firebase data messages to MyFirebaseMessagingService on a TV-qualified device and checks
 * what the app shows. deliver builds the RemoteMessage from a Bundle holding the vod topic, title
 * and body, then calls onMessageReceived on a service Robolectric creates. next waits for the next
 * started activity. With the home idle, the message becomes a system notification whose intent
 * leads through MainActivity and the TV home to live TV. During VOD playback it appears in an
 * overlay on the player instead.
 */
package com.braradex.braradex.webtv.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageActivity;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageTest;
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerVodActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Push messages, handed to the app's messaging service as Firebase delivers them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class PushMessageTest extends AppTestBase {

    /** A data message (title, body) to the vod topic, as Firebase hands it to the service it starts. */
    static void deliver(String title, String body) {
        Bundle message = new Bundle();
        // The from key names the vod topic the message arrives on; title and body are plain data
        // keys.
        message.putString("from", "/topics/vod");
        message.putString("title", title);
        message.putString("body", body);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        waitFor("the message handled", () -> true);
    }

    /**
     * Polls nextStartedActivity until one is found; the array carries the intent out of the
     * lambda.
     */
    static Intent next(String what) {
        final Intent[] next = new Intent[1];
        waitFor(what, () -> (next[0] = nextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void messageShowsANotificationWhichOpensTheHomeOnLiveTv() throws Exception {
        TvHomePageTest.loggedInHome("alice", "alice123");
        // Drains activities started while logging in, so each next call below sees only what the
        // notification causes.
        while (nextStartedActivity() != null) { }
        deliver("Match tonight", "Football at 20:00 on Sport Live");

        // Exactly one notification is posted, with the message's title and body as its title and
        // text extras.
        List<Notification> shown = shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Match tonight", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Football at 20:00 on Sport Live", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // opening it starts the app, whose home then opens live TV
        shown.get(0).contentIntent.send();
        // Each hop is started by hand. Sending the PendingIntent yields a MainActivity intent,
        // building MainActivity with it starts the TV home, and building that starts
        // ChannelActivity with the live_tv deep link.
        Intent start = next("the app");
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, start).setup();
        Intent home = next("the home");
        assertEquals(TvHomePageActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(TvHomePageActivity.class, home).setup();
        Intent live = next("live TV");
        // The class is compared by its name as a string.
        assertEquals("com.braradex.braradex.webtv.players.ChannelActivity", live.getComponent().getClassName());
        assertEquals("braradex://live_tv", live.getDataString());
        // fromGcminfoactivity must be false once live TV has opened.
        assertFalse("live TV opens once", DashboardActivity.fromGcminfoactivity);
    }

    @Test
    public void messageDuringVodOnATvShowsOverThePlayer() {
        TvHomePageActivity home = TvHomePageTest.loggedInHome("alice", "alice123");
        // The first CONTINUE WATCHING card starts ExoPlayerVodActivity, which is built from that
        // intent so it is running when the message arrives.
        TvHomePageTest.clickCard(home, "CONTINUE WATCHING", 0);
        ExoPlayerVodActivity player = Robolectric.buildActivity(ExoPlayerVodActivity.class, next("the player")).setup().get();
        deliver("Match tonight", "Football at 20:00 on Sport Live");

        // The message shows in the player's own push-notification layout, with its title and body.
        assertEquals(View.VISIBLE, player.findViewById(R.id.vod_exo_push_notification_layout).getVisibility());
        assertTrue(visibleTexts(player).containsAll(Arrays.asList("Match tonight", "Football at 20:00 on Sport Live")));
    }
}
