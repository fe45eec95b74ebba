/*
 * Drives logout end to end on a phone and on a TV layout, starting from a login made through the
 * real login screen against the test server. After the user confirms in a dialog, each test waits
 * for MainActivity to be started again. It then checks that the server dropped the user's session
 * key and that the encrypted password left the preferences. The phone test also starts that
 * MainActivity and follows it to the home screen, showing that no login happens on its own.
 */
package com.braradex.braradex.webtv.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageActivity;
import com.braradex.braradex.webtv.util.BraradexCacheKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Logging out from the home screen's account tab. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AppTestBase {

    @Test
    public void mobileLogoutFromAccountTabClearsLoginAndNextStartStaysGuest() {
        Intent homeIntent = LoginTest.loginByHand("alice", "alice123");
        // Precondition: the login created a server session, so the null checks below prove the
        // logout removed it.
        assertNotNull(server.encryptionKeyOf("alice"));
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, homeIntent).setup().get();

        home.findViewById(R.id.nav_account).performClick();
        waitFor("the account tab", () -> home.findViewById(R.id.account_logout) != null);
        home.findViewById(R.id.account_logout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A one-slot array lets the lambda hand the started intent out, since a lambda may only
        // capture effectively final locals.
        final Intent[] next = new Intent[1];
        waitFor("MainActivity again", () -> (next[0] = nextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertNull("the server forgot the session", server.encryptionKeyOf("alice"));
        assertFalse(prefs().contains(BraradexCacheKey.PASSWORD_ENCRYPTED));
        assertFalse(prefs().contains(BraradexCacheKey.ENCRYPTION_KEY));

        // Starting from the intent that logout produced, the app should reach the home screen as a
        // guest.
        Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        follow(HomePageActivity.class);
        assertNull("no login at the next start", server.encryptionKeyOf("alice"));
    }

    @Test
    @Config(qualifiers = "television")
    public void tvLogoutFromSettingsRowClearsLogin() {
        Intent homeIntent = LoginTest.loginByHand("bob", "bob123");
        TvHomePageActivity home = Robolectric.buildActivity(TvHomePageActivity.class, homeIntent).setup().get();

        home.logOut();
        // The TV confirm dialog is a custom layout, so its confirm control is found by id instead
        // of as a positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();

        final Intent[] next = new Intent[1];
        // Unlike the phone test, the wait goes on until the started intent names MainActivity,
        // instead of asserting on the first intent seen.
        waitFor("MainActivity again", () -> (next[0] = nextStartedActivity()) != null
                && MainActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertNull(server.encryptionKeyOf("bob"));
        assertFalse(prefs().contains(BraradexCacheKey.PASSWORD_ENCRYPTED));
    }
}
