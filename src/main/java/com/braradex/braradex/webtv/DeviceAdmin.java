/*
 * Receives the system's callbacks when this app becomes or stops being a device administrator, and
 * only logs each change under the class's simple name after the base receiver has handled it.
 */
package com.braradex.braradex.webtv;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Device administrator component that MainActivity asks the user to enable (PES builds).
 */
public class DeviceAdmin extends DeviceAdminReceiver {

    private static final String TAG = DeviceAdmin.class.getSimpleName();

    @Override
    public void onEnabled(Context context, Intent intent) {
        super.onEnabled(context, intent);
        Log.i(TAG, "Device admin enabled");
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        super.onDisabled(context, intent);
        Log.i(TAG, "Device admin disabled");
    }
}
