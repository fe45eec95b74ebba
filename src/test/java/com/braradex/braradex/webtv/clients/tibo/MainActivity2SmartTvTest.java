package com.braradex.braradex.webtv.clients.tibo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ImageCardView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.account.tv_settings.GuidedStepPersonalActivity;
import com.braradex.braradex.webtv.homepage.smartv.MainActivity2SmartTv;
import com.braradex.braradex.webtv.network_test.presentation.NetworkTestMerlin;
import com.braradex.braradex.webtv.players.ChannelActivity;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.MainVodActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A client whose TV home is the smart-TV menu (TIBO build). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class MainActivity2SmartTvTest extends AppTestBase {

    public static List<ImageCardView> cards(View root) {
        List<ImageCardView> out = new ArrayList<>();
        if (root instanceof ImageCardView) {
            out.add((ImageCardView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(cards(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void menuOfDeviceMenuCardsOpensEachEntrysScreen() {
        logInByHand("bob", "bob123");
        MainActivity2SmartTv home = follow(MainActivity2SmartTv.class);
        View menu = home.findViewById(R.id.page_list_fragment);
        waitFor("the menu cards", () -> !cards(menu).isEmpty());

        Map<String, String> opened = new LinkedHashMap<>();
        for (ImageCardView card : cards(menu)) {
            card.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = nextStartedActivity();
            opened.put(card.getTitleText().toString(), next == null ? "nothing"
                    : next.getComponent().getClassName() + (next.getData() == null ? "" : " " + next.getData()));
        }
        assertEquals(ChannelActivity.class.getName() + " " + Utils.LIVE_TV, opened.get("Live TV"));
        assertEquals(MainVodActivity.class.getName(), opened.get("Movies"));
        assertEquals(GuidedStepPersonalActivity.class.getName(), opened.get("Account"));
        assertEquals(NetworkTestMerlin.class.getName(), opened.get("Help"));
        // The user's name and the app version show on this client's home.
        assertEquals(View.VISIBLE, home.findViewById(R.id.username_version).getVisibility());
    }
}
