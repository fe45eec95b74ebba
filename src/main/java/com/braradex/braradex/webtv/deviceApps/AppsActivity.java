package com.braradex.braradex.webtv.deviceApps;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.braradex.braradex.webtv.R;

/**
 * Full-screen host of the installed apps grid (AppsFragment), opened from the home screens and
 * menus.
 */
public class AppsActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.apps_container, new AppsFragment(), AppsFragment.TAG)
                    .commit();
        }
    }
}
