/*
 * Launching from the launcher intent must create the application object and make the app use the
 * server URL that pointAppAtServer stored before launch. With no login, the next activity the app
 * starts must be the mobile home.
 */
package com.braradex.braradex.webtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity;
import com.braradex.braradex.webtv.util.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void launcherStartsAppAndOpensMobileHomeAsGuest() {
        MainActivity main = launch().get();
        assertNotNull(BraradexApplication.get());
        assertEquals(server.baseUrl(), Server.AppHost);
        // follow fails unless the next activity the app starts is HomePageActivity, so a guest
        // launch must reach the home without any login step.
        HomePageActivity home = follow(HomePageActivity.class);
        System.out.println("HOME: " + visibleTexts(home));
    }
}
