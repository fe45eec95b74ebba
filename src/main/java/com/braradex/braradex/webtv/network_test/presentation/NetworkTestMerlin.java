/*
 * Activity hosting the test fragment in network_test_container; it adds the fragment only on a
 * fresh start. Between onStart and onStop, a default-network callback is registered. Its calls are
 * posted with runOnUiThread before they reach the fragment, which touches views. Key presses while
 * no view has focus pull focus back to the fragment's Test button.
 */
package com.braradex.braradex.webtv.network_test.presentation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.util.LocaleHelper;

/**
 * Screen of the connection test, opened from the menus: it hosts NetworkTestFragment and watches
 * the device's connectivity, refreshing the fragment whenever a network comes or goes.
 */
public class NetworkTestMerlin extends FragmentActivity {

    private ConnectivityManager connectivityManager;

    /**
     * Kept as one final instance, so unregisterNetworkCallback receives the same object that
     * registerDefaultNetworkCallback got.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            runOnUiThread(NetworkTestMerlin.this::onConnectivityChanged);
        }

        @Override
        public void onLost(Network network) {
            runOnUiThread(NetworkTestMerlin.this::onConnectivityChanged);
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_test);
        // On recreation, the fragment manager restores the fragment itself. Replacing it here
        // would swap the restored fragment for a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.network_test_container, new NetworkTestFragment())
                    .commit();
        }
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any exception from registration is only logged. The screen then keeps the state from its
        // last refresh, without live updates.
        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Unregistering a callback that isn't registered throws IllegalArgumentException, for
            // example when registration failed in onStart; that exception is caught and logged.
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always goes to the default handling. Any other key pressed while no view has focus
        // is consumed to refocus the Test button.
        if (keyCode != KeyEvent.KEYCODE_BACK && getTestFragment() != null && getCurrentFocus() == null) {
            getTestFragment().requestTestButtonFocus();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onConnectivityChanged() {
        NetworkTestFragment fragment = getTestFragment();
        if (fragment != null) {
            fragment.onConnectivityChanged();
        }
    }

    private NetworkTestFragment getTestFragment() {
        // The fragment is looked up by container rather than kept in a field, so this also finds
        // the instance restored after recreation. It returns null before that fragment is
        // attached.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.network_test_container);
        return fragment instanceof NetworkTestFragment ? (NetworkTestFragment) fragment : null;
    }
}
