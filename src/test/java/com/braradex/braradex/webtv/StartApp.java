package com.braradex.braradex.webtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.braradex.stubserver.MovieDbServer;
import com.braradex.stubserver.StubServer;
import com.braradex.braradex.webtv.util.BraradexCacheKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * README's start command (build/start.sh): the stand-in server and the app from its launcher,
 * optionally logging in with -Dstart.user/-Dstart.password, then prints the visible texts of the
 * screen reached (and writes target/start-screen.png where native graphics load). Not a test:
 * surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String user = System.getProperty("start.user", "");
        String password = System.getProperty("start.password", "");
        if (Boolean.getBoolean("start.tv")) {
            RuntimeEnvironment.setQualifiers("+w960dp-h540dp-land-television");
            shadowOf((android.app.UiModeManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.UI_MODE_SERVICE))
                    .setCurrentModeType(android.content.res.Configuration.UI_MODE_TYPE_TELEVISION);
        }
        if (System.getProperty("http.agent") == null) {
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric Build/AP4A)");
        }
        StubServer server = StubServer.start(Integer.getInteger("start.port", 0));
        // the cast member page asks the movie database at its own address: its stand-in answers there
        MovieDbServer movieDb = MovieDbServer.start();
        try {
            System.out.println("stand-in server: " + server.baseUrl() + ", movie database stand-in: " + movieDb.address());
            AppTestBase.prefs().edit().putString(BraradexCacheKey.SERVER, server.baseUrl()).commit();

            Activity screen = AppTestBase.launch().get();
            screen = settle(screen);
            if (!user.isEmpty()) {
                // the log-in entry of the guest home (mobile) and of the TV home opens MainActivity so
                Intent intent = new Intent(screen, MainActivity.class);
                intent.putExtra("first_open_homepage", false);
                intent.putExtra("open_login_fragment", true);
                MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
                AppTestBase.waitFor("the login form", () -> main.findViewById(R.id.login_username) != null);
                ((EditText) main.findViewById(R.id.login_username)).setText(user);
                ((EditText) main.findViewById(R.id.login_password)).setText(password);
                main.findViewById(R.id.login_button).performClick();
                screen = settle(main);
            }
            print(screen);
        } finally {
            movieDb.stop();
            server.stop();
        }
    }

    /** Follows the activities the app starts by itself, until it stops starting new ones. */
    private static Activity settle(Activity screen) {
        for (int i = 0; i < 5; i++) {
            final Intent[] next = new Intent[1];
            long end = System.currentTimeMillis() + 8000;
            while ((next[0] = AppTestBase.nextStartedActivity()) == null && System.currentTimeMillis() < end) {
                AppTestBase.waitFor("the main looper", () -> true);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return screen;
                }
            }
            if (next[0] == null) {
                return screen;
            }
            try {
                if (next[0].getComponent() == null) throw new ClassNotFoundException();
                Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next[0]).setup().get();
            } catch (ClassNotFoundException e) {
                // names no class of the app: the system's own screen (device admin, settings, ...)
                System.out.println("the app asked for a screen of the system (not shown here): " + next[0]);
            }
        }
        return screen;
    }

    private static void print(Activity screen) throws Exception {
        AppTestBase.waitFor("the main looper", () -> true);
        System.out.println("screen: " + screen.getClass().getName());
        for (String text : AppTestBase.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            View root = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + png.getAbsolutePath());
        }
    }
}
