// Stand-in for the NCG2 DRM agent SDK (com.privofen.ncg2), whose local playback web server ships
// obfuscated as "l": a(code, message) records an error, clearPlaybackUrls() drops the URLs it
// serves so protected playback stops.
package com.privofen.ncg2;

import java.util.ArrayList;
import java.util.List;

public class l {

    private final List<String> playbackUrls = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    public synchronized void a(int code, String message) {
        errors.add(code + " " + message);
    }

    public synchronized void clearPlaybackUrls() {
        playbackUrls.clear();
    }
}
