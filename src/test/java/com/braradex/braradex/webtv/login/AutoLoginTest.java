/*
 * Checks the start-up auto-login that reuses the account a manual login stored in shared
 * preferences. After a manual login the app is launched again, and the test server must issue a
 * fresh encryption key that the app stores. A password changed elsewhere must instead leave the
 * user as a guest, with the stored password and key removed. autoLoginMessage drives AutoLogin
 * directly and returns the one message its listener receives; autoLoginBranches uses it for the
 * first-run, unreadable-account and refused-account cases.
 */
package com.braradex.braradex.webtv.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.encryption.Encryption;
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageActivity;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.BraradexCacheKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Logging in by itself at start with the account an earlier login saved. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest extends AppTestBase {

    private static String storedEncryptionKey() {
        // The stored encryption key is itself encrypted with the stored local key, so both
        // preferences are read and the first is decrypted with the second.
        return Encryption.Decrypt(prefs().getString(BraradexCacheKey.ENCRYPTION_KEY, ""),
                prefs().getString(BraradexCacheKey.ENCRYPTED_LOCAL_ENCRYPTION_KEY, ""));
    }

    /** Logs in by hand, then starts the app again from the launcher: it logs in by itself with a new key. */
    private void autoLoginOpens(Class<?> home) {
        LoginTest.loginByHand("alice", "alice123");
        String firstKey = server.encryptionKeyOf("alice");
        assertNotNull(firstKey);

        // A second launch must reach the given home without typing, and the server's key for alice
        // must have changed, with the app holding the new one.
        launch();
        follow(home.asSubclass(android.app.Activity.class));
        String newKey = server.encryptionKeyOf("alice");
        assertNotEquals("a new login reached the server", firstKey, newKey);
        assertEquals(newKey, storedEncryptionKey());
    }

    @Test
    public void mobileAutoLoginOpensHome() {
        autoLoginOpens(HomePageActivity.class);
    }

    @Test
    @Config(qualifiers = "television")
    public void tvAutoLoginOpensTvHome() {
        autoLoginOpens(TvHomePageActivity.class);
    }

    @Test
    public void changedPasswordIsRefusedAndHomeOpensAsGuest() throws Exception {
        LoginTest.loginByHand("bob", "bob123");
        String key = server.encryptionKeyOf("bob");
        // The change goes straight to the server, so the app's saved password is now wrong.
        changePasswordOnServer("bob", "bob123", "bob456");

        launch();
        HomePageActivity home = follow(HomePageActivity.class);
        // The refused auto-login got no new key, and both the saved password and the key were
        // removed from preferences.
        assertEquals("no new key was issued", key, server.encryptionKeyOf("bob"));
        assertFalse(prefs().contains(BraradexCacheKey.PASSWORD_ENCRYPTED));
        assertFalse(prefs().contains(BraradexCacheKey.ENCRYPTION_KEY));
        String login = home.getString(R.string.login);
        waitFor("the guest home's login entry", () -> visibleTexts(home).contains(login));
    }

    /** The password changed elsewhere (e.g. on another device): POST apiv2/account/password as that device. */
    private static void changePasswordOnServer(String username, String password, String newPassword) throws Exception {
        // The auth field holds the credentials, another box id and a timestamp; it is encrypted,
        // then URL-encoded into a form body next to the new password, and the server must answer
        // 200.
        String auth = Encryption.Encrypt("username=" + username + ";password=" + password
                + ";boxid=other;appid=2;timestamp=" + System.currentTimeMillis() + ";mac_address=02:00:00:00:00:00", "");
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/apiv2/account/password").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("auth=" + URLEncoder.encode(auth, "UTF-8") + "&password=" + newPassword).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    // ---- AutoLogin's branches, each reported once through the listener

    private static String autoLoginMessage() {
        // A bare FragmentActivity owns the view model; the listener writes its outcome into a
        // one-element array because the anonymous class can only capture effectively final locals.
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BraradexViewModel viewModel = ViewModelProviders.of(owner).get(BraradexViewModel.class);
        final String[] message = new String[1];
        new AutoLogin(owner, viewModel, new AutoLoginListener() {
            @Override
            public void onSuccessfulLogin() {
                message[0] = "success";
            }

            @Override
            public void onFailedLogin(String errorMessage) {
                message[0] = errorMessage;
            }
        }).tryAutoLogin();
        // Waits until either callback has run; success is reported as the word success, failures
        // by their message.
        waitFor("the auto-login outcome", () -> message[0] != null);
        return message[0];
    }

    @Test
    public void autoLoginBranches() {
        // first run with an account but no encryption key: no request
        Login.saveLoginParamsToPrefs("dave", "dave123");
        // With saved credentials but no key, AutoLogin reports a first run and sends nothing, so
        // the server holds no key for dave.
        assertEquals("First time running", autoLoginMessage());
        assertNull(server.encryptionKeyOf("dave"));

        // a key but no readable account
        prefs().edit().remove(BraradexCacheKey.USERNAME_ENCRYPTED).remove(BraradexCacheKey.PASSWORD_ENCRYPTED).commit();
        Login.setEncryptionKey("");
        assertEquals("Can not initialize variables", autoLoginMessage());

        // the server refuses the account (suspended: 705)
        Login.saveLoginParamsToPrefs("dave", "dave123");
        // The test server answers dave's login with code 705, which AutoLogin passes on as
        // 'Response code: 705', and no key is issued.
        assertEquals("Response code: 705", autoLoginMessage());
        assertNull(server.encryptionKeyOf("dave"));
    }
}
