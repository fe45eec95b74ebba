/*
 * Checks a phone client whose main screen is the linkvue menu. After a manual login the app first
 * starts a device-admin request, which each test reads before following into MainMenuLinkvue.
 * Items of the layer_two list are found by scrolling to them, and the intent each click or focus
 * change starts is read back. The second test registers a launcher for the settings package so
 * that the code-12 entry can start it, and checks the web address each web entry passes.
 */
package com.braradex.braradex.webtv.clients.pes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.account.mobile.AccountMobileActivity;
import com.braradex.braradex.webtv.linkvue.MainMenuLinkvue;
import com.braradex.braradex.webtv.login.Login;
import com.braradex.braradex.webtv.players.ChannelActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.MainVodActivityMobile;
import com.braradex.braradex.webtv.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A client whose main screen is the linkvue menu (PES build, phone). */
@RunWith(RobolectricTestRunner.class)
public class MainMenuLinkvueTest extends AppTestBase {

    private static String opened() {
        // Idles the main looper so queued handlers run, then reports the started activity's class
        // or "nothing".
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStartedActivity();
        return next == null ? "nothing" : next.getComponent().getClassName();
    }

    private static String title(View item) {
        // Reads the item's menu_title text; the view must be a menu row holding that TextView.
        return ((TextView) item.findViewById(R.id.menu_title)).getText().toString();
    }

    /** The item with this title, the list scrolled to it. */
    private static View item(RecyclerView items, String title) {
        // Steps through every adapter position. Each scrollToPosition plus idle lays the list out
        // so that position's row is attached, and every attached child is checked, not only the
        // one at that position. If the whole adapter is scanned without a match, an AssertionError
        // naming the title is thrown.
        for (int position = 0; position < items.getAdapter().getItemCount(); position++) {
            items.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < items.getChildCount(); i++) {
                if (title.equals(title(items.getChildAt(i)))) {
                    return items.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no item " + title);
    }

    @Test
    public void deviceMenuItemsShowDescriptionOpenTheirScreensAndLogOut() {
        logInByHand("alice", "alice123");
        // This client's app asks first to be a device administrator.
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, nextStartedActivity().getAction());
        MainMenuLinkvue menu = follow(MainMenuLinkvue.class);
        RecyclerView items = menu.findViewById(R.id.layer_two);
        // More than one child is needed because children 0 and 1 are both used below.
        waitFor("the menu items", () -> items.getChildCount() > 1);
        assertEquals("Live TV", title(items.getChildAt(0)));

        // The first child is the Live TV item, as asserted just above.
        items.getChildAt(0).performClick();
        assertEquals(ChannelActivity.class.getName(), opened());

        // For this client, moving to an item also opens it.
        items.getChildAt(1).requestFocus();
        // Focus alone both shows the item's description and starts the movies screen; no click is
        // made.
        assertEquals("Browse and play the movie library", ((TextView) menu.findViewById(R.id.linkvue_description)).getText().toString());
        assertEquals(MainVodActivityMobile.class.getName(), opened());

        // The item helper scrolls first, so entries below the visible rows can still be clicked.
        item(items, "Account").performClick();
        assertEquals(AccountMobileActivity.class.getName(), opened());

        item(items, "Logout").performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The logout confirmation uses the app's "are you sure" string.
        assertEquals(menu.getString(R.string.areyousure), shadowOf(dialog).getMessage().toString());
        // Here the dialog's "yes" is its negative button.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(MainActivity.class.getName(), opened());
        assertFalse(Login.initVariables());
    }

    @Test
    public void webCodesOpenTheAppsWebViewAndCode12StartsThePackage() {
        // The package of the menu's code-12 entry is installed.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.android.settings");
        // Without this ResolveInfo, Robolectric's package manager resolves no launcher activity
        // for the settings package, and the code-12 entry would start nothing.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.Settings";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(launcher, settings);

        logInByHand("alice", "alice123");
        // Read and dropped, so the next intent read comes from the menu.
        nextStartedActivity(); // the device-admin request
        MainMenuLinkvue menu = follow(MainMenuLinkvue.class);
        RecyclerView items = menu.findViewById(R.id.layer_two);
        waitFor("the menu items", () -> items.getChildCount() > 1);

        // Code 0 gives the page the user's name; code 8 opens its address as it is.
        item(items, "Offers").performClick();
        Intent offers = nextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), offers.getComponent().getClassName());
        // Only the ending is checked, since the start of the address comes from the test server;
        // on failure, the message shows the full URL.
        assertTrue(offers.getStringExtra("WEB_URL"), offers.getStringExtra("WEB_URL").endsWith("/pages/promo/1?username=alice"));
        item(items, "Our Page").performClick();
        assertTrue(nextStartedActivity().getStringExtra("WEB_URL").endsWith("/api/htmlContentApp/1"));

        item(items, "Settings").performClick();
        // The started component is the one named in the ResolveInfo registered above.
        assertEquals("com.android.settings.Settings", nextStartedActivity().getComponent().getClassName());
    }
}
