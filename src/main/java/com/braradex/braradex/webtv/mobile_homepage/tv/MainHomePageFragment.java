/*
 * Configures a Leanback browse screen for TV. On creation it turns on the header column, sets the
 * brand color and title, and runs data loading. It then attaches the activity's BackgroundManager
 * to the window and registers a factory that the browse screen asks for the content fragment of
 * each PageRow.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.PageRow;

import com.braradex.braradex.webtv.R;

public class MainHomePageFragment extends BrowseSupportFragment {
    private BackgroundManager mBackgroundManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUi();
        loadData();

        mBackgroundManager = BackgroundManager.getInstance(getActivity());
        mBackgroundManager.attach(getActivity().getWindow());

        // The registry picks a factory by row class, so only rows that are PageRow instances are
        // routed to this factory.
        getMainFragmentRegistry().registerFragment(PageRow.class, new PageRowFragmentFactory(mBackgroundManager));
    }

    private void setupUi() {
       setHeadersState(HEADERS_ENABLED);

        setBrandColor(getResources().getColor(R.color.button_background));
        setTitle("Example TV");
    }
    
    private void loadData() {
    }

    private static class PageRowFragmentFactory  extends FragmentFactory {
        private final BackgroundManager mBackgroundManager;

        PageRowFragmentFactory(BackgroundManager backgroundManager) {
            this.mBackgroundManager = backgroundManager;
        }

        @Override
        public Fragment createFragment(Object o) {
            return null;
        }
    }}
