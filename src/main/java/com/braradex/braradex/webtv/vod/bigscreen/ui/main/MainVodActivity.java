/*
 * Entry activity of the VOD screen. It inflates the main layout, forwards a launch that carries a
 * category id to GridActivity and caches the account PIN from the settings response in
 * preferences. It also keeps a "vod" topic subscription while the activity is between start and
 * stop: onCreate and onRestart subscribe and onStop unsubscribes, so each return from the
 * background subscribes again once.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.LocaleHelper;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.TopicSubscriber;

public class MainVodActivity extends FragmentActivity {

    BraradexViewModel braradexViewModel;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout is inflated with it.
        setTheme(R.style.MainVodActivityStyle);
        setContentView(R.layout.main_vod_activity);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // open GridActivity for the requested category
            if (extras.containsKey("category_id")) {

                Intent intent = new Intent(this, GridActivity.class);
                // This activity is not finished after the launch and goes on with its own setup
                // below.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("from_shortcut", true);
                intent.putExtra("category_id", extras.getString("category_id"));
                startActivity(intent);
            }
        }

        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);
        // PinActivity checks the account PIN of the settings (protected pages and titles)
        braradexViewModel.getSettingsObservable().observe(this, result -> {
            // The PIN is stored only for a response with a status below 300 and at least one
            // settings object, and the pin of the first object is used; otherwise the stored PIN
            // is left as it was.
            if (result != null && result.status_code < 300 && result.response_object != null && !result.response_object.isEmpty()) {
                PrefsHelper.getInstance().setValue(BraradexCacheKey.PIN, result.response_object.get(0).pin);
            }
        });

        //subscribe to the vod topic
        TopicSubscriber.getInstance().subscribeTo("vod");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //subscribe to the vod topic again after onStop dropped it
        TopicSubscriber.getInstance().subscribeTo("vod");
    }

    @Override
    protected void onStop() {
        super.onStop();
        //unsubscribe from the vod topic
        TopicSubscriber.getInstance().unsubscribeFrom("vod");
    }

}
