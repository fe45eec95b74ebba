/*
 * Tests the sign-up form reached from the login screen, against the test server. A successful
 * sign-up shows a confirmation and fills the login form with the new username and password after a
 * delayed broadcast. It then lets that user log in to the home screen. Form rules (all fields
 * filled, a country picked, a valid e-mail) are refused with a toast before the server is asked. A
 * taken username shows the server's own message while the form stays open.
 */
package com.braradex.braradex.webtv.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignUpFragmentTest extends AppTestBase {

    /**
     * Returns whatever fragment fills the main container, or null if none; idling first lets a
     * just-requested replace take effect.
     */
    private static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_activity_container);
    }

    /**
     * Requires the login screen to be showing; the cast throws ClassCastException if the sign-up
     * button led anywhere else.
     */
    private static SignUpFragment openSignUp(MainActivity main) {
        assertTrue(shown(main) instanceof LoginFragment);
        main.findViewById(R.id.login_signup_button).performClick();
        return (SignUpFragment) shown(main);
    }

    /** Fills the form: first name, last name, e-mail, phone, username, password, city; and picks the first country. */
    private static void fill(MainActivity main, String... values) {
        // values needs at least seven entries or values[i] throws; index 1 is picked because index
        // 0 is the prompt, and every call resets the spinner to it.
        int[] ids = {R.id.first_name, R.id.last_name, R.id.email, R.id.phone, R.id.username, R.id.password, R.id.city};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) main.findViewById(ids[i])).setText(values[i]);
        }
        ((Spinner) main.findViewById(R.id.country_spinner)).setSelection(1);
    }

    /**
     * Waits until any alert dialog has been shown and returns the latest one.
     */
    private static AlertDialog awaitDialog() {
        waitFor("the sign-up answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void signUpFromLoginScreenFillsLoginFormAndNewUserLogsIn() {
        MainActivity main = launchLoginScreen();
        openSignUp(main);
        fill(main, "Nina", "New", "nina@example.com", "5551234", "nina", "nina123", "Springfield");
        main.findViewById(R.id.signup_button).performClick();

        AlertDialog dialog = awaitDialog();
        assertEquals(main.getString(R.string.signup_confirmation_message), shadowOf(dialog).getMessage().toString());
        // The user already exists before OK is tapped, so the server call finished before the
        // dialog appeared.
        assertTrue(server.hasUser("nina"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Back on the login screen; the credentials broadcast comes 100 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        // 150 ms is past that 100 ms delay, so the posted work has run before the fields are read.
        assertTrue(shown(main) instanceof LoginFragment);
        assertEquals("nina", ((EditText) main.findViewById(R.id.login_username)).getText().toString());
        assertEquals("nina123", ((EditText) main.findViewById(R.id.login_password)).getText().toString());

        // Back twice: the login form under the sign-up got them too, while it had no view.
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(shown(main) instanceof LoginFragment);
        assertEquals("nina", ((EditText) main.findViewById(R.id.login_username)).getText().toString());
        assertEquals("nina123", ((EditText) main.findViewById(R.id.login_password)).getText().toString());

        // These are the new account's credentials, so reaching the home screen shows the server
        // kept its password.
        main.findViewById(R.id.login_button).performClick();
        Intent[] next = new Intent[1];
        waitFor("the home screen after login", () -> (next[0] = nextStartedActivity()) != null);
        assertEquals(HomePageActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void formRulesRefuseBeforeAnyCallAndTakenUsernameShowsServerMessage() {
        MainActivity main = launchLoginScreen();
        openSignUp(main);

        // The server does not ask for a city: only the form's own rule stops this.
        fill(main, "Olga", "Old", "olga@example.com", "5551234", "olga", "olga123", "");
        main.findViewById(R.id.signup_button).performClick();
        assertEquals(main.getString(R.string.requiredallfields), ShadowToast.getTextOfLatestToast());

        // no country picked: the list's first entry is its prompt
        fill(main, "Olga", "Old", "olga@example.com", "5551234", "olga", "olga123", "Springfield");
        ((Spinner) main.findViewById(R.id.country_spinner)).setSelection(0);
        // Without the reset, the earlier toast with the same text would satisfy the next assertion
        // even if no new toast appeared.
        ShadowToast.reset();
        main.findViewById(R.id.signup_button).performClick();
        assertEquals(main.getString(R.string.requiredallfields), ShadowToast.getTextOfLatestToast());

        // fill sets the spinner back to index 1, so here only the e-mail is wrong.
        fill(main, "Olga", "Old", "olga-at-example", "5551234", "olga", "olga123", "Springfield");
        main.findViewById(R.id.signup_button).performClick();
        assertEquals(main.getString(R.string.wrongemailformat), ShadowToast.getTextOfLatestToast());
        // Idling lets any queued response arrive; still no dialog and no user named olga means the
        // form stopped before calling the server.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(server.hasUser("olga"));

        // alice already exists on the test server, so only the username clashes.
        fill(main, "Alice", "Again", "alice2@example.com", "5551234", "alice", "other123", "Springfield");
        main.findViewById(R.id.signup_button).performClick();
        AlertDialog dialog = awaitDialog();
        assertEquals("Username alice is already taken", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Unlike the success case, confirming this dialog leaves the sign-up form in place.
        assertTrue(shown(main) instanceof SignUpFragment);
    }
}
