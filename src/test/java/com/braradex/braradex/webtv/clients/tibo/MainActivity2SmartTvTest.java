/*
 * Checks the TIBO TV client whose home shows the menu as cards in a layer fragment. It also
 * provides the cards and select helpers that MainMenuLayersTest reuses. The test selects and
 * clicks seven cards in turn, records what each click started, then compares the records. It
 * finally checks that the username and version view is visible on the home screen.
 */
package com.braradex.braradex.webtv.clients.tibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.supportleanbackshowcase.models.Card;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.account.tv_settings.GuidedStepPersonalActivity;
import com.braradex.braradex.webtv.deviceApps.AppsActivity;
import com.braradex.braradex.webtv.homepage.smartv.MainActivity2SmartTv;
import com.braradex.braradex.webtv.linkvue.MainMenuLayersFragment2;
import com.braradex.braradex.webtv.network_test.presentation.NetworkTestMerlin;
import com.braradex.braradex.webtv.players.ChannelActivity;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.MainVodActivity;
import com.braradex.braradex.webtv.webview.WebViewActivity;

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

    /**
     * Depth-first walk that collects ImageCardViews in child order. The children of a card are not
     * searched, and a view that is neither a card nor a group adds nothing.
     */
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

    /** The user moves to the card with this title. */
    public static ImageCardView select(MainMenuLayersFragment2 layer, View container, String title) {
        // The cards come from the first ListRow of the layer's adapter, and the title is looked up
        // in that model to find its index. The title must be in the row for the loop to end.
        ObjectAdapter items = ((ListRow) layer.getAdapter().get(0)).getAdapter();
        int i = 0;
        while (!title.equals(((Card) items.get(i)).getTitle())) {
            i++;
        }
        // Selects row 0 and, through the task, item i inside it; idling lets the selection and
        // scroll apply so that card is laid out.
        layer.setSelectedPosition(0, false, new ListRowPresenter.SelectItemViewHolderTask(i));
        shadowOf(Looper.getMainLooper()).idle();
        // The model index does not give the view, so the attached cards are searched by title;
        // contentEquals is used because getTitleText returns a CharSequence.
        for (ImageCardView card : cards(container)) {
            if (title.contentEquals(card.getTitleText())) {
                return card;
            }
        }
        throw new AssertionError("no card " + title);
    }

    @Test
    public void menuOfDeviceMenuCardsOpensEachEntrysScreen() {
        logInByHand("bob", "bob123");
        MainActivity2SmartTv home = follow(MainActivity2SmartTv.class);
        View menu = home.findViewById(R.id.page_list_fragment);
        waitFor("the menu cards", () -> !cards(menu).isEmpty());

        MainMenuLayersFragment2 layer = (MainMenuLayersFragment2) home.getSupportFragmentManager().findFragmentById(R.id.page_list_fragment);
        // A LinkedHashMap keeps the click order. Each record is the started class, plus the
        // intent's data and its WEB_URL extra when present, each after a space; for Live TV that
        // is the ChannelActivity name followed by Utils.LIVE_TV.
        Map<String, String> opened = new LinkedHashMap<>();
        for (String title : new String[] {"Live TV", "Movies", "Account", "Help", "Apps", "Settings", "Our Page"}) {
            select(layer, menu, title).performClick();
            // Idles so the click's handler has started its activity before the intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = nextStartedActivity();
            opened.put(title, next == null ? "nothing" : next.getComponent().getClassName()
                    + (next.getData() == null ? "" : " " + next.getData()) + (next.hasExtra("WEB_URL") ? " " + next.getStringExtra("WEB_URL") : ""));
        }
        // The Live TV intent must carry Utils.LIVE_TV as its data.
        assertEquals(ChannelActivity.class.getName() + " " + Utils.LIVE_TV, opened.get("Live TV"));
        assertEquals(MainVodActivity.class.getName(), opened.get("Movies"));
        assertEquals(GuidedStepPersonalActivity.class.getName(), opened.get("Account"));
        assertEquals(NetworkTestMerlin.class.getName(), opened.get("Help"));
        // Codes 4 and 12 both open the device's apps here; code 8 the page in the app's web view.
        assertEquals(AppsActivity.class.getName(), opened.get("Apps"));
        assertEquals(AppsActivity.class.getName(), opened.get("Settings"));
        String page = opened.get("Our Page");
        // The record must be the web view class followed by an http address ending in the page
        // path; on failure, the message prints the whole record.
        assertTrue(page, page.startsWith(WebViewActivity.class.getName() + " http") && page.endsWith("/api/htmlContentApp/1"));
        // The user's name and the app version show on this client's home.
        assertEquals(View.VISIBLE, home.findViewById(R.id.username_version).getVisibility());
    }
}
