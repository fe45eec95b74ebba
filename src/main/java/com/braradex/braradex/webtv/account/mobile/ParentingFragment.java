/*
 * Shows an explanation and a button that asks the server, through the view model, to reset the
 * parental PIN. The progress bar shows only while a request is pending; afterwards the same text
 * view shows the success message, or the server's extra_data, or a generic problem message when
 * that is absent.
 */
package com.braradex.braradex.webtv.account.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;

/**
 * Parental control: resets the parental PIN on the server (POST customer_app/reset_pin), which
 * sends the new PIN to the account's e-mail.
 */
public class ParentingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_info, container, false);
        TextView text = view.findViewById(R.id.account_info_text);
        ProgressBar progress = view.findViewById(R.id.account_info_progress);
        Button resetPin = view.findViewById(R.id.account_info_button);
        // Hidden until a tap, since nothing is loaded when the page opens.
        progress.setVisibility(View.GONE);
        text.setText(R.string.parenting_reset_pin_info);
        resetPin.setText(R.string.parenting_reset_pin);
        BraradexViewModel viewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);
        resetPin.setOnClickListener(v -> {
            progress.setVisibility(View.VISIBLE);
            // Each tap starts a new observation tied to the view's lifecycle, so a result arriving
            // after the view is destroyed is not delivered.
            viewModel.resetParentPasswordObservable().observe(getViewLifecycleOwner(), response -> {
                progress.setVisibility(View.GONE);
                if (response != null && response.isSuccessful()) {
                    text.setText(R.string.parenting_pin_sent);
                } else {
                    text.setText(response != null && response.extra_data != null ? response.extra_data : getString(R.string.problem_occurred));
                }
            });
        });
        return view;
    }
}
