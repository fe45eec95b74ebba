// Stand-in for the Cast framework's SessionManager (play-services-cast-framework): holds the
// session with the Cast device that CastContext starts when the user picks the device and ends when
// the user stops casting, and tells its listeners.
package com.google.android.gms.cast.framework;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** The current Cast session, if any, and the listeners told when one starts or ends. */
public class SessionManager {

    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    @Nullable
    private CastSession currentSession;
    private int sessionCount;

    public void addSessionManagerListener(SessionManagerListener<CastSession> listener, Class<CastSession> sessionClass) {
        listeners.add(listener);
    }

    public void removeSessionManagerListener(SessionManagerListener<CastSession> listener, Class<CastSession> sessionClass) {
        listeners.remove(listener);
    }

    /** The session with the picked Cast device, or null while none is picked. */
    @Nullable
    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    /** MediaRouter unselects the device before another is selected, so no session is open here. */
    void startSession() {
        currentSession = new CastSession("session-" + ++sessionCount);
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionStarted(currentSession, currentSession.getSessionId());
        }
    }

    void endSession() {
        CastSession ended = currentSession;
        if (ended == null) {
            return;
        }
        currentSession = null;
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionEnded(ended, 0);
        }
    }
}
