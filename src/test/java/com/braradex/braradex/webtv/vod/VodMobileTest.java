/*
 * Exercises mobile VOD from login through the catalogue, search, details, players, payment and PIN
 * screens, reaching each screen by taps as a user would. openVod logs in, taps See all on the
 * home's Movies carousel and follows MainVodActivityMobile. The other helpers tap tiles by their
 * text, read tab titles, decode the Card handed to the player, stop a player through its back
 * dialog and enter PINs. Results of started screens are passed back by hand with receiveResult
 * after each screen is built from its intent. markPaid and serverGetUnchecked work on the server
 * directly to set up or check state the screens do not show.
 */
package com.braradex.braradex.webtv.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerVodActivity;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.PinActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.BuyMovieWebView;
import com.braradex.braradex.webtv.vod.mobile.activities.CastDetailActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.EpisodeActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.MainVodActivityMobile;
import com.braradex.braradex.webtv.vod.mobile.activities.SearchVodActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.SeeAllMoviesActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.VodDetailsActivity;
import com.braradex.braradex.webtv.vod.mobile.fragments.MovieTrailerActivity;
import com.braradex.stubserver.MovieDbServer;
import com.braradex.stubserver.StubServer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Mobile VOD, reached from the mobile home's "Movies" carousel after logging in. */
@RunWith(RobolectricTestRunner.class)
public class VodMobileTest extends VodScreens {

    /** Logs in and opens VOD from the "See all" of the home's Movies carousel. */
    static MainVodActivityMobile openVod(String username, String password) {
        // The carousel is found by its title text, so this depends on the home feed having a row
        // titled Movies.
        HomePageActivity home = loginTo(HomePageActivity.class, username, password);
        tapSeeAllOf(home, "Movies", R.id.feed_carousel_title, R.id.feed_carousel_see_all);
        return follow(MainVodActivityMobile.class);
    }

    static List<String> tabTitles(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.mainTabs);
        List<String> titles = new ArrayList<>();
        // Reads titles in tab order; String.valueOf turns a null tab text into the string null
        // instead of throwing.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** The card the player was handed. */
    static Card playerCard(Intent player) {
        // Checks the target class before decoding, so an intent for another screen fails here
        // rather than later as a null card.
        assertEquals(ExoPlayerVodActivity.class.getName(), player.getComponent().getClassName());
        // The card travels as JSON in the movieJson extra and is decoded with a plain Gson
        // instance.
        return new Gson().fromJson(player.getStringExtra("movieJson"), Card.class);
    }

