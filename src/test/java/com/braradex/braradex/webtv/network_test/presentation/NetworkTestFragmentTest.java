/*
 * Opens the login screen on a television, switches to the network test fragment, runs the test and
 * checks that the result shows the server's report of the caller's address and of its database
 * contents.
 */
package com.braradex.braradex.webtv.network_test.presentation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class NetworkTestFragmentTest extends AppTestBase {

    @Test
    public void networkTestFromLoginScreenShowsServersAnswer() {
        MainActivity main = launchLoginScreen();
        main.findViewById(R.id.login_network_test_button).performClick();
        // The button's fragment change runs on the main looper, so the looper is idled before the
        // container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_activity_container) instanceof NetworkTestFragment);

        // The answer arrives asynchronously, so the test waits for the country before comparing
        // the rest of the text.
        main.findViewById(R.id.network_test_button).performClick();
        TextView result = main.findViewById(R.id.network_test_result);
        // Country and database as the stand-in server's connection test reports them.
        waitFor("the test's answer", () -> result.getText().toString().contains("Testland"));
        // the country of the caller's loopback address, and what the server's database holds
        assertTrue(result.getText().toString(), result.getText().toString().contains("Public IP: 127.0.0.1\nDatabase: ok: 5 accounts, 5 channels, 5 movies, 1 shows"));
    }
}
