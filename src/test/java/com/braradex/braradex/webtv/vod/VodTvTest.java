/*
 * Drives the app's TV VOD screens in Robolectric under the television qualifier, from a login on
 * the TV home through the VOD browser to detail, grid, search, PIN and player screens. Robolectric
 * only records the intents an activity starts, so each test reads the next one with started() and
 * builds the target activity from that intent itself. Helpers find leanback rows by their header
 * names and press cards by moving the selection and clicking the card's view. The looper is idled
 * with pass() after selection changes so that delayed loads run before the next assertion.
 */
package com.braradex.braradex.webtv.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.DetailsSupportFragment;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Row;
import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.mobile_homepage.tv.HomePageRows;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageActivity;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerVodActivity;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.DetailActivity;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.GridActivity;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.MainVodActivity;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.PageAndListRowFragment;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.PinActivity;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.RowsFragment;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.SearchActivity;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.SearchFragment;
import com.braradex.braradex.webtv.vod.mobile.fragments.MovieTrailerActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** TV VOD, reached from the "See all" card of the TV home's MOVIES row after logging in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class VodTvTest extends VodScreens {

    /** Lets the app's delayed work (the browser's half-second delayed load, transitions) run. */
    public static void pass(Duration time) {
        // Robolectric's paused main looper does not advance on its own: idleFor moves its clock
        // forward by the given time and runs every task that falls due, such as posted or delayed
        // callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        // The condition is true from the start, so this adds no wait for any state of the app.
        waitFor("the main looper", () -> true);
    }

    /**
     * Opens the VOD browser the way a user does: log in, wait for the home, press the MOVIES row's
     * last card and follow the activity it starts.
     */
    static MainVodActivity openVod(String username, String password) {
        // The credentials go through the login form, so a wrong pair never reaches the TV home and
        // the cast to the home type fails.
        TvHomePageActivity home = loginTo(TvHomePageActivity.class, username, password);
        // The fragment is found by tag, so the helpers below depend on the home adding its rows
        // fragment under exactly this tag.
        HomePageRows rows = (HomePageRows) home.getSupportFragmentManager().findFragmentByTag("HomePageRows");
        // the home takes clicks once its rows have all loaded (the last is SETTINGS)
        waitFor("the home's rows", () -> rowIndex(rows, "MOVIES") >= 0 && rowIndex(rows, "SETTINGS") == rows.getAdapter().size() - 1);
        // The row is looked up again after the wait because the adapter grows while rows load, so
        // an index taken earlier could point elsewhere.
        ObjectAdapter movies = ((ListRow) rows.getAdapter().get(rowIndex(rows, "MOVIES"))).getAdapter();
        clickCard(rows, "MOVIES", movies.size() - 1); // the row's last card, "See all"
        // A second later lets the browser's half-second delayed load run before the caller looks
        // at its menu or pages.
        MainVodActivity vod = follow(MainVodActivity.class);
        pass(Duration.ofSeconds(1));
        return vod;
    }

    /**
     * Returns the adapter position of the first row whose header name equals the header, or -1
     * when the adapter is null or holds no such row. Callers compare it to -1 to wait for a row
     * that is still loading.
     */
    static int rowIndex(RowsSupportFragment rows, String header) {
        ObjectAdapter adapter = rows.getAdapter();
        for (int i = 0; adapter != null && i < adapter.size(); i++) {
            Row row = (Row) adapter.get(i);
            // Rows without a header item are skipped instead of compared, so a headerless row
            // never matches.
            if (row.getHeaderItem() != null && header.equals(row.getHeaderItem().getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Every row must carry a header item, because each header name is read without a null check
     * and the list keeps the adapter's order.
     */
    public static List<String> rowHeaders(ObjectAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.size(); i++) {
            out.add(((Row) adapter.get(i)).getHeaderItem().getName());
        }
        return out;
    }

    /**
     * The header must name an existing ListRow whose items are all Card objects, because a missing
     * header gives index -1 to the adapter lookup.
     */
    static List<String> cardTitles(RowsSupportFragment rows, String header) {
        ObjectAdapter cards = ((ListRow) rows.getAdapter().get(rowIndex(rows, header))).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            out.add(((Card) cards.get(i)).getTitle());
        }
        return out;
    }

    /** Moves the selection to the row and card (as the D-pad does) and presses it. */
    static void clickCard(RowsSupportFragment rows, String header, int position) {
        // Selecting the row first makes leanback create its view holder, which the card lookup
        // needs.
        int row = rowIndex(rows, header);
        assertTrue("no row " + header, row >= 0);
        // Passing false selects without smooth scrolling, so the row is in place as soon as the
        // view is laid out.
        rows.setSelectedPosition(row, false);
        // The row's view holder exists only once the row is laid out, so this waits for it.
        waitFor("row " + header + " shown", () -> rows.getRowViewHolder(row) != null);
        // Only rows drawn by ListRowPresenter have this view holder type, so the row must be a
        // ListRow shown by that presenter.
        RecyclerView grid = ((ListRowPresenter.ViewHolder) rows.getRowViewHolder(row)).getGridView();
        // Scrolling creates the card's view if it lies off screen, for example the last card of a
        // long row.
        grid.scrollToPosition(position);
        waitFor("card " + position + " of " + header, () -> grid.findViewHolderForAdapterPosition(position) != null);
        // the card itself (a row with shadows wraps it in a container)
        ((ItemBridgeAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(position)).getViewHolder().view.performClick();
        // The condition is true from the start, so it only lets the click's handling go through
        // waitFor before the caller reads started intents.
        waitFor("the click handled", () -> true);
    }

    /**
     * Presses the card with the given title; the title must be in the row, because indexOf gives
     * -1 for a missing title.
     */
    static void clickCard(RowsSupportFragment rows, String header, String title) {
        clickCard(rows, header, cardTitles(rows, header).indexOf(title));
    }

    /**
     * Returns the first PageAndListRowFragment among the activity's fragments and fails the test
     * if none is attached.
     */
    static PageAndListRowFragment browser(MainVodActivity vod) {
        for (Fragment f : vod.getSupportFragmentManager().getFragments()) {
            if (f instanceof PageAndListRowFragment) {
                return (PageAndListRowFragment) f;
            }
        }
        throw new AssertionError("no VOD browser on screen");
    }

    /** The rows page the browser shows, once its carousels have loaded. */
    public static RowsFragment page(MainVodActivity vod) {
        // A one-slot array lets the lambda hand the found fragment back out, since a lambda cannot
        // assign a local variable.
        final RowsFragment[] page = new RowsFragment[1];
        waitFor("the page's rows", () -> {
            Fragment main = browser(vod).getMainFragment();
            // Short-circuit order means the fragment is stored only once it is a RowsFragment with
            // at least one row; the assignment's value is never null, so it only records the
            // fragment.
            return main instanceof RowsFragment && ((RowsFragment) main).getAdapter().size() > 0 && (page[0] = (RowsFragment) main) != null;
        });
        // Half a second more lets the page's delayed work run, so its rows are settled before
        // callers read headers or cards.
        pass(Duration.ofMillis(500));
        return page[0];
    }

    /** Types the PIN on the remote's digit keys and presses OK; returns the PIN screen's result. */
    static int enterPinWithKeys(Intent pinRequest, String digits) {
        // Builds a new PinActivity from the request on each call, so a second call starts with no
        // digits typed.
        PinActivity pin = Robolectric.buildActivity(PinActivity.class, pinRequest).setup().get();
        // Only characters '0' to '9' are valid, because each is mapped to a key code by its offset
        // from '0'.
        for (char c : digits.toCharArray()) {
            // Android's digit key codes are consecutive, so '7' gives KEYCODE_0 + 7, which is
            // KEYCODE_7; the same code goes into both the call and the event.
            pin.onKeyDown(KeyEvent.KEYCODE_0 + (c - '0'), new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
        pin.findViewById(R.id.button_ok).performClick();
        // RESULT_FIRST_USER stands for a screen that stayed open, because a PIN screen that
        // accepts or declines finishes and its result code is then read from the shadow.
        return pin.isFinishing() ? shadowOf(pin).getResultCode() : Activity.RESULT_FIRST_USER;
    }

    @Test
    public void vodBrowserShowsMenuAsPagesAndCarouselsAsRows() {
        MainVodActivity vod = openVod("alice", "alice123");
        PageAndListRowFragment browser = browser(vod);
        waitFor("the menu", () -> browser.getAdapter() != null && browser.getAdapter().size() > 0);
        // The browser's menu entries come in as rows, so their header names list the pages in menu
        // order.
        assertEquals(Arrays.asList("Movies", "TV Shows", "Family"), rowHeaders(browser.getAdapter()));
        RowsFragment movies = page(vod);
        assertEquals(Arrays.asList("New arrivals", "Action", "Comedy", "Drama"), rowHeaders(movies.getAdapter()));
        assertTrue(cardTitles(movies, "Action").containsAll(Arrays.asList("Harbor Run", "Mountain Echo")));

        // Index 1 is the second menu entry, so the browser switches to that page and loads it
        // after its delay.
        browser.setSelectedPosition(1);
        pass(Duration.ofSeconds(1));
        // The page is fetched again because switching menu entries replaces the main fragment.
        RowsFragment shows = page(vod);
        assertEquals(Arrays.asList("All shows"), rowHeaders(shows.getAdapter()));
        assertEquals("The Lighthouse Keepers", cardTitles(shows, "All shows").get(0));
    }

    @Test
    public void seeMoreCardOpensTheWholeCategoryInAGrid() {
        MainVodActivity vod = openVod("alice", "alice123");
        RowsFragment movies = page(vod);
        List<String> action = cardTitles(movies, "Action");
        // The last card of a category row is its see-more card, so this index opens the whole
        // category.
        clickCard(movies, "Action", action.size() - 1); // the see-more card closing the row
        Intent grid = started();
        assertEquals(GridActivity.class.getName(), grid.getComponent().getClassName());
        // The grid activity is built from the recorded intent, so it sees the same extras the app
        // put in.
        FragmentActivity gridScreen = Robolectric.buildActivity(GridActivity.class, grid).setup().get();
        VerticalGridSupportFragment fragment = (VerticalGridSupportFragment) gridScreen.getSupportFragmentManager().getFragments().get(0);
        // Waits for exactly two items, so fewer or extra titles in the category keep the test
        // waiting instead of passing.
        waitFor("the category's titles", () -> fragment.getAdapter() != null && fragment.getAdapter().size() == 2);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < fragment.getAdapter().size(); i++) {
            titles.add(((Card) fragment.getAdapter().get(i)).getTitle());
        }
        assertEquals(Arrays.asList("Harbor Run", "Mountain Echo"), titles);
    }

    @Test
    public void movieCardOpensDetailsThatPlayTheStreamWithItsToken() {
        MainVodActivity vod = openVod("alice", "alice123");
        clickCard(page(vod), "Comedy", "Laugh Track");
        Intent detailsIntent = started();
        assertEquals(DetailActivity.class.getName(), detailsIntent.getComponent().getClassName());
        DetailActivity details = Robolectric.buildActivity(DetailActivity.class, detailsIntent).setup().get();
        pass(Duration.ofSeconds(1));
        waitForText(details, "Sam Hill");
        // Tapping the label walks up to its nearest clickable ancestor, so the button that holds
        // the text gets the click.
        tap(details, "Trailer");
        Intent trailer = started();
        assertEquals(MovieTrailerActivity.class.getName(), trailer.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=lT3kC9vYx5B", trailer.getStringExtra("movieTrailer"));
        tap(details, "Play");
        Intent player = started();
        // The player gets the movie as JSON in an extra, so Gson decodes it into a Card to check
        // the id and stream.
        Card card = new Gson().fromJson(player.getStringExtra("movieJson"), Card.class);
        assertEquals(103, card.getId());
        // The regex requires the stream path for id 103 ending in .m3u8 with a token parameter of
        // at least one character and nothing after it; the URL is the failure message.
        assertTrue(card.getVodStream().getUrl(), card.getVodStream().getUrl().matches(".*/media/vod/103\\.m3u8\\?token=[^?&]+"));
    }

    @Test
    public void playFromDetailsResumesWhereTheMovieWasPaused() {
        MainVodActivity vod = openVod("alice", "alice123");
        clickCard(page(vod), "Drama", "The Quiet Garden");
        DetailActivity details = Robolectric.buildActivity(DetailActivity.class, started()).setup().get();
        pass(Duration.ofSeconds(1));
        waitForText(details, "Lee Park");
        tap(details, "Play");
        Intent player = started();
        assertEquals(102, new Gson().fromJson(player.getStringExtra("movieJson"), Card.class).getId());
        // The default 0 applies when the extra is missing, which also fails the comparison.
        assertEquals(1500000, player.getIntExtra("vod_position", 0));
    }

    @Test
    public void homeMovieCardOpensDetailsFilledFromTheServerWithSimilarTitles() {
        TvHomePageActivity home = loginTo(TvHomePageActivity.class, "alice", "alice123");
        HomePageRows homeRows = (HomePageRows) home.getSupportFragmentManager().findFragmentByTag("HomePageRows");
        // The same wait as in openVod: MOVIES exists and SETTINGS is the last row, which marks the
        // home as fully loaded.
        waitFor("the home's rows", () -> rowIndex(homeRows, "MOVIES") >= 0 && rowIndex(homeRows, "SETTINGS") == homeRows.getAdapter().size() - 1);
        // The first card's title is read before the click, so the test holds no fixed movie name.
        String title = cardTitles(homeRows, "MOVIES").get(0);
        clickCard(homeRows, "MOVIES", 0);
        Intent detailsIntent = started();
        assertEquals(DetailActivity.class.getName(), detailsIntent.getComponent().getClassName());
        DetailActivity details = Robolectric.buildActivity(DetailActivity.class, detailsIntent).setup().get();
        pass(Duration.ofSeconds(1));
        DetailsSupportFragment fragment = (DetailsSupportFragment) details.getSupportFragmentManager().getFragments().get(0);
        RowsSupportFragment rows = fragment.getRowsSupportFragment();
        // the home's card holds only id, title and poster: the rest comes from the movie's details
        waitFor("the similar titles", () -> rowIndex(rows, "Related movies") >= 0);
        waitForText(details, title);
        List<String> similar = cardTitles(rows, "Related movies");
        // The list of titles is the failure message; the related row must be non-empty and must
        // not repeat the title being shown.
        assertTrue(similar.toString(), !similar.isEmpty() && !similar.contains(title));

        clickCard(rows, "Related movies", 0);
        Intent next = started();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // The related card opens another details screen and passes its Card as JSON under the
        // VIDEO key.
        assertEquals(similar.get(0), new Gson().fromJson(next.getStringExtra(DetailActivity.VIDEO), Card.class).getTitle());
    }

    @Test
    public void showDetailsListEpisodesBySeasonAndPlayThem() {
        MainVodActivity vod = openVod("alice", "alice123");
        // Waiting for the first page makes sure the menu is loaded before the selection moves to
        // the shows entry.
        page(vod);
        browser(vod).setSelectedPosition(1);
        pass(Duration.ofSeconds(1));
        clickCard(page(vod), "All shows", "The Lighthouse Keepers");
        DetailActivity details = Robolectric.buildActivity(DetailActivity.class, started()).setup().get();
        pass(Duration.ofSeconds(1));
        DetailsSupportFragment fragment = (DetailsSupportFragment) details.getSupportFragmentManager().getFragments().get(0);
        RowsSupportFragment rows = fragment.getRowsSupportFragment();
        // Waiting for Season 2 to hold two episodes makes sure both seasons have loaded before
        // either row is read.
        waitFor("the seasons' episodes", () -> rowIndex(rows, "Season 2") >= 0 && cardTitles(rows, "Season 2").size() == 2);
        assertEquals(Arrays.asList("The Storm", "The Signal"), cardTitles(rows, "Season 1"));
        assertEquals(Arrays.asList("New Keeper", "Low Tide"), cardTitles(rows, "Season 2"));

        clickCard(rows, "Season 2", "Low Tide");
        Intent player = started();
        assertEquals(ExoPlayerVodActivity.class.getName(), player.getComponent().getClassName());
        Card episode = new Gson().fromJson(player.getStringExtra("movieJson"), Card.class);
        assertEquals(2022, episode.getId());
        // Episodes use the episode stream path with their own id and the same token query as
        // movies.
        assertTrue(episode.getVodStream().getUrl(), episode.getVodStream().getUrl().matches(".*/media/episode/2022\\.m3u8\\?token=[^?&]+"));
    }

    @Test
    public void searchShowsMoviesThenShowsInOneRowWhateverQueriesOverlap() {
        MainVodActivity vod = openVod("alice", "alice123");
        page(vod);
        // The browser's title search orb opens the search screen through an intent, which
        // started() then reads.
        browser(vod).getView().findViewById(R.id.title_orb).performClick();
        Intent searchIntent = started();
        assertEquals(SearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, searchIntent).setup().get();
        // The search fragment is looked up as the fragment placed in the activity's content view.
        SearchFragment fragment = (SearchFragment) search.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Passing true submits the query as well as typing it, so two searches for the same text
        // run.
        fragment.setSearchQuery("mia fox", true);
        ObjectAdapter results = fragment.getResultsAdapter();
        waitFor("the results row", () -> results.size() > 0);
        pass(Duration.ofSeconds(1)); // the answers of the typed and the submitted query
        // Both searches feed one results row, so a single header shows that the answers were not
        // added as separate rows.
        assertEquals(Arrays.asList("Search results"), rowHeaders(results));
        List<String> titles = new ArrayList<>();
        ObjectAdapter cards = ((ListRow) results.get(0)).getAdapter();
        for (int i = 0; i < cards.size(); i++) {
            titles.add(((Card) cards.get(i)).getTitle());
        }
        // movies first, then shows
        assertEquals(Arrays.asList("The Quiet Garden", "The Lighthouse Keepers"), titles);
    }

    @Test
    public void protectedPageAndTitleOpenOnlyWithTheAccountPin() {
        MainVodActivity vod = openVod("bob", "bob123");
        PageAndListRowFragment browser = browser(vod);
        // The second account's menu holds four entries, and index 3 is the protected page selected
        // next.
        waitFor("the menu", () -> browser.getAdapter() != null && browser.getAdapter().size() == 4);
        browser.setSelectedPosition(3);
        pass(Duration.ofSeconds(1));
        Intent pagePin = started();
        assertEquals(PinActivity.class.getName(), pagePin.getComponent().getClassName());
        // The PIN screen keeps the key presses, so a rejected PIN leaves it open.
        assertEquals(Activity.RESULT_FIRST_USER, enterPinWithKeys(pagePin, "1234")); // wrong: the screen stays
        // The PIN screen is built again from the same intent, so the correct digits start on a
        // fresh screen.
        int ok = enterPinWithKeys(pagePin, "0000");
        assertEquals(Activity.RESULT_OK, ok);
        // Robolectric does not return results on its own, so the PIN screen's OK is handed to the
        // browser as the result of that intent.
        shadowOf(vod).receiveResult(pagePin, ok, null);
        RowsFragment adult = page(vod);
        // subList(0, 1) checks only the first card of the protected row.
        assertEquals(Arrays.asList("Midnight Velvet"), cardTitles(adult, "Adult").subList(0, 1));

        clickCard(adult, "Adult", "Midnight Velvet");
        Intent titlePin = started();
        assertEquals(PinActivity.class.getName(), titlePin.getComponent().getClassName());
        // Any result the PIN screen gives is handed back, and only after an OK should the details
        // intent follow.
        shadowOf(vod).receiveResult(titlePin, enterPinWithKeys(titlePin, "0000"), null);
        Intent details = started();
        assertEquals(DetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(105, new Gson().fromJson(details.getStringExtra(DetailActivity.VIDEO), Card.class).getId());
        // the PIN was asked before the details opened: Play plays
        DetailActivity shown = Robolectric.buildActivity(DetailActivity.class, details).setup().get();
        pass(Duration.ofSeconds(1));
        tap(shown, "Play");
        assertEquals(ExoPlayerVodActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * Logs in and waits, as openVod does, until MOVIES exists and SETTINGS is the last home row,
     * then returns the rows fragment.
     */
    static HomePageRows loadedHome(String username, String password) {
        TvHomePageActivity home = loginTo(TvHomePageActivity.class, username, password);
        HomePageRows rows = (HomePageRows) home.getSupportFragmentManager().findFragmentByTag("HomePageRows");
        waitFor("the home's rows", () -> rowIndex(rows, "MOVIES") >= 0 && rowIndex(rows, "SETTINGS") == rows.getAdapter().size() - 1);
        return rows;
    }

    @Test
    public void protectedTitleOfAHomeRowAsksThePinBeforeItPlays() {
        HomePageRows homeRows = loadedHome("bob", "bob123");
        // The home card opens details directly, so the PIN is asked only when Play is pressed.
        clickCard(homeRows, "MOVIES", "Midnight Velvet");
        DetailActivity details = Robolectric.buildActivity(DetailActivity.class, started()).setup().get();
        pass(Duration.ofSeconds(1));
        waitForText(details, "Midnight Velvet");

        tap(details, "Play");
        Intent pin = started();
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        // A cancelled PIN result is delivered back to the details screen as if the user backed out
        // of it.
        shadowOf(details).receiveResult(pin, Activity.RESULT_CANCELED, null);
        // nextStartedActivity gives null when nothing else was started, so this shows that the
        // cancel started no player.
        assertEquals("no PIN, no film", null, nextStartedActivity());

        tap(details, "Play");
        pin = started();
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        // The same tap now gets RESULT_OK back, so the details screen must start the player.
        shadowOf(details).receiveResult(pin, Activity.RESULT_OK, null);
        Intent player = started();
        assertEquals(ExoPlayerVodActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(105, new Gson().fromJson(player.getStringExtra("movieJson"), Card.class).getId());
        // the film, whose details come without subtitles, plays its 80 minutes
        ExoPlayerVodActivity playing = Robolectric.buildActivity(ExoPlayerVodActivity.class, player).setup().get();
        Player exo = ((PlayerView) playing.findViewById(R.id.player_view)).getPlayer();
        // 80 × 60000 ms is 4,800,000 ms; the long literal matches the long that getDuration
        // returns.
        waitFor("the film's duration", () -> exo.getDuration() == 80 * 60000L);
        assertTrue(exo.getPlayWhenReady());
    }

    @Test
    public void seeAllOfTheHomesShowsRowOpensTheVodMenuOnItsShows() {
        HomePageRows homeRows = loadedHome("alice", "alice123");
        // The last card of the home's TV SHOWS row is its See all card, which opens the VOD
        // browser.
        clickCard(homeRows, "TV SHOWS", cardTitles(homeRows, "TV SHOWS").size() - 1);
        MainVodActivity vod = follow(MainVodActivity.class);
        pass(Duration.ofSeconds(1));
        // The page shown first is the shows page, whose only row is the list of all shows.
        assertEquals(Arrays.asList("All shows"), rowHeaders(page(vod).getAdapter()));
    }
}
