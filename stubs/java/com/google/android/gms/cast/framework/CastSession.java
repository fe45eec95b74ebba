// Stand-in for the Cast framework's CastSession (play-services-cast-framework): a session with the
// Cast device that the user picked (see CastContext).
package com.google.android.gms.cast.framework;

/** A session with one Cast device, from its pick until it is ended. */
public class CastSession extends Session {

    private final String sessionId;

    CastSession(String sessionId) {
        this.sessionId = sessionId;
    }

    String getSessionId() {
        return sessionId;
    }
}
