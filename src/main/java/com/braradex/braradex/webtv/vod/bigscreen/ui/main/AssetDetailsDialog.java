/*
 * Shows a centred dialog with the details of one catalogue card passed in the fragment arguments.
 * onCreateDialog first fills the title, subtitle, price and poster from that card. It then asks
 * the view model for the full details by the card's id. When a successful response arrives, it
 * adds the HTML long description, the type and the back action. onResume runs after the dialog
 * exists and sizes its window to a share of the screen width.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.main;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.ActionButton;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.VodInformation;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;

import java.util.List;
import java.util.Objects;

public class AssetDetailsDialog extends DialogFragment {

    /**
     * Argument key under which callers must put a Parcelable Card; onCreateDialog reads it through
     * getArguments(), so the fragment needs an arguments bundle.
     */
    public static String ASSET_CARD = "asset_card";
    private BraradexViewModel braradexViewModel;
    Button asset_action_back;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the view model to this dialog fragment, so its
        // LiveData lives as long as the dialog.
        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AssetsDialogFragment);
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_assets_detail, null);
        ImageView asset_poster_path = dialogView.findViewById(R.id.asset_poster_path);
        TextView asset_title = dialogView.findViewById(R.id.asset_title);
        TextView asset_subtitle = dialogView.findViewById(R.id.asset_subtitle);
        TextView asset_type = dialogView.findViewById(R.id.asset_type);
        TextView asset_price = dialogView.findViewById(R.id.asset_price);
        TextView asset_detail_descr = dialogView.findViewById(R.id.asset_detail_descr);
        asset_action_back = dialogView.findViewById(R.id.asset_action_back);

        // A missing card leaves the inflated views unfilled and starts no details request, but the
        // dialog still opens.
        Card card = getArguments().getParcelable(ASSET_CARD);
        if (card != null) {
            asset_title.setText(card.getTitle());
            asset_subtitle.setText(card.getShort_description());
            asset_price.setText(card.getPrice());
            Glide.with(this).load(card.getPosterPath()).into(asset_poster_path);
            LiveData<VodInformation> informationLiveData = braradexViewModel.getAssetsDetailsObservable(card.getId());
            informationLiveData.observe(this, information -> {
                if (information != null) {
                    if (information.isSuccessful()) {
                        // Only the first returned item is read; get(0) throws on an empty list, so
                        // a successful response must carry at least one item.
                        Card details = information.getVodItems().get(0);
                        // The two-argument Html.fromHtml exists from API 24 (N); older devices use
                        // the single-argument form instead.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            asset_detail_descr.setText(Html.fromHtml(details.getLong_description(), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            asset_detail_descr.setText(Html.fromHtml(details.getLong_description()));
                        }

                        asset_type.setText(details.getAssetDetailsType());
                        List<ActionButton> actionButtons = details.getActions();
                        for (ActionButton actionButton : actionButtons) {
                            // Only the action named "back" changes the button (visibility, label,
                            // focus and a click that dismisses the dialog); other actions are
                            // ignored.
                            if (actionButton.getName().equals("back")) {
                                asset_action_back.setVisibility(View.GONE);
                                asset_action_back.setText(actionButton.getLabel());
                                asset_action_back.requestFocus();
                                asset_action_back.setOnClickListener(v -> dismiss());
                            }
                        }
                    }
                }
            });
        }
        builder.setView(dialogView);
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is sized here because the dialog and its window exist by onResume;
        // requireNonNull fails fast if the window is missing.
        Window window = getDialog().getWindow();
        Point size = new Point();
        Objects.requireNonNull(window);

        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // The width is 80% of the display width, truncated to int; on a 1920-pixel-wide display
        // this gives 1536.
        int width = (int) (size.x * 0.8);

        window.setLayout(width, -2);
        window.setGravity( Gravity.CENTER);
    }
}
