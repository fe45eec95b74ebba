/*
 * Shows the user's personal data as labelled lines in the shared info layout, with its button
 * hidden. The first object of the view model's user data response goes to AccountInfoText with
 * KEYS and account_user_labels, so only keys present and not null appear. A missing, failed or
 * empty result shows the server's extra_data or a generic problem message.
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
 * The user's personal data as the server keeps it (GET customer_app/user_data).
 */
public class UserFragment extends Fragment {

    /**
     * Eight keys, paired by index with account_user_labels, which therefore needs at least eight
     * labels.
     */
    private static final String[] KEYS = {"username", "firstname", "lastname", "email", "telephone", "address", "city", "country"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_info, container, false);
        TextView text = view.findViewById(R.id.account_info_text);
        ProgressBar progress = view.findViewById(R.id.account_info_progress);
        view.findViewById(R.id.account_info_button).setVisibility(View.GONE);
        String[] labels = getResources().getStringArray(R.array.account_user_labels);
        BraradexViewModel viewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);
        viewModel.getAccountUserDataObservable().observe(getViewLifecycleOwner(), response -> {
            progress.setVisibility(View.GONE);
            if (response != null && response.isSuccessful() && response.response_object != null && !response.response_object.isEmpty()) {
                // Only the first object is shown; any further ones in response_object are ignored.
                text.setText(AccountInfoText.describe(response.response_object.get(0), KEYS, labels));
            } else {
                text.setText(response != null && response.extra_data != null ? response.extra_data : getString(R.string.problem_occurred));
            }
        });
        return view;
    }
}
