/*
 * Connection-test screen. onCreateView binds the views, shows the current network through
 * showConnection and focuses the Test button. runTest refreshes that line, disables the button
 * behind a spinner and observes the view model's test call, timing it with elapsedRealtime. When
 * the answer arrives, the button is re-enabled and refocused, and either the first result row or
 * an error text is shown. The hosting activity calls onConnectivityChanged and
 * requestTestButtonFocus from outside, so both tolerate being called before the views exist.
 */
package com.braradex.braradex.webtv.network_test.presentation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.objects.CountryObject;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.Server;
import com.braradex.braradex.webtv.util.Utils;

/**
 * Connection test: shows the device's network (type, address, MAC) and, on "Test", asks the
 * backend's connection test (apiv2/network/dbtest) and shows its answer (country, public IP,
 * database) with the time it took, or the error.
 */
public class NetworkTestFragment extends Fragment {

    private BraradexViewModel braradexViewModel;
    private Button testButton;
    private ProgressBar progressBar;
    private TextView connectionText;
    private TextView resultText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model survives the fragment's configuration
        // changes.
        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.network_test_fragment, container, false);
        testButton = view.findViewById(R.id.network_test_button);
        progressBar = view.findViewById(R.id.network_test_progress);
        connectionText = view.findViewById(R.id.network_test_connection);
        resultText = view.findViewById(R.id.network_test_result);
        ((TextView) view.findViewById(R.id.network_test_server)).setText(getString(R.string.network_test_server, Server.AppHost));
        testButton.setOnClickListener(v -> runTest());
        showConnection();
        requestTestButtonFocus();
        return view;
    }

    /** Gives the focus back to the Test button (MainActivity calls it on remote-control keys). */
    public void requestTestButtonFocus() {
        // testButton is null until onCreateView has run, so an early call from the activity does
        // nothing.
        if (testButton != null) {
            testButton.requestFocus();
        }
    }

    /** Called when the device's connectivity changes. */
    public void onConnectivityChanged() {
        showConnection();
    }

    private void showConnection() {
        // Returns early when the view isn't built yet or the fragment is detached, because
        // requireContext would throw without a context.
        if (connectionText == null || getContext() == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but isn't connected counts as no connection. Otherwise the type
        // name comes from NetworkInfo, such as WIFI or MOBILE.
        String type = info != null && info.isConnected() ? info.getTypeName() : getString(R.string.network_test_no_connection);
        connectionText.setText(getString(R.string.network_test_connection_info, type, Utils.getPublicIpAddress(), Utils.getMacAddress()));
    }

    private void runTest() {
        showConnection();
        progressBar.setVisibility(View.VISIBLE);
        testButton.setEnabled(false);
        resultText.setText(R.string.network_test_running);
        // elapsedRealtime is monotonic, so the shown duration isn't thrown off if the wall clock
        // changes during the test.
        final long start = SystemClock.elapsedRealtime();
        // Observed with the view's lifecycle owner, so an answer arriving after the view is
        // destroyed is not delivered to these views.
        braradexViewModel.checkWifiObservable().observe(getViewLifecycleOwner(), response -> {
            long millis = SystemClock.elapsedRealtime() - start;
            progressBar.setVisibility(View.GONE);
            testButton.setEnabled(true);
            // Success needs all four conditions: a non-null answer, a successful HTTP result,
            // status_code 200 and at least one row. Only the first row is shown, and a 200 answer
            // with an empty list falls to the error branch.
            if (response != null && response.isSuccessful() && response.status_code == 200 && !response.response_object.isEmpty()) {
                CountryObject result = response.response_object.get(0);
                resultText.setText(getString(R.string.network_test_success, result.country, result.ip, result.database, millis));
            } else {
                // Falls back to the generic problem text when there is no answer or the answer
                // carries no extra_data message.
                String error = response == null || response.extra_data == null ? getString(R.string.problem_occurred) : response.extra_data;
                resultText.setText(getString(R.string.network_test_failed, error));
            }
            // The button had focus taken away while disabled, so focus is put back on it for the
            // remote control once it is enabled.
            requestTestButtonFocus();
        });
    }
}
