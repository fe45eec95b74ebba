package com.braradex.braradex.webtv.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity;
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.ui.HomeFeedFragment;
import com.braradex.braradex.webtv.mobile_homepage.tv.HomePageRows;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageActivity;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppInjectorTest extends AppTestBase {

    /** The fragment of that type, also inside a navigation host. */
    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void mobileHomeFragmentsAreInjectedAndShowServersRows() {
        launch();
        HomePageActivity home = follow(HomePageActivity.class);
        assertNotNull(find(home.getSupportFragmentManager(), HomeFeedFragment.class).viewModelFactory);
        // A movie of the server's new-arrivals feed, in the row its carousel list names.
        waitFor("the server's home rows", () -> visibleTexts(home).containsAll(java.util.List.of("New arrivals", "Harbor Run")));
    }

    @Test
    @Config(qualifiers = "television")
    public void tvHomeFragmentsAreInjectedAndShowServersRows() {
        launch();
        TvHomePageActivity home = follow(TvHomePageActivity.class);
        assertNotNull(home.viewModelFactory);
        assertNotNull(find(home.getSupportFragmentManager(), HomePageRows.class));
        // The live-now row: the programme on air on the server's trending channel.
        waitFor("the server's home rows", () -> visibleTexts(home).stream().anyMatch(t -> t.startsWith("Morning Report")));
        // the rows chain ends here, so none of its answers lands in the next test
        TvHomePageTest.loaded(home);
    }
}
