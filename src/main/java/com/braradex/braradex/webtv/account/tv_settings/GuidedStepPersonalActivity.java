package com.braradex.braradex.webtv.account.tv_settings;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

import com.braradex.braradex.webtv.util.LocaleHelper;

/**
 * The TV account screen: a leanback guided step (GuidedStepPersonalFragment) with the personal
 * menu, or straight the language choice when started with Utils.IS_MENU_LANGUAGE.
 */
public class GuidedStepPersonalActivity extends FragmentActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            GuidedStepPersonalFragment fragment = new GuidedStepPersonalFragment();
            fragment.setArguments(getIntent().getExtras());
            GuidedStepSupportFragment.addAsRoot(this, fragment, android.R.id.content);
        }
    }
}
