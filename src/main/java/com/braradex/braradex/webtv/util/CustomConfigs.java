package com.braradex.braradex.webtv.util;

import android.view.View;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

/**
 * Screen and layout choices that differ between device kinds: phones get the portrait mobile home
 * page, boxes and TVs the leanback TV home page with the system bars hidden.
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

    /** Phones open the mobile home page (HomePageActivity). */
    public boolean isHomePageView() {
        return Utils.isMobile();
    }

    /** Boxes and TVs open the leanback home page (TvHomePageActivity). */
    public boolean isTvHomePageView() {
        return !Utils.isMobile();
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
