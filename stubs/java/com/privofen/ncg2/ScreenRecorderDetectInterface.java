// Stand-in for the NCG2 DRM agent SDK (com.privofen.ncg2), which no registry serves: the
// screen-recorder detector contract, the members ScreenRecorderDetectorByBlackList implements.
package com.privofen.ncg2;

import android.content.Context;

public interface ScreenRecorderDetectInterface {

    void init(Context ctx);

    void release();

    boolean detect();

    String getDetectedAppPackageName();

    String getDetectedAppName();
}
