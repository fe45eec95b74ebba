/*
 * Checks on a TV-qualified device that the login screen's all-apps button shows a grid of
 * installed launchable apps, and that picking one starts its launcher activity.
 * installLaunchableApp registers a package with Robolectric's ShadowPackageManager before the
 * screen opens, so the grid's query finds it.
 */
package com.braradex.braradex.webtv.deviceApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.GridView;

import com.braradex.braradex.webtv.AppTestBase;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class AppsFragmentTest extends AppTestBase {

    /** An app installed on the box, with a launcher activity. */
    private static void installLaunchableApp(String packageName, String label) {
        // nonLocalizedLabel gives the app a label without any string resource; this is the label
        // the grid shows and AppInfo.getLabel returns.
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".MainActivity";
        activity.applicationInfo = app;
        // The activity is exported and, below, gets a MAIN plus LAUNCHER intent filter; both the
        // package and the activity must be registered for a launcher query to resolve it.
        activity.exported = true;
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = packageName;
        pkg.applicationInfo = app;
        ShadowPackageManager pm = shadowOf(context().getPackageManager());
        pm.installPackage(pkg);
        pm.addOrUpdateActivity(activity);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(new ComponentName(packageName, activity.name), launcher);
    }

    @Test
    public void allAppsFromLoginScreenListsLaunchableAppsAndStartsOne() throws Exception {
        installLaunchableApp("org.example.weather", "Weather");
        MainActivity main = launchLoginScreen();
        main.findViewById(R.id.login_all_apps_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = main.findViewById(R.id.apps_grid_view);
        // With Weather as the only app installed here, the grid holds one entry, labelled Weather
        // and shown on screen.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Weather", ((AppInfo) grid.getAdapter().getItem(0)).getLabel());
        assertTrue(visibleTexts(main).contains("Weather"));

        // Clicking position 0 starts the component built from the package name plus .MainActivity.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent started = nextStartedActivity();
        assertEquals(new ComponentName("org.example.weather", "org.example.weather.MainActivity"), started.getComponent());
    }
}
