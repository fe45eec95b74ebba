/*
 * Runs on a 960x540 landscape television build whose launcher shows the login form itself; after
 * login the app opens DashboardActivity with a CoverFlow carousel of the device menu. Expected
 * values are fetched from the server with serverGet under the same user's credentials, so each
 * assertion compares the app with the very data it was served. openMainMenu is the shared entry
 * point and returns only once the carousel holds one entry per menu item. Each test then checks
 * one path: stored settings and notices, the screen each menu entry opens, the push-token upload,
 * the ended-subscription message, or the upgrade download and install.
 */
package com.braradex.braradex.webtv.clients.cott;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.firebase.MyFirebaseMessagingService;
import com.braradex.braradex.webtv.network_test.presentation.NetworkTestFragment;
import com.braradex.braradex.webtv.players.ChannelActivity;
import com.braradex.braradex.webtv.players.LiveTvTest;
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerActivity;
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerVodActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.braradex.braradex.webtv.network_test.presentation.NetworkTestMerlin;
import com.braradex.braradex.webtv.webview.WebViewActivity;
import com.braradex.braradex.webtv.homepage.dashboard.CoverFlow;
import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.vod.VodTvTest;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.MainVodActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A client that only DashboardActivity names (COTT, a box): the classic main menu, a CoverFlow of
 * the device menu, with COTT's welcome message and web widget.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class CoverFlowMenuTest extends AppTestBase {

    static DashboardActivity openMainMenu(String username, String password) {
        logInFromLauncher(username, password);
        DashboardActivity d = follow(DashboardActivity.class);
        CoverFlow carousel = d.findViewById(R.id.carousel);
        // framesPassed comes first in the && chain, so every poll runs the looper for 100 ms
        // before reading the carousel. menu() is called again on each poll, so the server is asked
        // for the menu every time.
        waitFor("the menu's carousel", () -> framesPassed() && carousel.getAdapter() != null && carousel.getCount() == menu(username, password).size());
        return d;
    }

    /**
     * Reads response_object from the device-menu answer, using the user's credentials in the
     * Authorization header.
     */
    static JsonArray menu(String username, String password) {
        try {
            return JsonParser.parseString(serverGet("apiv2/main/device_menu", username, password)).getAsJsonObject().getAsJsonArray("response_object");
        } catch (java.io.IOException e) {
            // The IOException is wrapped in AssertionError so that callers inside waitFor lambdas,
            // which are BooleanSupplier and cannot throw checked exceptions, need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    static String text(DashboardActivity d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void mainMenuShowsTheDeviceMenuSettingsWelcomeAndDaysLeft() throws Exception {
        DashboardActivity d = openMainMenu("bob", "bob123");

        // every setting getSettings stores, as the server gives it
        JsonObject settings = JsonParser.parseString(serverGet("apiv2/settings/settings", "bob", "bob123")).getAsJsonObject()
                .getAsJsonArray("response_object").get(0).getAsJsonObject();
        // Maps each preference key to the server field it comes from; for the thirteen fields in
        // the loop the two names are the same.
        Map<String, String> stored = new LinkedHashMap<>();
        for (String field : new String[]{"daysleft", "player", "pin", "showadult", "activity_timeout", "channel_log_time",
                "available_upgrade", "logo_url", "vod_background_url", "log_event_interval", "get_ads", "vast_ad_url", "online_payment_url"}) {
            stored.put(field, field);
        }
        // Three preferences are stored under names that differ from their server fields: the menu
        // background, its portrait variant, and the days-left message.
        stored.put(BraradexCacheKey.MAIN_MENU_BACKGROUND_URL, "background_url");
        stored.put("main_menu_portrait_background_url", "portrait_background_url");
        stored.put(BraradexCacheKey.SUBSCRIPTION_ENDED_MESSAGE, "days_left_message");
        for (Map.Entry<String, String> e : stored.entrySet()) {
            // String.valueOf turns a missing key into "null" rather than throwing. It also
            // compares a value stored as a number or boolean by its text form, so a stored 2
            // matches the server's "2". The key is the failure message.
            assertEquals(e.getKey(), settings.get(e.getValue()).getAsString(), String.valueOf(prefs().getAll().get(e.getKey())));
        }

        // the device menu, each icon fetched into the app's files
        JsonArray menu = menu("bob", "bob123");
        // This account's menu on the server has 14 entries; openMainMenu has already checked that
        // the carousel holds that many.
        assertEquals(14, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            String icon = menu.get(i).getAsJsonObject().get("icon").getAsString();
            // Each icon is saved in the app's files directory under the last segment of its URL,
            // so an icon at ".../icons/live.png" must appear as "live.png".
            File file = new File(context().getFilesDir(), icon.substring(icon.lastIndexOf('/') + 1));
            waitFor("the icon " + file.getName(), file::exists);
        }
        assertEquals("User: bob", text(d, R.id.user_txt));

        // two days left: the toast and the notice
        assertEquals("Your subscription is ending in 2 days", ShadowToast.getTextOfLatestToast());
        assertEquals("Your subscription expires in 2 days", text(d, R.id.subscription_expired_notification));

        // COTT on a box: the welcome message and the web widget
        WebView welcome = d.findViewById(R.id.webViewWidgetWelcomeMsg);
        // The welcome WebView stays hidden until the message is loaded; the shadow then exposes
        // the HTML passed to loadDataWithBaseURL.
        waitFor("the welcome message", () -> welcome.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(welcome).getLastLoadDataWithBaseURL().data.contains("Welcome Bob! Enjoy Stand-in TV."));
        WebView widget = d.findViewById(R.id.webViewWidget);
        assertEquals(View.VISIBLE, widget.getVisibility());
        // The web widget loads a URL on the server instead of inline HTML.
        assertEquals(server.baseUrl() + "/api/htmlContentApp/1", shadowOf(widget).getLastLoadedUrl());
    }

    @Test
    public void eachMenuCodeOpensItsScreen() {
        PackageManager pm = context().getPackageManager();
        // the box has a browser and the settings app that menu entries name
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // Registers a browser for http view intents, so the Offers entry's implicit intent
        // resolves to an activity, both in the app and in the resolveActivity call below.
        shadowOf(pm).addActivityIfNotPresent(browser);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        shadowOf(pm).addIntentFilterForActivity(browser, view);
        // Installs a settings package whose activity has a MAIN/LAUNCHER filter, giving the
        // Settings entry an activity to open.
        PackageInfo settingsApp = new PackageInfo();
        settingsApp.packageName = "com.android.settings";
        shadowOf(pm).installPackage(settingsApp);
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.Settings");
        shadowOf(pm).addActivityIfNotPresent(settings);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(settings, launcher);

        DashboardActivity d = openMainMenu("alice", "alice123");
        // a week or more left: no days-left message
        assertEquals("", text(d, R.id.subscription_expired_notification));
        assertEquals(0, ShadowToast.shownToastCount());
        CoverFlow carousel = d.findViewById(R.id.carousel);
        JsonArray menu = menu("alice", "alice123");
        String base = server.baseUrl() + "/";
        // The value for each title is the expected short class name, the data string, and one
        // extra. For example "TV Shows" → "MainVodActivity null tvShow": no data, with the tvShow
        // flag. Titles not in the map, such as Logout, are skipped in the loop.
        Map<String, String> opens = new LinkedHashMap<>();
        opens.put("Live TV", "ChannelActivity " + Utils.LIVE_TV);
        opens.put("Movies", "MainVodActivity null");
        opens.put("TV Shows", "MainVodActivity null tvShow");
        opens.put("Archive", "ChannelActivity " + Utils.CATCHUP_TV);
        opens.put("Account", "GuidedStepPersonalActivity null");
        opens.put("Help", "NetworkTestMerlin null");
        opens.put("Info Channel", "ChannelActivity " + Utils.INFO_CHANNEL);
        opens.put("Welcome Video", "ExoPlayerVodActivity null");
        opens.put("Offers", "Browser " + base + "pages/promo/1?username=alice");
        opens.put("Our Page", "WebViewActivity null " + base + "api/htmlContentApp/1");
        opens.put("Settings", "Settings null");
        opens.put("Language", "GuidedStepPersonalActivity null true");
        opens.put("Apps", "AppsActivity null");
        // Drains what the dashboard started on its own, so the first intent read after each click
        // is the one that click started.
        while (nextStartedActivity() != null) {
            // what the dashboard started before the menu is used
        }
        for (int i = 0; i < menu.size(); i++) {
            String title = menu.get(i).getAsJsonObject().get("title").getAsString();
            if (!opens.containsKey(title)) {
                continue;
            }
            // Passes no view; the position and the id are both the menu index.
            carousel.performItemClick(null, i, i);
            Intent started = nextStartedActivity();
            assertNotNull(title + " opened nothing", started);
            // Explicit intents are named by their component. An implicit one is resolved through
            // the package manager, which finds the browser registered above.
            String cls = started.getComponent() != null ? started.getComponent().getShortClassName()
                    : pm.resolveActivity(started, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name;
            // Only one extra is reported, checked in this order: tvShow, then WEB_URL, then the
            // menu-language flag.
            String extra = started.getBooleanExtra("tvShow", false) ? " tvShow"
                    : started.getStringExtra("WEB_URL") != null ? " " + started.getStringExtra("WEB_URL")
                    : started.getBooleanExtra(Utils.IS_MENU_LANGUAGE, false) ? " true" : "";
            // Keeps the text after the last dot, so ".ui.main.MainVodActivity" becomes
            // "MainVodActivity". A missing data string prints as "null".
            String got = cls.substring(cls.lastIndexOf('.') + 1) + " " + (started.getComponent() == null ? started.getDataString() : started.getDataString()) + extra;
            assertEquals(title, opens.get(title), got);
            if (title.equals("Welcome Video")) {
                // For some entries the started screen is also built, to check what it shows and
                // not just which activity was asked for.
                ExoPlayerVodActivity player = Robolectric.buildActivity(ExoPlayerVodActivity.class, started).setup().get();
                PlayerView video = player.findViewById(R.id.player_view);
                waitFor("the menu video playing", () -> video.getPlayer() != null && video.getPlayer().getCurrentMediaItem() != null);
                assertEquals(base + "media/vod/welcome.m3u8", video.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
            } else if (title.equals("TV Shows")) {
                // the VOD screen opens on its shows page
                MainVodActivity vod = Robolectric.buildActivity(MainVodActivity.class, started).setup().get();
                // Runs the looper for a second so the VOD page can load its rows before its
                // headers are read.
                VodTvTest.pass(Duration.ofSeconds(1));
                assertEquals(Arrays.asList("All shows"), VodTvTest.rowHeaders(VodTvTest.page(vod).getAdapter()));
            } else if (title.equals("Info Channel")) {
                // the info channel plays the channel watched last, as live TV does
                Robolectric.buildActivity(ChannelActivity.class, started).setup();
                // The info channel starts the player through ChannelActivity, and the player's URI
                // must lie under the server's live media path.
                LiveTvTest.waitForExoUri(follow(ExoPlayerActivity.class), "media/live/");
            } else if (title.equals("Our Page")) {
                WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
                assertEquals(base + "api/htmlContentApp/1", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
            } else if (title.equals("Help")) {
                NetworkTestMerlin test = Robolectric.buildActivity(NetworkTestMerlin.class, started).setup().get();
                // The help screen must host the network test fragment in its container.
                assertTrue(test.getSupportFragmentManager().findFragmentById(R.id.network_test_container) instanceof NetworkTestFragment);
            }
        }

        // the user moves to the last entry (Logout), opens it, says no and comes back later: the menu stays on it
        int last = menu.size() - 1;
        carousel.setSelection(last);
        // Runs layout so the new selection is in place before the key reaches the carousel.
        framesPassed();
        // A DPAD_CENTER press and release opens the selected entry as a remote control would,
        // which raises the logout question.
        carousel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        carousel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        AlertDialog logout = (AlertDialog) ShadowDialog.getLatestDialog();
        logout.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor("the question closed", () -> !logout.isShowing());
        // Pausing and resuming plays the user leaving and coming back; the carousel must refill
        // and keep the last entry selected.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(d);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(d);
        waitFor("the menu again", () -> framesPassed() && carousel.getCount() == menu.size());
        assertEquals(last, carousel.getSelectedItemPosition());

        // logout asks first, then signs out and goes back to the start
        carousel.performItemClick(null, titles(menu).indexOf("Logout"), 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Sign-out is asynchronous, so the test waits until the encrypted password leaves the
        // preferences before it checks that MainActivity was started.
        waitFor("signed out", () -> !prefs().contains(BraradexCacheKey.PASSWORD_ENCRYPTED));
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    static java.util.List<String> titles(JsonArray menu) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            out.add(menu.get(i).getAsJsonObject().get("title").getAsString());
        }
        return out;
    }

    @Test
    public void refreshedPushTokenIsSentToTheServer() {
        openMainMenu("alice", "alice123");
        // Firebase hands the app a new token
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-token-2");
        waitFor("the token on the server", () -> "push-token-2".equals(server.pushTokenOf("alice")));
    }

    @Test
    public void endedSubscriptionShowsTheServersMessage() {
        DashboardActivity d = openMainMenu("carol", "carol123");
        // With the subscription over, the notice shows the server's ended message stored in the
        // preferences, while the toast still reports the negative day count, here -10.
        String ended = String.valueOf(prefs().getAll().get(BraradexCacheKey.SUBSCRIPTION_ENDED_MESSAGE));
        assertEquals("Your subscription has ended. Please renew it to keep watching.", ended);
        assertEquals(ended, text(d, R.id.subscription_expired_notification));
        assertEquals("Your subscription is ending in -10 days", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void availableUpgradeIsDownloadedAndInstalled() {
        // The server is static and shared by every test in the class, so the finally block turns
        // the upgrade flag back off for the tests after this one.
        server.setUpgradeAvailable(true);
        // the device's shared storage, its public folders (Download) in it
        java.nio.file.Path storage = RuntimeEnvironment.getTempDirectory().create("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        try {
            DashboardActivity d = openMainMenu("alice", "alice123");
            DownloadManager manager = (DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE);
            // from Android 10 the public Download folder needs no storage permission: the download starts at once
            waitFor("the download", () -> shadowOf(manager).getRequestCount() == 1);
            assertNull(shadowOf(d).getLastRequestedPermission());
            long id;
            // Reads the id of that single download, which identifies the request and the
            // completion broadcast.
            try (android.database.Cursor c = manager.query(new DownloadManager.Query())) {
                assertTrue(c.moveToFirst());
                id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
            }
            DownloadManager.Request request = shadowOf(manager).getRequest(id);
            assertEquals(server.baseUrl() + "/media/update.apk", shadowOf(request).getUri().toString());
            // The download must target a file named magoUpdate.apk, the same name the install URI
            // must end with.
            assertTrue(shadowOf(request).getDestination().getPath().endsWith("magoUpdate.apk"));

            // the download service reports the download finished: the APK goes to the installer
            shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            // Marking the request successful before the broadcast matters: the app reads the
            // download's status when the completion arrives.
            context().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            waitFor("the installer", () -> true);
            Intent install = nextStartedActivity();
            // Skips any other activities started meanwhile until the ACTION_VIEW intent for the
            // installer is found; none found fails the test.
            while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) {
                install = nextStartedActivity();
            }
            assertNotNull("the installer opened", install);
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The installer receives a content URI under the app's provider authority, not a file
            // path, with the APK MIME type.
            assertTrue(install.getData().toString().startsWith("content://com.braradex.kbtreasures.mobile.provider/"));
            assertTrue(install.getData().toString().endsWith("magoUpdate.apk"));
        } finally {
            server.setUpgradeAvailable(false);
        }
    }
}
