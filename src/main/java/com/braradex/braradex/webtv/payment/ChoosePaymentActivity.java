/*
 * Payment screen with two paths. A voucher code typed in the field is sent through the view
 * model's voucher call. A tap on a combo opens WebViewActivity on the stored online payment
 * address, extended with the username and the combo's id. The combo list is loaded once in
 * onCreate, and combos and the adapter's labels are filled in the same order, so a row's position
 * picks its combo. Failures of either request are shown in the shared message line.
 */
package com.braradex.braradex.webtv.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.ComboClass;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.LocaleHelper;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Ways to extend the subscription: activate a voucher code (apiv2/voucher/activate), or pick one
 * of the combos on sale (apiv2/combos/list) and pay for it on the online payment page from the
 * settings (online_payment_url), opened in the app's WebView.
 */
public class ChoosePaymentActivity extends FragmentActivity {

    private BraradexViewModel braradexViewModel;
    /**
     * Parallel to comboAdapter's labels: index i in both lists is the same combo, which the item
     * click relies on.
     */
    private final List<ComboClass> combos = new ArrayList<>();
    private ArrayAdapter<String> comboAdapter;
    private TextView messageText;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_payment);
        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);

        messageText = findViewById(R.id.payment_message);
        final EditText voucherField = findViewById(R.id.payment_voucher_code);
        Button voucherButton = findViewById(R.id.payment_voucher_button);
        // The code is trimmed, so a field holding only spaces counts as empty and is rejected
        // before any request.
        voucherButton.setOnClickListener(v -> activateVoucher(voucherField.getText().toString().trim()));

        ListView comboList = findViewById(R.id.payment_combo_list);
        comboAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        comboList.setAdapter(comboAdapter);
        comboList.setOnItemClickListener((parent, view, position, id) -> payOnline(combos.get(position)));

        loadCombos();
    }

    private void loadCombos() {
        braradexViewModel.getPaymentComboList().observe(this, response -> {
            // Both lists are cleared on every answer, so a repeated delivery doesn't duplicate
            // rows.
            combos.clear();
            comboAdapter.clear();
            if (response != null && response.isSuccessful() && response.status_code == 200) {
                for (ComboClass combo : response.response_object) {
                    combos.add(combo);
                    comboAdapter.add(getString(R.string.payment_combo_item, combo.name, combo.duration, combo.price));
                }
            } else {
                // On failure the list stays empty. The message shown is the answer's extra_data,
                // or a generic text when there is no answer at all.
                showMessage(response == null ? getString(R.string.problem_occurred) : response.extra_data);
            }
        });
    }

    private void activateVoucher(String code) {
        if (code.isEmpty()) {
            showMessage(getString(R.string.requiredallfields));
            return;
        }
        // Observed with this activity as the lifecycle owner. Success needs a successful HTTP
        // result and status_code 200; anything else shows the error text.
        braradexViewModel.setVoucherCodeObservable(code).observe(this, response -> {
            if (response != null && response.isSuccessful() && response.status_code == 200) {
                showMessage(getString(R.string.payment_voucher_activated));
            } else {
                showMessage(response == null ? getString(R.string.problem_occurred) : response.extra_data);
            }
        });
    }

    private void payOnline(ComboClass combo) {
        String paymentUrl = PrefsHelper.getInstance().getString(BraradexCacheKey.ONLINE_PAYMENT_URL, "");
        // When no address is stored, the empty default means online payment is unavailable, and no
        // page opens.
        if (paymentUrl.isEmpty()) {
            showMessage(getString(R.string.payment_not_available));
            return;
        }
        // The separator depends on whether the address already has a query. An address ending in
        // /pay becomes /pay?username=...&combo_id=5, and /pay?lang=en becomes
        // /pay?lang=en&username=...&combo_id=5.
        String url = paymentUrl + (paymentUrl.contains("?") ? "&" : "?")
                + "username=" + Utils.getUsername() + "&combo_id=" + combo.id;
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_WEB_URL, url);
        startActivity(intent);
    }

    private void showMessage(String message) {
        // The message line becomes visible on first use and stays visible until the activity ends,
        // always showing the latest text.
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
    }
}
