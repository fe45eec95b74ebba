/*
 * Runs under the television qualifier, so AppTestBase also switches the UiModeManager to TV mode.
 * Each test logs in through TvHomePageTest.loggedInHome and opens the first card of the SETTINGS
 * row, which starts GuidedStepPersonalActivity. From there it drives guided-step actions or the
 * account activity's menu, and checks the results against what the server and the Settings
 * preferences hold. After clicking, the helpers idle the main looper so fragment transactions and
 * network answers can land before the next assertion.
 */
package com.braradex.braradex.webtv.account.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.account.tv_settings.GuidedStepPersonalActivity;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageActivity;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageTest;
import com.braradex.braradex.webtv.util.BraradexCacheKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The account pages, reached from the TV home's Personal card through the TV account menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class AccountMobileActivityTest extends AppTestBase {

    /**
     * Clicks a menu row as a user would: the adapter builds the row view and performItemClick
     * sends it to the list's item listener with the position as id.
     */
    static void clickMenu(AccountMobileActivity account, int position) {
        ListView list = account.findViewById(R.id.account_menu_list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // With a condition that is already true, waitFor skips its loop and idles the main looper
        // once, which runs the page's fragment transaction.
        waitFor("the page", () -> true);
    }

    @Test
    public void personalCardOpensAccountPagesWithTheServersDataAndLogsOut() {
        TvHomePageActivity home = TvHomePageTest.loggedInHome("alice", "alice123");
        TvHomePageTest.clickCard(home, "SETTINGS", 0);
        GuidedStepPersonalActivity personal = follow(GuidedStepPersonalActivity.class);
        // The current guided step is the fragment on top of the activity's guided-step stack, so
        // after a click that opens a sub-step this returns the new step.
        GuidedStepSupportFragment step = GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(personal.getSupportFragmentManager());
        assertEquals("User", step.getActions().get(0).getTitle().toString());
        RecyclerView actions = step.getGuidedActionsStylist().getActionsGridView();
        // The actions RecyclerView binds view holders only after a layout pass, so position 3 has
        // no view to click until the looper has run.
        waitFor("the actions", () -> actions.findViewHolderForAdapterPosition(3) != null);
        assertEquals("Purchases", step.getActions().get(3).getTitle().toString());
        actions.findViewHolderForAdapterPosition(3).itemView.performClick();
        // the account screen opens on the page chosen
        AccountMobileActivity account = follow(AccountMobileActivity.class);
        // The purchases page fills from a server answer on another thread, so the test waits for
        // the server's purchase name to show up.
        waitFor("the purchases", () -> visibleTexts(account).contains("Premium 1 year"));
        assertEquals("Purchases", ((androidx.appcompat.widget.Toolbar) account.findViewById(R.id.account_toolbar)).getTitle().toString());

        // back to the menu, then the user page: the server's account data
        account.onBackPressed();
        waitFor("the menu", () -> account.findViewById(R.id.account_menu_list) != null);
        assertTrue(visibleTexts(account).containsAll(java.util.Arrays.asList("User", "Subscription", "Purchases")));
        // Logout sits at adapter position 7; the clickMenu(account, 7) call below depends on that
        // order.
        assertEquals("Logout", ((ListView) account.findViewById(R.id.account_menu_list)).getAdapter().getItem(7));
        clickMenu(account, 0);
        TextView info = account.findViewById(R.id.account_info_text);
        // The user page shows the server's account data, polled until the server's e-mail arrives
        // in the info text.
        waitFor("the user data", () -> info.getText().toString().contains("alice@mail.test"));
        assertTrue(info.getText().toString().contains("Alice"));

        // logout: the server ends the session and the app returns to its start
        account.onBackPressed();
        waitFor("the menu", () -> account.findViewById(R.id.account_menu_list) != null);
        clickMenu(account, 7);
        // A one-element array lets the lambda store the intent it polled, so the test can inspect
        // it after waitFor returns.
        final Intent[] next = new Intent[1];
        waitFor("the start screen", () -> (next[0] = nextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // Logout must end the session on both sides: the server no longer holds an encryption key
        // for the user, and the encrypted password is gone from the preferences.
        assertEquals(null, server.encryptionKeyOf("alice"));
        assertFalse(prefs().contains(BraradexCacheKey.PASSWORD_ENCRYPTED));
    }

    /** Clicks the current guided step's action at that position, once it is laid out. */
    static void clickAction(GuidedStepPersonalActivity personal, int position) {
        GuidedStepSupportFragment step = GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(personal.getSupportFragmentManager());
        RecyclerView actions = step.getGuidedActionsStylist().getActionsGridView();
        // Positions outside the shown window have no view holder, so the list scrolls first;
        // without this, a high position such as 6 could time out in the wait below.
        actions.scrollToPosition(position);
        waitFor("action " + position, () -> actions.findViewHolderForAdapterPosition(position) != null);
        actions.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idles the looper once, so the step opened by the click is current before the caller
        // looks it up.
        waitFor("the click handled", () -> true);
    }

    @Test
    public void languageChosenOnTheTvRestartsTheAppInIt() {
        TvHomePageActivity home = TvHomePageTest.loggedInHome("alice", "alice123");
        TvHomePageTest.clickCard(home, "SETTINGS", 0);
        GuidedStepPersonalActivity personal = follow(GuidedStepPersonalActivity.class);
        // Action 6 of the personal step opens the language choice as a new guided step; the wait
        // below checks that its third action reads Spanish.
        clickAction(personal, 6);
        waitFor("the languages", () -> "Spanish".equals(GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(
                personal.getSupportFragmentManager()).getActions().get(2).getTitle().toString()));
        clickAction(personal, 2);
        // The restart goes through the process-restart library: its activity receives a list of
        // restart intents, and the first one must start MainActivity.
        assertTrue(personal.isFinishing());
        Intent phoenix = nextStartedActivity();
        assertEquals("com.jakewharton.processphoenix.ProcessPhoenix", phoenix.getComponent().getClassName());
        Intent restart = phoenix.<Intent>getParcelableArrayListExtra("phoenix_restart_intents").get(0);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // the app's new process: logged in again, the TV home in Spanish
        org.robolectric.Robolectric.buildActivity(MainActivity.class, restart).setup();
        TvHomePageActivity again = TvHomePageTest.loaded(follow(TvHomePageActivity.class));
        assertEquals(java.util.Arrays.asList("Personal", "Ajustes", "Aplicaciones", "Cerrar sesión"),
                TvHomePageTest.titles(TvHomePageTest.cards(again, "SETTINGS")));
    }

    @Test
    public void ownChannelAddedThroughTheFormShowsInMyChannels() throws Exception {
        // Like the singletons cleared in pointAppAtServer, EventBus's default instance would
        // otherwise keep subscribers registered during an earlier test.
        resetStatic("de.greenrobot.event.EventBus", "defaultInstance");
        TvHomePageActivity home = TvHomePageTest.loggedInHome("alice", "alice123");
        // live TV once: it stores the server's genres, which the form offers
        TvHomePageTest.clickCard(home, "TV CHANNELS", 0);
        follow(com.braradex.braradex.webtv.players.ChannelActivity.class);
        follow(com.braradex.braradex.webtv.players.exoplayer.ExoPlayerActivity.class);
        waitFor("the genres stored", () -> !com.braradex.braradex.webtv.database.DatabaseQueries.getAllCategoriesObjects().isEmpty());

        TvHomePageTest.clickCard(home, "SETTINGS", 0);
        // Action 4 of the personal step opens the account activity on the my-channels page, whose
        // list button opens the add-channel form.
        clickAction(follow(GuidedStepPersonalActivity.class), 4);
        AccountMobileActivity account = follow(AccountMobileActivity.class);
        waitFor("my channels", () -> account.findViewById(R.id.account_list_button) != null);
        account.findViewById(R.id.account_list_button).performClick();
        // A one-element array lets the lambda hand out the dialog's view; the fragment exists
        // before its view does, so both must be non-null.
        final android.view.View[] form = new android.view.View[1];
        waitFor("the form", () -> {
            androidx.fragment.app.Fragment f = account.getSupportFragmentManager().findFragmentByTag("AddChannelDialogFragment");
            return f != null && (form[0] = f.getView()) != null;
        });
        android.widget.Spinner genres = form[0].findViewById(R.id.add_channel_frag_category);
        // the genre shown in the form's font
        waitFor("the genre shown", () -> genres.getSelectedView() != null);
        assertNotNull(((TextView) genres.getSelectedView()).getTypeface());
        ((TextView) form[0].findViewById(R.id.add_channel_frag_title)).setText("Garden Cam");
        ((TextView) form[0].findViewById(R.id.add_channel_frag_stream)).setText("http://127.0.0.1/cam.m3u8");
        form[0].findViewById(R.id.add_channel_frag_btnSubmit).performClick();
        // A listed row's text ends with two spaces and then the title, so the check matches that
        // suffix rather than the whole text.
        waitFor("the new channel listed", () -> visibleTexts(account).stream().anyMatch(t -> t.endsWith("  Garden Cam")));
    }
}
