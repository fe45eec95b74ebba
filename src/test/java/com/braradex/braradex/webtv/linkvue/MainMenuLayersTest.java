package com.braradex.braradex.webtv.linkvue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ListRowPresenter;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.account.mobile.AccountMobileActivity;
import com.braradex.braradex.webtv.homepage.smartv.MainActivity2SmartTvTest;
import com.braradex.braradex.webtv.players.ChannelActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.MainVodActivityMobile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A client whose main screen is the layered menu (NPLAY build, phone). */
@RunWith(RobolectricTestRunner.class)
public class MainMenuLayersTest extends AppTestBase {

    private static String opened(View card) {
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStartedActivity();
        return next == null ? "nothing" : next.getComponent().getClassName();
    }

    @Test
    public void deviceMenuLayerShowsDescriptionOfSelectedCardAndOpensItsScreen() {
        logInByHand("alice", "alice123");
        MainMenuLayers menu = follow(MainMenuLayers.class);
        View container = menu.findViewById(R.id.layers_fragment_container);
        waitFor("the menu cards", () -> MainActivity2SmartTvTest.cards(container).size() > 1);
        List<ImageCardView> cards = MainActivity2SmartTvTest.cards(container);
        TextView description = menu.findViewById(R.id.layers_description);
        assertEquals("Live TV", description.getText().toString());
        // The user moves to the second card.
        MainMenuLayersFragment2 layer = (MainMenuLayersFragment2) menu.getSupportFragmentManager().findFragmentById(R.id.layers_fragment_container);
        layer.setSelectedPosition(0, false, new ListRowPresenter.SelectItemViewHolderTask(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Movies", description.getText().toString());

        assertEquals(ChannelActivity.class.getName(), opened(cards.get(0)));
        assertEquals(MainVodActivityMobile.class.getName(), opened(cards.get(1)));
        for (ImageCardView card : cards) {
            if ("Account".contentEquals(card.getTitleText())) {
                assertEquals(AccountMobileActivity.class.getName(), opened(card));
            }
        }
    }
}
