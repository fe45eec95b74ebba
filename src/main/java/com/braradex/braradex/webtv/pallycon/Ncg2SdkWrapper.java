package com.braradex.braradex.webtv.pallycon;

/**
 * Holds the app's one NCG2 DRM session. Players release it when they stop; the build carries no
 * NCG2 agent (it is a proprietary SDK), so no session is ever opened and release only clears the
 * state.
 */
public class Ncg2SdkWrapper {

    private static Ncg2SdkWrapper instance;

    private boolean sessionOpen;

    public static synchronized Ncg2SdkWrapper getInstance() {
        if (instance == null) {
            instance = new Ncg2SdkWrapper();
        }
        return instance;
    }

    public synchronized void release() {
        sessionOpen = false;
    }
}
