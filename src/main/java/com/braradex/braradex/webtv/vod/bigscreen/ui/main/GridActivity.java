package com.braradex.braradex.webtv.vod.bigscreen.ui.main;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.util.LocaleHelper;

/**
 * Hosts the paged grid of one VOD category (VerticalGridFragment), which reads this activity's
 * extras: "category_url", or "from_shortcut" with "category_id".
 */
public class GridActivity extends FragmentActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.MainVodActivityStyle);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new VerticalGridFragment())
                    .commit();
        }
    }
}
