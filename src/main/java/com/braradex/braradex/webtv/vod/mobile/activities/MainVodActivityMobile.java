/*
 * Mobile VOD home screen, which shows one tab per VOD category once a settings check passes.
 * onCreate observes settings. A status of 888 or no days left closes the screen; otherwise
 * getMainVodView inflates the layout, binds the views with ButterKnife and observes the VOD menu.
 * Menu items that are available are sorted by their order and fed to the pager adapter, so tab
 * positions match indices in vodItems. Selecting a PIN-protected tab opens PinActivity, and a
 * failed PIN sends the pager back to the tab that was left. The search button toggles two
 * sub-buttons that open the search screen for movies or TV shows.
 */
package com.braradex.braradex.webtv.vod.mobile.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.braradex.braradex.webtv.BraradexApplication;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.models.VodItem;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.CustomConfigs;
import com.braradex.braradex.webtv.util.LocaleHelper;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.PinActivity;
import com.braradex.braradex.webtv.vod.mobile.adapters.MainFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainVodActivityMobile extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Starts very high so that a settings reply without usable data is not treated as an expired
     * subscription.
     */
    private int daysLeft = 5000000;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    ViewPager mViewPager;
    @BindView(R.id.mainTabs)
    TabLayout mainTabs;
    @BindView(R.id.searchFabButton)
    FloatingActionButton fabSearch;
    @BindView(R.id.searchMovieFabButton)
    FloatingActionButton fabMovieSearch;
    @BindView(R.id.searchTvShowFabButton)
    FloatingActionButton fabTvShowSearch;
    @BindView(R.id.searchMovieTextView)
    TextView searchMovieTextView;
    @BindView(R.id.searchTvShowTextView)
    TextView searchTvShowTextView;

    /**
     * isOpen records whether the search sub-buttons are shown; only fabOpen and fabClose change
     * it.
     */
    Animation fabOpen, fabClose;
    boolean isOpen = false;
    List<VodItem> vodItems;
    /**
     * Index of the tab most recently left, used to go back there when PIN entry does not succeed.
     */
    private int tabUnSelectedPosition = 0;


    private BraradexViewModel braradexViewModel;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources are resolved through the context returned by LocaleHelper rather than the raw
        // base context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        braradexViewModel = new ViewModelProvider(this).get(BraradexViewModel.class);
        // The screen is locked to portrait unless the config allows VOD screen rotation;
        // getMainVodView repeats the same check.
        if (!CustomConfigs.get().isVodScreenOrientationEnabled()) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        getSettings();
    }

    private void getMainVodView() {
        setContentView(R.layout.main_vod_mobile_activity);
        // Binding has to come after setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.app_name));
        fabOpen = AnimationUtils.loadAnimation(this, R.anim.fab_open);
        fabClose = AnimationUtils.loadAnimation(this, R.anim.fab_close);
        if (!CustomConfigs.get().isVodScreenOrientationEnabled()) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // ViewModelProvider returns the instance already cached for this activity, so this is the
        // same view model that getSettings uses.
        BraradexViewModel braradexViewModel = new ViewModelProvider(this).get(BraradexViewModel.class);
        braradexViewModel.getVodMenuObservable().observe(this, result -> {
            if (result != null) {
                // A menu result is used when it is successful and either has status 200 or comes
                // from cache; otherwise its extra_data is shown as a toast.
                if (result.isSuccessful() && (result.status_code == 200 || result.isFromCache())) {
                    vodItems = new ArrayList<>();
                    for (int i = 0; i < result.getResponse_object().size(); i++) {
                        if (result.getResponse_object().get(i).isAvailable()) {
                            vodItems.add(result.getResponse_object().get(i));
                        }
                    }
                    // Sorting is ascending by order, so orders 3, 1, 2 become 1, 2, 3. Tab
                    // positions then equal indices in vodItems, which onTabSelected relies on.
                    Collections.sort(vodItems, (vod1, vod2) -> Integer.compare(vod1.getOrder(), vod2.getOrder()));
                    MainFragmentPagerAdapter mSectionsPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), vodItems);
                    mViewPager.setAdapter(mSectionsPagerAdapter);
                    // Keeps up to three pages on each side of the current one alive instead of
                    // rebuilding them on swipe.
                    mViewPager.setOffscreenPageLimit(3);
                    mainTabs.setupWithViewPager(mViewPager);
                    // The listener is attached before jumping to vod_position, so moving to a
                    // PIN-protected tab still triggers onTabSelected and asks for the PIN.
                    mainTabs.addOnTabSelectedListener(this);
                    if (getIntent().hasExtra("vod_position")) {
                        mViewPager.setCurrentItem(getIntent().getIntExtra("vod_position", 0));
                    }
                } else {
                    Utils.ToastMessage(result.extra_data);
                }
            }
        });

        fabSearch.setOnClickListener(view -> {

            if (isOpen) {
                fabClose();
            } else {
                fabOpen();
            }
        });

        fabMovieSearch.setOnClickListener(view -> startSearchActivity("movie"));

        fabTvShowSearch.setOnClickListener(view -> startSearchActivity("tvShow"));

        searchMovieTextView.setOnClickListener(view -> startSearchActivity("movie"));

        searchTvShowTextView.setOnClickListener(view -> startSearchActivity("tvShow"));

    }

    @Override
    public void onBackPressed() {
        // Restores the orientation before leaving: portrait when screen rotation is disabled,
        // otherwise the orientation kept by the application.
        if (!CustomConfigs.get().isScreenRotationEnabled()) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(BraradexApplication.get().getPreviousOrientation());
        }
        finish();
    }

    /**
     * The checks run in order. Status 888 always finishes. If the data is usable, daysleft
     * replaces daysLeft and the message and PIN are cached. Then daysLeft 0 or less shows a toast
     * and finishes, and anything else builds the main view. A reply with an error status keeps
     * 5000000 and still shows the view.
     */
    private void getSettings() {
        braradexViewModel.getSettingsObservable().observe(this, result -> {

            if (result != null) {
                if (result.status_code < 300 && result.response_object != null && result.response_object.size() > 0) {
                    daysLeft = result.response_object.get(0).daysleft;
                    PrefsHelper.getInstance().setValue(BraradexCacheKey.SUBSCRIPTION_ENDED_MESSAGE, result.response_object.get(0).days_left_message);
                    PrefsHelper.getInstance().setValue(BraradexCacheKey.PIN, result.response_object.get(0).pin);
                }
                if (result.status_code==888){
                    finish();
                }else {
                    if (daysLeft <= 0) {
                        Utils.ToastMessage(getString(R.string.subscription_has_ended));
                        finish();
                    } else {
                        getMainVodView();
                    }
                }
            }


        });
    }


    private void startSearchActivity(String vodType) {
        // The sub-buttons are closed first so they are hidden when the user comes back from
        // search.
        fabClose();
        Intent searchActivityIntent = new Intent(MainVodActivityMobile.this, SearchVodActivity.class);
        searchActivityIntent.putExtra("vod_type", vodType);
        startActivity(searchActivityIntent);
    }

    /**
     * The TV show label and its clickability change only when Utils.isMobile is true, while the
     * movie label always does. Hidden sub-buttons are made unclickable so taps on them are
     * ignored.
     */
    private void fabOpen() {

        fabSearch.setImageResource(R.drawable.ic_close);
        fabMovieSearch.startAnimation(fabOpen);
        fabTvShowSearch.startAnimation(fabOpen);
        showMovieFab();
        if (Utils.isMobile()) {
            showTvShowsFab();
        }

        isOpen = true;
    }

    private void fabClose() {

        fabSearch.setImageResource(R.drawable.baseline_search_white);
        fabMovieSearch.startAnimation(fabClose);
        fabTvShowSearch.startAnimation(fabClose);
        hideMovieFab();
        if (Utils.isMobile()) {
            hideTvShowFab();
        }

        isOpen = false;
    }

    private void showTvShowsFab() {
        fabTvShowSearch.startAnimation(fabOpen);
        searchTvShowTextView.setVisibility(View.VISIBLE);
        searchTvShowTextView.startAnimation(fabOpen);
        fabTvShowSearch.setClickable(true);
    }

    private void hideTvShowFab() {
        fabTvShowSearch.startAnimation(fabClose);
        searchTvShowTextView.setVisibility(View.INVISIBLE);
        searchTvShowTextView.startAnimation(fabClose);
        fabTvShowSearch.setClickable(false);
    }

    private void showMovieFab() {
        searchMovieTextView.setVisibility(View.VISIBLE);
        searchMovieTextView.startAnimation(fabOpen);
        fabMovieSearch.setClickable(true);
    }

    private void hideMovieFab() {
        searchMovieTextView.setVisibility(View.INVISIBLE);
        searchMovieTextView.startAnimation(fabClose);
        fabMovieSearch.setClickable(false);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position indexes vodItems directly. Request code 2 is the one onActivityResult
        // checks for.
        if (vodItems.get(tab.getPosition()).isPinProtected()) {
            Intent intent = new Intent(MainVodActivityMobile.this, PinActivity.class);
            startActivityForResult(intent, 2);
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tabUnSelectedPosition = tab.getPosition();

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // Any result other than RESULT_OK, including backing out of the PIN screen, returns
            // the pager to the tab that was left.
            if (resultCode != RESULT_OK) {
                mViewPager.setCurrentItem(tabUnSelectedPosition);
            }
        }
    }
}
