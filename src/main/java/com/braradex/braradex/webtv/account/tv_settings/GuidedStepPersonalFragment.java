package com.braradex.braradex.webtv.account.tv_settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.lifecycle.ViewModelProviders;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.account.adapter.LanguageAdapter;
import com.braradex.braradex.webtv.account.mobile.AccountMobileActivity;
import com.braradex.braradex.webtv.account.mobile.MenuFragment;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.util.LocaleHelper;
import com.braradex.braradex.webtv.util.Utils;

import java.util.List;

/**
 * Guided step of the TV account screen. The main step lists personal_activity_menu_items
 * ("Title:page", the action id is the page): the language page opens a second step with the app
 * languages, logout signs out and returns to the login screen, the other pages open the account
 * pages. Picking a language sets the locale and restarts the app in it.
 */
public class GuidedStepPersonalFragment extends GuidedStepSupportFragment {

    private static final int PAGE_LANGUAGE = 6;
    private static final int PAGE_LOGOUT = 8;
    /** Language actions get ids from here on, one per entry of languages_array. */
    private static final int LANGUAGE_ID_BASE = 100;

    private boolean isLanguageStep() {
        return getArguments() != null && getArguments().getBoolean(Utils.IS_MENU_LANGUAGE, false);
    }

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        if (isLanguageStep()) {
            return new GuidanceStylist.Guidance(getString(R.string.language), "", getString(R.string.personal), null);
        }
        return new GuidanceStylist.Guidance(getString(R.string.personal), Utils.getUsername(), "", null);
    }

    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {
        if (isLanguageStep()) {
            String[] languages = getResources().getStringArray(R.array.languages_array);
            String current = LocaleHelper.getLanguage(requireContext());
            for (int i = 0; i < languages.length; i++) {
                actions.add(new GuidedAction.Builder(requireContext())
                        .id(LANGUAGE_ID_BASE + i)
                        .title(languages[i])
                        .checkSetId(GuidedAction.DEFAULT_CHECK_SET_ID)
                        .checked(languageCode(languages[i]).equals(current))
                        .build());
            }
            return;
        }
        for (String item : getResources().getStringArray(R.array.personal_activity_menu_items)) {
            String[] parts = item.split(":");
            actions.add(new GuidedAction.Builder(requireContext())
                    .id(Integer.parseInt(parts[1]))
                    .title(parts[0])
                    .build());
        }
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        int id = (int) action.getId();
        if (id >= LANGUAGE_ID_BASE) {
            LocaleHelper.setLocale(requireContext(), languageCode(action.getTitle().toString()));
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
            // the app starts again in the language chosen
            Utils.refresh();
        } else if (id == PAGE_LANGUAGE) {
            GuidedStepPersonalFragment languageStep = new GuidedStepPersonalFragment();
            Bundle args = new Bundle();
            args.putBoolean(Utils.IS_MENU_LANGUAGE, true);
            languageStep.setArguments(args);
            GuidedStepSupportFragment.add(getParentFragmentManager(), languageStep);
        } else if (id == PAGE_LOGOUT) {
            logout();
        } else {
            // the account screen opens on the page chosen (its menu position, as MenuFragment's)
            startActivity(new Intent(requireContext(), AccountMobileActivity.class).putExtra(MenuFragment.POSITION, findActionPositionById(id)));
        }
    }

    private void logout() {
        AccountMobileActivity.logout(requireActivity(), ViewModelProviders.of(this).get(BraradexViewModel.class));
    }

    /** The code the mobile language list (LanguageAdapter) gives the language's name. */
    private String languageCode(String language) {
        LanguageAdapter names = new LanguageAdapter(requireContext(), null, null, false);
        names.chooseLanguage(language);
        return names.getCurrentLanguage();
    }
}
