/*
 * Drives the TV home on a television with the live TV feature, runs the periodic synchronizer work
 * the home enqueues, and checks what that work writes into an in-memory provider registered under
 * the TvContract authority. The provider keeps channels, preview programs and per-channel logo
 * streams in maps keyed by ids it hands out, and published() groups the programs under their
 * channel's display name for the assertions. Each program's intent link is then resolved and
 * opened through OpenFromTvChannelApps, and the next started activity shows which screen the link
 * leads to. The restart tests clear the app's database static first, so the router asks for a
 * process restart and the relaunched MainActivity follows the link.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.tv.TvContract;
import android.net.Uri;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageActivity;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageTest;
import com.braradex.braradex.webtv.util.BraradexCacheKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Android TV launcher channels: the TV home schedules TvMediaSynchronizer with WorkManager,
 * which publishes the saved feeds as preview channels whose programs link back into the app
 * through OpenFromTvChannelApps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class TvChannelsTest extends AppTestBase {

    /** A smart TV: a television with the live TV (tuner) framework, which has the launcher channels. */
    @Before
    public void smartTv() throws Exception {
        // Turned on before any activity starts, so every check of the feature made during a test
        // sees it.
        shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LIVE_TV, true);
        // a fresh process: the platform creates the manifest's androidx.startup provider, which
        // initializes WorkManager (Robolectric creates providers only when they are queried)
        resetStatic("androidx.startup.AppInitializer", "sInstance");
        // Both WorkManager singletons are cleared along with the startup initializer; otherwise
        // getInstance would return the instance an earlier test built for its own application.
        resetStatic("androidx.work.impl.WorkManagerImpl", "sDefaultInstance");
        resetStatic("androidx.work.impl.WorkManagerImpl", "sDelegatedInstance");
        // Creating this provider runs the startup initializers, WorkManager's among them, so
        // WorkManager.getInstance works later in syncAfterTvHome.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, context().getPackageName() + ".androidx-startup");
        // the system's TV provider, which holds the launcher's channels
        tvProvider = Robolectric.setupContentProvider(TvProvider.class, TvContract.AUTHORITY);
    }

    /**
     * Set anew by each setup, so published() shows only what the sync wrote in the current test.
     */
    private TvProvider tvProvider;

    /** The system TV provider as far as preview channels go: channels, their logos and programs. */
    public static class TvProvider extends android.content.ContentProvider {
        /**
         * Channel rows by id, kept in insertion order so published() lists channels in the order
         * the sync created them.
         */
        final Map<Long, ContentValues> channels = new java.util.LinkedHashMap<>();
        /**
         * Program rows are tied to a channel only by their COLUMN_CHANNEL_ID value, never by their
         * own id.
         */
        final Map<Long, ContentValues> programs = new java.util.LinkedHashMap<>();
        /**
         * Per channel id, the bytes the app writes to that channel's logo URI.
         */
        final Map<Long, java.io.ByteArrayOutputStream> logos = new HashMap<>();
        /**
         * Starts at 1 and is shared by channels and programs, so the first channel gets id 1 and a
         * program inserted right after it gets id 2.
         */
        private long nextId = 1;

        @Override public boolean onCreate() { return true; }

        @Override public String getType(Uri uri) { return null; }

        @Override
        public synchronized android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (Map.Entry<Long, ContentValues> channel : channels.entrySet()) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Columns the channel lacks come back null; for example, a projection of {_ID,
                    // COLUMN_DISPLAY_NAME} on channel 1 gives the row {1, its name}.
                    row[i] = TvContract.Channels._ID.equals(projection[i]) ? channel.getKey() : channel.getValue().get(projection[i]);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            // Ids come from the shared counter. Any URI other than the channels URI is stored as a
            // program, and the values are copied so later changes by the caller don't reach the
            // stored row.
            long id = nextId++;
            (uri.equals(TvContract.Channels.CONTENT_URI) ? channels : programs).put(id, new ContentValues(values));
            // Each new channel gets a byte stream registered on the shadow resolver under its logo
            // URI, so anything the app opens for output on that URI writes into logos.
            if (uri.equals(TvContract.Channels.CONTENT_URI)) {
                java.io.ByteArrayOutputStream logo = new java.io.ByteArrayOutputStream();
                logos.put(id, logo);
                shadowOf(getContext().getContentResolver()).registerOutputStream(TvContract.buildChannelLogoUri(id), logo);
            }
            // The returned URI is the insert URI with the new id appended, which is how the caller
            // learns the id.
            return android.content.ContentUris.withAppendedId(uri, id);
        }

        @Override
        public synchronized int delete(Uri uri, String selection, String[] args) {
            // A URI whose first path segment is "channel" deletes that channel together with its
            // programs, but counts only the channel itself.
            if (uri.getPathSegments().get(0).equals("channel")) {
                long id = android.content.ContentUris.parseId(uri);
                programs.values().removeIf(p -> p.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID) == id);
                return channels.remove(id) != null ? 1 : 0;
            }
            // Any other URI must carry a channel query parameter; Long.parseLong throws when it is
            // missing.
            long channel = Long.parseLong(uri.getQueryParameter("channel"));
            int before = programs.size();
            programs.values().removeIf(p -> p.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID) == channel);
            // Returns the number of programs removed; for example, 5 programs before with 3 of
            // them on that channel gives 3.
            return before - programs.size();
        }

        /**
         * Updates are accepted and ignored, reporting zero rows changed.
         */
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        /** Channel display name → the programs' values. */
        synchronized Map<String, List<ContentValues>> published() {
            // A channel with no programs still appears with an empty list. Two channels with the
            // same display name leave only the later one's list, since put replaces the entry.
            Map<String, List<ContentValues>> out = new java.util.LinkedHashMap<>();
            for (Map.Entry<Long, ContentValues> channel : channels.entrySet()) {
                List<ContentValues> list = new ArrayList<>();
                for (ContentValues program : programs.values()) {
                    if (program.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID) == channel.getKey()) list.add(program);
                }
                out.put(channel.getValue().getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME), list);
            }
            return out;
        }
    }

    /**
     * Logs in, lets the TV home load its feeds, and runs the periodic work the home enqueued as
     * WorkManager runs it: the worker class named by the work, built by the default factory.
     */
    private static TvHomePageActivity syncAfterTvHome() throws Exception {
        return syncAfterTvHome("alice", "alice123");
    }

    private static TvHomePageActivity syncAfterTvHome(String user, String password) throws Exception {
        // Starting the home after login is what enqueues the work looked up next.
        TvHomePageActivity home = TvHomePageTest.loggedInHome(user, password);
        // Exactly one unique work named requstBuilderID must exist, tagged with the synchronizer's
        // class name; runSync relies on that tag to pick the worker class.
        List<WorkInfo> work = WorkManager.getInstance(context()).getWorkInfosForUniqueWork("requstBuilderID").get();
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains(TvMediaSynchronizer.class.getName()));

        // The worker is run directly instead of waiting for the periodic schedule, so its rows are
        // in the provider by the time this returns.
        runSync(work.get(0));
        return home;
    }

    /** Runs the work as WorkManager does: the worker class it names, from the default factory. */
    private static void runSync(WorkInfo work) throws Exception {
        // A single thread serves as the worker's background executor, and the finally block shuts
        // it down even when the worker fails.
        ExecutorService background = Executors.newSingleThreadExecutor();
        try {
            // Built the way WorkManager builds parameters: the work's id, tags and data, run
            // attempt 0, and the app's own task executor.
            WorkerParameters params = new WorkerParameters(work.getId(), work.getOutputData(), work.getTags(),
                    new WorkerParameters.RuntimeExtras(), 0, background,
                    WorkManagerImpl.getInstance(context()).getWorkTaskExecutor(), WorkerFactory.getDefaultWorkerFactory(),
                    null, null);
            String workerClass = null;
            // WorkManager tags work with its worker's class name, so the tag ending in
            // .TvMediaSynchronizer names the class to build. If no tag matches, workerClass stays
            // null.
            for (String tag : work.getTags()) if (tag.endsWith(".TvMediaSynchronizer")) workerClass = tag;
            // The default factory loads that class by name and calls its (Context,
            // WorkerParameters) constructor.
            ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(context(), workerClass, params);
            // Blocks on startWork's future. The worker must finish with a plain success and no
            // output data for this equality to hold.
            assertEquals(ListenableWorker.Result.success(), worker.startWork().get());
        } finally {
            background.shutdown();
        }
    }

    /**
     * Returns titles in the order the programs were given, with null for any program that has no
     * title.
     */
    static List<String> programTitles(List<ContentValues> programs) {
        List<String> out = new ArrayList<>();
        for (ContentValues values : programs) {
            out.add(values.getAsString(TvContract.PreviewPrograms.COLUMN_TITLE));
        }
        return out;
    }

    @Test
    public void smartTvHomeSchedulesTheSyncWhichPublishesTheFeedsAsLauncherChannels() throws Exception {
        syncAfterTvHome();
        Map<String, List<ContentValues>> channels = tvProvider.published();
        // Compared as sets, so only the channel names matter and not the order in which the sync
        // created them.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Live Now", "Tv Channels", "Coming Next", "VOD", "Continue Watching")),
                channels.keySet());
        assertTrue(programTitles(channels.get("VOD")).contains("Harbor Run"));
        assertEquals(java.util.Arrays.asList("The Quiet Garden"), programTitles(channels.get("Continue Watching")));
        assertTrue(programTitles(channels.get("Tv Channels")).contains("Sport Live"));
    }

    /**
     * Returns the intent URI of the first program with that title, or fails with the missing title
     * in the message.
     */
    static String link(List<ContentValues> programs, String title) {
        for (ContentValues values : programs) {
            if (title.equals(values.getAsString(TvContract.PreviewPrograms.COLUMN_TITLE))) {
                return values.getAsString(TvContract.PreviewPrograms.COLUMN_INTENT_URI);
            }
        }
        throw new AssertionError("no program " + title);
    }

    /** The launcher opens a program: the VIEW intent of its link, which the app's filter takes. */
    static ActivityController<OpenFromTvChannelApps> open(String link) {
        // As a browsable intent limited to the app's package, the link must resolve through the
        // manifest's filter to OpenFromTvChannelApps before the activity is built with it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.setPackage(context().getPackageName());
        android.content.pm.ResolveInfo target = context().getPackageManager().resolveActivity(view, 0);
        assertEquals(OpenFromTvChannelApps.class.getName(), target.activityInfo.name);
        // setup() runs create, start and resume on the router, so whatever it starts along the way
        // is queued for next().
        return Robolectric.buildActivity(OpenFromTvChannelApps.class, view).setup();
    }

    static Intent next(String what) {
        // The one-element array lets the lambda hand out the first started activity that waitFor's
        // check finds.
        final Intent[] next = new Intent[1];
        waitFor(what, () -> (next[0] = nextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void launcherChannelProgramsOpenTheirScreensAndReturnToTheTvHome() throws Exception {
        syncAfterTvHome();
        Map<String, List<ContentValues>> channels = tvProvider.published();
        // 1500000 ms is 25 minutes, the published last playback position of the only Continue
        // Watching program.
        assertEquals(1500000L, (long) channels.get("Continue Watching").get(0).getAsLong(TvContract.PreviewPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS));

        // a live channel: live TV on that channel; coming back from it shows the TV home
        OpenFromTvChannelApps router = open(link(channels.get("Tv Channels"), "Sport Live")).get();
        Intent live = next("live TV");
        assertEquals("com.braradex.braradex.webtv.players.ChannelActivity", live.getComponent().getClassName());
        assertEquals("braradex://live_tv", live.getDataString());
        // The link carries both the channel's number and its name, and both are saved as the last
        // channel viewed.
        assertEquals("2", prefs().getString(BraradexCacheKey.LAST_CHANNEL_VIEWED, null));
        assertEquals("Sport Live", prefs().getString(BraradexCacheKey.LAST_CHANNEL_VIEWED_NAME, null));
        // A cancelled result from live TV sends the router to the TV home, and the router then
        // finishes.
        shadowOf(router).receiveResult(live, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(TvHomePageActivity.class.getName(), next("the TV home").getComponent().getClassName());
        assertTrue(router.isFinishing());

        // a movie: its details with the movie's id and title
        open(link(channels.get("VOD"), "Harbor Run"));
        Intent details = next("the details");
        assertEquals("com.braradex.braradex.webtv.vod.bigscreen.ui.main.DetailActivity", details.getComponent().getClassName());
        // The Video extra is the movie card as JSON; its id, 101, and its title identify the
        // movie.
        com.google.gson.JsonObject card = com.google.gson.JsonParser.parseString(details.getStringExtra("Video")).getAsJsonObject();
        assertEquals("Harbor Run", card.get("title").getAsString());
        assertEquals(101, card.get("id").getAsInt());

        // a paused movie: the server's stream, resumed where it stopped; back to a refreshed home
        router = open(link(channels.get("Continue Watching"), "The Quiet Garden")).get();
        Intent player = next("the player");
        assertEquals("com.braradex.braradex.webtv.players.exoplayer.ExoPlayerVodActivity", player.getComponent().getClassName());
        // Matches the 1500000 ms published on the channel, so the player resumes at 25 minutes.
        assertEquals(1500000, player.getIntExtra("vod_position", -1));
        assertTrue(player.getStringExtra("movieJson").contains("The Quiet Garden"));
        shadowOf(router).receiveResult(player, android.app.Activity.RESULT_OK, null);
        Intent home = next("the TV home");
        assertEquals(TvHomePageActivity.class.getName(), home.getComponent().getClassName());
        // After an OK result from the player, the home receives the value 201 under the key "201".
        assertEquals(201, home.getIntExtra("201", 0));

        // coming next: the TV home with its schedule row
        open(link(channels.get("Coming Next"), "World Today"));
        // A Coming Next program only opens the TV home.
        assertEquals(TvHomePageActivity.class.getName(), next("the TV home").getComponent().getClassName());
    }

    /** The position a player posts when it stops (POST apiv2/vod/resume_movie), as that user. */
    static void stoppedAt(String user, String password, int vodId, int millis) throws Exception {
        // Posts straight to the server as that user. The Authorization header is the encrypted
        // JSON of the credentials, and the body is the form fields vod_id and resume_position in
        // milliseconds.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/apiv2/vod/resume_movie").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", com.braradex.braradex.webtv.encryption.Encryption.Encrypt(
                "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}", ""));
        c.getOutputStream().write(("vod_id=" + vodId + "&resume_position=" + millis).getBytes());
        // The post must succeed before the sync runs, so the server already holds the position
        // when the launcher channels are built.
        assertEquals(200, c.getResponseCode());
    }

    /** The player was handed that movie with a stream the server plays (no 403). */
    static void playsStream(Intent player, int movieId) throws Exception {
        assertEquals("com.braradex.braradex.webtv.players.exoplayer.ExoPlayerVodActivity", player.getComponent().getClassName());
        // The movieJson extra is parsed back into the app's Card. Its id must match, and its
        // stream URL must open with 200; the URL is the assertion message, so a refused stream
        // shows which address failed.
        com.braradex.braradex.webtv.network.mvvm.models.Card card = new com.google.gson.Gson().fromJson(
                player.getStringExtra("movieJson"), com.braradex.braradex.webtv.network.mvvm.models.Card.class);
        assertEquals(movieId, card.getId());
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(card.getVodStream().getUrl()).openConnection();
        assertEquals(card.getVodStream().getUrl(), 200, c.getResponseCode());
    }

    @Test
    public void continueWatchingPlaysAMovieThatNeedsATokenFromTheHomeCardAndTheLauncher() throws Exception {
        // bob stopped Laugh Track, whose stream needs a token, at ten minutes
        stoppedAt("bob", "bob123", 103, 600000);
        // The sync runs after the position was posted, so Continue Watching includes Laugh Track.
        TvHomePageActivity home = syncAfterTvHome("bob", "bob123");
        // Drains every activity the home started while loading, so next() sees only the player
        // started by the click.
        while (nextStartedActivity() != null) { }

        TvHomePageTest.clickCard(home, "CONTINUE WATCHING", 0);
        Intent player = next("the player");
        // 600000 ms is the ten minutes posted above. Both routes, the home's card and the
        // launcher's program, must end with a stream the server plays for movie 103.
        assertEquals(600000, player.getIntExtra("vod_position", -1));
        playsStream(player, 103);

        open(link(tvProvider.published().get("Continue Watching"), "Laugh Track"));
        playsStream(next("the player"), 103);
    }

    /** The restart ProcessPhoenix was asked for: the intents the new process starts. */
    static Intent restartedWith(String what) {
        // The restart is one started activity whose extra lists the intents for the new process;
        // exactly one is expected, and it is returned.
        Intent phoenix = next(what);
        assertEquals("com.jakewharton.processphoenix.ProcessPhoenix", phoenix.getComponent().getClassName());
        java.util.ArrayList<Intent> intents = phoenix.getParcelableArrayListExtra("phoenix_restart_intents");
        assertEquals(1, intents.size());
        return intents.get(0);
    }

    @Test
    public void channelLinkBeforeTheAppHasRunRestartsTheAppWhichThenOpensTheChannel() throws Exception {
        logInByHand("alice", "alice123");
        next("the TV home");
        // a fresh process: nothing has set up the app's database yet
        resetStatic("com.braradex.braradex.webtv.global.Global", "database");
        // Same shape as the published live links, …/livetv/program/{name}/{number}, here pointing
        // at channel 2.
        String link = TvMediaSynchronizer.DEEP_LINK_BASE + "/livetv/program/Sport Live/2";
        open(link);
        Intent restart = restartedWith("the restart");
        // The restart relaunches MainActivity with the same link as its data. Nothing is recorded
        // as viewed until the new process opens the channel.
        assertEquals(com.braradex.braradex.webtv.MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(link, restart.getDataString());
        assertEquals(null, prefs().getString(BraradexCacheKey.LAST_CHANNEL_VIEWED, null));

        // the new process: the app logs in again, then follows the link
        Robolectric.buildActivity(com.braradex.braradex.webtv.MainActivity.class, restart).setup();
        // The relaunched MainActivity starts the router again with the link, which then plays the
        // channel as it does in a running app.
        follow(OpenFromTvChannelApps.class);
        Intent live = next("live TV");
        assertEquals("com.braradex.braradex.webtv.players.ChannelActivity", live.getComponent().getClassName());
        assertEquals("2", prefs().getString(BraradexCacheKey.LAST_CHANNEL_VIEWED, null));
        assertEquals("Sport Live", prefs().getString(BraradexCacheKey.LAST_CHANNEL_VIEWED_NAME, null));
    }

    @Test
    public void linkThatRestartedTheAppWithNoLoginStoredLeavesTheGuestOnTheTvHome() throws Exception {
        // Unlike the test above, no one logs in first, so the restarted app has no stored login.
        resetStatic("com.braradex.braradex.webtv.global.Global", "database");
        open(TvMediaSynchronizer.DEEP_LINK_BASE + "/livetv/program/News 24/1");
        Robolectric.buildActivity(com.braradex.braradex.webtv.MainActivity.class, restartedWith("the restart")).setup();
        // Without a login, the relaunched app stops at the TV home: no further activity starts and
        // no channel is recorded.
        assertEquals(TvHomePageActivity.class.getName(), next("the TV home").getComponent().getClassName());
        assertEquals(null, nextStartedActivity());
        assertEquals(null, prefs().getString(BraradexCacheKey.LAST_CHANNEL_VIEWED, null));
    }
}
