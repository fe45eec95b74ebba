/*
 * Serves as a base activity that applies the saved locale and, on both create and resume, records
 * the running activity's class name in preferences. When the config asks for it, it hides the
 * system bars and keeps them hidden. It also listens for an app-private broadcast that carries an
 * update location and name. On that broadcast it asks for storage permissions and then starts the
 * download. The location and name fields link the broadcast to the later permission callback, so
 * both must be set before the download runs.
 */
package com.braradex.braradex.webtv;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.braradex.braradex.webtv.network.MakeWebRequests;
import com.braradex.braradex.webtv.util.CustomConfigs;
import com.braradex.braradex.webtv.util.LocaleHelper;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;

public class CustomActivity extends FragmentActivity {

    private static final String TAG = "CustomActivity";
    private BroadcastReceiver permissionsReceiver;
    private String location;
    private String apkName;

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context here lets the locale apply before any resources are loaded.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getClass() gives the subclass, so each concrete screen records its own name rather than
        // this base class.
        PrefsHelper.getInstance().setValue(BraradexCacheKey.RUNNING_ACTIVITY, this.getClass().getSimpleName());

        permissionsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Stored in fields because the permission answer arrives later in a separate
                // callback, which reads them; an omitted extra leaves the field null.
                location = intent.getStringExtra("location");
                apkName = intent.getStringExtra("name");
                requestStoragePermissions();
            }
        };

        // With RECEIVER_NOT_EXPORTED (API 33+), or below 33 the app's signature permission, only
        // broadcasts from this app reach the receiver.
        IntentFilter permissionsFilter = new IntentFilter("com.braradex.action.ASK_STORAGE_PERMISSIONS");
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(permissionsReceiver, permissionsFilter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(permissionsReceiver, permissionsFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume because the bars can come back while the activity is in the
        // background.
        hideNavigationBar();

        // Get active activity
        PrefsHelper.getInstance().setValue(BraradexCacheKey.RUNNING_ACTIVITY, this.getClass().getSimpleName());

    }

    private void hideNavigationBar() {
        if (CustomConfigs.get().shouldHideNavigationBar()) {
            final View decorView = this.getWindow().getDecorView();
            // Makes the whole window 80% opaque, not only the bars.
            decorView.setAlpha(0.8f);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // Reapplies the same flags whenever visibility changes, so bars revealed by a swipe
            // hide again.
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(final int visibility) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, which always runs first, so the receiver is
        // registered here.
        unregisterReceiver(permissionsReceiver);
    }

    public void requestStoragePermissions() {
        // Below API 23 permissions are granted at install, so the download starts at once without
        // a prompt.
        if (Build.VERSION.SDK_INT < 23) {
            //do not ask permission
            MakeWebRequests.downloadUpdate(this, location, apkName);
        } else {
            // The answer comes back in onRequestPermissionsResult under REQUEST_STORAGE.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MakeWebRequests.REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MakeWebRequests.REQUEST_STORAGE) {
            // Only an empty result, as when the request is cancelled, skips the download; the
            // individual grant values are not checked.
            if (grantResults.length != 0) {
                MakeWebRequests.downloadUpdate(this, location, apkName);
            }
        }
    }
}
