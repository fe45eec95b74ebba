package com.braradex.braradex.webtv.util;

import android.app.Activity;
import android.view.View;

import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity;
import com.braradex.braradex.webtv.homepage.smartv.MainActivity2SmartTv;
import com.braradex.braradex.webtv.linkvue.MainMenuLayers;
import com.braradex.braradex.webtv.linkvue.MainMenuLinkvue;
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageActivity;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

/**
 * Screen and layout choices that differ between clients and device kinds. The main screen is the
 * one whose client branches name the build's client: phones of the other clients get the portrait
 * mobile home page, their boxes and TVs the leanback TV home page with the system bars hidden.
 */
public class CustomConfigs {

    private static CustomConfigs instance;

    public static synchronized CustomConfigs get() {
        if (instance == null) {
            instance = new CustomConfigs();
        }
        return instance;
    }

    /** Phones run in portrait. */
    public boolean isScreenPortrait() {
        return Utils.isMobile();
    }

    /** No screen follows the device rotation; each one fixes its own orientation. */
    public boolean isScreenRotationEnabled() {
        return false;
    }

    /** VOD screens on phones stay in portrait too. */
    public boolean isVodScreenOrientationEnabled() {
        return false;
    }

    /** The screen a logged-in user starts on, for the build's client and this device. */
    public Class<? extends Activity> getMainScreen() {
        for (Client client : Client.values()) {
            if (Utils.isClient(client)) {
                return mainScreenOf(client, Utils.isMobile());
            }
        }
        return mainScreenOf(Client.DMCENTER, Utils.isMobile());
    }

    /**
     * The main screen of a client, by the client branches of the screens: DashboardActivity's hotel
     * form for HOSPITALITY; the YESNET forms of DashboardActivity (phone) and MainActivity2SmartTv
     * (TV); MainActivity2SmartTv for the other clients it names (NPLAY on a TV: its NPLAY branches are
     * remote keys); the layered menus for the clients that theirs name (MainMenuLayersFragment2:
     * NPLAY on a phone; MainMenuLinkvueLayer2: PES); the CoverFlow menu of DashboardActivity for the
     * clients only it names; the two home pages for the rest.
     */
    static Class<? extends Activity> mainScreenOf(Client client, boolean mobile) {
        switch (client) {
            case HOSPITALITY:
                return DashboardActivity.class;
            case YESNET:
                return mobile ? DashboardActivity.class : MainActivity2SmartTv.class;
            case TIBO:
            case MDU1:
                return MainActivity2SmartTv.class;
            case NPLAY:
                return mobile ? MainMenuLayers.class : MainActivity2SmartTv.class;
            case PES:
                return MainMenuLinkvue.class;
            case BRARADEX:
            case COTT:
            case YUVTV:
            case TUTVNOW:
            case GOTV:
                return DashboardActivity.class;
            default:
                return mobile ? HomePageActivity.class : TvHomePageActivity.class;
        }
    }

    /** Phones open the mobile home page (HomePageActivity) where it is the client's main screen. */
    public boolean isHomePageView() {
        return getMainScreen() == HomePageActivity.class;
    }

    /** Boxes and TVs open the leanback home page (TvHomePageActivity) where it is the client's main screen. */
    public boolean isTvHomePageView() {
        return getMainScreen() == TvHomePageActivity.class;
    }

    /** Boxes and TVs show the app full screen, without navigation bar. */
    public boolean shouldHideNavigationBar() {
        return !Utils.isMobile();
    }

    public boolean shouldUseModifiedCardPresenter() {
        return false;
    }

    /** Resize mode of the live TV PlayerView. */
    public int getLiveTvAspectRatio() {
        return AspectRatioFrameLayout.RESIZE_MODE_FIT;
    }

    /** Resize mode of the VOD PlayerView. */
    public int getVodAspectRatio() {
        return AspectRatioFrameLayout.RESIZE_MODE_FIT;
    }

    /** Visibility of the pause button of the catch-up ruler. */
    public int getPauseButtonVisibility() {
        return View.VISIBLE;
    }
}
