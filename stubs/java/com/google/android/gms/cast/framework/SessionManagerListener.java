// Stand-in for the Cast framework's SessionManagerListener (play-services-cast-framework): told when
// a session with a Cast device starts or ends.
package com.google.android.gms.cast.framework;

/** Told by the SessionManager when a session starts or ends. */
public interface SessionManagerListener<T extends Session> {

    void onSessionStarted(T session, String sessionId);

    void onSessionEnded(T session, int error);
}
