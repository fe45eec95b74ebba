// Stand-in for the NCG2 DRM agent SDK (com.privofen.ncg2): tells whether screen-recorder
// detection is on. It is on only during protected NCG2 playback, which this build never starts.
package com.privofen.ncg2;

public class ScreenRecorderDetector {

    public static boolean IsScreenRecorderOn() {
        return false;
    }
}
