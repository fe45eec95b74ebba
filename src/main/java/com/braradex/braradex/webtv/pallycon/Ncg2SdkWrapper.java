package com.braradex.braradex.webtv.pallycon;

import com.privofen.ncg2.i;
import com.privofen.ncg2.l;

/**
 * Holds the app's one NCG2 DRM session: the NCG2 agent's session opens with the wrapper. Players
 * release it when they stop: the agent's local web server drops the protected playback addresses
 * it serves, the session closes, and the next player gets a new one.
 */
public class Ncg2SdkWrapper {

    private static Ncg2SdkWrapper instance;

    private final i agent;
    private boolean sessionOpen;

    private Ncg2SdkWrapper() {
        agent = i.a();
        sessionOpen = true;
    }

    public static synchronized Ncg2SdkWrapper getInstance() {
        if (instance == null) {
            instance = new Ncg2SdkWrapper();
        }
        return instance;
    }

    public void release() {
        synchronized (Ncg2SdkWrapper.class) {
            if (sessionOpen) {
                ((l) agent.getLocalWebServer()).clearPlaybackUrls();
                sessionOpen = false;
            }
            if (instance == this) {
                instance = null;
            }
        }
    }
}
