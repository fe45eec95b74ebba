package com.braradex.braradex.webtv.linkvue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.objects.MenuObject;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.Utils;

/**
 * Layered main menu: a row of menu cards (MainMenuLayersFragment2, top layer) over the
 * description of the focused card.
 */
public class MainMenuLayers extends FragmentActivity implements MainMenuLayersFragment2.OnSecondLevelItemSelected {

    /** Description of the card focused last, kept across visits. */
    public static String lastDescLayer2 = "";

    private TextView description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu_layers);
        description = findViewById(R.id.layers_description);
        if (savedInstanceState == null) {
            loadDeviceMenu(this, () -> {
                MainMenuLayersFragment2 fragment = new MainMenuLayersFragment2();
                Bundle args = new Bundle();
                args.putInt("parent_id", 0);
                fragment.setArguments(args);
                getSupportFragmentManager().beginTransaction().add(R.id.layers_fragment_container, fragment).commitNow();
                description.setText(lastDescLayer2);
            });
        }
    }

    /**
     * Fetches the device menu and stores it in the local database as DashboardActivity does (the
     * menu layers are read from there), then runs show; on an error the server's message is shown
     * and the menu stored before is used.
     */
    public static void loadDeviceMenu(FragmentActivity activity, Runnable show) {
        BraradexViewModel viewModel = ViewModelProviders.of(activity).get(BraradexViewModel.class);
        viewModel.getDeviceMenuObservable().observe(activity, menu -> {
            if (menu == null) {
                return;
            }
            if (menu.isSuccessful() && menu.status_code == 200 && !menu.response_object.isEmpty()) {
                Global.getDatabaseManager().deleteEntity(MenuObject.class.getSimpleName());
                Global.getDatabaseManager().startTransaction();
                for (MenuObject item : menu.response_object) {
                    Global.getDatabaseManager().insertRecord(item);
                }
                Global.getDatabaseManager().endTransaction();
            } else if (menu.status_code != Utils.RESPONSE_CODE_NOT_MODIFIED) {
                Utils.ToastMessage(menu.extra_data);
            }
            show.run();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        description.setText(lastDescLayer2);
    }

    @Override
    public void onSecondLevelItemSelected(String desc) {
        lastDescLayer2 = desc;
        description.setText(desc);
    }
}
