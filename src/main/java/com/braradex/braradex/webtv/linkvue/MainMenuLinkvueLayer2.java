/*
 * Shows one menu layer as a horizontal RecyclerView driven by MenuLayer1Adapter and acts on the
 * adapter's click and selection events. onCreate loads the layer's entries for the "parent_id"
 * argument and creates the ViewModel. onCreateView creates the list, and onResume builds a fresh
 * adapter each time, so the view has to exist before loadData runs. A click is routed by the menu
 * code the adapter reports, and a selection sends the entry's description to the host through
 * OnItemSelectedLayer2. Logout goes either through a confirmation dialog or directly through an
 * observed ViewModel call.
 */
package com.braradex.braradex.webtv.linkvue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.account.mobile.AccountMobileActivity;
import com.braradex.braradex.webtv.account.tv_settings.GuidedStepPersonalActivity;
import com.braradex.braradex.webtv.database.DatabaseQueries;
import com.braradex.braradex.webtv.database.objects.MenuObjectLayer;
import com.braradex.braradex.webtv.database.objects.ServerResponseObject;
import com.braradex.braradex.webtv.deviceApps.AppsActivity;
import com.braradex.braradex.webtv.network.SendAnalyticsLogs;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.network_test.presentation.NetworkTestMerlin;
import com.braradex.braradex.webtv.payment.ChoosePaymentActivity;
import com.braradex.braradex.webtv.players.ChannelActivity;
import com.braradex.braradex.webtv.util.AlertDialogFocusedButton;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.MainVodActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.MainVodActivityMobile;
import com.braradex.braradex.webtv.webview.WebViewActivity;

import java.util.ArrayList;

