package com.braradex.braradex.webtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Starts the stand-in server, points the app's SERVER setting at it, and launches the app from its
 * launcher activity as a device would.
 */
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Android's runtime sets the HTTP agent property (MainActivity parses it); the JVM does not.
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric Build/AP4A)");
        }
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() throws Exception {
        // The app keeps singletons holding the Application of an earlier test; each test has its own.
        resetStatic("com.braradex.braradex.webtv.util.PrefsHelper", "instance");
        resetStatic("com.braradex.braradex.webtv.data.AppDatabase", "instance");
        resetStatic("com.braradex.braradex.webtv.network.mvvm.RetrofitHelper", "instance");
        resetStatic("com.braradex.braradex.webtv.network.RequestQueueSingleton", "instance");
        resetStatic("com.braradex.braradex.webtv.util.NetworkUtils", "instance");
        prefs().edit().putString(BraradexCacheKey.SERVER, server.baseUrl()).commit();
    }

    /**
     * A TV's UiModeManager reports the television mode its configuration has; Robolectric's
     * "television" qualifier sets only the configuration.
     */
    @Before
    public void matchUiModeManagerToQualifiers() {
        int type = context().getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_TYPE_MASK;
        if (type == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION) {
            shadowOf((android.app.UiModeManager) context().getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(type);
        }
    }

    protected static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    protected static SharedPreferences prefs() {
        return context().getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }

    protected static void resetStatic(String className, String field) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The launcher intent, as the home screen sends it. */
    protected static Intent launcherIntent() {
        return context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    }

    protected static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * MainActivity as the home screens' login entries start it: the mobile guest home
     * (HomeFeedFragment.intentLogin) with first_open_homepage=false, the TV home
     * (TvHomePageActivity.intentLogin) with open_login_fragment=true.
     */
    protected static MainActivity launchLoginScreen() {
        boolean tv = (context().getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_TYPE_MASK)
                == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION;
        Intent intent = new Intent(context(), MainActivity.class);
        if (tv) {
            intent.putExtra("open_login_fragment", true);
        } else {
            intent.putExtra("first_open_homepage", false);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Logs in by hand on the login form, reached as the home screens' login entries open it
     * (launchLoginScreen); the caller follows the home the app then starts.
     */
    protected static void logInByHand(String username, String password) {
        MainActivity main = launchLoginScreen();
        waitFor("the login form", () -> main.findViewById(R.id.login_button) != null);
        ((android.widget.EditText) main.findViewById(R.id.login_username)).setText(username);
        ((android.widget.EditText) main.findViewById(R.id.login_password)).setText(password);
        main.findViewById(R.id.login_button).performClick();
    }

    /**
     * Logs in on the login form that the launcher itself shows where the build's client has no
     * guest home (the client builds); the caller follows the screen the app then starts.
     */
    protected static void logInFromLauncher(String username, String password) {
        MainActivity main = launch().get();
        waitFor("the login form", () -> main.findViewById(R.id.login_button) != null);
        ((android.widget.EditText) main.findViewById(R.id.login_username)).setText(username);
        ((android.widget.EditText) main.findViewById(R.id.login_password)).setText(password);
        main.findViewById(R.id.login_button).performClick();
    }

    /** Runs the main looper on for a while (true): layout passes come with the display's frames. */
    protected static boolean framesPassed() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return true;
    }

    /**
     * What the stand-in server holds for a user now: GET path as that user (Authorization header),
     * for checking what a screen sent where the screen itself shows nothing.
     */
    protected static String serverGet(String path, String username, String password) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/" + path).openConnection();
        c.setRequestProperty("Authorization", com.braradex.braradex.webtv.encryption.Encryption.Encrypt(
                "{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}", ""));
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    protected static Intent nextStartedActivity() {
        return shadowOf((android.app.Application) context()).getNextStartedActivity();
    }

    /** Waits for the next activity the app starts, and starts it. */
    protected static <T extends Activity> T follow(Class<T> expected) {
        final Intent[] next = new Intent[1];
        waitFor("an activity started", () -> (next[0] = nextStartedActivity()) != null);
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** The first shown view, the root or one inside it, that the predicate accepts; or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Predicate<View> p) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (p.test(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), p);
                if (f != null) {
                    return (T) f;
                }
            }
        }
        return null;
    }

    /** The texts a person sees on the screen. */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
