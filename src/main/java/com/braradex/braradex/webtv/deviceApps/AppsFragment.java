/*
 * Shows the device's launcher apps in a grid over an orientation-dependent background image, and
 * starts the chosen app when a cell is clicked. onCreate stores the host activity, and
 * onCreateView then uses it to hide the soft keyboard, reach the package manager and build the
 * adapter, so onCreate must run first. getInstalledApps queries launcher activities, sorts them by
 * label and fills list_app_info, and the click listener indexes that same list by grid position. A
 * configuration change reloads only the background, not the app list. onResume records this class
 * name under the running-activity preference key.
 */
package com.braradex.braradex.webtv.deviceApps;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.BraradexApplication;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppsFragment extends Fragment {
    public static final String TAG = "AppsFragment";
    /**
     * Shared by the adapter and the click listener, so a grid position maps straight to an entry
     * here.
     */
    private List<AppInfo> list_app_info;
    private GridView apps_grid_view;
    ProgressDialog progress_dialog;
    /**
     * Set in onCreate; every later call that needs a Context or PackageManager goes through it.
     */
    FragmentActivity thisActivity;

    /**
     * Stays null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.apps_background_image)
    ImageView apps_background_image;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.thisActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_list, container, false);
        // Must come before setMenuBackgroundImage, which loads into the bound
        // apps_background_image.
        ButterKnife.bind(this, view);

        thisActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Read once for the first background; later changes arrive through onConfigurationChanged.
        int orientation = getOrientation();

        //found grid view in the same fragment
        apps_grid_view = (GridView) view.findViewById(R.id.apps_grid_view);

        this.setMenuBackgroundImage(orientation);

        // The grid view must already be found here, because loadApps sets its adapter and click
        // listener.
        this.loadApps();

        return view;
    }

    private void setMenuBackgroundImage(int orientation) {
        // Keeps both the source and the transformed images in the disk cache; if a load fails,
        // Glide shows the bundled default background for the same orientation.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(
                        Utils.getDefaultBackgroundImage(orientation)
                );

        // Loads through the application context, so the request is not tied to the fragment's
        // lifecycle.
        Glide.with(BraradexApplication.get())
                .setDefaultRequestOptions(requestOptions)
                .load(Utils.getBackgroundImageUrl(orientation))
                .into(apps_background_image);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stores "AppsFragment" each time the fragment returns to the foreground.
        PrefsHelper.getInstance().setValue(BraradexCacheKey.RUNNING_ACTIVITY, this.getClass().getSimpleName());
    }

    private void loadApps() {

        list_app_info = getInstalledApps();
        apps_grid_view.setAdapter(new AppInfoAdapter(thisActivity, list_app_info));


        // Any exception thrown while resolving or starting the launch intent becomes a long toast
        // instead of propagating.
        apps_grid_view.setOnItemClickListener((parent, view, position, id) -> {
                    try {
                        startActivity(thisActivity.getPackageManager().getLaunchIntentForPackage(list_app_info.get(position).getPackageName()));
                    } catch (Exception e) {
                        Toast.makeText(thisActivity, getString(R.string.apperror), Toast.LENGTH_LONG).show();
                    }
                }

        );
    }

    private ArrayList<AppInfo> getInstalledApps() {
        ArrayList<AppInfo> res = new ArrayList<>();
        PackageManager pm = thisActivity.getPackageManager();
        // MAIN plus LAUNCHER matches the entries a home screen lists; an app with two launcher
        // activities gets two cells.
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> availableActivities = pm.queryIntentActivities(i, 0);

        // Orders by each entry's loaded display label, so the grid reads alphabetically by visible
        // name.
        Collections.sort(availableActivities, new ResolveInfo.DisplayNameComparator(pm));

        for (ResolveInfo ri : availableActivities) {
            // Because the name is lowercased first, a package whose name matches the excluded
            // prefix in any letter case is also skipped.
            if (ri.activityInfo.packageName.toLowerCase().startsWith("com.braradex.kbtreasures.mobile")) continue;
            res.add(new AppInfo(ri.loadIcon(thisActivity.getPackageManager()),
                    ri.loadLabel(thisActivity.getPackageManager()).toString(), ri.activityInfo.packageName));
        }


        return res;
    }

    /**
     * Back returns true, which consumes it and keeps the user here. Menu brings MainActivity
     * forward, reusing an existing instance through REORDER_TO_FRONT, and then falls through.
     * Every key except Back ends at the host activity's onKeyDown, and its result is returned.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_MENU) {
            Intent intent = new Intent();
            intent.setClass(thisActivity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);

        }


        return thisActivity.onKeyDown(keyCode, event);


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = getOrientation(newConfig);
        this.setMenuBackgroundImage(orientation);
    }

    private int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    /**
     * Writes the new orientation into the live resources configuration before returning it, so
     * later getOrientation() calls see the updated value.
     */
    private int getOrientation(Configuration newConfig) {
        Configuration currentConfiguration = getResources().getConfiguration();
        currentConfiguration.orientation = newConfig.orientation;

        return newConfig.orientation;
    }
}