public class MainMenuLinkvueLayer2 extends Fragment implements MenuLayer1Adapter.ItemClickListener, MenuLayer1Adapter.ItemSelectedListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    static AlertDialog alertDialog;
    /**
     * Per instance, loaded in onCreate for this fragment's layer; clicks and selections index
     * into this instance's list.
     */
    private ArrayList<MenuObjectLayer> menu_list;
    MenuLayer1Adapter adapter;
    private OnItemSelectedLayer2 mListener;
    private String mParam1;
    private String mParam2;
    private RecyclerView recyclerView;
    private ProgressDialog progress_dialog;
    private BraradexViewModel braradexViewModel;
    private boolean forced_logout = false;

    /**
     * Only param1 and param2 are put into the arguments. A fragment built here therefore has no
     * "parent_id" and loads the entries under parent 0.
     */
    public static MainMenuLinkvueLayer2 newInstance(String param1, String param2) {
        MainMenuLinkvueLayer2 fragment = new MainMenuLinkvueLayer2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Reads "parent_id" straight from the arguments and falls back to 0 when the arguments or
        // the key are absent.
        menu_list = DatabaseQueries.getAllMenuObjectsLayer(getArguments() != null ? getArguments().getInt("parent_id", 0) : 0);
        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds a new adapter over the same menu_list on every resume, so the list is re-bound
        // each time the fragment returns to the foreground.
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        View view = inflater.inflate(R.layout.fragment_main_menu_linkvue_layer2, container, false);
        recyclerView = view.findViewById(R.id.layer_two);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        return view;


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnItemSelectedLayer2) {
            // A host that does not implement the interface makes onAttach throw. onDetach clears
            // the field, which is why onItemSelect checks it for null.
            mListener = (OnItemSelectedLayer2) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void loadData() {
        // MainMenuLinkvue.width is passed to the adapter. This fragment receives both click and
        // selection events.
        adapter = new MenuLayer1Adapter(getActivity(), menu_list, MainMenuLinkvue.width);
        adapter.setClickListener(this);
        adapter.setSelectListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int pos, int code) {
        // code is the menu code reported by the adapter, and pos indexes menu_list for the entry's
        // URL. Code 12 launches the package named in url, code 0 adds "?username=" plus the
        // username to the URL, and code 8 opens the URL unchanged. Code 2 logs out without
        // confirmation, code 3 asks first, and any other code does nothing.
        switch (code) {
            case 1:
                intentLiveTv();
                break;
            case 20:
                intentAccount();
                break;
            case 3:
                showLogOutDialog();
                break;
            case 4:
                intentApps();
                break;
            case 10:
                intentNetworkTest();
                break;
            case 11:
                intentVod();
                break;
            case 12:
                startApp(menu_list.get(pos).url);
                break;
            case 2:
                logout();
                break;
            case 0:
                Intent mIntent1 = new Intent();
                mIntent1.setClass(getActivity(), WebViewActivity.class);
                mIntent1.putExtra("WEB_URL", menu_list.get(pos).url + "?username=" + Utils.getUsername());
                mIntent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent1);
                break;
            case 8:
                Intent mIntent = new Intent();
                mIntent.setClass(getActivity(), WebViewActivity.class);
                mIntent.putExtra("WEB_URL", menu_list.get(pos).url);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
                break;
                case 7:
                    intentShopSubscription();
                    break;
        }
    }

    private void logout(){
        // The progress dialog is dismissed at the end of this method, right after the observer is
        // registered, so it does not stay up while the response is awaited.
        progress_dialog = new ProgressDialog(getActivity());
        progress_dialog.setMessage(getString(R.string.logoutguest));
        progress_dialog.setIndeterminate(true);
        progress_dialog.setCancelable(false);
        if (progress_dialog != null && !progress_dialog.isShowing()) {
            progress_dialog.show();
        }

        // Observed with the activity as lifecycle owner. A status below 300 clears the login data
        // and restarts MainActivity with CLEAR_TOP. A status above 300 shows the code and extra
        // data and logs the failure. Exactly 300 takes neither branch, and a null response sets
        // forced_logout.
        braradexViewModel.logoutObservable().observe(getActivity(), new Observer<ServerResponseObject>() {
            @Override
            public void onChanged(ServerResponseObject serverResponseObject) {
                if (serverResponseObject != null) {
                    if (serverResponseObject.status_code < 300) {
                        PrefsHelper.getInstance().clearLoginData();
                        forced_logout = false;
                        Intent mIntent = new Intent();
                        mIntent.setClass(getActivity(), MainActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                    }
                    if (serverResponseObject.status_code > 300) {
                        Toast.makeText(getActivity(), serverResponseObject.status_code + " " + serverResponseObject.extra_data, Toast.LENGTH_LONG).show();
                        forced_logout = false;
                        SendAnalyticsLogs.logLogout("unsuccessful");
                    }
                } else {
                    forced_logout = true;
                }
            }
        });
        if (progress_dialog != null) {
            progress_dialog.dismiss();
            progress_dialog = null;
        }
    }

    @Override
    public void onItemSelect(View view, int pos, int adapterPosition) {
        if (mListener != null) {
            // Indexes by adapterPosition, not pos, to find the entry whose description is sent to
            // the host.
            mListener.onItemSelectedLayer2(menu_list.get(adapterPosition).menu_description);
        }
    }

    public interface OnItemSelectedLayer2 {
        void onItemSelectedLayer2(String desc);
    }

    private void intentAccount() {
        // PES clients get the mobile account screen even on non-mobile devices.
        if (Utils.isMobile() || Utils.isClient(Client.PES)) {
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


        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
    }

    private void intentApps() {
        Intent mIntent = new Intent();
        mIntent.setClass(getActivity(), AppsActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
    }

    private void startApp(String package_name) {
        final PackageManager mgr = getActivity().getPackageManager();
        // Returns null when the package is not installed or has no launcher activity. In that case
        // the click does nothing.
        Intent intent = mgr.getLaunchIntentForPackage(package_name);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }
    }

    private void intentShopSubscription() {
        // Only PES clients are sent to the payment screen. For any other client code 7 does
        // nothing.
        if (Utils.isClient(Client.PES)){
            startActivity(new Intent(getActivity(), ChoosePaymentActivity.class));
        }
    }

    private void showLogOutDialog() {
        // Same dialog as in MainMenuLayersFragment2. On SDK 21 and above "yes" is the negative
        // button and the back stack is cleared after logout; below that only logout runs.
        if (Build.VERSION.SDK_INT > 20) {
            alertDialog = new AlertDialogFocusedButton(getActivity(), R.style.AlertDialogCustom)
                    .setMessage(getString(R.string.areyousure))
                    .setNegativeButton(getString(R.string.yes), (dialog, which) -> {
                        braradexViewModel.logoutUserObservable(requireContext());
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        for (int entry = 0; entry < fm.getBackStackEntryCount(); entry++) {
                            fm.popBackStack();
                        }
                    }).setPositiveButton(getString(R.string.no), (dialog, which) -> {
                    }).setCancelable(false).create();
            alertDialog.show();
        } else {
            alertDialog = new AlertDialogFocusedButton(getActivity()).setMessage(getString(R.string.areyousure)).setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                braradexViewModel.logoutUserObservable(requireContext());
            }).setNegativeButton(getString(R.string.no), (dialog, which) -> {
            }).setCancelable(false).create();
            alertDialog.show();
        }
    }
}
