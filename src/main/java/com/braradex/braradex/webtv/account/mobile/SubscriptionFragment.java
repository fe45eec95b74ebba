/*
 * Shows every subscription package from the view model as a block of labelled lines, built by
 * AccountInfoText from KEYS and account_subscription_labels, with a blank line between blocks. A
 * failed result shows the server's extra_data or a generic problem message.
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
 * The account's subscriptions, one block per package (GET customer_app/subscription).
 */
public class SubscriptionFragment extends Fragment {

    /**
     * Keys pair by index with account_subscription_labels, so that array needs at least four
     * entries.
     */
    private static final String[] KEYS = {"package_name", "start_date", "end_date", "daysleft"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_info, container, false);
        TextView text = view.findViewById(R.id.account_info_text);
        ProgressBar progress = view.findViewById(R.id.account_info_progress);
        view.findViewById(R.id.account_info_button).setVisibility(View.GONE);
        String[] labels = getResources().getStringArray(R.array.account_subscription_labels);
        BraradexViewModel viewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);
        viewModel.getAccountSubscriptionObservable().observe(getViewLifecycleOwner(), response -> {
            progress.setVisibility(View.GONE);
            // A successful but empty list is not treated as an error: the text simply becomes
            // empty.
            if (response != null && response.isSuccessful() && response.response_object != null) {
                StringBuilder blocks = new StringBuilder();
                for (Object subscription : response.response_object) {
                    // The separator goes only after text already written: two subscriptions give
                    // block, blank line, block.
                    if (blocks.length() > 0) {
                        blocks.append("\n\n");
                    }
                    // A package with none of the keys set contributes an empty string.
                    blocks.append(AccountInfoText.describe(subscription, KEYS, labels));
                }
                text.setText(blocks.toString());
            } else {
                text.setText(response != null && response.extra_data != null ? response.extra_data : getString(R.string.problem_occurred));
            }
        });
        return view;
    }
}
