/*
 * Drives the hospitality build under Robolectric on a landscape TV-sized screen. Each test logs
 * room101 in through the launcher, follows into the hotel dashboard and waits until its
 * asynchronously filled views are ready. It then either checks those views or clicks a menu entry
 * and follows the screen that opens. The helpers read only what is currently laid out, so they see
 * only the attached children of each RecyclerView. Tests that click menu entries first discard the
 * intents started before the menu is used, so the next intent read belongs to the click.
 */
package com.braradex.braradex.webtv.clients.hospitality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.account.adapter.HotelOrdersAdapter;
import com.braradex.braradex.webtv.account.mobile.AccountMobileActivity;
import com.braradex.braradex.webtv.account.tv_settings.GuidedStepPersonalActivity;
import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.players.exoplayer.HotelExoplayerFragment;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.AssetDetailsDialog;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.MainVodActivity;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.PageAndListRowFragment;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.RowsFragment;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The hospitality build: a room logs in from the launcher and lands on the hotel dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class HotelDashboardTest extends AppTestBase {

    /** The launcher's login form (a hotel build has no guest home), then the screen it opens. */
    static DashboardActivity openHotelDashboard() {
        // The username is also the room number: the dashboard shows it as "Room: room101", which
        // the first test asserts.
        logInFromLauncher("room101", "guest101");
        return follow(DashboardActivity.class);
    }

    /**
     * Casts without a check, so the id must name a TextView in the dashboard's layout; an id
     * missing from the layout makes findViewById return null and getText throw
     * NullPointerException.
     */
    static String text(DashboardActivity d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Reads only the children the RecyclerView has attached, in layout order, so a row scrolled
     * off screen is absent and indexOf on the result gives -1 for it; the first test's ten-title
     * assertion shows all entries fit on this screen size.
     */
    static List<String> menuTitles(RecyclerView menu) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            out.add(((TextView) menu.getChildAt(i).findViewById(R.id.hotel_menu_title)).getText().toString());
        }
        return out;
    }

    @Test
    public void roomSeesItsWelcomeWeatherVideoAndTheSortedHotelMenu() throws Exception {
        DashboardActivity d = openHotelDashboard();
        RecyclerView menu = d.findViewById(R.id.hotel_menu_recycler);
        // One wait covers the phone contact, the weather city and the menu together, so none of
        // the assertions below reads a view that is still empty.
        waitFor("the hotel dashboard", () -> text(d, R.id.hotel_phone_contact).length() > 0
                && text(d, R.id.weather_city).length() > 0 && framesPassed() && menu.getChildCount() > 0);

        assertEquals("Welcome to Lakeside Hotel Gina Guest", text(d, R.id.hotel_welcome_message));
        assertEquals("Room: room101", text(d, R.id.hotel_room_number));
        assertEquals("Wi-Fi password: lake-2024", text(d, R.id.hotel_wifi_password));
        // The label is checked alone, trailing space included; the number itself lives in the
        // separate phone view asserted next.
        assertEquals("Reception: ", text(d, R.id.hotel_contact_info));
        assertEquals("+00 555 0100", text(d, R.id.hotel_phone_contact));
        // The video is found by its container id, and the cast assumes that container holds a
        // HotelExoplayerFragment.
        HotelExoplayerFragment video = (HotelExoplayerFragment) d.getSupportFragmentManager().findFragmentById(R.id.hotel_player_content);
        assertNotNull("the hotel video", video);
        PlayerView player = video.getView().findViewById(R.id.hotel_player_view);
        // The expected URI is built from server.baseUrl(), so the check follows the test server's
        // address rather than a fixed host.
        assertEquals(server.baseUrl() + "/media/hotel/intro.m3u8", player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());

        // the weather the server gives for the device's public address: today, then three days
        JsonObject today = JsonParser.parseString(serverGet("apiv3/weather/" + Utils.getPublicIpAddress(), "room101", "guest101"))
                .getAsJsonObject().getAsJsonArray("response_object").get(0).getAsJsonObject();
        // The expected values come from the first element of the server's response_object, fetched
        // with the same room credentials and the address Utils reports, so the test holds for
        // whatever weather the server returns.
        assertEquals(today.get("city").getAsString(), text(d, R.id.weather_city));
        assertEquals(today.getAsJsonObject("weather").get("description").getAsString(), text(d, R.id.weather_main_desc));
        // The temperature is shown rounded with Math.round and suffixed with °C: a reply of 21.5
        // gives "22°C", 21.4 gives "21°C", and -0.5 gives "0°C".
        assertEquals(Math.round(today.getAsJsonObject("main").get("temp").getAsDouble()) + "°C", text(d, R.id.weather_main_temp));
        assertNotNull("the weather icon", ((ImageView) d.findViewById(R.id.weather_main_icon)).getDrawable());
        // Today fills the main weather views, and the three following days are the recycler's
        // items.
        assertEquals(3, ((RecyclerView) d.findViewById(R.id.weather_recycler)).getAdapter().getItemCount());

        // sortHotelMenu: live TV first, the rest in the server's order, then reservation and apps
        assertEquals(Arrays.asList("Live TV", "Movies", "TV Shows", "Hotel", "Account", "Help", "Logout", "Hotel Services",
                "Reservation", "Apps"), menuTitles(menu));
    }

    /**
     * Each pair is a menu title and the activity class its click must start; the title is the
     * assertion message, so a failure names the entry.
     */
    @Test
    public void hotelMenuItemsOpenTheirScreens() {
        DashboardActivity d = openHotelDashboard();
        RecyclerView menu = d.findViewById(R.id.hotel_menu_recycler);
        waitFor("the hotel menu", () -> framesPassed() && menu.getChildCount() > 0);
        // Titles are read once, and the menu's order must not change between the clicks below for
        // these indexes to stay valid.
        List<String> titles = menuTitles(menu);
        String[][] expected = {
                {"Live TV", "com.braradex.braradex.webtv.players.ChannelActivity"},
                {"Movies", "com.braradex.braradex.webtv.vod.bigscreen.ui.main.MainVodActivity"},
                {"Account", "com.braradex.braradex.webtv.account.tv_settings.GuidedStepPersonalActivity"},
                {"Help", "com.braradex.braradex.webtv.network_test.presentation.NetworkTestMerlin"},
                {"Apps", "com.braradex.braradex.webtv.deviceApps.AppsActivity"},
        };
        // Every pending started intent is read and dropped until none is left.
        while (nextStartedActivity() != null) {
            // the screens started before the menu is used
        }
        for (String[] item : expected) {
            // The click goes to the row's inner hotel_linear_layout. A title missing from the
            // attached rows gives indexOf -1, and getChildAt(-1) returns null, so the test fails
            // with a NullPointerException.
            menu.getChildAt(titles.indexOf(item[0])).findViewById(R.id.hotel_linear_layout).performClick();
            // Exactly one intent is read per click; a click that started two activities would
            // leave its second for the next entry's check.
            Intent started = nextStartedActivity();
            assertNotNull(item[0] + " opened nothing", started);
            assertEquals(item[0], item[1], started.getComponent().getClassName());
        }
    }

    /**
     * Hotel Services opens MainVodActivity, whose first row and its first card's details dialog
     * are checked against the test server's data.
     */
    @Test
    public void hotelServicesShowTheAssetsAndTheirDetails() {
        DashboardActivity d = openHotelDashboard();
        RecyclerView menu = d.findViewById(R.id.hotel_menu_recycler);
        waitFor("the hotel menu", () -> framesPassed() && menu.getChildCount() > 0);
        while (nextStartedActivity() != null) {
            // the screens started before the menu is used
        }
        menu.getChildAt(menuTitles(menu).indexOf("Hotel Services")).findViewById(R.id.hotel_linear_layout).performClick();
        MainVodActivity assets = follow(MainVodActivity.class);

        // the assets menu's page: its carousel row with the category's assets
        PageAndListRowFragment browser = null;
        // Scans every fragment in the manager; if there were several PageAndListRowFragments, the
        // last one would be kept.
        for (Fragment f : assets.getSupportFragmentManager().getFragments()) {
            if (f instanceof PageAndListRowFragment) {
                browser = (PageAndListRowFragment) f;
            }
        }
        assertNotNull("the assets browser", browser);
        // An effectively final copy is needed because browser is reassigned in the loop and so
        // cannot be captured by the lambda below.
        PageAndListRowFragment b = browser;
        // Waits until the main fragment is a RowsFragment with a non-empty adapter; the casts
        // below depend on this.
        waitFor("the assets row", () -> framesPassed() && b.getMainFragment() instanceof RowsFragment
                && ((RowsFragment) b.getMainFragment()).getAdapter() != null && ((RowsFragment) b.getMainFragment()).getAdapter().size() > 0);
        RowsFragment page = (RowsFragment) b.getMainFragment();
        // Only the first row is checked, and it must be a ListRow.
        ListRow row = (ListRow) page.getAdapter().get(0);
        assertEquals("Services", row.getHeaderItem().getName());
        // A separate wait is needed because the row object can exist before its adapter holds both
        // cards.
        waitFor("the row's assets", () -> framesPassed() && row.getAdapter().size() >= 2);
        assertEquals("Spa", ((Card) row.getAdapter().get(0)).getTitle());
        assertEquals("Restaurant", ((Card) row.getAdapter().get(1)).getTitle());

        // pressing an asset opens its details from the server
        page.setSelectedPosition(0, false);
        // The row is selected without animation, then the test waits for its view holder, whose
        // grid view holds the card views.
        waitFor("the row shown", () -> framesPassed() && page.getRowViewHolder(0) != null);
        RecyclerView cards = ((ListRowPresenter.ViewHolder) page.getRowViewHolder(0)).getGridView();
        // findViewHolderForAdapterPosition returns null until the first card is laid out, hence
        // the wait before clicking it.
        waitFor("the first card", () -> framesPassed() && cards.findViewHolderForAdapterPosition(0) != null);
        ((ItemBridgeAdapter.ViewHolder) cards.findViewHolderForAdapterPosition(0)).getViewHolder().view.performClick();
        // The details are a dialog fragment added to the page's child manager under the tag
        // asset_details.
        waitFor("the asset's details", () -> framesPassed() && page.getChildFragmentManager().findFragmentByTag("asset_details") != null);
        Dialog details = ((AssetDetailsDialog) page.getChildFragmentManager().findFragmentByTag("asset_details")).getDialog();
        // The long description is waited on separately, since the dialog can be showing before
        // that text is filled.
        waitFor("the asset's long description", () -> framesPassed()
                && ((TextView) details.findViewById(R.id.asset_detail_descr)).getText().length() > 0);
        assertEquals("Spa", ((TextView) details.findViewById(R.id.asset_title)).getText().toString());
        // The price is expected with two decimals.
        assertEquals("25.00", ((TextView) details.findViewById(R.id.asset_price)).getText().toString());
        assertEquals("service", ((TextView) details.findViewById(R.id.asset_type)).getText().toString());
        // trim removes leading and trailing whitespace, so only the description's words are
        // compared.
        assertEquals("Open 9:00-21:00. Sauna, pool and massage.", ((TextView) details.findViewById(R.id.asset_detail_descr)).getText().toString().trim());
    }

    /**
     * Reservation opens the account guide, and choosing its fourth action leads to the purchases
     * page with the room's two orders.
     */
    @Test
    public void reservationLeadsToTheRoomsOrders() {
        DashboardActivity d = openHotelDashboard();
        RecyclerView menu = d.findViewById(R.id.hotel_menu_recycler);
        waitFor("the hotel menu", () -> framesPassed() && menu.getChildCount() > 0);
        while (nextStartedActivity() != null) {
            // the screens started before the menu is used
        }
        menu.getChildAt(menuTitles(menu).indexOf("Reservation")).findViewById(R.id.hotel_linear_layout).performClick();
        GuidedStepPersonalActivity personal = follow(GuidedStepPersonalActivity.class);
        // The guided step shown on top in the personal activity's fragment manager.
        GuidedStepSupportFragment step = GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(personal.getSupportFragmentManager());
        RecyclerView actions = step.getGuidedActionsStylist().getActionsGridView();
        // Waits for the action at adapter position 3 to be bound, since that position is both
        // checked and clicked below.
        waitFor("the account pages", () -> framesPassed() && actions.findViewHolderForAdapterPosition(3) != null);
        assertEquals("Purchases", step.getActions().get(3).getTitle().toString());
        // The bound view is clicked rather than the action being triggered directly, so the real
        // click path runs.
        actions.findViewHolderForAdapterPosition(3).itemView.performClick();
        // the account opens on the page chosen: the purchases page, which lists the room's orders
        AccountMobileActivity account = follow(AccountMobileActivity.class);
        // The list is looked up inside the condition because it can be absent at first; exactly
        // two rows are expected, one per order.
        waitFor("the room's orders", () -> framesPassed() && account.findViewById(R.id.account_list_recycler) != null
                && ((RecyclerView) account.findViewById(R.id.account_list_recycler)).getChildCount() == 2);
        RecyclerView orders = account.findViewById(R.id.account_list_recycler);
        assertTrue(orders.getAdapter() instanceof HotelOrdersAdapter);
        List<String> texts = visibleTexts(account);
        // Checks that the item names and statuses appear anywhere on screen, and prints every
        // visible text on failure.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Breakfast in room", "delivered", "Extra towels", "pending")));
        // The second row holds the pending order, whose status text must also use the yellow
        // order-status color.
        TextView pending = orders.getChildAt(1).findViewById(R.id.hotel_order_status);
        assertEquals("pending", pending.getText().toString());
        assertEquals(context().getColor(R.color.colorOrderStatusYellow), pending.getCurrentTextColor());
    }
}
