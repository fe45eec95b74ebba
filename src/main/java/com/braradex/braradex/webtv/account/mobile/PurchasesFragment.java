/*
 * Lists the account's purchases in the shared list layout, with its button hidden. Hospitality
 * clients get their orders from the view model and a HotelOrdersAdapter; every other client gets
 * the sales report and an AccountPurchasesAdapter. In both branches the empty text shows whenever
 * there is nothing to list, with the no-purchases message or, for the sales report, the server's
 * extra_data when given.
 */
package com.braradex.braradex.webtv.account.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.account.adapter.AccountPurchasesAdapter;
import com.braradex.braradex.webtv.account.adapter.HotelOrdersAdapter;
import com.braradex.braradex.webtv.database.objects.personal_activity_objects.UserSalesReportObject;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.Utils;

import java.util.ArrayList;

/**
 * The account's purchases (GET customer_app/salereport), one row per sale; for a hotel room, its
 * orders (GET apiv3/hospitality/customerorders).
 */
public class PurchasesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_list, container, false);
        RecyclerView recycler = view.findViewById(R.id.account_list_recycler);
        TextView empty = view.findViewById(R.id.account_list_empty);
        view.findViewById(R.id.account_list_button).setVisibility(View.GONE);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        BraradexViewModel viewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);
        // One source is chosen per screen; the early return keeps the sales report from also being
        // observed for a hotel room.
        if (Utils.isClient(Client.HOSPITALITY)) {
            // a hotel room's purchases are its orders
            viewModel.getCustomerOrdersObservable().observe(getViewLifecycleOwner(), response -> {
                // any is true only for a successful response with at least one order; otherwise
                // the empty text is shown.
                boolean any = response != null && response.isSuccessful() && !response.response_object.isEmpty();
                empty.setVisibility(any ? View.GONE : View.VISIBLE);
                if (any) {
                    recycler.setAdapter(new HotelOrdersAdapter(response.response_object));
                } else {
                    empty.setText(getString(R.string.no_purchases));
                }
            });
            return view;
        }
        viewModel.getAccountPurchasesObservable().observe(getViewLifecycleOwner(), response -> {
            if (response != null && response.isSuccessful() && response.response_object != null && !response.response_object.isEmpty()) {
                empty.setVisibility(View.GONE);
                // The list is copied into a new ArrayList of UserSalesReportObject before it
                // reaches the adapter.
                recycler.setAdapter(new AccountPurchasesAdapter(new ArrayList<UserSalesReportObject>(response.response_object)));
            } else {
                empty.setVisibility(View.VISIBLE);
                // Here a failed call shows the server's extra_data when present, unlike the hotel
                // branch, which always shows no_purchases.
                empty.setText(response != null && response.extra_data != null ? response.extra_data : getString(R.string.no_purchases));
            }
        });
        return view;
    }
}
