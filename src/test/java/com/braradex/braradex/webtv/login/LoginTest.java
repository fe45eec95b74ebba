/*
 * Checks manual login through MainActivity's login fragment on phone and TV against the test
 * server. openLoginForm waits until the form's fields exist, and type fills both fields and clicks
 * the login button. loginByHand chains the two and returns the first activity the app starts
 * afterwards; AutoLoginTest reuses these helpers. The tests cover the form's own empty-field
 * check, the server's refusal, and what a successful login stores: encrypted credentials, the
 * server's encryption key and the account's settings.
 */
package com.braradex.braradex.webtv.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.encryption.Encryption;
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageActivity;
import com.braradex.braradex.webtv.util.BraradexCacheKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Logging in by hand on the login form, reached the way the home screens offer it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    /** The login form, reached from the guest home's login entry. */
    static MainActivity openLoginForm() {
        MainActivity main = launchLoginScreen();
        // The wait covers both the fragment being attached and its view having been created.
        waitFor("the login form", () -> main.getSupportFragmentManager().findFragmentById(R.id.main_activity_container) instanceof LoginFragment
                && main.findViewById(R.id.login_button) != null);
        return main;
    }

    static void type(MainActivity main, String username, String password) {
        ((EditText) main.findViewById(R.id.login_username)).setText(username);
        ((EditText) main.findViewById(R.id.login_password)).setText(password);
        // Only clicks; callers wait for the result themselves.
        main.findViewById(R.id.login_button).performClick();
    }

    /** Logs in by hand through the form and returns the intent of the home the app starts. */
    static Intent loginByHand(String username, String password) {
        MainActivity main = openLoginForm();
        type(main, username, password);
        final Intent[] next = new Intent[1];
        // Whatever activity starts first counts as the home, so callers must not have other starts
        // pending.
        waitFor("the home after login", () -> (next[0] = nextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void mobileLoginRefusesEmptyFieldAndWrongPasswordThenLogsInAndOpensHome() {
        MainActivity main = openLoginForm();
        TextView error = main.findViewById(R.id.login_error);

        type(main, "alice", "");
        // An empty password is caught on the form: the error view shows the required-fields text
        // and no login reaches the server.
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(main.getString(R.string.requiredallfields), error.getText().toString());
        assertNull("no login reached the server", server.encryptionKeyOf("alice"));

        type(main, "alice", "wrong");
        View button = main.findViewById(R.id.login_button);
        // The login button is enabled again once the server has answered; the wrong password
        // leaves the form open with the server's message and starts nothing.
        waitFor("the server's answer", button::isEnabled);
        assertEquals("Wrong username or password", error.getText().toString());
        assertTrue(visibleTexts(main).contains("Wrong username or password"));
        assertNull(nextStartedActivity());
        assertFalse(main.isFinishing());

        type(main, "alice", "alice123");
        final Intent[] next = new Intent[1];
        waitFor("the home", () -> (next[0] = nextStartedActivity()) != null);
        assertEquals(HomePageActivity.class.getName(), next[0].getComponent().getClassName());
        // The username, the password and the server's encryption key are all saved encrypted with
        // the local key kept alongside them, so each is decrypted with it here.
        String localKey = prefs().getString(BraradexCacheKey.ENCRYPTED_LOCAL_ENCRYPTION_KEY, "");
        assertEquals("alice", Encryption.Decrypt(prefs().getString(BraradexCacheKey.USERNAME_ENCRYPTED, ""), localKey));
        assertEquals("alice123", Encryption.Decrypt(prefs().getString(BraradexCacheKey.PASSWORD_ENCRYPTED, ""), localKey));
        assertNotNull(server.encryptionKeyOf("alice"));
        assertEquals(server.encryptionKeyOf("alice"), Encryption.Decrypt(prefs().getString(BraradexCacheKey.ENCRYPTION_KEY, ""), localKey));
    }

    @Test
    @Config(qualifiers = "television")
    public void tvLoginFromHomeLoginButtonOpensTvHome() {
        Intent home = loginByHand("bob", "bob123");
        // On a TV the same login opens TvHomePageActivity.
        assertEquals(TvHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertNotNull(server.encryptionKeyOf("bob"));
    }

    @Test
    public void loginStoresServersSettingsBeforeAnyPlayerRuns() {
        // bob's settings: player "defaultPlayer", PIN 0000, time zone set by hand
        loginByHand("bob", "bob123");
        // The player preference may not be set yet when loginByHand returns, so the test waits for
        // it before checking the rest.
        waitFor("the settings", () -> "defaultPlayer".equals(prefs().getString(BraradexCacheKey.PLAYER, "")));
        // The saved player name must select CurrentPlayer.defaultPlayer as the active player.
        assertTrue(com.braradex.braradex.webtv.util.Utils.isPlayer(com.braradex.braradex.webtv.network.mvvm.models.CurrentPlayer.defaultPlayer));
        assertEquals("0000", prefs().getString(BraradexCacheKey.PIN, ""));
        // The remaining preferences and Global fields must match what the test server holds for
        // bob, including the payment and logo URLs built on the server's base URL.
        assertEquals(10800, prefs().getInt(BraradexCacheKey.ACTIVITY_TIMEOUT, 0));
        assertEquals(0, prefs().getInt(BraradexCacheKey.GET_ADS, -1));
        assertEquals(server.baseUrl() + "/pages/payment", prefs().getString(BraradexCacheKey.ONLINE_PAYMENT_URL, ""));
        assertEquals(server.baseUrl() + "/media/logo.png", prefs().getString(BraradexCacheKey.LOGO_URL, ""));
        assertFalse(com.braradex.braradex.webtv.global.Global.auto_timezone);
        assertEquals(1, com.braradex.braradex.webtv.global.Global.time_zone);
    }
}
