/*
 * Checks the read and write external storage permissions and asks for them through the given
 * activity, but only on box devices. It also interprets the answer that comes back later. A result
 * counts only when it carries request code 1, the same code used when asking. A true return from
 * permsAreGranted means both permissions are already held.
 */
package com.braradex.braradex.webtv.visualon;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.braradex.braradex.webtv.util.Utils;

public class PlayerPermissions {
    private static final String TAG = "Lab1 Permissions";

    public static boolean permsAreGranted(Context context, Activity activity){
        String[] requestedPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[]perm = new int[requestedPermissions.length];
        int allOk = 1;
        int i = 0;
        for (String p : requestedPermissions) {
            perm[i] = ContextCompat.checkSelfPermission(context, p);
            // allOk is ANDed with each check, so it stays 1 only if every permission is granted.
            allOk &= (perm[i] == PackageManager.PERMISSION_GRANTED)? 1:0;
            i++;
        }

        boolean permGranted = false;
        // The storage permissions are not granted, so they need to be requested
        if (allOk == 0) {
            // request the permission
            if(Utils.isBox()){
                String[] permissions = requestedPermissions;
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_READ_WRITE_EXTERNAL_STORAGE);
            }

        } else {
            Log.v(TAG, "Permission already granted for writing external");
            permGranted = true;
        }

        // This is also false right after a request; the user's answer arrives later through
        // onRequestPermissionsResult.
        return permGranted;

    }

    public static boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[]grantResults){
        Log.v(TAG, "Permission answer from the user...");
        // The case of the answer concerning the files storage's access
        boolean permGranted = false;
        switch (requestCode) {
            case REQUEST_CODE_READ_WRITE_EXTERNAL_STORAGE:
                // An empty result array, as when the request was interrupted, counts as not
                // granted.
                if(grantResults.length == 0)
                    break;
                permGranted = true;
                // A single denied permission makes the whole result false.
                for (int result : grantResults) {
                    if(result != PackageManager.PERMISSION_GRANTED)
                        permGranted = false;
                }

                break;
        }
        return permGranted;

    }
    private static final int REQUEST_CODE_READ_WRITE_EXTERNAL_STORAGE = 1;
}
