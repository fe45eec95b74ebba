package com.braradex.braradex.webtv.linkvue;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.braradex.braradex.webtv.R;

/**
 * Linkvue main menu: a horizontal list of menu items (MainMenuLinkvueLayer2) over the description
 * of the focused item. The items share the screen width, which is measured here first.
 */
public class MainMenuLinkvue extends FragmentActivity implements MainMenuLinkvueLayer2.OnItemSelectedLayer2 {

    /** Screen width in pixels, read by the menu list to size its items. */
    public static int width;

    private TextView description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        setContentView(R.layout.main_menu_linkvue);
        description = findViewById(R.id.linkvue_description);
        if (savedInstanceState == null) {
            MainMenuLayers.loadDeviceMenu(this, () -> {
                MainMenuLinkvueLayer2 fragment = new MainMenuLinkvueLayer2();
                Bundle args = new Bundle();
                args.putInt("parent_id", 0);
                fragment.setArguments(args);
                getSupportFragmentManager().beginTransaction().add(R.id.linkvue_fragment_container, fragment).commit();
            });
        }
    }

    @Override
    public void onItemSelectedLayer2(String desc) {
        description.setText(desc);
    }
}
