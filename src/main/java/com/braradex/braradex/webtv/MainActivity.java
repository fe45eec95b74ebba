/*
 * Prepares device-wide state on start, tries an automatic login, and then either hands over to
 * another screen or shows login-related fragments in its own container. onCreate fills Global,
 * Server and PrefsHelper values before the rest of the app runs: screen size, OS and brand taken
 * from the agent string, any saved server, and the box id. It also starts the Firebase token
 * upload and the auto login, both through the shared BraradexViewModel. changeFragment swaps
 * fragment screens in, pushing each onto the back stack. onKeyDown walks that stack or sends back
 * presses to login, depending on CustomConfigs, and the login callbacks decide which activity
 * comes next.
 */
package com.braradex.braradex.webtv;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.iid.FirebaseInstanceId;
import com.braradex.braradex.webtv.deviceApps.AppsFragment;
import com.braradex.braradex.webtv.firebase.MyFirebaseMessagingService;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity;
import com.braradex.braradex.webtv.login.AutoLogin;
import com.braradex.braradex.webtv.login.AutoLoginListener;
import com.braradex.braradex.webtv.mobile_homepage.account.HelpFragment;
import com.braradex.braradex.webtv.login.Login;
import com.braradex.braradex.webtv.login.LoginFirstStep;
import com.braradex.braradex.webtv.login.LoginFragment;
import com.braradex.braradex.webtv.login.SignUpFragment;
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity;
import com.braradex.braradex.webtv.mobile_homepage.tv.TvHomePageActivity;
import com.braradex.braradex.webtv.mobile_homepage.tv.android_tv_app_channels.OpenFromTvChannelApps;
import com.braradex.braradex.webtv.network.MakeWebRequests;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.network.mvvm.models.LoginListener;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.network_test.presentation.NetworkTestFragment;
import com.braradex.braradex.webtv.util.CustomConfigs;
import com.braradex.braradex.webtv.util.LocaleHelper;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Server;
import com.braradex.braradex.webtv.util.Utils;

import java.util.HashMap;

public class MainActivity extends FragmentActivity implements LoginListener, AutoLoginListener {

    /**
     * Tab titles kept in a static field for other screens; setupMainTabs refills it on each
     * creation.
     */
    public static String[] CONTENT;

    /**
     * onActivityResult matches this code so the device admin answer is not passed on to super.
     */
    private final int DEVICE_ADMIN_REQUEST_CODE = 47;

    private final String TAG = this.getClass().getSimpleName();
    private ProgressDialog progress_dialog_login;
    private BraradexViewModel braradexViewModel;
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutKeyboardVisibilityListener = () -> {
        Rect r = new Rect();
        View view = ((ViewGroup) getWindow().getDecorView()).getChildAt(0);
        //r will be populated with the coordinates of your view that area still visible.
        view.getWindowVisibleDisplayFrame(r);

        view.getRootView().getHeight();
    };
    /**
     * Set true when the network test fragment opens and cleared by any back press; while true,
     * onKeyDown turns other keys into focus on the test button.
     */
    boolean isNetworkTestFragmentShown = false;
    /**
     * Counts 0 presses for the hospitality client; the tenth press opens system settings, and keys
     * reaching the final else branch reset it.
     */
    private int mSettingsCounter = 0;

