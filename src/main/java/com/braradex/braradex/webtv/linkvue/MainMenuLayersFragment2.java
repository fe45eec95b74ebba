/*
 * Builds a Leanback row of menu cards for one menu layer and routes card clicks to other screens.
 * onCreate reads the layer's entries from the database for the "parent_id" argument and stores the
 * first entry's description in MainMenuLayers.lastDescLayer2. It then registers the click listener
 * and, when entries exist, fills a single card row. Selecting a card sends its description to the
 * host activity through OnSecondLevelItemSelected, so onAttach has to have set that callback. A
 * click is matched first by the card's numeric menu code and otherwise by its title, and opens an
 * app activity, a system settings screen, a browser or the logout confirmation.
 */
package com.braradex.braradex.webtv.linkvue;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.supportleanbackshowcase.cards.presenters.CardPresenterSelector;
import androidx.leanback.supportleanbackshowcase.models.Card;
import androidx.leanback.supportleanbackshowcase.models.CardRow;
import androidx.leanback.supportleanbackshowcase.utils.CardListRow;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.lifecycle.ViewModelProviders;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.account.mobile.AccountMobileActivity;
import com.braradex.braradex.webtv.account.tv_settings.GuidedStepPersonalActivity;
import com.braradex.braradex.webtv.database.DatabaseQueries;
import com.braradex.braradex.webtv.database.objects.MenuObjectLayer;
import com.braradex.braradex.webtv.deviceApps.AppsActivity;
import com.braradex.braradex.webtv.modifiedpresenters.leanback.MainMenuCardPresenter;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.network_test.presentation.NetworkTestMerlin;
import com.braradex.braradex.webtv.players.ChannelActivity;
import com.braradex.braradex.webtv.util.AlertDialogFocusedButton;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.MainVodActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.MainVodActivityMobile;
import com.braradex.braradex.webtv.webview.WebViewActivity;

import java.util.ArrayList;

public class MainMenuLayersFragment2 extends RowsSupportFragment {

    /**
     * Per instance, loaded in onCreate for this fragment's layer; the click and layout code read
     * this instance's list.
     */
    private ArrayList<MenuObjectLayer> menu_list;
    /**
     * Static, so one reference is shared by every instance of this fragment. Each showLogOutDialog
     * call replaces it.
     */
    static AlertDialog alertDialog;
    private ArrayObjectAdapter mRowsAdapter;
    private BackgroundManager mBackgroundManager;
    private BraradexViewModel braradexViewModel;
    /**
     * Set in onAttach and called from the selection listener with no null check, so the host
     * activity must implement the interface.
     */
    OnSecondLevelItemSelected mCallback;

    private String first_parent_desc;

    private boolean forced_logout = false;

    /**
     * Receives the description text of the card that has just gained selection.
     */
    public interface OnSecondLevelItemSelected {
        public void onSecondLevelItemSelected(String desc);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        Bundle bundle = getArguments();
        // Stays 0 when there are no arguments or no "parent_id" key, so the entries under parent 0
        // are loaded.
        int parent_id = 0;
        if (bundle != null) {
             parent_id = bundle.getInt("parent_id", 0);
        }
        {

            menu_list = DatabaseQueries.getAllMenuObjectsLayer(parent_id);
             // Runs before any card is selected, so the shared static holds this layer's first
             // description from the start. An empty list leaves whatever value was already stored
             // there.
             if (menu_list.size() > 0) MainMenuLayers.lastDescLayer2 = menu_list.get(0).menu_description;
        }

        first_parent_desc = "first description";


        // The click listener is registered even for an empty layer. loadData runs only when
        // entries exist, so an empty layer never gets a rows adapter.
        setupUi();
        mBackgroundManager = BackgroundManager.getInstance(getActivity());
        if (menu_list.size() > 0) loadData();

        setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {
            // Reads the selected card from the row view holder rather than from the item argument.
            // It is null when nothing in the row is selected, and then no callback is made.
            Card card = (Card) rowViewHolder.getSelectedItem();

            //use the listener to send the description of the selected card to the host activity
            if (card != null) {
                mCallback.onSecondLevelItemSelected(card.getDescription());
            }
        });
        // Scoped to this fragment. Only the logout dialog uses it here.
        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here with a ClassCastException,
            // which is rethrown with a message.
            mCallback = (OnSecondLevelItemSelected) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Depends on onCreate having loaded menu_list first. An empty layer is hidden with GONE,
        // which matches it having no adapter.
        if (menu_list.size() == 0) {
            v.setVisibility(View.GONE);
        }
        return v;
    }

    private void setupUi() {
        setAllowEnterTransitionOverlap(false);
        // Only Card items drawn as ImageCardView are handled. Cards built by createFirstLayer
        // always have type MENU and rate "main", so they take the first branch; the title-based
        // branch serves other cards.
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (!(item instanceof Card))
                return;

            if (!(itemViewHolder.view instanceof ImageCardView))
                return;

            Card card = (Card) item;
            if (card.getType().equals(Card.Type.MENU)) {
                if (card.getRate().equalsIgnoreCase("main")) {
                    // The card id is parsed as an int in every branch, so a non-numeric id throws
                    // NumberFormatException inside the listener. For example, menucode "11"
                    // reaches intentVod. Codes 4 and 12 both open AppsActivity, and an unlisted
                    // code does nothing.
                    if (Integer.parseInt(card.getId()) == 1) {
                        intentLiveTv();
                    } else if (Integer.parseInt(card.getId()) == 20) {
                        intentAccount();
                    } else if (Integer.parseInt(card.getId()) == 3) {
                        showLogOutDialog();
                    } else if (Integer.parseInt(card.getId()) == 4) {
                        intentApps();
                    } else if (Integer.parseInt(card.getId()) == 10) {
                        intentNetworkTest();
                    } else if (Integer.parseInt(card.getId()) == 11) {
                        intentVod();
                    } else if (Integer.parseInt(card.getId()) == 12) {
                        intentApps();
                    } else if (Integer.parseInt(card.getId()) == 0 && !Utils.isClient(Client.NPLAY)) {
                        try {
                            // The menu URL is carried in the card's image URL field. For a URL u
                            // this opens u + "?username=" + the current username, and only when
                            // some activity can resolve the intent.
                            Intent chromeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(((Card) item).getImageUrl() + "?username=" + Utils.getUsername()));
                            if (chromeIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                                startActivity(chromeIntent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (Integer.parseInt(card.getId()) == 0 && Utils.isClient(Client.NPLAY) || Integer.parseInt(card.getId()) == 8
                    ) {
                        try {
                            Intent mIntent = new Intent();
                            mIntent.setClass(getActivity(), WebViewActivity.class);
                            mIntent.putExtra("WEB_URL", ((Card) item).getImageUrl());
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(mIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Titles are compared ignoring case and mapped to explicit components of the
                    // system settings app. Exceptions are swallowed, so a component missing on the
                    // device leads to no action. "Preferences" and "Accessibility" both open
                    // AccessibilitySettings.
                    if (card.getTitle().equalsIgnoreCase("Display")) {
                        try {
                            Intent in = new Intent(Intent.ACTION_MAIN, null);
                            in.addCategory(Intent.CATEGORY_LAUNCHER);
                            ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.DisplaySettings");
                            in.setComponent(cn);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(in);
                        } catch (Exception ex) {
                        }
                    } else if (card.getTitle().equalsIgnoreCase("Sounds")) {
                        try {
                            Intent in = new Intent(Intent.ACTION_MAIN, null);
                            in.addCategory(Intent.CATEGORY_LAUNCHER);
                            ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.SoundSettings");
                            in.setComponent(cn);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(in);
                        } catch (Exception ex) {
                        }
                    } else if (card.getTitle().equalsIgnoreCase("Controllers & Bluetooth Devices")) {
                        try {
                            Intent in = new Intent(Intent.ACTION_MAIN, null);
                            in.addCategory(Intent.CATEGORY_LAUNCHER);
                            ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.bluetooth.BluetoothSettings");
                            in.setComponent(cn);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(in);

                        } catch (Exception ex) {
                        }

                    } else if (card.getTitle().equalsIgnoreCase("Preferences")) {
                        try {
                            Intent in = new Intent(Intent.ACTION_MAIN, null);
                            in.addCategory(Intent.CATEGORY_LAUNCHER);
                            ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.AccessibilitySettings");
                            in.setComponent(cn);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(in);
                        } catch (Exception ex) {
                        }

                    } else if (card.getTitle().equalsIgnoreCase("Device")) {
                        try {
                            Intent in = new Intent(Intent.ACTION_MAIN, null);
                            in.addCategory(Intent.CATEGORY_LAUNCHER);
                            ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.DeviceInfoSettings");
                            in.setComponent(cn);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(in);
                        } catch (Exception ex) {
                        }

                    } else if (card.getTitle().equalsIgnoreCase("Accessibility")) {
                        try {
                            Intent in = new Intent(Intent.ACTION_MAIN, null);
                            in.addCategory(Intent.CATEGORY_LAUNCHER);
                            ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.AccessibilitySettings");
                            in.setComponent(cn);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(in);
                        } catch (Exception ex) {
                        }
                    }
                }
            }

        });
    }

    private void intentAccount() {
        // Mobile devices get the mobile account screen. Other devices get the guided-step settings
        // screen.
        if (Utils.isMobile()) {
            Intent mIntent = new Intent();
            mIntent.setClass(getActivity(), AccountMobileActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
        } else {
            Intent mIntent = new Intent();
            mIntent.setClass(getActivity(), GuidedStepPersonalActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
        }
    }

    private void intentLiveTv() {
        Intent mIntent = new Intent();
        mIntent.setClass(getActivity(), ChannelActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The data URI Utils.LIVE_TV is handed to ChannelActivity along with the intent.
        mIntent.setData(Uri.parse(Utils.LIVE_TV));

        startActivity(mIntent);
    }

    private void intentNetworkTest() {
        Intent mIntent = new Intent();
        mIntent.setClass(getActivity(), NetworkTestMerlin.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
    }

    private void intentVod() {
        Intent mIntent = new Intent();
        if (Utils.isMobile()) {
            mIntent.setClass(getActivity(), MainVodActivityMobile.class);
        } else {
            mIntent.setClass(getActivity(), MainVodActivity.class);
        }

        // setFlags replaces any existing flags rather than adding to them. CLEAR_TOP brings back
        // an existing VOD activity instance instead of stacking a new one.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
    }

    private void intentApps() {
        Intent mIntent = new Intent();
        mIntent.setClass(getActivity(), AppsActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
    }

    private void loadData() {
        // One adapter backed by ListRowPresenter holds all rows. It is attached before rows are
        // added, and createRows adds exactly one row.
        mRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        setAdapter(mRowsAdapter);

        createRows();
    }

    private void createRows() {
        createFirstLayer();
    }

    /**
     * Wraps the cards in an adapter that uses MainMenuCardPresenter, labels the row with the
     * CardRow title, and passes the CardRow to CardListRow as well.
     */
    private Row createCardRow(CardRow cardRow) {
        CardPresenterSelector cardPresenterSelector = new MainMenuCardPresenter(getActivity());
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(cardPresenterSelector);
        for (Card card : cardRow.getCards()) {
            listRowAdapter.add(card);
        }

        HeaderItem header = new HeaderItem(cardRow.getTitle());
        cardRow.setShadow(false);
        return new CardListRow(header, listRowAdapter, cardRow);
    }

    @Override
    public void setSelectedPosition(int rowPosition, boolean smooth, final Presenter.ViewHolderTask rowHolderTask) {
        // The smooth argument is ignored, so every programmatic row selection jumps without
        // animation.
        super.setSelectedPosition(rowPosition, false, rowHolderTask);
    }

    @Override
    public void setSelectedPosition(int rowPosition) {
        super.setSelectedPosition(rowPosition);
    }

    private void createFirstLayer() {

        // Each MenuObjectLayer becomes a Card: url goes into the image URL, menucode into the id,
        // and rate "main" sends clicks to the menu-code branch. A null or empty list adds no row.
        CardRow cardRow0 = new CardRow();
        if (menu_list != null && menu_list.size() > 0)

        {
            for (MenuObjectLayer tempMenu : menu_list) {
                Card menu0 = new Card();
                menu0.setTitle(tempMenu.title);
                menu0.setIcon(tempMenu.icon);
                menu0.setImageUrl(tempMenu.url);
                menu0.setType(Card.Type.MENU);
                menu0.setId(tempMenu.menucode);
                menu0.setDescription(tempMenu.menu_description);
                menu0.setRate("main");
                cardRow0.setCard(menu0);
            }
            cardRow0.setShadow(false);
            mRowsAdapter.add(createCardRow(cardRow0));
        }

    }

    private void showLogOutDialog() {
        // On SDK 21 and above the styled dialog puts "yes" on the negative button and "no" on the
        // positive one. Below that, "yes" is the positive button.
        if (Build.VERSION.SDK_INT > 20) {
            alertDialog = new AlertDialogFocusedButton(getActivity(), R.style.AlertDialogCustom)
                    .setMessage(getString(R.string.areyousure))
                    .setNegativeButton(getString(R.string.yes), (dialog, which) -> {
                        // Starts logout through the ViewModel and then queues one back stack pop
                        // per entry. popBackStack is asynchronous, so the count read by the loop
                        // does not shrink while it runs.
                        braradexViewModel.logoutUserObservable(requireContext());
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        for (int entry = 0; entry < fm.getBackStackEntryCount(); entry++) {
                            fm.popBackStack();
                        }
                    }).setPositiveButton(getString(R.string.no), (dialog, which) -> {
                    }).setCancelable(false).create();
            alertDialog.show();
        } else {
            // The older-SDK path logs out without popping the back stack.
            alertDialog = new AlertDialogFocusedButton(getActivity()).setMessage(getString(R.string.areyousure)).setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                braradexViewModel.logoutUserObservable(requireContext());
            }).setNegativeButton(getString(R.string.no), (dialog, which) -> {
            }).setCancelable(false).create();
            alertDialog.show();
        }
    }
}
