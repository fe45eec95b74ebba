/*
 * Checks a phone client whose main screen is the layered menu. After a manual login the test
 * follows into MainMenuLayers and reuses the TIBO test's cards and select helpers to move between
 * cards. Selecting a card updates the description before any click, and clicking it starts the
 * expected activity. Logout goes through a confirmation dialog and returns to MainActivity, after
 * which Login.initVariables() returns false.
 */
package com.braradex.braradex.webtv.clients.nplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.account.mobile.AccountMobileActivity;
import com.braradex.braradex.webtv.clients.tibo.MainActivity2SmartTvTest;
import com.braradex.braradex.webtv.linkvue.MainMenuLayers;
import com.braradex.braradex.webtv.linkvue.MainMenuLayersFragment2;
import com.braradex.braradex.webtv.login.Login;
import com.braradex.braradex.webtv.players.ChannelActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.MainVodActivityMobile;
import com.braradex.braradex.webtv.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A client whose main screen is the layered menu (NPLAY build, phone). */
@RunWith(RobolectricTestRunner.class)
public class MainMenuLayersTest extends AppTestBase {

    /**
     * Clicks the card and reports the activity the click started.
     */
    private static String opened(View card) {
        card.performClick();
        return opened();
    }

    private static String opened() {
        // Idles the main looper so the posted click handling runs before the next started intent
        // is read; "nothing" is returned for no intent, so a failed assertion shows that text
        // instead of throwing.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStartedActivity();
        return next == null ? "nothing" : next.getComponent().getClassName();
    }

    @Test
    public void deviceMenuLayerShowsDescriptionOfSelectedCardOpensItsScreenAndLogsOut() {
        logInByHand("alice", "alice123");
        MainMenuLayers menu = follow(MainMenuLayers.class);
        View container = menu.findViewById(R.id.layers_fragment_container);
        // Waits until at least one ImageCardView is attached anywhere in the layer's container.
        waitFor("the menu cards", () -> !MainActivity2SmartTvTest.cards(container).isEmpty());
        MainMenuLayersFragment2 layer = (MainMenuLayersFragment2) menu.getSupportFragmentManager().findFragmentById(R.id.layers_fragment_container);
        TextView description = menu.findViewById(R.id.layers_description);
        // Before any move, the description already shows the text of the card selected first.
        assertEquals("Watch the live channels and their guide", description.getText().toString());

        // select only moves the selection, and the description below changes from that alone,
        // before the click in opened.
        View movies = MainActivity2SmartTvTest.select(layer, container, "Movies");
        assertEquals("Browse and play the movie library", description.getText().toString());
        assertEquals(MainVodActivityMobile.class.getName(), opened(movies));
        assertEquals(ChannelActivity.class.getName(), opened(MainActivity2SmartTvTest.select(layer, container, "Live TV")));
        assertEquals(AccountMobileActivity.class.getName(), opened(MainActivity2SmartTvTest.select(layer, container, "Account")));
        // a web entry (menu code 0) opens in the app's own web view
        assertEquals(WebViewActivity.class.getName(), opened(MainActivity2SmartTvTest.select(layer, container, "Offers")));

        MainActivity2SmartTvTest.select(layer, container, "Logout").performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The confirmation asks the app's "are you sure" string before anything happens.
        assertEquals(menu.getString(R.string.areyousure), shadowOf(dialog).getMessage().toString());
        // Here the dialog's "yes" is its negative button.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // MainActivity is started once the logout is confirmed.
        assertEquals(MainActivity.class.getName(), opened());
        assertFalse(Login.initVariables());
    }
}
