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

    static void clickMenu(AccountMobileActivity account, int position) {
        ListView list = account.findViewById(R.id.account_menu_list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        waitFor("the page", () -> true);
    }

    @Test
    public void personalCardOpensAccountPagesWithTheServersDataAndLogsOut() {
        TvHomePageActivity home = TvHomePageTest.loggedInHome("alice", "alice123");
        TvHomePageTest.clickCard(home, "SETTINGS", 0);
        GuidedStepPersonalActivity personal = follow(GuidedStepPersonalActivity.class);
        GuidedStepSupportFragment step = GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(personal.getSupportFragmentManager());
        assertEquals("User", step.getActions().get(0).getTitle().toString());
        RecyclerView actions = step.getGuidedActionsStylist().getActionsGridView();
        waitFor("the actions", () -> actions.findViewHolderForAdapterPosition(0) != null);
        actions.findViewHolderForAdapterPosition(0).itemView.performClick();
        AccountMobileActivity account = follow(AccountMobileActivity.class);
        waitFor("the menu", () -> account.findViewById(R.id.account_menu_list) != null);
        assertTrue(visibleTexts(account).containsAll(java.util.Arrays.asList("User", "Subscription", "Purchases")));
        assertEquals("Logout", ((ListView) account.findViewById(R.id.account_menu_list)).getAdapter().getItem(7));

        // the user page: the server's account data
        clickMenu(account, 0);
        TextView info = account.findViewById(R.id.account_info_text);
        waitFor("the user data", () -> info.getText().toString().contains("alice@mail.test"));
        assertTrue(info.getText().toString().contains("Alice"));
        assertEquals("User", account.findViewById(R.id.account_toolbar) instanceof androidx.appcompat.widget.Toolbar
                ? ((androidx.appcompat.widget.Toolbar) account.findViewById(R.id.account_toolbar)).getTitle().toString() : null);

        // back to the menu, then the purchases page
        account.onBackPressed();
        waitFor("the menu", () -> account.findViewById(R.id.account_menu_list) != null);
        clickMenu(account, 3);
        waitFor("the purchases", () -> visibleTexts(account).contains("Premium 1 year"));

        // logout: the server ends the session and the app returns to its start
        account.onBackPressed();
        waitFor("the menu", () -> account.findViewById(R.id.account_menu_list) != null);
        clickMenu(account, 7);
        final Intent[] next = new Intent[1];
        waitFor("the start screen", () -> (next[0] = nextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(null, server.encryptionKeyOf("alice"));
        assertFalse(prefs().contains(BraradexCacheKey.PASSWORD_ENCRYPTED));
    }
}
