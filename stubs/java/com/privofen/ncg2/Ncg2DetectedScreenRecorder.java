// Stand-in for the NCG2 DRM agent SDK (com.privofen.ncg2): the exception reported when a
// screen recorder is found.
package com.privofen.ncg2;

public class Ncg2DetectedScreenRecorder extends Exception {

    public Ncg2DetectedScreenRecorder(String message) {
        super(message);
    }
}
