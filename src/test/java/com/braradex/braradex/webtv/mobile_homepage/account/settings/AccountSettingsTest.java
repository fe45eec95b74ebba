/*
 * Tests each settings screen of a logged-in user's account tab by driving the UI and then reading
 * that user's records from the test server over HTTP. Every test starts from openSettings and
 * moves between screens with open, which waits until the target view is actually on screen. Saves
 * run in the background, so the server is polled through waitForServer. Server answers are JSON
 * whose response_object array holds the record, read by serverObject. Local effects are checked
 * too: the app database's AccountInfo table and the encrypted password in the preferences.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.data.AppDatabase;
import com.braradex.braradex.webtv.encryption.Encryption;
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account tab's settings, for a logged-in user, against what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest extends AppTestBase {

    /** Logs in by hand, opens the account tab and its settings menu. */
    static HomePageActivity openSettings(String username, String password) {
        // The header must show the username used to log in, proving the tab is in its logged-in
        // state before settings is opened.
        logInByHand(username, password);
        HomePageActivity home = follow(HomePageActivity.class);
        home.findViewById(R.id.nav_account).performClick();
        waitFor("the account tab", () -> home.findViewById(R.id.account_settings) != null);
        assertEquals(username, ((TextView) home.findViewById(R.id.account_username)).getText().toString());
        home.findViewById(R.id.account_settings).performClick();
        waitFor("the settings", () -> home.findViewById(R.id.settings_account_info) != null);
        return home;
    }

    static void open(HomePageActivity home, int item, int shown) {
        home.findViewById(item).performClick();
        // isShown needs the view and every ancestor to be visible, so a same-id view left in a
        // hidden screen does not count.
        waitFor("the screen of the settings item", () -> home.findViewById(shown) != null && home.findViewById(shown).isShown());
    }

    /**
     * Sends an authenticated GET through serverGet and returns element 0 of response_object; an
     * empty array throws IndexOutOfBoundsException, and a missing one throws NullPointerException.
     */
    static JsonObject serverObject(String path, String username, String password) throws Exception {
        return JsonParser.parseString(serverGet(path, username, password)).getAsJsonObject()
                .getAsJsonArray("response_object").get(0).getAsJsonObject();
    }

    static String text(HomePageActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * The check may throw checked exceptions from its HTTP call; they come back as AssertionError
     * with the cause attached, so the failure shows why the request failed.
     */
    static void waitForServer(String what, java.util.concurrent.Callable<Boolean> check) {
        waitFor(what, () -> {
            try {
                return check.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void accountInfoShowsServersDataAndSavesEdits() {
        HomePageActivity home = openSettings("alice", "alice123");
        open(home, R.id.settings_account_info, R.id.account_save);
        // The fields fill in after the info arrives, so the test waits for a non-empty first name
        // before comparing.
        waitFor("the account info", () -> text(home, R.id.account_first_name).length() > 0);
        assertEquals("Alice", text(home, R.id.account_first_name));
        assertEquals("Archer", text(home, R.id.account_last_name));
        assertEquals("alice@mail.test", text(home, R.id.account_email));
        assertEquals("Springfield", text(home, R.id.account_city));

        // the server refuses a malformed e-mail: the local copy does not take the edit
        ((EditText) home.findViewById(R.id.account_last_name)).setText("Wrong");
        ((EditText) home.findViewById(R.id.account_email)).setText("alice-at-new");
        home.findViewById(R.id.account_save).performClick();
        // Saving returns to the settings menu even when the server refuses.
        waitFor("back on the settings", () -> home.findViewById(R.id.settings_account_info) != null);
        open(home, R.id.settings_account_info, R.id.account_save);
        waitFor("the server's account info", () -> text(home, R.id.account_email).equals("alice@mail.test"));
        // Counting rows with the bad address proves the refused edit never reached the local
        // table.
        try (Cursor c = AppDatabase.getDbInstance(home).getOpenHelper().getReadableDatabase()
                .query("SELECT count(*) FROM AccountInfo WHERE email = ?", new Object[]{"alice-at-new"})) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(0));
        }
        // The last-name edit sent with the bad e-mail was dropped as well, so a refusal rejects
        // the whole save.
        assertEquals("Archer", text(home, R.id.account_last_name));

        ((EditText) home.findViewById(R.id.account_last_name)).setText("Arden");
        ((EditText) home.findViewById(R.id.account_city)).setText("Shelbyville");
        ((EditText) home.findViewById(R.id.account_email)).setText("alice@new.test");
        home.findViewById(R.id.account_save).performClick();
        // All three edited fields are checked in one poll, so a partial save keeps the wait going.
        waitForServer("the saved info", () -> {
            JsonObject info = serverObject("apiv2/account/info", "alice", "alice123");
            return info.get("lastname").getAsString().equals("Arden") && info.get("city").getAsString().equals("Shelbyville")
                    && info.get("email").getAsString().equals("alice@new.test");
        });
        // the local copy holds the edit too, under the new email
        waitFor("the local copy", () -> {
            // rowid DESC LIMIT 1 reads the newest AccountInfo row, where the saved edit should be.
            try (Cursor c = AppDatabase.getDbInstance(home).getOpenHelper().getReadableDatabase()
                    .query("SELECT email, lastName FROM AccountInfo ORDER BY rowid DESC LIMIT 1")) {
                return c.moveToFirst() && c.getString(0).equals("alice@new.test") && c.getString(1).equals("Arden");
            }
        });
        waitFor("back on the settings", () -> home.findViewById(R.id.settings_account_info) != null);
    }

    @Test
    public void pinScreensCheckThePinSwitchAdultChannelsAndChangeThePin() throws Exception {
        HomePageActivity home = openSettings("alice", "alice123");
        open(home, R.id.settings_pin, R.id.enter_pin_button);

        // 1234 is accepted further down, so 9999 must be refused.
        EditText pin = home.findViewById(R.id.enter_pin_edit);
        pin.setText("9999");
        home.findViewById(R.id.enter_pin_button).performClick();
        waitFor("the main looper", () -> true);
        // The error on the field and the still-shown button show that a wrong PIN keeps the user
        // on the lock screen.
        assertEquals(home.getString(R.string.wrong_pin), String.valueOf(pin.getError()));
        assertTrue(home.findViewById(R.id.enter_pin_button).isShown());

        pin.setText("1234");
        home.findViewById(R.id.enter_pin_button).performClick();
        waitFor("the PIN settings", () -> home.findViewById(R.id.pin_detail_adult_switch) != null);
        SwitchCompat adult = home.findViewById(R.id.pin_detail_adult_switch);
        assertFalse(adult.isChecked());
        adult.performClick();
        // The switch saves with no save button, so the server poll alone proves the click took
        // effect.
        waitForServer("adult channels on", () -> serverObject("apiv2/account/settings", "alice", "alice123").get("showadult").getAsString().equals("true"));

        open(home, R.id.pin_detail_change_pin, R.id.change_pin_save);
        ((EditText) home.findViewById(R.id.change_pin_new)).setText("12");
        ((EditText) home.findViewById(R.id.change_pin_confirm)).setText("12");
        home.findViewById(R.id.change_pin_save).performClick();
        // These checks run right after the click with no wait, so the four-digit rule and the
        // match rule are enforced in the form before any server call.
        assertEquals(home.getString(R.string.pin_four_digits), String.valueOf(((EditText) home.findViewById(R.id.change_pin_new)).getError()));
        ((EditText) home.findViewById(R.id.change_pin_new)).setText("4321");
        ((EditText) home.findViewById(R.id.change_pin_confirm)).setText("4322");
        home.findViewById(R.id.change_pin_save).performClick();
        assertEquals(home.getString(R.string.pins_do_not_match), String.valueOf(((EditText) home.findViewById(R.id.change_pin_confirm)).getError()));
        ((EditText) home.findViewById(R.id.change_pin_confirm)).setText("4321");
        home.findViewById(R.id.change_pin_save).performClick();

        // the PIN screen locks again and now takes the new PIN, which the server holds
        waitFor("the PIN screen again", () -> home.findViewById(R.id.enter_pin_button) != null && home.findViewById(R.id.enter_pin_button).isShown());
        // The server already holds the new value once the lock screen is back, with no further
        // wait.
        assertEquals("4321", serverObject("apiv2/account/settings", "alice", "alice123").get("pin").getAsString());
        ((EditText) home.findViewById(R.id.enter_pin_edit)).setText("4321");
        home.findViewById(R.id.enter_pin_button).performClick();
        waitFor("the PIN settings again", () -> home.findViewById(R.id.pin_detail_adult_switch) != null);
        assertTrue("the adult switch keeps the server's setting", ((SwitchCompat) home.findViewById(R.id.pin_detail_adult_switch)).isChecked());
    }

    @Test
    public void passwordChangeRefusesMismatchAndKeepsTheNewPassword() throws Exception {
        HomePageActivity home = openSettings("bob", "bob123");
        open(home, R.id.settings_password, R.id.account_password_save);
        ((EditText) home.findViewById(R.id.account_password_current)).setText("bob123");
        ((EditText) home.findViewById(R.id.account_password_new)).setText("bob456");
        ((EditText) home.findViewById(R.id.account_password_confirm)).setText("bob457");
        home.findViewById(R.id.account_password_save).performClick();
        // The mismatch is caught in the form and marked on the confirm field.
        assertEquals(home.getString(R.string.passwords_do_not_match),
                String.valueOf(((EditText) home.findViewById(R.id.account_password_confirm)).getError()));

        ((EditText) home.findViewById(R.id.account_password_current)).setText("wrong");
        ((EditText) home.findViewById(R.id.account_password_confirm)).setText("bob456");
        home.findViewById(R.id.account_password_save).performClick();
        waitFor("the refusal", () -> visibleTexts(home).contains("Wrong current password"));
        // The server still accepts bob123, so the refused change left the password alone.
        assertEquals("bob", serverObject("apiv2/account/info", "bob", "bob123").get("username").getAsString());

        ((EditText) home.findViewById(R.id.account_password_current)).setText("bob123");
        home.findViewById(R.id.account_password_save).performClick();
        waitFor("back on the settings", () -> home.findViewById(R.id.settings_password) != null && home.findViewById(R.id.settings_password).isShown());
        // Reading as bob456 now succeeds, showing the server changed the password.
        assertEquals("bob", serverObject("apiv2/account/info", "bob", "bob456").get("username").getAsString());
        // The stored password is decrypted with the locally kept key; a match with bob456 shows
        // the app updated its saved login as well.
        String localKey = prefs().getString(BraradexCacheKey.ENCRYPTED_LOCAL_ENCRYPTION_KEY, "");
        assertEquals("bob456", Encryption.Decrypt(prefs().getString(BraradexCacheKey.PASSWORD_ENCRYPTED, ""), localKey));
    }

    @Test
    public void notificationsAndPlayerChoiceAreSavedOnTheServer() throws Exception {
        HomePageActivity home = openSettings("alice", "alice123");
        open(home, R.id.settings_notifications, R.id.account_notification_save);
        LinearLayout list = home.findViewById(R.id.account_notification_list);
        // The test server offers two notification kinds: News starts on and the second starts off.
        assertEquals(2, list.getChildCount());
        SwitchCompat news = (SwitchCompat) list.getChildAt(0);
        SwitchCompat promotions = (SwitchCompat) list.getChildAt(1);
        assertEquals("News", news.getText().toString());
        assertTrue(news.isChecked());
        assertFalse(promotions.isChecked());
        promotions.performClick();
        home.findViewById(R.id.account_notification_save).performClick();
        waitForServer("the notifications saved", () -> serverObject("apiv2/account/settings", "alice", "alice123")
                .getAsJsonObject("notifications").get("promotions").getAsInt() == 1);

        home.onBackPressed();
        waitFor("the settings", () -> home.findViewById(R.id.settings_player) != null && home.findViewById(R.id.settings_player).isShown());
        open(home, R.id.settings_player, R.id.change_player_group);
        RadioGroup group = home.findViewById(R.id.change_player_group);
        // The radio group is checked only after the current player loads, so the test waits for
        // any checked id.
        waitFor("the current player", () -> group.getCheckedRadioButtonId() != View.NO_ID);
        // Each radio button's tag is the value the server stores for the player, as the poll below
        // compares against it.
        assertEquals("exoplayer", home.findViewById(group.getCheckedRadioButtonId()).getTag());
        ((RadioButton) group.getChildAt(1)).performClick();
        waitForServer("the player saved", () -> serverObject("apiv2/account/settings", "alice", "alice123")
                .get("player").getAsString().equals(group.getChildAt(1).getTag()));
    }

    @Test
    public void purchasesAndSubscriptionsListTheServersRecords() {
        HomePageActivity home = openSettings("alice", "alice123");
        open(home, R.id.settings_purchases, R.id.account_purchases_recycler);
        RecyclerView purchases = home.findViewById(R.id.account_purchases_recycler);
        // Both the adapter count and the laid-out children are awaited, since the list fills after
        // the screen is shown.
        waitFor("the purchases", () -> purchases.getAdapter().getItemCount() > 0 && purchases.getChildCount() > 0);
        assertEquals(1, purchases.getAdapter().getItemCount());
        assertTrue(visibleTexts(home).contains("Premium 1 year"));
        assertTrue(visibleTexts(home).contains("Online Store"));

        home.onBackPressed();
        waitFor("the settings", () -> home.findViewById(R.id.settings_subscriptions) != null && home.findViewById(R.id.settings_subscriptions).isShown());
        open(home, R.id.settings_subscriptions, R.id.account_subscriptions_recycler);
        RecyclerView subscriptions = home.findViewById(R.id.account_subscriptions_recycler);
        waitFor("the subscriptions", () -> subscriptions.getAdapter().getItemCount() > 0 && subscriptions.getChildCount() > 0);
        assertTrue(visibleTexts(home).contains("Premium"));
        String start = ((TextView) subscriptions.getChildAt(0).findViewById(R.id.account_subscription_start_date)).getText().toString();
        // The start date must be digits in year-month-day form, four, two and two long; the date
        // itself is passed as the failure message.
        assertTrue(start, start.matches("\\d{4}-\\d{2}-\\d{2}"));
    }
}