    private void askDeviceAdminPermission() {
        // DeviceAdmin is the receiver the system offers to activate; the answer returns under
        // DEVICE_ADMIN_REQUEST_CODE.
        ComponentName mComponentName = new ComponentName(this, DeviceAdmin.class);
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, mComponentName);
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "Explanation");
        startActivityForResult(intent, DEVICE_ADMIN_REQUEST_CODE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here lets LocaleHelper apply its language before this activity
        // loads any resource.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Scoped to this activity, so sendFirebaseToken, AutoLogin and onSuccessfulLogin share one
        // view model instance.
        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);

        try {
            // A failure here is only logged, so the rest of start-up still runs.
            Global.initializeGlobalVariables();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Window features must be requested before any content view is set, which holds because
        // the layout is set only later in changeFragment.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Portrait config wins; otherwise landscape is locked only when rotation is disabled, and
        // with rotation enabled the system decides.
        if (CustomConfigs.get().isScreenPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        } else if (!CustomConfigs.get().isScreenRotationEnabled()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        Utils.initUtil();

        //IF A SERVER HAS BEEN SAVED, USE IT
        if (PrefsHelper.getInstance().isSet(BraradexCacheKey.SERVER) && !PrefsHelper.getInstance().getString(BraradexCacheKey.SERVER, "").equals("")) {
            // Only a saved, non-empty server replaces both AppHost and currentServer; otherwise
            // the built-in host stays.
            Server.AppHost = PrefsHelper.getInstance().getString(BraradexCacheKey.SERVER, "");
            Server.currentServer = Server.AppHost;
        }

        // Opened from a push message's notification: the home the app reaches opens live TV.
        if (getIntent().getBooleanExtra(MyFirebaseMessagingService.EXTRA_FROM_NOTIFICATION, false)) {
            DashboardActivity.fromGcminfoactivity = true;
        }

        // This activity is passed as the listener, and the outcome is handled by the login
        // callbacks below, which may leave this screen.
        attemptAutoLogin();

        //MOBILE FEATURES
        try {
            MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
        } catch (Exception e) {
            e.printStackTrace();
        }


        //WIFI LOCK
        try {
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiManager.WifiLock wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ExampleTV WIFI");
            // The lock is not reference counted, so repeated acquire calls are undone by one
            // release; any failure, such as a missing Wi-Fi service, is only logged.
            wifiLock.setReferenceCounted(false);
            wifiLock.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }

        disableWIFISleep();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mScreenWidth = (int) metrics.widthPixels;
        int mScreenHeight = (int) metrics.heightPixels;

        Global.screenWidth = mScreenWidth;
        Global.screenHeight = mScreenHeight;
        Global.screensize = mScreenWidth + "x" + mScreenHeight;

        String agentUserString = System.getProperty("http.agent");

        // The OS is the text between the first "(" and the last ";", and the brand runs from two
        // characters past that ";" up to the first ")". For "Dalvik/2.1.0 (Linux; U; Android 9;
        // Box1 Build/X)" that gives "Linux; U; Android 9" and "Box1 Build/X". The agent must hold
        // "(", ";" and ")" in that order, or substring throws.
        Global.operating_system = agentUserString.substring(agentUserString.indexOf("(") + 1, agentUserString.lastIndexOf(";"));
        Global.devicebrand = agentUserString.substring(agentUserString.lastIndexOf(";") + 2, agentUserString.indexOf(")"));
        Global.firmware_version = Build.DISPLAY;

        Global.hdmi = Utils.isHDMIPluggedIn();

        // onResume writes this again, so the stored name matches this activity whenever it comes
        // back to the front.
        PrefsHelper.getInstance().setValue(BraradexCacheKey.RUNNING_ACTIVITY, this.getClass().getSimpleName());

        // Resets the stored ad action count to zero each time this activity is created.
        PrefsHelper.getInstance().setValue(BraradexCacheKey.ADMOB_ACTIONS, 0);


        setupMainTabs();

        // Stores the platform ANDROID_ID under BOXID.
        PrefsHelper.getInstance().setValue(BraradexCacheKey.BOXID, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        sendFirebaseToken();

        if (Utils.isClient(Client.PES)) {
            askDeviceAdminPermission();
        }

        // This check runs after all start-up work, including the auto login already started, so
        // finish only closes this screen afterwards.
        if (!Utils.isAppValid()) {
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every attached fragment gets each result first, whatever its request code, so fragments
        // must filter codes themselves.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        // The device admin result is consumed here and not passed to super.
        switch (requestCode) {
            case DEVICE_ADMIN_REQUEST_CODE:
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard listener is added only for mobile YESNET and removed under the same test in
        // onPause, so each add has a matching remove.
        View view = ((ViewGroup) getWindow().getDecorView()).getChildAt(0);
        if (Utils.isMobile()) {
            if (Utils.isClient(Client.YESNET)) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutKeyboardVisibilityListener);
            }
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        PrefsHelper.getInstance().setValue(BraradexCacheKey.RUNNING_ACTIVITY, this.getClass().getSimpleName());
        // Clears every notification this app has posted once this screen is in front.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        View view = ((ViewGroup) getWindow().getDecorView()).getChildAt(0);
        if (Utils.isMobile()) {
            if (Utils.isClient(Client.YESNET)) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutKeyboardVisibilityListener);
            }
        }
        // The null check lets onPause, onStop and onDestroy run in any order after another of them
        // has already dismissed and cleared the dialog.
        if (progress_dialog_login != null && progress_dialog_login.isShowing()) {
            progress_dialog_login.dismiss();
            progress_dialog_login = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (progress_dialog_login != null && progress_dialog_login.isShowing()) {
            progress_dialog_login.dismiss();
            progress_dialog_login = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progress_dialog_login != null && progress_dialog_login.isShowing()) {
            progress_dialog_login.dismiss();
            progress_dialog_login = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // The fragment now in the container; later back-key branches use it to tell whether login
        // is on screen.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.main_activity_container);

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isNetworkTestFragmentShown = false;
        }

        //HANDLE BACK KEY
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && CustomConfigs.get().isTvHomePageView()) {
            // In the TV or plain home page view, back pops one fragment while more than one entry
            // remains. At the last entry the activity finishes and the key still goes to super.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
                return true;
            } else {
                finish();
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && CustomConfigs.get().isHomePageView()) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
                return true;
            } else {
                finish();
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK && CustomConfigs.get().isHomePageView() && f instanceof LoginFragment) {
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_BACK && !(f instanceof LoginFragment)) {
            //HANDLE BACK KEY ALWAYS GO TO LOGIN
            onLoginSelected();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && Utils.isBox() && Utils.isClient(Client.TIBO)) {
            // Reached only with LoginFragment showing; on a TIBO box, back is consumed and does
            // nothing.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Any other back press while login is showing closes every activity of the task.
            finishAffinity();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_0 && Utils.isClient(Client.HOSPITALITY)) {
            // Nine 0 presses leave the counter at 9; the tenth sets it to 10, resets it to 0 and
            // opens settings. Presses before that fall through to super.
            mSettingsCounter++;
            if (mSettingsCounter == 10) {
                mSettingsCounter = 0;
                startActivity(new Intent(Settings.ACTION_SETTINGS));
                return true;
            }
        } else if (isNetworkTestFragmentShown) {
            //REQUEST FOCUS ON THE TEST BUTTON
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // The key is consumed only when a NetworkTestFragment is still attached; otherwise
                // it goes to super.
                if (fragment instanceof NetworkTestFragment) {
                    ((NetworkTestFragment) fragment).requestTestButtonFocus();
                    return true;
                }
            }
        } else {
            // Only keys that no branch above handled reach here, and they break a run of 0
            // presses.
            mSettingsCounter = 0;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoginSelected() {
        // Mobile BRARADEX builds start with LoginFirstStep and every other case shows
        // LoginFragment; openLoginFragment makes the same choice.
        if (Utils.isMobile()) {
            if (Utils.isClient(Client.BRARADEX)) {
                changeFragment(LoginFirstStep.newInstance(this), "LoginFirstStep");
            } else {
                changeFragment(LoginFragment.newInstance(this), "LoginFragment");
            }

        } else {
            changeFragment(LoginFragment.newInstance(this), "LoginFragment");
        }
    }

    public void changeFragment(Fragment fragment, String backStackTag) {
        // This is the only place the layout is set, so the container used by replace comes from
        // it. Each call adds one back-stack entry, which the count in onKeyDown relies on.
        inflateContentLayout();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_activity_container, fragment).addToBackStack(backStackTag).commit();
    }

    @Override
    public void onNetworkTestSelected() {
        changeFragment(new NetworkTestFragment(), "NetworkTestFragment");
        // onKeyDown clears this flag on back.
        isNetworkTestFragmentShown = true;
    }

    @Override
    public void onSignUpSelected() {
        changeFragment(SignUpFragment.newInstance(this), "SignUpFragment");
    }

    @Override
    public void onHelpSelected() {
        changeFragment(new HelpFragment(), "HelpFragment");
    }

    @Override
    public void onAllAppsSelected() {
        changeFragment(new AppsFragment(), "AppsFragment");
    }

    private void disableWIFISleep() {
        try {
            // Writing system settings needs the platform write-settings permission; a refusal
            // throws and is only logged.
            Settings.System.putInt(getContentResolver(), "wifi_sleep_policy",
                    Settings.System.WIFI_SLEEP_POLICY_NEVER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupMainTabs() {
        // Mobile, smart TV and YESNET builds get the TV tab array; all others get the box tabs.
        if (Utils.isMobile() || Utils.isSmartTv() || Utils.isClient(Client.YESNET)) {
            //PHONES, SMART TVS AND YESNET USE TV TABS
            CONTENT = getResources().getStringArray(R.array.main_tabs_tv);
        } else {
            //BOXES USE BOX TABS
            CONTENT = getResources().getStringArray(R.array.main_tabs_box);
        }
    }

    private void sendFirebaseToken() {

        // The parameters are built before the async token call and captured by the listener, which
        // adds the token under "google_app_id".
        HashMap<String, String> httpParams = MakeWebRequests.httpRequestParameters();

        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            String newToken = instanceIdResult.getToken();

            httpParams.put("google_app_id", newToken);

            // Being online is checked when the token arrives, not when the call is made; offline,
            // the token is dropped, and failures are ignored.
            if (Utils.isOnline()) {
                braradexViewModel.setFirebaseIdObservable(httpParams);
            }
        }).addOnFailureListener(e -> {

        });
    }

    private void openLoginFragment() {
        if (Utils.isMobile()) {
            if (Utils.isClient(Client.BRARADEX)) {
                changeFragment(LoginFirstStep.newInstance(this), "LoginFirstStep");
            } else {
                changeFragment(LoginFragment.newInstance(this), "LoginFragment");
            }

        } else {
            changeFragment(LoginFragment.newInstance(this), "LoginFragment");
        }
    }

    private void attemptAutoLogin() {
        // Each call creates a new AutoLogin, with this activity as context and listener, and the
        // shared view model.
        new AutoLogin(this, braradexViewModel, this).tryAutoLogin();
    }

    @Override
    public void onSuccessfulLogin() {
        // The account's settings are kept as DashboardActivity.getSettings keeps them, for the
        // players and screens that read them (the dashboard fetches them itself on every resume);
        // the answer may come after this activity finished.
        if (CustomConfigs.get().getMainScreen() != DashboardActivity.class) {
            // observeForever is not tied to this activity's lifecycle. Only answers with status
            // 200, a success flag and a non-empty response are stored.
            braradexViewModel.getSettingsObservable().observeForever(settings -> {
                if (settings != null && settings.isSuccessful() && settings.status_code == 200 && !settings.response_object.isEmpty()) {
                    DashboardActivity.storeSettings(settings);
                }
            });
        }
        // Login picks the target. For a launch carrying a data URI, only the class is switched to
        // OpenFromTvChannelApps, and the other fields Login set are kept.
        Intent next = Login.getIntentForSuccessfulLogin(this);
        if (getIntent().getData() != null) {
            // a launcher link that restarted the app (OpenFromTvChannelApps) opens once logged in
            next.setClass(this, OpenFromTvChannelApps.class).setData(getIntent().getData());
        }
        startActivity(next);
        // Finishing after starting the next screen keeps this one off the back stack.
        finish();
    }

    @Override
    public void onFailedLogin(String errormMessage) {

        Intent i = new Intent();
        // New task plus clear task removes the activities already in this task when the next
        // screen starts.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        //CHECK IF THE USER OPENED HOME PAGE AT LEAST FOR ONCE
        Boolean firstHomepageOpen = getIntent().getBooleanExtra("first_open_homepage", true);

        // Both extras have defaults, so a plain launch without them can reach either home page
        // branch.
        boolean isLoginFragmentOpened = getIntent().getBooleanExtra("open_login_fragment", false);

        // In home page view, HomePageActivity opens when first_open_homepage is true or absent. In
        // TV home page view, TvHomePageActivity opens unless open_login_fragment was set. Every
        // other case shows login in this activity.
        if (CustomConfigs.get().isHomePageView() && firstHomepageOpen) {
            i.setClass(this, HomePageActivity.class);
            startActivity(i);
        } else if (CustomConfigs.get().isTvHomePageView() && !isLoginFragmentOpened) {
            i.setClass(this, TvHomePageActivity.class);
            startActivity(i);
            finish();
        } else {
            openLoginFragment();
        }
    }

    private void inflateContentLayout() {
        // Called before every fragment change, so the whole view hierarchy is replaced each time.
        setContentView(R.layout.activity_main);
    }

}