    @Test
    public void vodHomeShowsMenuTabsWithCarouselRowsAndSeeAllOpensTheCategory() {
        MainVodActivityMobile vod = openVod("alice", "alice123");
        // Waits on a category title because the menu and its rows arrive from the server after the
        // screen opens.
        waitForText(vod, "Action");
        // the server's VOD menu in its order; alice sees no adult menu
        assertEquals(Arrays.asList("Movies", "TV Shows", "Family"), tabTitles(vod));
        List<String> texts = visibleTexts(vod);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("New arrivals", "Laugh Track", "Harbor Run", "Mountain Echo")));
        // indexOf compares first occurrences, so the New arrivals row must be laid out above the
        // Action row.
        assertTrue(texts.indexOf("New arrivals") < texts.indexOf("Action"));

        tapSeeAllOf(vod, "Action", R.id.vodCategory, R.id.seeMore);
        SeeAllMoviesActivity all = follow(SeeAllMoviesActivity.class);
        waitForText(all, "Mountain Echo");
        // See all opens a screen titled with the category, holding only that category's titles.
        assertEquals("Action", String.valueOf(all.getTitle()));
        List<String> grid = visibleTexts(all);
        assertTrue(grid.toString(), grid.contains("Harbor Run"));
        assertFalse(grid.toString(), grid.contains("Laugh Track"));
    }

    @Test
    public void searchFindsMoviesOrShowsAsChosenAndSaysWhenNothingMatches() {
        MainVodActivityMobile vod = openVod("alice", "alice123");
        waitForText(vod, "Action");
        // The search button reveals separate movie and show search buttons, and each opens its own
        // SearchVodActivity.
        vod.findViewById(R.id.searchFabButton).performClick();
        vod.findViewById(R.id.searchMovieFabButton).performClick();
        SearchVodActivity search = follow(SearchVodActivity.class);
        SearchView field = searchField(search);
        // Passing false changes the text without submitting; results are then waited for, because
        // the screen searches as the text changes.
        field.setQuery("garden", false);
        waitForText(search, "The Quiet Garden");
        assertFalse(visibleTexts(search).contains("Harbor Run"));

        field.setQuery("no such title", false);
        View none = search.findViewById(R.id.no_results_text_view);
        waitFor("the no-results text", () -> none.getVisibility() == View.VISIBLE);
        // findText returns null when no view in the tree shows the text, so the earlier result
        // must be gone.
        assertNull(findText(search.getWindow().getDecorView(), "The Quiet Garden"));

        // The VOD screen stays open behind search, so its buttons can be used again to open the
        // show search.
        vod.findViewById(R.id.searchFabButton).performClick();
        vod.findViewById(R.id.searchTvShowFabButton).performClick();
        SearchVodActivity shows = follow(SearchVodActivity.class);
        searchField(shows).setQuery("lighthouse", false);
        waitForText(shows, "The Lighthouse Keepers");
        tap(shows, "The Lighthouse Keepers");
        VodDetailsActivity details = follow(VodDetailsActivity.class);
        waitForText(details, "The Lighthouse Keepers");
    }

    @Test
    public void movieDetailsShowCastRelatedAndReactionThenPlayWithTheStreamToken() {
        MainVodActivityMobile vod = openVod("alice", "alice123");
        tap(vod, "Laugh Track");
        VodDetailsActivity details = follow(VodDetailsActivity.class);
        waitForText(details, "Sam Hill");
        assertEquals("Laugh Track", ((TextView) details.findViewById(R.id.movieTitle)).getText().toString());
        assertEquals("2024-02-20", ((TextView) details.findViewById(R.id.movieReleaseDate)).getText().toString());
        waitForText(details, "Jo May"); // cast members from the server's cast list
        waitForText(details, "Related movies");

        View up = details.findViewById(R.id.movieThumbUp);
        up.performClick();
        // The thumbs show the reaction through alpha: full for the chosen one and less than full
        // for the other, once the server has answered.
        waitFor("the server's reaction", () -> up.getAlpha() == 1f);
        assertTrue(details.findViewById(R.id.movieThumbDown).getAlpha() < 1f);

        details.findViewById(R.id.trailerButton).performClick();
        // The trailer screen is built from the started intent with its controller kept, so its
        // lifecycle can be driven below.
        ActivityController<MovieTrailerActivity> trailerScreen = Robolectric.buildActivity(MovieTrailerActivity.class, nextStartedActivity()).setup();
        MovieTrailerActivity trailer = trailerScreen.get();
        assertEquals("https://www.youtube.com/watch?v=lT3kC9vYx5B", trailer.getIntent().getStringExtra("movieTrailer"));
        waitForText(trailer, "YouTube video lT3kC9vYx5B"); // the player cues the link's video id
        trailerScreen.pause().stop().restart().start().resume(); // away and back: the player is still there
        waitForText(trailer, "YouTube video lT3kC9vYx5B");

        details.findViewById(R.id.startWatchingMovie).performClick();
        Card card = playerCard(started());
        assertEquals(103, card.getId());
        String url = card.getVodStream().getUrl();
        // [^?&]+ lets the token value hold no further ? or &, so the URL must end in exactly one
        // query parameter, the token.
        assertTrue(url, url.matches(".*/media/vod/103\\.m3u8\\?token=[^?&]+")); // one token
    }

    @Test
    public void relatedMoviesTabOpensTheRelatedTitle() {
        MainVodActivityMobile vod = openVod("alice", "alice123");
        waitForText(vod, "Action");
        tapSeeAllOf(vod, "Action", R.id.vodCategory, R.id.seeMore);
        SeeAllMoviesActivity all = follow(SeeAllMoviesActivity.class);
        tap(all, "Harbor Run");
        VodDetailsActivity details = follow(VodDetailsActivity.class);
        waitForText(details, "Ann Roe");
        View related = details.findViewById(R.id.moviesRecycler);
        waitFor("the related titles", () -> findText(related, "Mountain Echo") != null);
        // The related list leaves out the title whose details are shown.
        assertNull(findText(related, "Harbor Run"));
        tap(details, "Mountain Echo");
        // Tapping a related title opens a new details screen rather than refreshing this one.
        VodDetailsActivity next = follow(VodDetailsActivity.class);
        waitForText(next, "Kim West");
        assertEquals("Mountain Echo", ((TextView) next.findViewById(R.id.movieTitle)).getText().toString());
    }

    @Test
    public void pausedMovieFromHomeShowsProgressAndPlaysFromWhereItStopped() {
        HomePageActivity home = loginTo(HomePageActivity.class, "alice", "alice123");
        tapInRow(home, "Continue watching", "The Quiet Garden");
        VodDetailsActivity details = follow(VodDetailsActivity.class);
        waitForText(details, "The Quiet Garden");
        // The resume point is shown as a whole percentage of the title.
        assertEquals("26%", ((TextView) details.findViewById(R.id.movieProgressLabel)).getText().toString());
        details.findViewById(R.id.startWatchingMovie).performClick();
        Intent player = started();
        assertEquals(102, playerCard(player).getId());
        // The resume position goes to the player in milliseconds in the vod_position extra:
        // 1,500,000 ms is 25:00.
        assertEquals(1500000, player.getIntExtra("vod_position", 0));
    }

    @Test
    public void stoppedMovieKeepsThePositionReachedAndResumesThereFromContinueWatching() {
        MainVodActivityMobile vod = openVod("bob", "bob123");
        tap(vod, "Harbor Run");
        VodDetailsActivity details = follow(VodDetailsActivity.class);
        waitForText(details, "Ann Roe");
        details.findViewById(R.id.startWatchingMovie).performClick();
        ExoPlayerVodActivity player = follow(ExoPlayerVodActivity.class);
        Player exo = ((PlayerView) player.findViewById(R.id.player_view)).getPlayer();
        // the stream's playlist gives the movie's 104 minutes
        waitFor("the movie's duration", () -> exo.getDuration() == 104 * 60000L);
        exo.seekTo(3_120_000); // the user moves on to 52:00
        // The position reached is stored as the player closes through its stop dialog.
        stopPlayer(player);

        // opened again from the VOD menu, the details play from there too
        tap(vod, "Harbor Run");
        VodDetailsActivity fromMenu = follow(VodDetailsActivity.class);
        // 52:00 of 104:00 is 3,120,000 of 6,240,000 ms, exactly half, so the details show 50%.
        waitForText(fromMenu, "50%");
        fromMenu.findViewById(R.id.startWatchingMovie).performClick();
        // The details pass the stored position to the player unchanged.
        assertEquals(3_120_000, started().getIntExtra("vod_position", 0));

        launch(); // the app started again logs in by itself
        HomePageActivity home = follow(HomePageActivity.class);
        tapInRow(home, "Continue watching", "Harbor Run");
        VodDetailsActivity again = follow(VodDetailsActivity.class);
        waitForText(again, "50%");
        again.findViewById(R.id.startWatchingMovie).performClick();
        assertEquals(3_120_000, started().getIntExtra("vod_position", 0));
    }

    @Test
    public void movieStoppedInItsLastTenMinutesCountsAsWatched() throws Exception {
        MainVodActivityMobile vod = openVod("bob", "bob123");
        tap(vod, "Laugh Track");
        VodDetailsActivity details = follow(VodDetailsActivity.class);
        waitForText(details, "Sam Hill");
        details.findViewById(R.id.startWatchingMovie).performClick();
        ExoPlayerVodActivity player = follow(ExoPlayerVodActivity.class);
        Player exo = ((PlayerView) player.findViewById(R.id.player_view)).getPlayer();
        // 88 minutes is 88 × 60,000 = 5,280,000 ms.
        waitFor("the movie's duration", () -> exo.getDuration() == 88 * 60000L);
        exo.seekTo(78 * 60000L + 30000); // 78:30 of 88:00: minute 78 is within the last ten
        stopPlayer(player);
        // Polled on the server, where both results must show: watched set to true and
        // resume_position reset to 0.
        waitFor("the movie marked watched", () -> {
            // serverGetUnchecked is used because a lambda given to waitFor cannot throw the
            // checked IOException.
            JsonObject card = new Gson().fromJson(serverGetUnchecked("apiv3/vod/vod_details/103", "bob", "bob123"), JsonObject.class)
                    .getAsJsonArray("response_object").get(0).getAsJsonObject();
            return card.get("watched").getAsBoolean() && card.get("resume_position").getAsInt() == 0;
        });
    }

    @Test
    public void payPerViewTitleOpensItsPaymentPageAndComingBackReloadsTheDetails() throws Exception {
        MainVodActivityMobile vod = openVod("alice", "alice123");
        tap(vod, "Mountain Echo");
        VodDetailsActivity details = follow(VodDetailsActivity.class);
        waitForText(details, "Kim West");
        TextView play = details.findViewById(R.id.startWatchingMovie);
        // A title not yet paid for shows Buy in place of Play on the same button.
        assertEquals("Buy", play.getText().toString());
        play.performClick();
        Intent buyRequest = started();
        assertEquals(BuyMovieWebView.class.getName(), buyRequest.getComponent().getClassName());
        // The payment screen receives the title id and the page URL as extras.
        assertEquals(104, buyRequest.getIntExtra("movie_id", 0));
        String url = buyRequest.getStringExtra("payment_url");
        BuyMovieWebView buy = Robolectric.buildActivity(BuyMovieWebView.class, buyRequest).setup().get();
        // The web view loads exactly the URL given in the payment_url extra.
        assertEquals(url, shadowOf((WebView) buy.findViewById(R.id.webview)).getLastLoadedUrl());
        // the stand-in serves the page and takes no payment
        assertTrue(serverGet(url.substring(server.baseUrl().length() + 1), "alice", "alice123").contains("Mountain Echo: 1.99 (unpaid)"));

        markPaid("alice", 104); // as if the payment went through
        buy.onBackPressed();
        // Back finishes the payment page; its result code and intent are handed to the details
        // screen as the system would, which makes the details load again.
        shadowOf(details).receiveResult(buyRequest, shadowOf(buy).getResultCode(), shadowOf(buy).getResultIntent());
        // contentEquals compares the CharSequence directly; the label becomes Play once the
        // reloaded details show the title as paid.
        waitFor("the details loaded again", () -> "Play".contentEquals(play.getText()));
        play.performClick();
        assertEquals(104, playerCard(started()).getId());
    }

    @Test
    public void castMemberPageShowsThePersonFromTheMovieDatabase() {
        // A separate server for person data runs only for this test and is stopped in finally, so
        // a failure does not leave it running for later tests.
        MovieDbServer movieDb = MovieDbServer.start();
        try {
            MainVodActivityMobile vod = openVod("alice", "alice123");
            tap(vod, "Laugh Track");
            VodDetailsActivity details = follow(VodDetailsActivity.class);
            tap(details, "Jo May");
            CastDetailActivity person = follow(CastDetailActivity.class);
            // The birthplace is waited for as the sign that the person's data has arrived.
            waitForText(person, "Glasgow, Scotland");
            assertEquals("1988-02-18", ((TextView) person.findViewById(R.id.cast_birthday)).getText().toString());
            assertEquals("Jo May started in stand-up comedy.", ((TextView) person.findViewById(R.id.cast_description)).getText().toString());
        } finally {
            movieDb.stop();
        }
    }

    @Test
    public void tvShowEpisodesOfEachSeasonPlayWithTheirStreams() {
        MainVodActivityMobile vod = openVod("alice", "alice123");
        waitForText(vod, "Action");
        // Tabs are tapped by their title text, the same way as tiles.
        tap(vod, "TV Shows");
        tap(vod, "The Lighthouse Keepers");
        VodDetailsActivity details = follow(VodDetailsActivity.class);
        waitForText(details, "The Storm");
        // A show's details label the play button Episodes instead of Play.
        assertEquals("Episodes", ((TextView) details.findViewById(R.id.startWatchingMovie)).getText().toString());
        tapEpisode(details, "The Storm");
        EpisodeActivity episode = follow(EpisodeActivity.class);
        assertEquals("A storm cuts the island off.", episode.description.getText().toString());
        episode.playButton.performClick();
        Card card = playerCard(started());
        // Episode ids serve as card ids: 2011 here, which is also the stream's file name.
        assertEquals(2011, card.getId());
        assertTrue(card.getVodStream().getUrl(), card.getVodStream().getUrl().endsWith("/media/episode/2011.m3u8"));

        Spinner seasons = details.findViewById(R.id.tv_show_seasons_spinner);
        // Choosing index 1 loads the second season's episodes, so Low Tide is waited for before it
        // is tapped.
        seasons.setSelection(1);
        waitForText(details, "Low Tide");
        tapEpisode(details, "Low Tide");
        EpisodeActivity tokenEpisode = follow(EpisodeActivity.class);
        tokenEpisode.playButton.performClick();
        String url = playerCard(started()).getVodStream().getUrl();
        assertTrue(url, url.matches(".*/media/episode/2022\\.m3u8\\?token=[^?&]+")); // one token
    }

    @Test
    public void showDetailsOpenOnTheSeasonLastWatched() {
        MainVodActivityMobile vod = openVod("bob", "bob123");
        waitForText(vod, "Action");
        tap(vod, "TV Shows");
        tap(vod, "The Lighthouse Keepers");
        VodDetailsActivity details = follow(VodDetailsActivity.class);
        waitForText(details, "The Storm");
        Spinner seasons = details.findViewById(R.id.tv_show_seasons_spinner);
        seasons.setSelection(1);
        tapEpisode(details, "New Keeper");
        EpisodeActivity episode = follow(EpisodeActivity.class);
        episode.playButton.performClick();
        // stopping the episode in the player stores where it stopped
        stopPlayer(Robolectric.buildActivity(ExoPlayerVodActivity.class, started()).setup().get());

        tap(vod, "The Lighthouse Keepers");
        VodDetailsActivity again = follow(VodDetailsActivity.class);
        // the seasons come with the details, after the screen opens
        Spinner[] seasonsAgain = new Spinner[1];
        // Checks three things in one poll: the spinner exists, index 1 is selected, and an episode
        // of that season is shown, because the seasons arrive after the screen opens.
        waitFor("season 2 chosen with its episodes", () -> (seasonsAgain[0] = again.findViewById(R.id.tv_show_seasons_spinner)) != null
                && seasonsAgain[0].getSelectedItemPosition() == 1
                && findText(again.getWindow().getDecorView(), "New Keeper") != null);
        // Index 1 is the second season, labelled Season 2.
        assertEquals("Season 2", String.valueOf(seasonsAgain[0].getSelectedItem()));
    }

    @Test
    public void adultTabAndAdultTitleAskForTheAccountPin() {
        MainVodActivityMobile vod = openVod("bob", "bob123");
        waitForText(vod, "Action");
        // An account allowed adult content gets a fourth tab, Adult, at index 3.
        assertEquals(Arrays.asList("Movies", "TV Shows", "Family", "Adult"), tabTitles(vod));
        TabLayout tabs = vod.findViewById(R.id.mainTabs);

        // Tapping the Adult tab asks for the PIN before showing the tab.
        tap(vod, "Adult");
        Intent pinRequest = started();
        PinActivity pin = Robolectric.buildActivity(PinActivity.class, pinRequest).setup().get();
        ((EditText) pin.findViewById(R.id.password_field)).setText("1111");
        pin.findViewById(R.id.button_ok).performClick();
        // A wrong PIN keeps the screen open with its error; cancel then finishes it.
        assertEquals(View.VISIBLE, pin.findViewById(R.id.wrongpassword).getVisibility());
        assertFalse(pin.isFinishing());
        pin.findViewById(R.id.button_cancel).performClick();
        assertTrue(pin.isFinishing());
        // The cancel result goes back to the VOD screen, which moves the selection back to the
        // first tab.
        shadowOf(vod).receiveResult(pinRequest, shadowOf(pin).getResultCode(), null);
        waitFor("the tab left", () -> tabs.getSelectedTabPosition() == 0);

        tap(vod, "Adult");
        pinRequest = started();
        // enterPin asserts that the PIN screen finishes, so it only suits a correct PIN.
        int code = enterPin(pinRequest, "0000");
        assertEquals(Activity.RESULT_OK, code);
        shadowOf(vod).receiveResult(pinRequest, code, null);
        waitForText(vod, "Midnight Velvet");
        assertEquals(3, tabs.getSelectedTabPosition());

        tap(vod, "Midnight Velvet");
        // An adult title asks for the PIN again even after the tab was unlocked.
        Intent titlePin = started();
        assertEquals(PinActivity.class.getName(), titlePin.getComponent().getClassName());
        shadowOf(vod).receiveResult(titlePin, enterPin(titlePin, "0000"), null);
        VodDetailsActivity details = follow(VodDetailsActivity.class);
        waitForText(details, "Midnight Velvet");
    }

    @Test
    public void endedSubscriptionClosesVodWithItsMessage() {
        MainVodActivityMobile vod = openVod("carol", "carol123");
        // An account whose subscription has ended: the VOD screen finishes itself, shows the
        // string resource as a toast and never gets its tabs.
        waitFor("the VOD screen to close", vod::isFinishing);
        assertEquals(vod.getString(R.string.subscription_has_ended), ShadowToast.getTextOfLatestToast());
        assertNull(vod.findViewById(R.id.mainTabs));
    }

    /** Leaves the player as a user does: back hides the controls first, then asks whether to stop. */
    static void stopPlayer(ExoPlayerVodActivity player) {
        // Presses back at most twice and stops as soon as an alert dialog shows, since the first
        // press may only hide the controls. If no dialog appears after two presses, the click
        // below throws a NullPointerException.
        for (int i = 0; i < 2 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            player.onBackPressed();
        }
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the player closed", player::isFinishing);
    }

    static String serverGetUnchecked(String path, String username, String password) {
        try {
            return serverGet(path, username, password);
        } catch (java.io.IOException e) {
            // Wraps the checked IOException in an AssertionError so the call fits in lambdas and
            // is reported as a test failure.
            throw new AssertionError(e);
        }
    }

    /** Sets the stand-in's payment state to paid: only a test may (the stand-in answers unpaid). */
    @SuppressWarnings("unchecked")
    static void markPaid(String username, int vodId) throws Exception {
        // Reaches the server's private state field, then its users map, by reflection. The field
        // names state and users must match the server class.
        java.lang.reflect.Field stateField = StubServer.class.getDeclaredField("state");
        stateField.setAccessible(true);
        Object state = stateField.get(server);
        java.lang.reflect.Field usersField = state.getClass().getDeclaredField("users");
        usersField.setAccessible(true);
        // Holds the state object's monitor while the user's JSON is changed; this only excludes
        // server code that locks the same object.
        synchronized (state) {
            // A user name missing from the map gives null, and the next line then throws.
            JsonObject user = ((Map<String, JsonObject>) usersField.get(state)).get(username);
            // Creates the paid_vods array on first use. Each call appends the id, so calling twice
            // for the same title stores it twice.
            if (!user.has("paid_vods")) {
                user.add("paid_vods", new JsonArray());
            }
            user.getAsJsonArray("paid_vods").add(vodId);
        }
    }

    /** The search field of the search screen's toolbar. */
    static SearchView searchField(Activity activity) {
        final SearchView[] field = new SearchView[1];
        // Takes the first SearchView in the window by type and waits until one is in the view
        // tree.
        waitFor("the search field", () -> (field[0] = find(activity.getWindow().getDecorView(), SearchView.class::isInstance)) != null);
        return field[0];
    }

    /** Types the PIN on the PIN screen the intent opens and presses OK; returns the screen's result. */
    static int enterPin(Intent pinRequest, String digits) {
        PinActivity pin = Robolectric.buildActivity(PinActivity.class, pinRequest).setup().get();
        ((EditText) pin.findViewById(R.id.password_field)).setText(digits);
        pin.findViewById(R.id.button_ok).performClick();
        // A wrong PIN fails here, because the screen then stays open.
        assertTrue("the PIN screen closes", pin.isFinishing());
        return shadowOf(pin).getResultCode();
    }

    /** Taps an episode's picture (the part of the tile that opens it). */
    static void tapEpisode(Activity activity, String title) {
        waitForText(activity, title);
        View view = findText(activity.getWindow().getDecorView(), title);
        // Climbs from the title text to the first ancestor that contains a thumbnail, so the tap
        // lands on the tile's picture.
        while (view.findViewById(R.id.thumbnail_Image_View) == null) {
            view = (View) view.getParent();
        }
        view.findViewById(R.id.thumbnail_Image_View).performClick();
    }

    /** Taps the item of the home carousel titled rowTitle that reads itemText. */
    static void tapInRow(Activity home, String rowTitle, String itemText) {
        final View[] item = new View[1];
        waitFor("\"" + itemText + "\" in " + rowTitle, () -> {
            // The row title must match both id and text, so only carousel titles count. Until the
            // feed is laid out this returns false and the wait tries again.
            TextView title = find(home.getWindow().getDecorView(), v -> v.getId() == R.id.feed_carousel_title && isText(v, rowTitle));
            if (title == null) {
                return false;
            }
            View row = title;
            // Climbs from the title to the first ancestor holding a carousel list, so the item is
            // searched only in that row and not in other rows showing the same title.
            while (row.findViewById(R.id.feed_carousel_recycler) == null) {
                row = (View) row.getParent();
            }
            return (item[0] = findText(row.findViewById(R.id.feed_carousel_recycler), itemText)) != null;
        });
        View target = item[0];
        // The text view itself may not take clicks, so its nearest clickable ancestor, the tile,
        // is clicked.
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
    }
}
