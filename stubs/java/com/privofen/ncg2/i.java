// Stand-in for the NCG2 DRM agent SDK (com.privofen.ncg2), whose agent class ships obfuscated as
// "i": a() is the agent singleton, getLocalWebServer() its local playback web server, b the
// optional exception logger (none here).
package com.privofen.ncg2;

public class i {

    public interface ExceptionLogger {
        void logException(Exception e);
    }

    private static i instance;

    public ExceptionLogger b;

    private final l localWebServer = new l();

    public static synchronized i a() {
        if (instance == null) {
            instance = new i();
        }
        return instance;
    }

    public Object getLocalWebServer() {
        return localWebServer;
    }
}
