/*
 * Robolectric tests for the television home under the television resource qualifier, where feeds
 * appear as leanback ListRows inside the fragment tagged HomePageRows. loggedInHome and loaded
 * wait until the last row is SETTINGS, which the tests treat as the end of loading. headers, cards
 * and titles read rows and cards straight from the adapters. clickCard selects a row, waits for
 * its view holder, scrolls its grid to the card and clicks the card's item view. Results are
 * checked through started Intents, dialogs, preferences and the test server's session keys.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.data.HomeFeedCarousel;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.util.BraradexCacheKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The TV home: the server's feeds as leanback rows, and what a click on a card opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class TvHomePageTest extends AppTestBase {

    /** Logs in on the TV login form and opens the TV home the app starts, with all its rows. */
    public static TvHomePageActivity loggedInHome(String user, String password) {
        logInByHand(user, password);
        return loaded(follow(TvHomePageActivity.class));
    }

    /** Waits until the rows chain has ended with the settings row (the screen is unblocked then). */
    public static TvHomePageActivity loaded(TvHomePageActivity home) {
        waitFor("the settings row", () -> {
            ObjectAdapter rows = rows(home).getAdapter();
            // size() is checked first so that get(size - 1) is never called on an empty adapter.
            // Every row is assumed to be a ListRow.
            return rows.size() > 0 && "SETTINGS".equals(((ListRow) rows.get(rows.size() - 1)).getHeaderItem().getName());
        });
        return home;
    }

    static HomePageRows rows(TvHomePageActivity home) {
        // The fragment is looked up by its tag on each call, so the helpers always read the rows
        // fragment that is currently added.
        return (HomePageRows) home.getSupportFragmentManager().findFragmentByTag("HomePageRows");
    }

    static List<String> headers(TvHomePageActivity home) {
        List<String> out = new ArrayList<>();
        ObjectAdapter rows = rows(home).getAdapter();
        for (int i = 0; i < rows.size(); i++) {
            out.add(((ListRow) rows.get(i)).getHeaderItem().getName());
        }
        return out;
    }

    static int rowIndex(TvHomePageActivity home, String header) {
        // Uses the first row with that header, and fails with the header's name rather than
        // passing -1 on as an index.
        int index = headers(home).indexOf(header);
        assertTrue("no row " + header, index >= 0);
        return index;
    }

    public static List<Card> cards(TvHomePageActivity home, String header) {
        // Reads the row's own adapter, so cards not yet bound to views are included, unlike the
        // view-based reads in the phone tests.
        ObjectAdapter cards = ((ListRow) rows(home).getAdapter().get(rowIndex(home, header))).getAdapter();
        List<Card> out = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            out.add((Card) cards.get(i));
        }
        return out;
    }

    public static List<String> titles(List<Card> cards) {
        List<String> out = new ArrayList<>();
        for (Card card : cards) {
            out.add(card.getTitle());
        }
        return out;
    }

    /** Moves the selection to a row (as the D-pad does) and clicks the card view at that position. */
    public static void clickCard(TvHomePageActivity home, String header, int position) {
        HomePageRows rows = rows(home);
        int row = rowIndex(home, header);
        // Leanback's setSelectedPosition with smooth set to false jumps straight to the row, as a
        // D-pad move would select it.
        rows.setSelectedPosition(row, false);
        // A row's view holder stays null until the row has been bound, so the grid cannot be read
        // before this wait ends.
        waitFor("row " + header + " shown", () -> rows.getRowViewHolder(row) != null);
        RecyclerView grid = ((ListRowPresenter.ViewHolder) rows.getRowViewHolder(row)).getGridView();
        grid.scrollToPosition(position);
        // The card's view holder appears only after the grid has laid out the scrolled-to
        // position.
        waitFor("card " + position + " of " + header, () -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor("the click handled", () -> true);
    }

    static Intent started(String what) {
        Intent next = nextStartedActivity();
        // Unlike the bare nextStartedActivity(), a missing start fails here with a message naming
        // what was expected.
        assertNotNull(what + " started", next);
        return next;
    }

    @Test
    public void loggedInTvHomeShowsServerFeedsAsRowsAndCardsOpenTheirScreens() throws Exception {
        // a carousel of a type this app does not know (a newer server's), kept in the app's feed table
        Thread store = new Thread(() -> AppDatabase.getDbInstance(context()).homeFeedCarouselDao()
                .insertAll(Arrays.asList(new HomeFeedCarousel("feed_radio", "Radio"))));
        store.start();
        store.join();
        TvHomePageActivity home = loggedInHome("alice", "alice123");

        assertEquals("Welcome Alice", ((TextView) home.findViewById(R.id.welcome_text)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.login_btn).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.dim_filter).getVisibility());
        // one row per carousel of the server's feed, in its order (the unknown one left out), then the settings row
        assertEquals(Arrays.asList("BIG BANNER", "LIVE NOW", "NEW ARRIVALS", "CONTINUE WATCHING", "TV CHANNELS",
                "COMING NEXT", "MOVIES", "TV SHOWS", "SMALL BANNER", "SETTINGS"), headers(home));
        List<String> channels = titles(cards(home, "TV CHANNELS"));
        assertEquals("News 24", channels.get(0));
        assertEquals("Sport Live", channels.get(1));
        // The last card of the Movies row is the see-all card, which a later click uses to open
        // the VOD browser.
        assertEquals(home.getString(R.string.see_all), titles(cards(home, "MOVIES")).get(cards(home, "MOVIES").size() - 1));
        assertTrue(titles(cards(home, "MOVIES")).contains("Harbor Run"));
        assertEquals(Arrays.asList("The Quiet Garden"), titles(cards(home, "CONTINUE WATCHING")));
        // A signed-in account gets four entries, and their positions matter below: 0 is Personal,
        // 2 is Applications and 3 is Logout.
        assertEquals(Arrays.asList("Personal", "Settings", "Applications", "Logout"), titles(cards(home, "SETTINGS")));

        // a channel card opens live TV on that channel
        clickCard(home, "TV CHANNELS", 1);
        Intent live = started("live TV");
        assertEquals("com.braradex.braradex.webtv.players.ChannelActivity", live.getComponent().getClassName());
        assertEquals("braradex://live_tv", live.getDataString());
        // Clicking position 1, the Sport Live card, stores channel "2" together with its name.
        assertEquals("2", prefs().getString(BraradexCacheKey.LAST_CHANNEL_VIEWED, null));
        assertEquals("Sport Live", prefs().getString(BraradexCacheKey.LAST_CHANNEL_VIEWED_NAME, null));

        // a movie card opens its details with the card; the last card opens the VOD browser
        clickCard(home, "MOVIES", 0);
        Intent details = started("movie details");
        assertEquals("com.braradex.braradex.webtv.vod.bigscreen.ui.main.DetailActivity", details.getComponent().getClassName());
        // The Video extra carries the card as JSON, so the quoted title must appear in it.
        assertTrue(details.getStringExtra("Video").contains("\"" + cards(home, "MOVIES").get(0).getTitle() + "\""));
        clickCard(home, "MOVIES", cards(home, "MOVIES").size() - 1);
        assertEquals("com.braradex.braradex.webtv.vod.bigscreen.ui.main.MainVodActivity", started("VOD").getComponent().getClassName());

        // a paused movie resumes where the server says it stopped, with the server's stream
        clickCard(home, "CONTINUE WATCHING", 0);
        final Intent[] player = new Intent[1];
        // A one-slot array lets the lambda keep the Intent. The wait is needed because the player
        // starts later than the click, once the stream has been fetched.
        waitFor("the player", () -> (player[0] = nextStartedActivity()) != null);
        assertEquals("com.braradex.braradex.webtv.players.exoplayer.ExoPlayerVodActivity", player[0].getComponent().getClassName());
        assertEquals(cards(home, "CONTINUE WATCHING").get(0).getResumePosition(), player[0].getIntExtra("vod_position", -1));
        assertTrue(player[0].getStringExtra("movieJson").contains("The Quiet Garden"));

        // settings row: applications and the personal (account) screen
        clickCard(home, "SETTINGS", 2);
        assertEquals("com.braradex.braradex.webtv.deviceApps.AppsActivity", started("apps").getComponent().getClassName());
        clickCard(home, "SETTINGS", 0);
        assertEquals("com.braradex.braradex.webtv.account.tv_settings.GuidedStepPersonalActivity", started("personal").getComponent().getClassName());
    }

    @Test
    public void guestTvHomeShowsGuestFeedsAndAsksToLogInOnAnyCard() {
        launch();
        TvHomePageActivity home = loaded(follow(TvHomePageActivity.class));

        assertEquals(View.VISIBLE, home.findViewById(R.id.login_btn).getVisibility());
        // guests get no paused movies, and no personal or logout entries
        assertFalse(headers(home).contains("CONTINUE WATCHING"));
        // Guests get only two settings entries, so Personal and Logout are both missing.
        assertEquals(Arrays.asList("Settings", "Applications"), titles(cards(home, "SETTINGS")));
        assertTrue(titles(cards(home, "MOVIES")).contains("Harbor Run"));

        clickCard(home, "MOVIES", 0);
        // A guest's card click starts nothing and shows the log-in dialog instead.
        assertEquals(null, nextStartedActivity());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.login_first), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.right_button).performClick();
        Intent login = started("the login screen");
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
        // The fallback is false, so this passes only when the extra is actually set.
        assertTrue(login.getBooleanExtra("open_login_fragment", false));
        assertFalse(dialog.isShowing());

        home.findViewById(R.id.login_btn).performClick();
        assertTrue(started("the login screen").getBooleanExtra("open_login_fragment", false));
    }

    @Test
    public void popUpsOfLiveNewAndComingCardsActOnTheProgrammeAndBackClosesThem() {
        TvHomePageActivity home = loggedInHome("alice", "alice123");
        View popUp = home.findViewById(R.id.dynamic_home_page_tv_pop_up);
        Button left = home.findViewById(R.id.left_button);

        // live now: the channel's current programme; Back closes the pop-up and unblocks the rows
        Card trending = cards(home, "LIVE NOW").get(0);
        clickCard(home, "LIVE NOW", 0);
        assertEquals(View.VISIBLE, popUp.getVisibility());
        assertEquals(trending.getTitle(), ((TextView) home.findViewById(R.id.main_title)).getText().toString());
        assertEquals(trending.getChannelDataList().get(0).getTitle(), ((TextView) home.findViewById(R.id.title_of_program_clicked)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.dim_filter).getVisibility());
        clickCard(home, "TV CHANNELS", 0);
        // While the pop-up is visible a click on another row starts no activity.
        assertEquals("rows are blocked under the pop-up", null, nextStartedActivity());
        // onKeyDown returning true means Back was consumed by closing the pop-up, and the activity
        // does not finish.
        assertTrue(home.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, popUp.getVisibility());
        assertFalse(home.isFinishing());
        clickCard(home, "LIVE NOW", 0);
        assertEquals(home.getString(R.string.pop_up_go_live), left.getText().toString());
        left.performClick();
        assertEquals("com.braradex.braradex.webtv.players.ChannelActivity", started("live TV").getComponent().getClassName());
        assertEquals(View.GONE, popUp.getVisibility());

        // new arrival: add to the list; the row comes back with the movie marked
        int newIndex = 0;
        while (cards(home, "NEW ARRIVALS").get(newIndex).isWatched()) newIndex++;
        final int movie = newIndex;
        // The id is kept because the row is rebuilt after the change, and the wait looks the movie
        // up by id, not by position.
        final int movieId = cards(home, "NEW ARRIVALS").get(movie).getId();
        clickCard(home, "NEW ARRIVALS", movie);
        assertEquals(home.getString(R.string.add_to_list), left.getText().toString());
        // the movie's own texts, none left from the live pop-up before
        assertEquals(cards(home, "NEW ARRIVALS").get(movie).getTitle(), ((TextView) home.findViewById(R.id.title_of_program_clicked)).getText().toString());
        assertEquals("", ((TextView) home.findViewById(R.id.main_title)).getText().toString());
        assertEquals("", ((TextView) home.findViewById(R.id.scheduled_program_description)).getText().toString());
        left.performClick();
        // The button text flips at once, before the reloaded row shows the mark.
        assertEquals(home.getString(R.string.remove_from_list), left.getText().toString());
        waitFor("the new arrivals row with the movie in the list", () -> {
            for (Card c : cards(home, "NEW ARRIVALS")) if (c.getId() == movieId && c.isWatched()) return true;
            return false;
        });
        // The right button closes the pop-up without acting on the programme.
        home.findViewById(R.id.right_button).performClick();
        assertEquals(View.GONE, popUp.getVisibility());

        // coming next: schedule the next programme; the row comes back with it scheduled
        Card coming = cards(home, "COMING NEXT").get(0);
        // The first programme must start unscheduled for the flip below to mean anything.
        assertFalse(coming.getChannelDataList().get(0).getScheduled());
        clickCard(home, "COMING NEXT", 0);
        assertEquals(coming.getChannelDataList().get(0).getTitle(), ((TextView) home.findViewById(R.id.title_of_program_clicked)).getText().toString());
        assertEquals(home.getString(R.string.schedule), left.getText().toString());
        left.performClick();
        assertEquals(home.getString(R.string.scheduled), left.getText().toString());
        final int programmeId = coming.getChannelDataList().get(0).getId();
        waitFor("the coming next row with the programme scheduled", () -> {
            Card c = cards(home, "COMING NEXT").get(0);
            // c != coming requires a new card object, so the row must have been reloaded rather
            // than the old card changed in place.
            return c != coming && c.getChannelDataList().get(0).getId() == programmeId && c.getChannelDataList().get(0).getScheduled();
        });
        home.findViewById(R.id.right_button).performClick();
        // Reopening reads the reloaded card, so the label shows the scheduled state taken from the
        // new data.
        clickCard(home, "COMING NEXT", 0);
        assertEquals("opened again, the pop-up knows it is scheduled", home.getString(R.string.scheduled), left.getText().toString());
    }

    @Test
    public void logoutCardAsksFirstThenLogsOutOnTheServer() {
        TvHomePageActivity home = loggedInHome("bob", "bob123");
        // A key on the server marks the session as open before logging out.
        assertNotNull(server.encryptionKeyOf("bob"));

        clickCard(home, "SETTINGS", 3);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.areyousure), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The left button cancels the dialog.
        dialog.findViewById(R.id.left_button).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull("cancel keeps the session", server.encryptionKeyOf("bob"));

        clickCard(home, "SETTINGS", 3);
        dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.right_button).performClick();
        final Intent[] next = new Intent[1];
        // Logging out finishes before the login screen starts, so the start is awaited.
        waitFor("the login screen", () -> (next[0] = nextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(null, server.encryptionKeyOf("bob"));
        // Logging out also removes the stored encrypted password from the preferences.
        assertFalse(prefs().contains(BraradexCacheKey.PASSWORD_ENCRYPTED));
    }
}
