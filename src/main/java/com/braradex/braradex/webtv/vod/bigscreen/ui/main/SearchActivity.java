/*
 * Shows one SearchFragment in the activity's content frame, with the context wrapped by
 * LocaleHelper and the VOD theme. The search key and the back key are passed to that fragment: the
 * search key starts voice recognition, and back asks the fragment whether its keyboard is open.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.main;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.util.LocaleHelper;

/**
 * Hosts the in-app movie and TV show search (SearchFragment). Back first closes the keyboard, and
 * only then the screen.
 */
public class SearchActivity extends FragmentActivity {

    /**
     * Set in onCreate on both paths: a new fragment on a first start, or the one the fragment
     * manager restored after recreation. Either way, key events reach the fragment that is
     * actually shown.
     */
    private SearchFragment mFragment;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to every view the activity and
        // its fragment inflate.
        setTheme(R.style.MainVodActivityStyle);
        super.onCreate(savedInstanceState);
        // A fragment is added only on a fresh start. After recreation the manager has already
        // restored it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            mFragment = new SearchFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, mFragment)
                    .commit();
        } else {
            mFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
    }

    @Override
    public boolean onSearchRequested() {
        // Returning true marks the request as handled, so the system search UI does not open on
        // top.
        mFragment.startRecognition();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mFragment != null && mFragment.isKeyboardOpen()) {
            mFragment.hideKeyboard();
        } else {
            super.onBackPressed();
        }
    }
}
