package com.braradex.braradex.webtv.linkvue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.braradex.braradex.webtv.R;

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
            MainMenuLayersFragment2 fragment = new MainMenuLayersFragment2();
            Bundle args = new Bundle();
            args.putInt("parent_id", 0);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.layers_fragment_container, fragment).commit();
        }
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
