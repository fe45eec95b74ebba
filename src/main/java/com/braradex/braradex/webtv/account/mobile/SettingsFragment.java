/*
 * Shows the account's settings as labelled lines in the shared info layout, with its button
 * hidden. The first object of the view model's settings response goes to AccountInfoText with KEYS
 * and the account_settings_labels array. A missing, failed or empty result shows the server's
 * extra_data, or a generic problem message.
 */
package com.braradex.braradex.webtv.account.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;

/**
 * The account's settings as the server keeps them (GET customer_app/settings).
 */
public class SettingsFragment extends Fragment {

    /**
     * JSON keys read in this order; account_settings_labels must hold a label for each at the same
     * index, since AccountInfoText pairs them by position.
     */
    private static final String[] KEYS = {"username", "player", "timezone", "auto_timezone", "showadult", "daysleft"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_info, container, false);
        TextView text = view.findViewById(R.id.account_info_text);
        ProgressBar progress = view.findViewById(R.id.account_info_progress);
        view.findViewById(R.id.account_info_button).setVisibility(View.GONE);
        String[] labels = getResources().getStringArray(R.array.account_settings_labels);
        BraradexViewModel viewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);
        viewModel.getAccountSettingsObservable().observe(getViewLifecycleOwner(), response -> {
            // The progress bar hides on any result, success or not.
            progress.setVisibility(View.GONE);
            if (response != null && response.isSuccessful() && response.response_object != null && !response.response_object.isEmpty()) {
                text.setText(AccountInfoText.describe(response.response_object.get(0), KEYS, labels));
            } else {
                text.setText(response != null && response.extra_data != null ? response.extra_data : getString(R.string.problem_occurred));
            }
        });
        return view;
    }
}
