package com.braradex.braradex.webtv.mobile_homepage.tv;

/**
 * What the rows fragment asks of the TV home page that hosts it: block input (optionally with
 * the progress bar) while the feeds load, unblock when the chain ends, and start the periodic
 * sync of the Android TV launcher channels.
 */
public interface TvHomeMiddleMan {
    void blockScreen(boolean showProgressDialog);

    void unBlockScreen();

    void initWorkerForAndroidChannels();
}
