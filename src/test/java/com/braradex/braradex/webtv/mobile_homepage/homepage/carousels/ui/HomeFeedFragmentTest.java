/*
 * Robolectric tests for the phone home screen built from the server's carousels. Each test starts
 * as a guest with launch() or signs in with logInByHand, follows into HomePageActivity and waits
 * in homeWithRows until the rows are filled. It then finds rows by their title text and cards by
 * child position. It checks the card tags and what a tap leads to: a dialog, a started Intent, a
 * stored preference or a change on the server. The server, prefs() and nextStartedActivity() come
 * from AppTestBase.
 */
package com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.encryption.Encryption;
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies.data.HomeFeedMovies;
import com.braradex.braradex.webtv.mobile_homepage.homepage.movies_paused.data.HomeFeedMoviesPaused;
import com.braradex.braradex.webtv.mobile_homepage.homepage.new_arrivals.data.HomeFeedMoviesNew;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvchannels.data.HomeFeedTvChannels;
import com.braradex.braradex.webtv.mobile_homepage.homepage.tvshow.data.HomeFeedTvShows;
import com.braradex.braradex.webtv.players.ChannelActivity;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.vod.mobile.activities.MainVodActivityMobile;
import com.braradex.braradex.webtv.vod.mobile.activities.VodDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The mobile home feed: one row per server carousel, and where its cards lead. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedFragmentTest extends AppTestBase {

    /** The home once its rows are filled from the server (the movies row is the last one loaded). */
    static HomePageActivity homeWithRows(HomePageActivity home) {
        // Both the Movies and TV shows rows must exist and hold at least one laid-out card. row()
        // is checked for null before items() is called on it, because it returns null until a row
        // with that title has been added.
        waitFor("the home rows", () -> home.findViewById(R.id.home_feed_linear) != null
                && row(home, "Movies") != null && items(row(home, "Movies")).getChildCount() > 0
                && row(home, "TV shows") != null && items(row(home, "TV shows")).getChildCount() > 0);
        return home;
    }

    /**
     * Titles are read in the order of the LinearLayout's children, so the list matches the
     * on-screen order from top to bottom. A child without a feed_carousel_title TextView would
     * make the lookup throw.
     */
    static List<String> rowTitles(HomePageActivity home) {
        LinearLayout rows = home.findViewById(R.id.home_feed_linear);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(R.id.feed_carousel_title)).getText().toString());
        }
        return out;
    }

    /**
     * A linear scan that returns the first row whose title matches, so with duplicate titles the
     * topmost row wins. It returns null when no row has that title, which is why the waits check
     * it before use.
     */
    static View row(HomePageActivity home, String title) {
        LinearLayout rows = home.findViewById(R.id.home_feed_linear);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.feed_carousel_title)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    static RecyclerView items(View row) {
        return row.findViewById(R.id.feed_carousel_recycler);
    }

    /**
     * Only the RecyclerView's attached children are read, not the adapter's items, so cards not
     * yet laid out or scrolled off are absent. Index 0 is the first card on screen, for example
     * the HomeFeedMovies with id 101 in the Movies row.
     */
    static List<Object> tags(View row) {
        RecyclerView rv = items(row);
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i).getTag());
        }
        return out;
    }

    /** Taps a card the way a finger would: on the view of the card that reacts to taps. */
    static void tap(View view) {
        View target = find(view, View::hasOnClickListeners);
        // Fails with the card's description when nothing in it has a click listener, instead of a
        // NullPointerException on performClick.
        assertNotNull("a tappable view in " + view, target);
        target.performClick();
        // The condition is already true, so this wait adds only whatever waitFor does before its
        // first check, after the click.
        waitFor("the main looper", () -> true);
    }

    @Test
    public void guestHomeShowsGuestRowsAndAsksToLogInOnTaps() {
        launch();
        HomePageActivity home = homeWithRows(follow(HomePageActivity.class));

        assertEquals("Login", ((TextView) home.findViewById(R.id.login_toolbar_title)).getText().toString());
        // The exact list also proves that a guest gets no Continue watching row.
        assertEquals(Arrays.asList("Highlights", "Live now", "New arrivals", "TV channels", "Coming next", "Movies", "TV shows", "Offers"),
                rowTitles(home));
        assertEquals(101, ((HomeFeedMovies) tags(row(home, "Movies")).get(0)).getId());
        assertEquals("The Lighthouse Keepers", ((HomeFeedTvShows) tags(row(home, "TV shows")).get(0)).getTitle());

        // a card and a "see all" ask a guest to log in, and open nothing
        tap(items(row(home, "Movies")).getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Null means the tap on the card started no activity; it only raised the dialog.
        assertNull(nextStartedActivity());
        dialog.findViewById(R.id.guest_cancel_dialog_btn).performClick();
        assertFalse(dialog.isShowing());

        row(home, "TV channels").findViewById(R.id.feed_carousel_see_all).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Identity inequality shows that the see-all tap built a new dialog rather than showing
        // the cancelled one again.
        assertTrue(again != dialog && again.isShowing());
        again.findViewById(R.id.guest_login_dialog_btn).performClick();
        Intent login = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
        // The fallback is true, so the check fails if the extra is missing; it must be sent
        // explicitly as false.
        assertFalse(login.getBooleanExtra("first_open_homepage", true));

        // a pull to refresh (what the layout calls once its spinner settles), then the news tab
        // before the refresh's reload second is over
        FragmentManager.<HomeFeedFragment>findFragment(home.findViewById(R.id.home_feed_swipe_refresh)).onRefresh();
        home.findViewById(R.id.nav_news).performClick();
        // Idling two seconds moves the main looper's clock past the pending reload, so it runs
        // after the fragment has been swapped for the news tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the news", () -> home.findViewById(R.id.news_recycler) != null);
    }

    @Test
    public void loggedInHomeShowsUsersRowsAndCardsOpenTheirScreens() {
        logInByHand("alice", "alice123");
        HomePageActivity home = homeWithRows(follow(HomePageActivity.class));

        // the toolbar greets the user by the first name of the server's account info
        assertEquals("Alice", ((TextView) home.findViewById(R.id.login_toolbar_title)).getText().toString());
        // Only membership is checked here, because the signed-in order is not pinned.
        assertTrue(rowTitles(home).contains("Continue watching"));
        // The row can exist before its cards are laid out, so the wait also needs a non-empty tag
        // list.
        waitFor("the continue watching card", () -> row(home, "Continue watching") != null && !tags(row(home, "Continue watching")).isEmpty());
        HomeFeedMoviesPaused paused = (HomeFeedMoviesPaused) tags(row(home, "Continue watching")).get(0);
        assertEquals(102, paused.getId());

        tap(items(row(home, "Movies")).getChildAt(0));
        Intent vod = nextStartedActivity();
        assertEquals(VodDetailsActivity.class.getName(), vod.getComponent().getClassName());
        // The fallback of 0 cannot match id 101, so a missing vod_id extra fails the check.
        assertEquals(101, vod.getIntExtra("vod_id", 0));

        tap(items(row(home, "TV shows")).getChildAt(0));
        Intent show = nextStartedActivity();
        assertEquals(VodDetailsActivity.class.getName(), show.getComponent().getClassName());
        // TV shows travel under the tv_show_id key, not vod_id, even though the same details
        // activity opens.
        assertEquals(201, show.getIntExtra("tv_show_id", 0));

        // the row is laid out again when the server's answer replaces the stored one: tap the card once it shows
        waitFor("the continue watching card tapped", () -> {
            View card = items(row(home, "Continue watching")).getChildAt(0);
            // performClick returns true only when a listener handled the click, so the wait
            // retries until a freshly bound card actually reacts.
            return card != null && find(card, View::hasOnClickListeners).performClick();
        });
        Intent resume = nextStartedActivity();
        assertEquals(VodDetailsActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(102, resume.getIntExtra("vod_id", 0));
        // The resume position comes from the card's tag, read before the row was bound again, and
        // must reach the player screen as vod_position.
        assertEquals(paused.getResumePosition(), resume.getIntExtra("vod_position", -1));

        // The second channel's tag is read before the tap so the stored channel number can be
        // compared afterwards.
        HomeFeedTvChannels channel = (HomeFeedTvChannels) tags(row(home, "TV channels")).get(1);
        tap(items(row(home, "TV channels")).getChildAt(1));
        Intent live = nextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(Utils.LIVE_TV, live.getDataString());
        // The channel number is stored as its decimal string, so it is compared through
        // String.valueOf.
        assertEquals(String.valueOf(channel.getChannelNumber()), prefs().getString(BraradexCacheKey.LAST_CHANNEL_VIEWED, ""));
        assertEquals("Sport Live", prefs().getString(BraradexCacheKey.LAST_CHANNEL_VIEWED_NAME, ""));

        row(home, "Movies").findViewById(R.id.feed_carousel_see_all).performClick();
        assertEquals(MainVodActivityMobile.class.getName(), nextStartedActivity().getComponent().getClassName());
        row(home, "TV channels").findViewById(R.id.feed_carousel_see_all).performClick();
        assertEquals(ChannelActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // the trending card shows what is on now, with a way to watch it live
        tap(items(row(home, "Live now")).getChildAt(0));
        Dialog epg = ShadowDialog.getLatestDialog();
        assertEquals("News 24", ((TextView) epg.findViewById(R.id.channel_name)).getText().toString());
        epg.findViewById(R.id.go_live_channel).performClick();
        assertEquals(ChannelActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // The Live now card's go-live button also records the channel it plays, here stored as
        // "1".
        assertEquals("1", prefs().getString(BraradexCacheKey.LAST_CHANNEL_VIEWED, ""));
    }

    @Test
    public void refreshShowsOnlyTheMoviesTheServerStillSends() throws Exception {
        logInByHand("bob", "bob123");
        HomePageActivity home = homeWithRows(follow(HomePageActivity.class));
        // Before the change the account's Movies row holds five items, counted on the adapter
        // rather than on the laid-out children.
        waitFor("bob's five movies, the adult one too", () -> items(row(home, "Movies")).getAdapter().getItemCount() == 5);

        // adult titles switched off on another device: the next load brings four
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/apiv2/account/adult").openConnection();
        // The request goes straight to the test server with an Authorization header built by
        // Encryption.Encrypt from the account's JSON credentials, as another client would send it.
        c.setRequestProperty("Authorization", Encryption.Encrypt("{\"username\":\"bob\",\"password\":\"bob123\"}", ""));
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("showadult=false".getBytes(StandardCharsets.UTF_8));
        }
        // A 200 here confirms the server applied the change before the refresh, so a later count
        // of four comes from the reload.
        assertEquals(200, c.getResponseCode());

        // onRefresh is called directly, which skips the swipe gesture.
        FragmentManager.<HomeFeedFragment>findFragment(home.findViewById(R.id.home_feed_swipe_refresh)).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The row is looked up again on every poll, because the refresh may rebuild it and row()
        // can briefly return null.
        waitFor("the movies row without the adult title", () -> row(home, "Movies") != null
                && items(row(home, "Movies")).getAdapter().getItemCount() == 4);
    }

    @Test
    public void myListAndScheduleTogglesReachTheServer() throws Exception {
        logInByHand("bob", "bob123");
        HomePageActivity home = homeWithRows(follow(HomePageActivity.class));

        View newRow = row(home, "New arrivals");
        View card = items(newRow).getChildAt(0);
        HomeFeedMoviesNew movie = (HomeFeedMoviesNew) card.getTag();
        // The card starts out of the list, so the tap below adds it rather than removing it.
        assertEquals(0, movie.getWatched());
        card.findViewById(R.id.feed_movie_new_linear).performClick();
        // Polls the server's new-arrivals feed for the account until the entry with the same id
        // reports watched as 1. An absent id keeps the wait going, and an IOException fails the
        // test as an AssertionError.
        waitFor("the favourite on the server", () -> {
            try {
                for (com.google.gson.JsonElement m : com.google.gson.JsonParser.parseString(serverGet("apiv3/feeds/movies/new", "bob", "bob123"))
                        .getAsJsonObject().getAsJsonArray("response_object")) {
                    if (m.getAsJsonObject().get("id").getAsInt() == movie.getId()) {
                        return m.getAsJsonObject().get("watched").getAsInt() == 1;
                    }
                }
                return false;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });

        View coming = items(row(home, "Coming next")).getChildAt(0);
        TextView label = coming.findViewById(R.id.feed_channel_schedule_label);
        assertEquals(home.getString(R.string.schedule), label.getText().toString());
        coming.findViewById(R.id.feed_channel_schedule_linear).performClick();
        // The label switches at once on the tap, before the server is known to have the schedule.
        assertEquals(home.getString(R.string.scheduled), label.getText().toString());
        waitFor("the schedule on the server", () -> {
            try {
                // Matches on the exact JSON text of an empty response_object array, so any other
                // spacing in the server's reply would count as non-empty.
                return !serverGet("apiv2/account/scheduled", "bob", "bob123").contains("\"response_object\":[]");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }
}
