package com.braradex.braradex.webtv.linkvue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.account.mobile.AccountMobileActivity;
import com.braradex.braradex.webtv.players.ChannelActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.MainVodActivityMobile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A client whose main screen is the linkvue menu (PES build, phone). */
@RunWith(RobolectricTestRunner.class)
public class MainMenuLinkvueTest extends AppTestBase {

    private static String opened() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStartedActivity();
        return next == null ? "nothing" : next.getComponent().getClassName();
    }

    private static String title(View item) {
        return ((TextView) item.findViewById(R.id.menu_title)).getText().toString();
    }

    @Test
    public void deviceMenuItemsShowDescriptionAndOpenTheirScreens() {
        logInByHand("alice", "alice123");
        // This client's app asks first to be a device administrator.
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, nextStartedActivity().getAction());
        MainMenuLinkvue menu = follow(MainMenuLinkvue.class);
        RecyclerView items = menu.findViewById(R.id.layer_two);
        waitFor("the menu items", () -> items.getChildCount() > 1);
        assertEquals("Live TV", title(items.getChildAt(0)));

        items.getChildAt(0).performClick();
        assertEquals(ChannelActivity.class.getName(), opened());

        // For this client, moving to an item also opens it.
        items.getChildAt(1).requestFocus();
        assertEquals("Movies", ((TextView) menu.findViewById(R.id.linkvue_description)).getText().toString());
        assertEquals(MainVodActivityMobile.class.getName(), opened());

        for (int i = 0; i < items.getChildCount(); i++) {
            if ("Account".equals(title(items.getChildAt(i)))) {
                items.getChildAt(i).performClick();
                assertEquals(AccountMobileActivity.class.getName(), opened());
            }
        }
    }
}
