/*
 * Checks that the login screen's help button swaps in the help fragment, whose web view points at
 * the test server's help address, and that the server answers that address with an HTML page.
 */
package com.braradex.braradex.webtv.mobile_homepage.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HelpFragmentTest extends AppTestBase {

    @Test
    public void helpFromLoginScreenLoadsServersHelpPage() throws Exception {
        MainActivity main = launchLoginScreen();
        main.findViewById(R.id.login_help_button).performClick();
        // Idling runs the fragment transaction queued by the click before the container is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_activity_container) instanceof HelpFragment);
        String url = shadowOf((WebView) main.findViewById(R.id.help_webview)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/apiv2/help_support", url);

        // Robolectric's web view only records the URL, so the page is fetched directly to prove it
        // exists.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
    }
}
