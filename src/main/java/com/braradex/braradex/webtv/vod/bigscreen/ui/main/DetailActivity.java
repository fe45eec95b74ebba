/*
 * Hosts the video detail screen: it applies the locale-adjusted context, picks a theme for the
 * hospitality client and inflates activity_video_detail.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.main;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.util.LocaleHelper;
import com.braradex.braradex.webtv.util.Utils;

public class DetailActivity extends FragmentActivity {


    /**
     * Public constant keys and a shared element name; this activity reads none of them itself.
     */
    public static final String SHARED_ELEMENT_NAME = "hero";
    public static final String VIDEO = "Video";
    public static final String IS_TV_SERIES = "is_tv_series";
    public static final String IS_EPISODE = "is_episode";
    public static final String EPISODE_NUMBER = "episode_number";
    public static final String SEASON_NUMBER = "season_number";
    public static final String TV_SHOW_ID = "tv_show_id";


    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before the activity uses it, so resources it loads follow the
        // locale chosen by LocaleHelper.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Utils.isClient(Client.HOSPITALITY)) {
            // setTheme must come before setContentView to affect the inflated views.
            setTheme(R.style.DetailActivityStyle);
        }

        setContentView(R.layout.activity_video_detail);

    }
}
