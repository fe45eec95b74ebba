/*
 * Checks CustomConfigs.mainScreenOf for each client listed here, once with true for a phone and
 * once with false for a TV, through assertRoute. Expected activity classes are compared with
 * assertEquals, and every failure message names the client and the kind of device. The five
 * clients in the loop all expect DashboardActivity on both kinds of device.
 */
package com.braradex.braradex.webtv.util;

import static org.junit.Assert.assertEquals;

import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity;
import com.braradex.braradex.webtv.homepage.smartv.MainActivity2SmartTv;
import com.braradex.braradex.webtv.linkvue.MainMenuLayers;
import com.braradex.braradex.webtv.linkvue.MainMenuLinkvue;
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageActivity;
import com.braradex.braradex.webtv.network.mvvm.models.Client;

import org.junit.Test;

/** The client routing: each client's main screen on a phone and on a TV. */
public class CustomConfigsTest {

    private static void assertRoute(Client client, Class<?> phone, Class<?> tv) {
        // The boolean selects the phone screen when true and the TV screen when false. The message
        // starts with the client's toString so that a failure names it.
        assertEquals(client + " phone", phone, CustomConfigs.mainScreenOf(client, true));
        assertEquals(client + " TV", tv, CustomConfigs.mainScreenOf(client, false));
    }

    @Test
    public void eachClientStartsOnTheScreenItsBranchesName() {
        assertRoute(Client.DMCENTER, HomePageActivity.class, TvHomePageActivity.class);
        assertRoute(Client.VIALA, HomePageActivity.class, TvHomePageActivity.class);
        assertRoute(Client.HOSPITALITY, DashboardActivity.class, DashboardActivity.class);
        assertRoute(Client.YESNET, DashboardActivity.class, MainActivity2SmartTv.class);
        assertRoute(Client.TIBO, MainActivity2SmartTv.class, MainActivity2SmartTv.class);
        assertRoute(Client.MDU1, MainActivity2SmartTv.class, MainActivity2SmartTv.class);
        assertRoute(Client.NPLAY, MainMenuLayers.class, MainActivity2SmartTv.class);
        assertRoute(Client.PES, MainMenuLinkvue.class, MainMenuLinkvue.class);
        for (Client coverFlow : new Client[]{Client.BRARADEX, Client.COTT, Client.YUVTV, Client.TUTVNOW, Client.GOTV}) {
            assertRoute(coverFlow, DashboardActivity.class, DashboardActivity.class);
        }
    }
}
