/*
 * Runs the main menu screen. On resume it checks the stored credentials and requests the settings,
 * and a successful settings answer then triggers the menu request. The menu is drawn in a form
 * chosen by client flavour: a CoverFlow carousel whose item bitmaps are rendered on a background
 * HandlerThread, a hotel recycler grid, or the YESNET buttons and recycler rows. A menu click is
 * dispatched by the item's numeric menucode to another activity, a dialog or an external app. The
 * activity also holds a wake lock and a Wi-Fi lock and registers several receivers: for FCM token
 * changes, pushed notifications, screen on/off and clock changes. Each registration is undone in
 * the matching lifecycle callback, and startThreads in onStart must run before the carousel path
 * posts work to handlerThread. Static flags such as force_local and fromGcminfoactivity are read
 * in onResume, and some are cleared there, so they only affect the next resume.
 */
package com.braradex.braradex.webtv.homepage.dashboard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TimingLogger;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.framework.utilityframe.utility.utility;
import com.google.gson.Gson;
import com.braradex.braradex.webtv.BraradexApplication;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.account.mobile.AccountMobileActivity;
import com.braradex.braradex.webtv.account.tv_settings.GuidedStepPersonalActivity;
import com.braradex.braradex.webtv.CustomActivity;
import com.braradex.braradex.webtv.database.objects.ChannelCategoryObject;
import com.braradex.braradex.webtv.database.objects.MenuObject;
import com.braradex.braradex.webtv.database.objects.ServerResponseObject;
import com.braradex.braradex.webtv.database.objects.SettingsObject;
import com.braradex.braradex.webtv.deviceApps.AppsActivity;
import com.braradex.braradex.webtv.encryption.Encryption;
import com.braradex.braradex.webtv.firebase.MyFirebaseMessagingService;
import com.braradex.braradex.webtv.firebase.PushNotificationLayout;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.homepage.dashboard.adapter.DashboardEpisodeAdapter;
import com.braradex.braradex.webtv.homepage.dashboard.adapter.DashboardLiveTvAdapter;
import com.braradex.braradex.webtv.homepage.dashboard.adapter.DashboardSeasonAdapter;
import com.braradex.braradex.webtv.homepage.dashboard.adapter.DashboardTvShowAdapter;
import com.braradex.braradex.webtv.homepage.dashboard.adapter.DashboardVodCategoryAdapter;
import com.braradex.braradex.webtv.homepage.dashboard.adapter.HotelMenuAdapter;
import com.braradex.braradex.webtv.homepage.dashboard.adapter.WeatherAdapter;
import com.braradex.braradex.webtv.network.MakeWebRequests;
import com.braradex.braradex.webtv.network.SendAnalyticsLogs;
import com.braradex.braradex.webtv.network.mvvm.models.Card;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.network.mvvm.models.HotelDashboard;
import com.braradex.braradex.webtv.network.mvvm.models.TvShowSeasons;
import com.braradex.braradex.webtv.network.mvvm.models.VodItem;
import com.braradex.braradex.webtv.network.mvvm.models.VodStream;
import com.braradex.braradex.webtv.network.mvvm.models.VodSubtitle;
import com.braradex.braradex.webtv.network.mvvm.models.WeatherResponse;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;
import com.braradex.braradex.webtv.network_test.presentation.NetworkTestMerlin;
import com.braradex.braradex.webtv.players.ChannelActivity;
import com.braradex.braradex.webtv.players.exoplayer.ExoPlayerVodActivity;
import com.braradex.braradex.webtv.players.exoplayer.HotelExoplayerFragment;
import com.braradex.braradex.webtv.util.AlertDialogFocusedButton;
import com.braradex.braradex.webtv.util.LocaleHelper;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.NetworkUtils;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.Server;
import com.braradex.braradex.webtv.util.SpacesItemDecoration;
import com.braradex.braradex.webtv.util.TimezoneUtil;
import com.braradex.braradex.webtv.util.TopicSubscriber;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.vod.bigscreen.ui.main.MainVodActivity;
import com.braradex.braradex.webtv.vod.mobile.activities.MainVodActivityMobile;
import com.braradex.braradex.webtv.vod.mobile.activities.VodDetailsActivity;
import com.braradex.braradex.webtv.webview.MagoWebViewClient;
import com.braradex.braradex.webtv.webview.WebViewActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Activity state is split: instance fields hold this screen's menu, dialogs and locks, while the
 * static fields below are shared with every instance and with other screens that set them before
 * this one resumes.
 */
public class DashboardActivity extends CustomActivity {

    private static final String TAG = "DashboardActivity";
    /**
     * Static, so a newly created instance replaces the lock held by the previous one. keepCpuWake
     * makes it non reference counted, so a single release() undoes any number of acquire() calls.
     */
    private static PowerManager.WakeLock mWakeLook;
    private WifiManager.WifiLock wifiLock;
    private ImageView logo_view;
    @BindView(R.id.application_model)
    TextView deviceTypeName;
    private TextView user_txt;
    private TextView version_txt;
    private TextView subscription_expired_notification;
    private BraradexApplication application;
    /**
     * -1 means no menu item has been clicked on this instance yet. setupHotelMenu only builds its
     * grid while the value is -1, and setCarouselFocusedItem uses it to put the carousel back on
     * the item that was opened.
     */
    private int lastClickedItem = -1;
    private AlertDialog alertDialog;
    private boolean forced_logout = false;
    private String mUsername;
    private WebView mainWebView = null;
    private WebView webViewContent = null;
    private BraradexViewModel braradexViewModel;
    private TimingLogger timings;
    private long mRequestStartTimeMenu;
    private CoverFlow cover_flow;
    private ArrayList<MenuObject> menuList;
    /**
     * Set to true in onCreate and false at the first onPause. While it is true, bitmaps drawn in
     * the background are pushed straight into the adapter and the cover flow is set up once
     * drawing ends. After that, showCarouselMenu shows the cached bitmaps at once instead.
     */
    private boolean firstTimeActivityRunning;
    /**
     * Index of the last menu entry. It is set when a menu list arrives and stays at the int
     * default 0 until then; setCarouselFocusedItem treats it as the upper bound.
     */
    private int menu_items_max_position;
    /**
     * Created in onStart and quit in onStop. showCarouselMenu posts the slow icon download and
     * bitmap rendering to its looper, so the field must be non-null before the menu answer
     * arrives.
     */
    private HandlerThread handlerThread;
    private ArrayList<Card> tvShowList;
    /**
     * Maps a menu position to its rendered bitmap. It is written on handlerThread and read on the
     * UI thread, so every access synchronizes on the map itself. It outlives a pause, which lets
     * displayCarousel show the previous bitmaps while new ones are drawn.
     */
    private HashMap<Integer, Bitmap> coverFlowBitmaps = new HashMap<>();
    private ArrayList<ChannelCategoryObject> channel_category_list;
    /**
     * Counts consecutive presses of the 0 key on hospitality devices; onKeyDown resets it on any
     * other key or after the tenth press.
     */
    private int mSettingsCounter = 0;
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Registered in onStart for the local "BROADCAST_FCM_TOKEN_CHANGED" action. It sends the new
     * token, under the google_app_id parameter, alongside the shared request parameters.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            HashMap<String, String> params = MakeWebRequests.httpRequestParameters();
            // requireNonNull throws if the broadcast carries no extras, so the sender must always
            // attach the token bundle.
            params.put("google_app_id", Objects.requireNonNull(intent.getExtras()).getString(MyFirebaseMessagingService.INTENT_FCM_TOKEN));
            braradexViewModel.setFirebaseIdObservable(params).observe(DashboardActivity.this, singleEvent -> {
                if (singleEvent != null) {
                    // A failed call or any status other than 200 shows the server's extra_data
                    // text; a null event is ignored.
                    if (!singleEvent.isSuccessful() || singleEvent.status_code != 200) {
                        Utils.ToastMessage(singleEvent.extra_data);
                    }
                }
            });
        }
    };
    /**
     * Releases the partial wake lock when the screen turns off and takes it again when the screen
     * turns on. acquire() without a timeout holds the lock until the next release.
     */
    private BroadcastReceiver wakeLockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                    if (mWakeLook != null)
                        mWakeLook.release();
                } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                    if (mWakeLook != null)
                        mWakeLook.acquire();
                }
            } else {
                if (mWakeLook != null)
                    mWakeLook.release();
            }
        }
    };
    /**
     * Registered for TIME_TICK, TIMEZONE_CHANGED and TIME_CHANGED, but only the last two matter.
     * They reset the token timestamp to the device clock, which replaces the server timestamp that
     * storeSettings wrote.
     */
    private final BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action != null) {
                if (action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED))
                    Global.setTokenTimestamp(System.currentTimeMillis());
            }
        }
    };
    /**
     * Registered in onResume only on smart TV and box devices. Each pushed notification empties
     * the layout before building it again from the intent extras, so at most one notification's
     * views are shown.
     */
    private BroadcastReceiver fcmBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushNotificationLayout pushNotificationLayout = findViewById(R.id.dashboard_push_notification_layout);
            pushNotificationLayout.setVisibility(View.VISIBLE);
            pushNotificationLayout.removeAllViews();
            pushNotificationLayout.initView(Utils.getContext(), intent.getExtras());
        }
    };
    @BindView(R.id.menu_background_image)
    ImageView menu_background_image;

    /**
     * Used as the request code of the language screen opened for result; onActivityResult restarts
     * the dashboard when the same code returns.
     */
    private int MENU_LANGUAGE_REQUEST;
    /**
     * Written by the one-shot global layout listener in initMainView. For the clients checked
     * there it stores the layout's height, not its width.
     */
    public static int layoutWidth;

    /**
     * Static flags that other screens set before this activity resumes. force_local wipes stored
     * credentials on the next resume; onResume clears both it and force_remote at its end.
     */
    public static boolean defaultOrExo;
    public static boolean force_remote;
    public static boolean fromInfo = false;
    public static boolean fromEPGactivity = false;
    public static int channel_to_be_played = 0;
    /**
     * When set, onResume clears it and opens live TV once.
     */
    public static boolean fromGcminfoactivity = false;
    public static boolean force_local;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the first run so the carousel code takes the live drawing path until the first
        // pause.
        firstTimeActivityRunning = true;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Installs a thread policy that permits every operation, so StrictMode reports nothing for
        // disk or network work done on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        braradexViewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The layout is chosen in this order: hospitality, then box, then YESNET, then the
        // default. A hospitality box therefore gets hotel_menu, and every findViewById below must
        // find its IDs in whichever layout was set.
        if (Utils.isClient(Client.HOSPITALITY)) {
            setContentView(R.layout.hotel_menu);
        } else if (Utils.isBox()) {
            setContentView(R.layout.main_activity);
        } else if (Utils.isClient(Client.YESNET)) {
            setContentView(R.layout.activity_main_menu_yestv_mobile);
        } else {
            setContentView(R.layout.main_activity2);
        }


        // ButterKnife binds deviceTypeName and menu_background_image, which only works after
        // setContentView. setMenuBackgroundImage and initMainView depend on menu_background_image
        // being bound.
        ButterKnife.bind(this);

        logo_view = (ImageView) findViewById(R.id.logo);
        logo_view.setVisibility(Utils.isClient(Client.GOTV) ? View.GONE : View.VISIBLE);

        cover_flow = (CoverFlow) findViewById(R.id.carousel);
        deviceTypeName = (TextView) findViewById(R.id.application_model);
        user_txt = (TextView) findViewById(R.id.user_txt);
        version_txt = (TextView) findViewById(R.id.version_txt);
        subscription_expired_notification = findViewById(R.id.subscription_expired_notification);

        // Global and Utils are initialised before anything reads them; getPallyconToken reads
        // Global values right after.
        Global.initializeGlobalVariables();
        Utils.initUtil();

        application = (BraradexApplication) getApplication();
        application.getDefaultTracker();

        getPallyconToken();

        setMenuBackgroundImage(getOrientation()); //on first init default values are taken into account

        // Tries to set the system Wi-Fi sleep policy to never; disableWIFISleep swallows any
        // failure.
        disableWIFISleep();

        // On box devices this may block while it waits for a network (see showNetworkDialog).
        initMainView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregisterReceiver in onStop.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("BROADCAST_FCM_TOKEN_CHANGED"));
        // Starts a new handlerThread on every start. It must exist before the settings and menu
        // chain started in onResume reaches showCarouselMenu.
        startThreads();
        initDateChangeListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The notification topic and its receiver are only used on smart TV and box devices;
        // onPause undoes both.
        if (Utils.isSmartTv() || Utils.isBox()) {
            TopicSubscriber.getInstance().subscribeTo("main_menu");
            LocalBroadcastManager.getInstance(this).registerReceiver(fcmBroadcastReceiver, new IntentFilter("BROADCAST_FCM_NOTIFICATION"));
        }

        if (fromGcminfoactivity) {
            fromGcminfoactivity = false;
            Intent myIntent = new Intent();
            myIntent.setClass(DashboardActivity.this, ChannelActivity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            myIntent.setData(Uri.parse(Utils.LIVE_TV));
            startActivity(myIntent);
        }

        // The settings request is issued before the credential check below, so it is sent even
        // when onResume then redirects to the login screen.
        setupWebViewWidgetWelcomeMsg();
        setCarouselFocusedItem();
        getSettings();

        // If the running activity recorded in preferences is MainActivity, the user label is
        // cleared.
        if (utility.stringCompareIgnoreCase(PrefsHelper.getInstance().getString(BraradexCacheKey.RUNNING_ACTIVITY, ""), MainActivity.class.getSimpleName())) {
            user_txt.setText("");
        }

        // force_local removes both stored credentials. The check that follows skips the login
        // redirect in that case, because force_local is still true at that point.
        if (DashboardActivity.force_local) {
            if (PrefsHelper.getInstance().isSet(BraradexCacheKey.PASSWORD_ENCRYPTED)) {
                PrefsHelper.getInstance().deleteKey(BraradexCacheKey.PASSWORD_ENCRYPTED);
            }

            if (PrefsHelper.getInstance().isSet(BraradexCacheKey.USERNAME_ENCRYPTED)) {
                PrefsHelper.getInstance().deleteKey(BraradexCacheKey.USERNAME_ENCRYPTED);
            }

            user_txt.setText("");
        }

        // With neither credential stored, the login screen opens with CLEAR_TOP. The return skips
        // the subscription-day bookkeeping and the timezone setup.
        if (!PrefsHelper.getInstance().isSet(BraradexCacheKey.USERNAME_ENCRYPTED) && !PrefsHelper.getInstance().isSet(BraradexCacheKey.PASSWORD_ENCRYPTED) && !force_local) {
            Intent myIntent = new Intent();
            myIntent.setClass(DashboardActivity.this, MainActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(myIntent);
            return;
        }

        Calendar now = Calendar.getInstance();
        // DAY_OF_YEAR runs from 1 to 366. On 1 January the stored day is deleted, since day
        // numbers restart, and the else branch below stores 0.
        int day = now.get(Calendar.DAY_OF_YEAR);

        if (day == 1) {
            PrefsHelper.getInstance().deleteKey(BraradexCacheKey.LAST_UPDATE_DATE_OF_SUBSCRIPTION);
        }

        // The stored day only moves forward, and only while both credentials exist. For example,
        // stored 40 and today 41 gives 41, while stored 41 and today 41 leaves it unchanged.
        if (PrefsHelper.getInstance().isSet(BraradexCacheKey.LAST_UPDATE_DATE_OF_SUBSCRIPTION)) {
            if (PrefsHelper.getInstance().isSet(BraradexCacheKey.USERNAME_ENCRYPTED) && PrefsHelper.getInstance().isSet(BraradexCacheKey.PASSWORD_ENCRYPTED)) {
                int lastUpdatedDay = PrefsHelper.getInstance().getInt(BraradexCacheKey.LAST_UPDATE_DATE_OF_SUBSCRIPTION, 0);
                if (lastUpdatedDay < day) {
                    PrefsHelper.getInstance().setValue(BraradexCacheKey.LAST_UPDATE_DATE_OF_SUBSCRIPTION, day);
                }
            }
        } else {
            // First run, or the first run after the yearly reset: the expiry notice is hidden and
            // yesterday's day number is stored, for example day 1 stores 0.
            subscription_expired_notification.setVisibility(View.GONE);
            PrefsHelper.getInstance().setValue(BraradexCacheKey.LAST_UPDATE_DATE_OF_SUBSCRIPTION, day - 1);
        }

        TimezoneUtil.initTimezone();
        // Both static flags are cleared last, so they affect only this one resume.
        force_local = false;
        force_remote = false;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so that menu answers arriving later take the cached-bitmap
        // path in showCarouselMenu.
        firstTimeActivityRunning = false;
        super.onPause();

        if (Utils.isSmartTv() || Utils.isBox()) {
            TopicSubscriber.getInstance().unsubscribeFrom("main_menu");
            LocalBroadcastManager.getInstance(this).unregisterReceiver(fcmBroadcastReceiver);
        }

        // The logout dialog is dismissed and dropped so it does not outlive the paused window;
        // onStop does the same for the stop path.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters the two receivers registered in onStart; timeChangeReceiver comes from
        // initDateChangeListeners.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        unregisterReceiver(timeChangeReceiver);
        //KILLING THREADS
        quitThreads();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The wake lock and Wi-Fi lock, and the screen receiver, all come from keepCpuWake, which
        // runs once per creation, so they are released here and not in onStop.
        if (mWakeLook != null) {
            mWakeLook.release();
        }

        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }

        unregisterReceiver(wakeLockReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the language screen finishes this activity and starts a new one, so the
        // menu is rebuilt with the newly chosen language resources.
        if (requestCode == MENU_LANGUAGE_REQUEST) {
            finish();
            startActivity(new Intent(this, DashboardActivity.class));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new orientation is stored for later screens and written into the current
        // configuration, so getOrientation returns it when the background is picked.
        application.setPreviousOrientation(newConfig.orientation);
        getResources().getConfiguration().orientation = newConfig.orientation;
        setMenuBackgroundImage(getOrientation());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Up is swallowed while the hotel layout has focus, so focus cannot leave the menu upward.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && getCurrentFocus() != null && getCurrentFocus().getId() == R.id.hotel_linear_layout) {
            return true;
        }
        // Back is swallowed on devices that are neither mobile nor smart TV. On the other two, the
        // task moves to the background and the key continues through the checks below to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!Utils.isMobile() && !Utils.isSmartTv()) {
                return true;
            } else {
                moveTaskToBack(true);
            }
        }

        // Returning true reports the Home key as handled.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        // F10 opens live TV, F7 catch-up TV and F6 the installed-apps screen; each is consumed.
        if (keyCode == KeyEvent.KEYCODE_F10) {
            Intent myIntent = new Intent();
            myIntent.setClass(DashboardActivity.this, ChannelActivity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            myIntent.setData(Uri.parse(Utils.LIVE_TV));
            startActivity(myIntent);
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_F7) {
            Intent myIntent = new Intent();
            myIntent.setClass(DashboardActivity.this, ChannelActivity.class);
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            myIntent.setData(Uri.parse(Utils.CATCHUP_TV));
            startActivity(myIntent);
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_F6) {
            Intent myIntent = new Intent();
            myIntent.setClass(DashboardActivity.this, AppsActivity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(myIntent);
            return true;
        }

        // pressing 0 ten times on hospitality devices opens the system settings
        if (keyCode == KeyEvent.KEYCODE_0 && Utils.isClient(Client.HOSPITALITY)) {
            mSettingsCounter++;
            if (mSettingsCounter == 10) {
                mSettingsCounter = 0;
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                startActivity(intent);
                return true;
            }
        } else {
            mSettingsCounter = 0;
        }

        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Disables Wifi sleep permanently
     */
    private void disableWIFISleep() {

        try {
            // Writing system settings needs the matching permission; any exception is printed and
            // the dashboard continues.
            Settings.System.putInt(getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, Settings.System.WIFI_SLEEP_POLICY_NEVER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMainView() {
        if (Utils.isBox()) {
            // Up to three attempts of about ten seconds each; the loop stops at the first check
            // that finds a connection. The third failed attempt opens the login screen from inside
            // showNetworkDialog.
            for (int i = 0; i < 3 && !isOnline(DashboardActivity.this); i++) {
                showNetworkDialog(i);
            }
        }

        // TIBO hides the logo except on smart TV; this runs after onCreate chose VISIBLE or GONE
        // by client, so it overrides that choice.
        if (Utils.isClient(Client.TIBO) && !Utils.isSmartTv()) {
            logo_view.setVisibility(View.INVISIBLE);
        }
        // Low-profile mode dims the system bars while the menu is shown.
        menu_background_image.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

        version_txt.setText(String.format(LocaleHelper.getLocale(), "%s%s", getString(R.string.version), Global.getPackageInfo().versionName));

        // The username is read once here. getDashboardMenu and the hotel texts later show this
        // value, and isAuthorized refreshes it.
        mUsername = PrefsHelper.getInstance().getUsername();

        if (Utils.isClient(Client.YESNET)) {
            initYesTvView();
        }

        // Hospitality requests the hotel info and weather right away; the menu itself still waits
        // for the settings answer.
        if (Utils.isClient(Client.HOSPITALITY)) {
            getHotelDashboardInfo();
            getWeatherData();
        }

        setupWebViewWidget();

        // A short marker of the device type; a device that is none of the three leaves the text
        // from the layout.
        if (Utils.isBox()) {
            deviceTypeName.setText(" -B-");
        } else if (Utils.isMobile()) {
            deviceTypeName.setText(" -M-");
        } else if (Utils.isSmartTv()) {
            deviceTypeName.setText(" -S-");
        }

        final ConstraintLayout l = findViewById(R.id.channels_layout);
        ViewTreeObserver vto = l.getViewTreeObserver();
        if (vto.isAlive()) {
            // The listener removes itself on its first call, so layoutWidth is written once per
            // layout inflation, after the layout has real sizes.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    l.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (Utils.isClient(Client.BRARADEX) || Utils.isClient(Client.TIBO) || Utils.isClient(Client.YESNET)){
                        layoutWidth = l.getHeight();
                    } else {
                        layoutWidth = l.getWidth();
                    }
                }
            });
        }

        // Registers the screen receiver and creates the locks; onDestroy undoes this.
        keepCpuWake();
    }

    private void displayCarousel(LocalImageAdapter cover_image_adapter) {

        // Copies the bitmaps cached by an earlier draw into the new adapter by index 0 to size-1.
        // A position missing from the map gives a null image for that index.
        synchronized (coverFlowBitmaps) {
            for (int i = 0; i < coverFlowBitmaps.size(); i++) {
                cover_image_adapter.putImage(i, coverFlowBitmaps.get(i));
            }
        }
        setupCoverFlow(cover_image_adapter);
    }

    private void setupCoverFlow(BaseAdapter cover_image_adapter) {

        // A null adapter leaves the cover flow without an adapter or listeners.
        if (cover_image_adapter == null) return;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Also refreshes Global.screenWidth, which the YESNET banner URL in setupWebViewWidget
        // reads.
        Global.screenWidth = displayMetrics.widthPixels;
        int width = Global.screenWidth;

        int cover_height = 100;

        // Mobile sizes come in width tiers. A 1920-pixel-wide phone falls in the 1400–1999 tier
        // and gets 890-pixel square covers with 75 spacing. Below 1400 only the spacing is set,
        // and image size keeps the CoverFlow's own values.
        if (Utils.isMobile()) {
            if (width >= 2000) {
                cover_height = 1000;
                cover_flow.setImageHeight(cover_height);
                cover_flow.setImageWidth(cover_height);
                cover_flow.setSpacing(100);
            } else if (width >= 1400 && width < 2000) {
                cover_height = 890;
                cover_flow.setImageHeight(cover_height);
                cover_flow.setImageWidth(cover_height);
                cover_flow.setSpacing(75);
            } else {
                cover_flow.setSpacing(50);
            }

            cover_flow.setMaxZoom(-80);
        } else {
            // On TV and box, the cover size is 70% of the menu item dimensions converted with
            // dip2px, and the zoom is deeper than on mobile.
            cover_flow.setImageHeight((Utils.dip2px(this, getResources().getDimension(R.dimen.main_menu_item_height)) * 0.7f));
            cover_flow.setImageWidth((Utils.dip2px(this, getResources().getDimension(R.dimen.main_menu_Item_width)) * 0.7f));
            cover_flow.setSpacing(Utils.dip2px(this, getResources().getDimension(R.dimen.main_menu_spacing)));
            cover_flow.setMaxZoom(-140);
        }

        // The adapter must be set before the selection is restored, and the listeners are attached
        // after both.
        cover_flow.setAdapter(cover_image_adapter);
        setCarouselFocusedItem();
        setupListeners(cover_flow);
    }

    private void setupListeners(final CoverFlow cover_flow) {

        // Left and right move one item with animation and are consumed, so CoverFlow's own key
        // handling does not run. Left from 0 computes -1 and stays at 0. Right with no selection
        // (-1) jumps to 1. With 5 items, right from 4 computes 5 and is clamped back to 4.
        cover_flow.setOnKeyListener((view, i, keyEvent) -> {
            switch (i) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    int pos = cover_flow.getSelectedItemPosition() - 1;
                    cover_flow.setSelection(pos >= 0 ? pos : 0, true);
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    pos = (cover_flow.getSelectedItemPosition() == -1) ? 1 : cover_flow.getSelectedItemPosition() + 1;

                    if (pos >= cover_flow.getCount()) pos = cover_flow.getCount() - 1;

                    cover_flow.setSelection(pos, true);
                    return true;
                default:
                    break;
            }

            return false;
        });

        cover_flow.setOnItemClickListener((adapterView, view, position, l) -> {
            // The clicked position is stored for setCarouselFocusedItem, and the orientation is
            // saved for the screen being opened.
            lastClickedItem = position;
            application.setPreviousOrientation(getResources().getConfiguration().orientation);

            // Dispatch parses menucode again in each branch, so a non-numeric code throws
            // NumberFormatException. Codes with no branch, or branches whose client or AppID
            // condition fails, do nothing.
            if (Integer.parseInt(menuList.get(position).menucode) == 1) { //livetv
                intentLiveTv();
            } else if (Integer.parseInt(menuList.get(position).menucode) == 22) {  // info channel
                Intent channel = new Intent();
                channel.setClass(DashboardActivity.this, ChannelActivity.class);
                channel.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                channel.setData(Uri.parse(Utils.INFO_CHANNEL));
                startActivity(channel);
            } else if (Integer.parseInt(menuList.get(position).menucode) == 21) { // archive
                Intent archive = new Intent();
                archive.setClass(DashboardActivity.this, ChannelActivity.class);
                archive.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                archive.setData(Uri.parse(Utils.CATCHUP_TV));
                startActivity(archive);
            } else if (Integer.parseInt(menuList.get(position).menucode) == 20) { //Account
                intentAccount();
            } else if (Integer.parseInt(menuList.get(position).menucode) == 2) {
                // Code 2 re-checks the login with the server when both credentials are stored;
                // otherwise it clears the label and opens the login screen.
                if (PrefsHelper.getInstance().isSet(BraradexCacheKey.USERNAME_ENCRYPTED) && PrefsHelper.getInstance().isSet(BraradexCacheKey.PASSWORD_ENCRYPTED)) {
                    isAuthorized();
                } else {
                    user_txt.setText("");
                    Intent myIntent = new Intent();
                    myIntent.setClass(getApplicationContext(), MainActivity.class);
                    startActivity(myIntent);
                }

            } else if (Integer.parseInt(menuList.get(position).menucode) == 3) {
                showLogOutDialog();
            } else if (Integer.parseInt(menuList.get(position).menucode) == 4) {
                intentApps();
            } else if (Integer.parseInt(menuList.get(position).menucode) == 10) {
                intentNetworkTest();
            } else if (Integer.parseInt(menuList.get(position).menucode) == 11) { //vod
                intentVod();
            } else if (Integer.parseInt(menuList.get(position).menucode) == 25) { //tv shows
                intentTvShows();
            } else if (Integer.parseInt(menuList.get(position).menucode) == 12) { //application
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                final PackageManager pm = getApplicationContext().getPackageManager();
                List<ResolveInfo> appList = pm.queryIntentActivities(intent, 0);
                // For code 12 the entry's url field is used as a package name. Nothing happens
                // when no launch intent exists for it.
                Intent i = getPackageManager().getLaunchIntentForPackage(menuList.get(position).url);
                if (null != i) {
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }

            } else if (Integer.parseInt(menuList.get(position).menucode) == 0 && !Utils.isClient(Client.NPLAY)) {
                try {
                    // The username is appended as a query parameter, and the external view is
                    // started only if some activity resolves the intent.
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(menuList.get(position).url + "?username=" + Utils.getUsername()));
                    if (webIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(webIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Integer.parseInt(menuList.get(position).menucode) == 0 && Utils.isClient(Client.NPLAY) || Integer.parseInt(menuList.get(position).menucode) == 8) {
                try {
                    Intent webIntent = new Intent();
                    webIntent.setClass(DashboardActivity.this, WebViewActivity.class);
                    webIntent.putExtra("WEB_URL", menuList.get(position).url);
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(webIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Integer.parseInt(menuList.get(position).menucode) == 14) {
                // Code 14 wraps the entry's URL in a MENU_VIDEO Card with no subtitles. The card
                // is passed to the player as JSON under the "movieJson" extra.
                final Card card = new Card();

                card.setType(Card.Type.MENU_VIDEO);
                card.setTitle(menuList.get(position).title);
                card.setMovieUrl(menuList.get(position).url);

                ArrayList<VodSubtitle> subtitles = new ArrayList<>();
                VodStream vodStream = new VodStream();
                vodStream.setUrl(menuList.get(position).url);
                card.setVodSubtitles(subtitles);
                card.setVodStream(vodStream);

                String json = new Gson().toJson(card);

                Intent intent = new Intent(this, ExoPlayerVodActivity.class);
                intent.putExtra("movieJson", json);
                startActivity(intent);
            } else if (Integer.parseInt(menuList.get(position).menucode) == 6 && (Utils.AppID.equals("1") || Utils.AppID.equals("4"))) { //language
                Intent myIntent = new Intent();
                myIntent.setClass(DashboardActivity.this, GuidedStepPersonalActivity.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                myIntent.putExtra(Utils.IS_MENU_LANGUAGE, true);
                startActivity(myIntent);
            } else if (Integer.parseInt(menuList.get(position).menucode) == 6) { //language
                Intent myIntent = new Intent(this, AccountMobileActivity.class);
                myIntent.putExtra(Utils.IS_MENU_LANGUAGE, true);
                startActivityForResult(myIntent, MENU_LANGUAGE_REQUEST);
            }
        });
    }

    /**
     * Runs on handlerThread. Glide's submit().get() blocks the calling thread until the icon
     * loads, with the loginout drawable used as placeholder and error image.
     */
    private void drawMenuElementnew(MenuObject menu_object, int position, LocalImageAdapter coverImageAdapter) {

        CustomMenuItem customMenuItem;
        Bitmap bitmap = null;

        try {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.loginout)
                    .error(R.drawable.loginout);
            bitmap = Glide.with(this).asBitmap().load(menu_object.icon).apply(options).submit().get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loginout);
        } finally {
            customMenuItem = new CustomMenuItem(this, menu_object, bitmap);
        }

        // If the bitmap is still null, the position gets no cached or displayed image.
        if (bitmap == null) return;

        // The whole menu item view, not just the icon, is rendered to a bitmap, cached by
        // position, and pushed to the adapter on the UI thread only during the first run. Later
        // runs pick it up from the cache in displayCarousel.
        Bitmap scaled_bitmap = loadBitmapFromView(customMenuItem);
        synchronized (coverFlowBitmaps) {
            coverFlowBitmaps.put(position, scaled_bitmap);
        }

        if (firstTimeActivityRunning) {
            runOnUiThread(() -> coverImageAdapter.putImage(position, scaled_bitmap));
        }
    }

    /**
     * Dispatch for the recycler-based menus. It handles a subset of the carousel's codes plus 23
     * (account) and 24 (assets), and stores the position the same way.
     */
    public void menuRecyclerListener(int position) {

        lastClickedItem = position;
        if (Integer.parseInt(menuList.get(position).menucode) == 1) { //livetv
            intentLiveTv();
        } else if (Integer.parseInt(menuList.get(position).menucode) == 4) {
            intentApps();
        } else if (Integer.parseInt(menuList.get(position).menucode) == 20) { //Account
            intentAccount();
        } else if (Integer.parseInt(menuList.get(position).menucode) == 3) {
            showLogOutDialog();
        } else if (Integer.parseInt(menuList.get(position).menucode) == 4) {
            intentApps();
        } else if (Integer.parseInt(menuList.get(position).menucode) == 10) {
            intentNetworkTest();
        } else if (Integer.parseInt(menuList.get(position).menucode) == 11) { //vod
            intentVod();
        } else if (Integer.parseInt(menuList.get(position).menucode) == 12) {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            final PackageManager pm = getApplicationContext().getPackageManager();
            List<ResolveInfo> appList = pm.queryIntentActivities(intent, 0);
            Intent i = getPackageManager().getLaunchIntentForPackage(menuList.get(position).url);
            if (null != i) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        } else if (Integer.parseInt(menuList.get(position).menucode) == 0 && !Utils.isClient(Client.NPLAY)) {
            try {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(menuList.get(position).url + "?username=" + Utils.getUsername()));
                if (webIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(webIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Integer.parseInt(menuList.get(position).menucode) == 0 && Utils.isClient(Client.NPLAY) || Integer.parseInt(menuList.get(position).menucode) == 8) {
            try {
                Intent webIntent = new Intent();
                webIntent.setClass(DashboardActivity.this, WebViewActivity.class);
                webIntent.putExtra("WEB_URL", menuList.get(position).url);
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(webIntent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Integer.parseInt(menuList.get(position).menucode) == 23) { //Account
            intentAccount();
        } else if (Integer.parseInt(menuList.get(position).menucode) == 24) { // assets
            intentAssets();
        }
    }

    /**
     * Uses its own ViewModelProvider lookup. Only the first random movie is shown: its backdrop
     * goes into menu_poster, and a click opens VodDetailsActivity with the card as a parcelable.
     */
    private void showAfricaGetMovie() {
        BraradexViewModel viewModel = new ViewModelProvider(this).get(BraradexViewModel.class);
        ImageView menuPosterIcon = findViewById(R.id.menu_poster);
        menuPosterIcon.setImageResource(R.drawable.poster_size);

        viewModel.getRandomMovieObservable().observe(this, vodInformation -> {
            if (!vodInformation.getVodItems().isEmpty()) {
                Card card = vodInformation.getVodItems().get(0); // take only the first item
                Glide.with(getApplicationContext()).load(card.getBackdropPath()).into(menuPosterIcon);

                menuPosterIcon.setOnClickListener(view -> {
                    final Intent infoIntent = new Intent();
                    infoIntent.setClass(getBaseContext(), VodDetailsActivity.class);
                    Bundle b = new Bundle();
                    b.putParcelable("vod_card", card);
                    infoIntent.putExtras(b);
                    startActivity(infoIntent);
                });
            }
        });
    }

    private void setMenuBackgroundImage(int orientation) {

        // The bundled default for the orientation serves as both placeholder and error image, so
        // an empty or failing URL still shows a background.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(Utils.getDefaultBackgroundImage(orientation))
                .error(Utils.getDefaultBackgroundImage(orientation));

        // Loading through the application object keeps the request independent of this activity's
        // lifecycle.
        Glide.with(BraradexApplication.get()).setDefaultRequestOptions(options).load(Utils.getBackgroundImageUrl(orientation)).into(menu_background_image);

        // GOTV hides the logo in onCreate, so its logo is not loaded.
        if (!Utils.isClient(Client.GOTV)) {
            refreshLogo();
        }
    }

    private void refreshLogo() {
        // LOGO_URL is written by storeSettings; until then the default value is used and the
        // bundled logo covers a failed load.
        final String logo_url = PrefsHelper.getInstance().getString(BraradexCacheKey.LOGO_URL, BraradexCacheKey.DEFAULT_URL_VALUE);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.logo_menu_mago)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.logo_menu_mago);

        Glide.with(DashboardActivity.this.getApplicationContext()).load(logo_url)
                .apply(options)
                .into(logo_view);
    }

    public boolean isOnline(Context context) {
        // Reports online if the active network is connected; otherwise it checks the Wi-Fi network
        // on its own.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return netInfo != null && netInfo.isConnected();
    }

    private void showNetworkDialog(int counter) {
        ProgressDialog progressdialog;
        // The dialog cannot be cancelled, so it stays until it is dismissed below.
        progressdialog = new ProgressDialog(DashboardActivity.this);
        progressdialog.setMessage(getString(R.string.waitingfornetwork));
        progressdialog.setIndeterminate(true);
        progressdialog.setCancelable(false);
        progressdialog.show();

        // Polls connectivity on the calling thread until a network is found or the whole elapsed
        // seconds reach 10, which is after 10000 ms.
        long t = System.currentTimeMillis();
        while (!isOnline(DashboardActivity.this) && (((System.currentTimeMillis() - t) / (1000)) < 10)) {
            //do nothing
        }

        if (progressdialog.isShowing()) {
            progressdialog.dismiss();
        }

        // Counter 0 and 1 show "1/3" and "2/3". Counter 2 shows "3/3" with the no-network text and
        // opens the login screen with CLEAR_TOP.
        if (!isOnline(DashboardActivity.this)) {
            if (counter < 2) {
                Toast toast = Toast.makeText(DashboardActivity.this, getString(R.string.networktry) + " " + (counter + 1) + "/3", Toast.LENGTH_LONG);
                toast.show();
            }

            if (counter == 2) {
                Toast toast = Toast.makeText(DashboardActivity.this, getString(R.string.networktry) + " " + (counter + 1) + "/3 " + getString(R.string.nonetwork), Toast.LENGTH_LONG);
                toast.show();
                Intent myIntent = new Intent();
                myIntent.setClass(DashboardActivity.this, MainActivity.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
            }
        }
    }

    private void getDashboardMenu() {

        // Expects getSettings to have created timings first, since the success branch calls
        // addSplit and dumpToLog on it.
        braradexViewModel.getDeviceMenuObservable().observe(DashboardActivity.this, singleEvent -> {
            if (singleEvent != null) {
                // A 200 with items replaces the stored MenuObject rows inside one transaction and
                // then renders the list for the client. A 200 with an empty list falls to the
                // later branches.
                if (singleEvent.isSuccessful() && singleEvent.status_code == 200 && !singleEvent.response_object.isEmpty()) {
                    timings.addSplit("work A");
                    Global.getDatabaseManager().deleteEntity(MenuObject.class.getSimpleName());
                    Global.getDatabaseManager().startTransaction();
                    for (int i = 0; i < singleEvent.response_object.size(); i++) {
                        Global.getDatabaseManager().insertRecord(singleEvent.response_object.get(i));
                    }
                    Global.getDatabaseManager().endTransaction();

                    // The menu list and its last index are set before rendering, because every
                    // render path reads both.
                    menuList = singleEvent.response_object;
                    menu_items_max_position = menuList.size() - 1;

                    if (Utils.isClient(Client.YESNET)) {
                        showYesTvMenu();
                    } else if (Utils.isClient(Client.HOSPITALITY)) {
                        setupHotelMenu();
                    } else {
                        showCarouselMenu();
                    }

                    user_txt.setText(String.format("%s%s", getString(R.string.user), mUsername));
                    timings.dumpToLog();

                } else if (singleEvent.status_code == Utils.RESPONSE_CODE_NOT_MODIFIED) {
                    if (menuList == null) {
                        menuList = singleEvent.response_object;
                        menu_items_max_position = menuList.size() - 1;

                        if (Utils.isClient(Client.YESNET)) {
                            showYesTvMenu();
                        } else if (Utils.isClient(Client.HOSPITALITY)) {
                            setupHotelMenu();
                        } else {
                            showCarouselMenu();
                        }
                    }
                } else {
                    Utils.ToastMessage(singleEvent.extra_data);

                    // The loading-time log is sent only on this failure branch.
                    long mRequestEndTime = System.currentTimeMillis();
                    SendAnalyticsLogs.logMainMenuLoadingTime(mRequestStartTimeMenu, mRequestEndTime - mRequestStartTimeMenu);
                }
            }
        });
    }

    private void getHotelDashboardInfo() {
        // A null answer leaves the hotel texts and the player as they are.
        braradexViewModel.getHotelDashboardObservable().observe(DashboardActivity.this, hotelDashboard -> {
            if (hotelDashboard != null) {
                ((TextView) findViewById(R.id.hotel_welcome_message)).setText(setHotelWelcomeMessage(hotelDashboard));
                ((TextView) findViewById(R.id.hotel_room_number)).setText(String.format("%s%s", getResources().getString(R.string.hotel_room_nr), mUsername));
                ((TextView) findViewById(R.id.hotel_wifi_password)).setText(String.format("%s%s", getString(R.string.hotel_wifi_pass_text), hotelDashboard.getmWifiPassword()));
                ((TextView) findViewById(R.id.hotel_contact_info)).setText(String.format("%s%s", hotelDashboard.getmContactInfo(), ": "));
                ((TextView) findViewById(R.id.hotel_phone_contact)).setText(hotelDashboard.getmContactPhone());

                // The hotel video plays in a fragment that receives the URL under the "videoUrl"
                // argument.
                HotelExoplayerFragment fragment = new HotelExoplayerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("videoUrl", hotelDashboard.getmVideoUrl());
                fragment.setArguments(bundle);

                getSupportFragmentManager().beginTransaction().add(R.id.hotel_player_content, fragment).commit();
            }
        });
    }

    /**
     * The sort always runs and replaces menuList. The grid is only built before any item has been
     * clicked, so returning from a clicked item keeps the existing grid.
     */
    private void setupHotelMenu() {
        sortHotelMenu();

        if (lastClickedItem == -1) {
            RecyclerView hotelMenuRecycler = (RecyclerView) findViewById(R.id.hotel_menu_recycler);
            // A span count equal to the item count puts every item in one row; an empty menu gives
            // span 0, which GridLayoutManager rejects with an exception.
            hotelMenuRecycler.setLayoutManager(new GridLayoutManager(this, menuList.size(), LinearLayoutManager.VERTICAL, false));
            HotelMenuAdapter hotelMenuAdapter = new HotelMenuAdapter(menuList);
            hotelMenuRecycler.setAdapter(hotelMenuAdapter);
            hotelMenuAdapter.notifyDataSetChanged();
            hotelMenuRecycler.requestFocus();
        }

    }

    private void getWeatherData() {
        braradexViewModel.getWeatherData().observe(DashboardActivity.this, weatherResponse -> {
            // A null or failed answer hides the whole weather block. A successful answer with no
            // entries leaves the views empty.
            if (weatherResponse != null && weatherResponse.isSuccessful()) {

                List<WeatherResponse> list = weatherResponse.response_object;

                ImageView weatherIcon = findViewById(R.id.weather_main_icon);
                TextView weatherTemp = findViewById(R.id.weather_main_temp);
                TextView weatherDesc = findViewById(R.id.weather_main_desc);
                TextView weatherCity = findViewById(R.id.weather_city);
                if (weatherResponse.response_object != null && !weatherResponse.response_object.isEmpty()) {
                    weatherDesc.setText(list.get(0).getWeather().getDescription());
                    // The first entry is the current weather, and its temperature is rounded, for
                    // example 21.6 shows as 22°C.
                    weatherTemp.setText(Math.round(list.get(0).getMain().getTemp()) + "°C");
                    weatherCity.setText(list.get(0).getCity());
                    // The icon is looked up as a drawable named "weather_" plus the icon code; 0
                    // means no such drawable, and the icon is left blank.
                    if (getResources().getIdentifier("weather_" + list.get(0).getWeather().getIcon(), "drawable", getPackageName()) != 0) {
                        Drawable res = getResources().getDrawable(getResources().getIdentifier("weather_" + list.get(0).getWeather().getIcon(), "drawable", getPackageName()));
                        Glide.with(this).load(res).into(weatherIcon);
                    }

                    // Entries 1 to 3 form the forecast row, since subList's end index is
                    // exclusive; with 5 entries, indices 1, 2 and 3 are shown. Four or more
                    // entries are needed.
                    if (weatherResponse.response_object.size() > 3) {
                        list = weatherResponse.response_object.subList(1, 4);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                        RecyclerView weatherRecycler = findViewById(R.id.weather_recycler);
                        weatherRecycler.setLayoutManager(linearLayoutManager);
                        WeatherAdapter weatherAdapter = new WeatherAdapter(list);
                        weatherRecycler.setAdapter(weatherAdapter);
                    }
                }

            } else {
                findViewById(R.id.hospitality_weather).setVisibility(View.GONE);
            }
        });
    }

    /**
     * YESNET fetches live channels, VOD categories and TV shows independently, and each one hides
     * its own row when it is empty.
     */
    private void initYesTvView() {
        findViewById(R.id.version_name_linear).setVisibility(View.GONE);
        getTvChannels();
        getVodMenu();
        getVodTvShows();
    }

    private void showCarouselMenu() {
        // A new adapter is built on every menu answer. After the first run it is filled from the
        // cached bitmaps at once, and the redraw below replaces them in the cache.
        LocalImageAdapter mImageAdapter = new LocalImageAdapter();

        if (!firstTimeActivityRunning) {
            displayCarousel(mImageAdapter);
        }

        // The posted loop keeps i equal to the item's index in menuList, so each bitmap lands at
        // the position the click handler later reads. getPermanentFile1 runs before each draw.
        new Handler(handlerThread.getLooper()).post(() -> {
            int i = 0;
            for (MenuObject menuObject : menuList) {

                MakeWebRequests.getPermanentFile1(menuObject.icon, true, this);
                drawMenuElementnew(menuObject, i, mImageAdapter);
                i++;
            }

            // Only the first run sets up the cover flow after drawing; later runs did so in
            // displayCarousel before the loop.
            if (firstTimeActivityRunning) {
                runOnUiThread(() -> setupCoverFlow(mImageAdapter));
            }
        });
    }

    private void showYesTvMenu() {
        Button dashboardAccountBtn = findViewById(R.id.dashboard_account_btn);
        Button dashboardLogoutBtn = findViewById(R.id.dashboard_logout_btn);
        // The account and logout buttons take their titles from the items with codes 20 and 3; if
        // several match, the last one wins.
        for (MenuObject item : menuList) {
            if (Integer.parseInt(item.menucode) == 20) {
                dashboardAccountBtn.setText(item.title);
            } else if (Integer.parseInt(item.menucode) == 3) {
                dashboardLogoutBtn.setText(item.title);
            }
        }
        dashboardAccountBtn.setOnClickListener(v -> intentAccount());
        dashboardLogoutBtn.setOnClickListener(v -> showLogOutDialog());
    }

    private void getSettings() {
        braradexViewModel.getSettingsObservable().observe(DashboardActivity.this, settingsObjectSingleEvent -> {
            // A null or unsuccessful answer is ignored; the menu is requested again only through a
            // successful answer.
            if (settingsObjectSingleEvent != null && settingsObjectSingleEvent.isSuccessful()) {
                if (!settingsObjectSingleEvent.response_object.isEmpty()) {
                    SettingsObject curr_settings = settingsObjectSingleEvent.response_object.get(0);
                    if (settingsObjectSingleEvent.status_code == 200) {

                        storeSettings(settingsObjectSingleEvent);
                        int days_left = curr_settings.daysleft;

                        // At 3 days or fewer a toast warns of the end: 0 shows the ended text, and
                        // 2 shows the ending text with 2 and the days word.
                        if (days_left <= 3) {
                            final String message = days_left == 0 ? String.format(Locale.ENGLISH, "%s", getString(R.string.subscription_has_ended)) : String.format(Locale.ENGLISH, "%s %d %s", getString(R.string.subscription_ending), days_left, getString(R.string.days));
                            runOnUiThread(() -> Toast.makeText(DashboardActivity.this, message, Toast.LENGTH_SHORT).show());
                        }

                        if (!Utils.isClient(Client.TUTVNOW)) {

                            // From 1 to 6 days the notice shows the remaining days; 0 or less
                            // shows the server's stored end message. At 7 or more, the text from
                            // the layout stays.
                            if (days_left > 0 && days_left < 7) {
                                subscription_expired_notification.setText(getString(R.string.subscription_expire) + " " + days_left + " " + getString(R.string.days));
                            } else if (days_left <= 0) {
                                subscription_expired_notification.setText(PrefsHelper.getInstance().getString(BraradexCacheKey.SUBSCRIPTION_ENDED_MESSAGE, "-"));
                            }

                            subscription_expired_notification.requestFocusFromTouch();
                        }

                        // The upgrade lookup runs only when the flag is stored and true.
                        if (PrefsHelper.getInstance().isSet(BraradexCacheKey.AVAILABLE_UPGRADE) && PrefsHelper.getInstance().getBoolean(BraradexCacheKey.AVAILABLE_UPGRADE, true))
                            MakeWebRequests.getUpgradeDetails(DashboardActivity.this);
                    } else if (settingsObjectSingleEvent.status_code == 703) {
                        Global.settingsEtagAtMenu = "0";
                        Global.mainMenuEtag = "0";
                        Intent myIntent = new Intent();
                        myIntent.setClass(DashboardActivity.this, MainActivity.class);
                        startActivity(myIntent);
                    }

                    // Reached for any successful answer with items, whatever its status. A fresh
                    // timing logger is created, the background and logo are reloaded with the new
                    // settings, and then the menu is requested.
                    timings = new TimingLogger("MainMenu", "methodA");

                    setMenuBackgroundImage(getOrientation());
                    getDashboardMenu();

                } else if (settingsObjectSingleEvent.status_code == 704) {
                    braradexViewModel.logoutUserObservable(DashboardActivity.this);
                } else {
                    Toast.makeText(DashboardActivity.this, settingsObjectSingleEvent.extra_data, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /** Keeps a status-200 settings answer: the time-zone fields in Global, the rest in the preferences. */
    public static void storeSettings(ServerResponseObject<SettingsObject> settingsObjectSingleEvent) {
        // Precondition: response_object holds at least one item; the callers check this before
        // calling.
        SettingsObject curr_settings = settingsObjectSingleEvent.response_object.get(0);
        //if other data is received
        Global.auto_timezone = curr_settings.auto_timezone;
        Global.time_zone = curr_settings.timezone;
        Global.server_timestamp = settingsObjectSingleEvent.timestamp;

        // The token timestamp is set from the server's clock; timeChangeReceiver later replaces it
        // with the local time when the clock or timezone changes.
        Global.setTokenTimestamp(settingsObjectSingleEvent.timestamp);

        PrefsHelper.getInstance().setValue(BraradexCacheKey.DAYSLEFT, curr_settings.daysleft);
        PrefsHelper.getInstance().setValue(BraradexCacheKey.PLAYER, curr_settings.player);
        PrefsHelper.getInstance().setValue(BraradexCacheKey.PIN, curr_settings.pin);
        PrefsHelper.getInstance().setValue(BraradexCacheKey.SHOWADULT, curr_settings.showadult);
        PrefsHelper.getInstance().setValue(BraradexCacheKey.MAIN_MENU_BACKGROUND_URL, curr_settings.background_url);
        // This key is a string literal, not a cache-key constant, so readers of the portrait
        // background must use the same literal.
        PrefsHelper.getInstance().setValue("main_menu_portrait_background_url", curr_settings.portrait_background_url);
        PrefsHelper.getInstance().setValue(BraradexCacheKey.ACTIVITY_TIMEOUT, curr_settings.activity_timeout);
        PrefsHelper.getInstance().setValue(BraradexCacheKey.CHANNEL_LOG_TIME, curr_settings.channel_log_time);
        PrefsHelper.getInstance().setValue(BraradexCacheKey.SUBSCRIPTION_ENDED_MESSAGE, curr_settings.days_left_message);
        PrefsHelper.getInstance().setValue(BraradexCacheKey.AVAILABLE_UPGRADE, curr_settings.available_upgrade);
        PrefsHelper.getInstance().setValue(BraradexCacheKey.LOGO_URL, curr_settings.logo_url);
        PrefsHelper.getInstance().setValue(BraradexCacheKey.VOD_BACKGROUND_URL, curr_settings.vod_background_url);
        PrefsHelper.getInstance().setValue(BraradexCacheKey.LOG_EVENT_INTERVAL, curr_settings.log_event_interval);
        PrefsHelper.getInstance().setValue(BraradexCacheKey.GET_ADS, curr_settings.get_ads);
        PrefsHelper.getInstance().setValue(BraradexCacheKey.VAST_AD_URL, curr_settings.vast_ad_url);
        PrefsHelper.getInstance().setValue(BraradexCacheKey.ONLINE_PAYMENT_URL, curr_settings.online_payment_url);
    }

    private void getTvChannels() {
        //live tv channels mvvm model and adapter version

        braradexViewModel.getLiveTvChannelsObservable().observe(this, singleEvent -> {
            if (singleEvent != null) {
                // Accepts a 200 answer or any answer served from cache. It then replaces the
                // stored channel categories in one transaction.
                if (singleEvent.isSuccessful() && (singleEvent.status_code == 200 || singleEvent.isFromCache())) {
                    Global.getDatabaseManager().deleteEntity(ChannelCategoryObject.class.getSimpleName());
                    Global.getDatabaseManager().startTransaction();
                    for (ChannelCategoryObject curr_category : singleEvent.response_object) {
                        Global.getDatabaseManager().insertRecord(curr_category);
                    }
                    Global.getDatabaseManager().endTransaction();

                    channel_category_list = singleEvent.response_object;
                    // The synthetic "all categories" row with id 0 is inserted into the database
                    // only; it is not added to the list shown in the dashboard row.
                    ChannelCategoryObject all_categories = new ChannelCategoryObject();
                    all_categories.name = getString(R.string.all_categories);
                    all_categories.id = 0;

                    Global.getDatabaseManager().insertRecord(all_categories);

                    if(!channel_category_list.isEmpty()){
                        final RecyclerView channelsRecycler = findViewById(R.id.dashboard_liveTv_recycler);
                        findViewById(R.id.dashboard_live_tv_textview).setVisibility(View.VISIBLE);
                        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dimen_2dp);
                        RecyclerView.ItemDecoration itemDecoration = new SpacesItemDecoration(spacingInPixels);
                        channelsRecycler.addItemDecoration(itemDecoration);
                        // Categories are laid out in two horizontal rows with 2dp spacing between
                        // items.
                        channelsRecycler.setLayoutManager(new GridLayoutManager(this,2,GridLayoutManager.HORIZONTAL,false));
                        DashboardLiveTvAdapter channelsAdapter = new DashboardLiveTvAdapter(channel_category_list, this);
                        channelsRecycler.setAdapter(channelsAdapter);
                    } else {
                        findViewById(R.id.live_tv_linear).setVisibility(View.GONE);
                    }

                } else {
                    Utils.ToastMessage(singleEvent.extra_data);
                }
            }
        });
    }


    private void getVodMenu() {
        braradexViewModel.getVodMenuObservable().observe(this, vodCategoryResponseSingleEvent -> {
            if(vodCategoryResponseSingleEvent != null){
                if(vodCategoryResponseSingleEvent.isSuccessful() && (vodCategoryResponseSingleEvent.status_code == 200 || vodCategoryResponseSingleEvent.isFromCache())){
                    // Only VOD categories marked available are shown; if none are, the VOD row is
                    // hidden.
                    List<VodItem> filteredVod = new ArrayList<>();
                    for (int i = 0; i < vodCategoryResponseSingleEvent.getResponse_object().size(); i++) {
                        if(vodCategoryResponseSingleEvent.getResponse_object().get(i).isAvailable()) {
                            filteredVod.add(vodCategoryResponseSingleEvent.getResponse_object().get(i));
                        }
                    }
                    if(!filteredVod.isEmpty()) {
                        findViewById(R.id.dashboard_vod_textview).setVisibility(View.VISIBLE);
                        RecyclerView vodRecycler = findViewById(R.id.dashboard_vod_recycler);
                        vodRecycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
                        DashboardVodCategoryAdapter vodAdapter = new DashboardVodCategoryAdapter(filteredVod);
                        vodRecycler.setAdapter(vodAdapter);
                    } else {
                        findViewById(R.id.vod_linear).setVisibility(View.GONE);
                    }
                }else {
                    Utils.ToastMessage(vodCategoryResponseSingleEvent.extra_data);
                }
            }
        });
    }

    private void getVodTvShows() {
        braradexViewModel.getVodTvShowsObservable().observe(this, singleEvent -> {
            // A show list is kept for getVodTvShowsSeasons, which adapters call with a position. A
            // missing or empty list hides the show, season and episode rows together.
            if (singleEvent != null && singleEvent.response_object != null && !singleEvent.response_object.getMoviesList().isEmpty()) {
                findViewById(R.id.dashboard_tv_show_textview).setVisibility(View.VISIBLE);
                tvShowList = singleEvent.response_object.getMoviesList();
                RecyclerView tvshowRecycler = findViewById(R.id.dashboard_tvshow_recycler);
                tvshowRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                DashboardTvShowAdapter tvshowAdapter = new DashboardTvShowAdapter(tvShowList);
                tvshowRecycler.setAdapter(tvshowAdapter);
            }else {
                findViewById(R.id.tvshow_linear).setVisibility(View.GONE);
                findViewById(R.id.season_linear).setVisibility(View.GONE);
                findViewById(R.id.episodes_linear).setVisibility(View.GONE);
            }
        });
    }

    /**
     * Precondition: tvShowList was filled by getVodTvShows and the position is within it. The
     * episodes of the first season are loaded right away.
     */
    public void getVodTvShowsSeasons(int tvShowPosition) {
        ArrayList<TvShowSeasons> seasonsList = tvShowList.get(tvShowPosition).getTvShowSeasons();
        if(!seasonsList.isEmpty()){
            findViewById(R.id.dashboard_season_textview).setVisibility(View.VISIBLE);
            RecyclerView seasonsRecycler = findViewById(R.id.dashboard_seasons_recycler);
            seasonsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            DashboardSeasonAdapter seasonsAdapter = new DashboardSeasonAdapter(seasonsList, tvShowList.get(tvShowPosition), this);
            seasonsRecycler.setAdapter(seasonsAdapter);
            int tvShowId = tvShowList.get(tvShowPosition).getId();
            int seasonNumberId = seasonsList.get(0).getSeasonNumber();
            getVodTvShowsEpisodes(tvShowId, seasonNumberId);
        } else {
            findViewById(R.id.season_linear).setVisibility(View.GONE);
        }

    }

    public void getVodTvShowsEpisodes(int tvShowId, int seasonNumberId) {
        // An empty episode list hides the episode row; a null answer does the same.
        braradexViewModel.getVodTvShowEpisodesObservable(tvShowId, seasonNumberId).observe(this, singleEvent -> {
            if (singleEvent != null && !singleEvent.response_object.getMoviesList().isEmpty()) {
                findViewById(R.id.dashboard_episodes_textview).setVisibility(View.VISIBLE);
                RecyclerView episodesRecyle = findViewById(R.id.dashboard_episodes_recycler);
                episodesRecyle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                DashboardEpisodeAdapter episodesAdapter = new DashboardEpisodeAdapter(singleEvent.response_object.getMoviesList(), this);
                episodesRecyle.setAdapter(episodesAdapter);
            } else {
                findViewById(R.id.episodes_linear).setVisibility(View.GONE);
            }
        });
    }

    private void getPallyconToken() {
        if (Utils.isClient(Client.BRARADEX)) {

            // The elapsed milliseconds are converted to whole hours by truncation, despite the
            // variable's name. For example, 22 h 59 min gives 22 and no refresh, while 23 h
            // triggers one; an empty stored token always does.
            long diff = System.currentTimeMillis() - Global.updatedTok; // time that passed between current time and last updated time
            long sec_diff = TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS);

                if (Global.pallyTok.isEmpty() || sec_diff > 22) {
                    braradexViewModel.getPallyTokenObservable();
                }
        }
    }

    private void isAuthorized() {

        braradexViewModel.isAuthorizedObservable().observe(this, loginResponseSingleEvent -> {
            if (loginResponseSingleEvent != null) {
                if (loginResponseSingleEvent.isSuccessful()) {
                    // Any status below 300 counts as logged in: the username label is refreshed
                    // and the encryption key is checked.
                    if (loginResponseSingleEvent.status_code < 300) {

                        if (forced_logout) {
                            SendAnalyticsLogs.logLogout("forced");
                        }

                        mUsername = PrefsHelper.getInstance().getUsername();
                        user_txt.setText(String.format("%s%s", getString(R.string.user), mUsername));

                        try {
                            // The stored key is decrypted with the local key and compared,
                            // ignoring case, with the server's key. It is re-encrypted and stored
                            // only when it differs or was missing, and any failure is only
                            // printed.
                            if (PrefsHelper.getInstance().isSet(BraradexCacheKey.ENCRYPTION_KEY)) {

                                String decryptedKey = Encryption.Decrypt(PrefsHelper.getInstance().getString(BraradexCacheKey.ENCRYPTION_KEY, ""), PrefsHelper.getInstance().getString(BraradexCacheKey.ENCRYPTED_LOCAL_ENCRYPTION_KEY, ""));
                                if (!decryptedKey.equalsIgnoreCase(loginResponseSingleEvent.response_object.get(0).encryption_key)) {
                                    PrefsHelper.getInstance().setValue(BraradexCacheKey.ENCRYPTION_KEY, Encryption.Encrypt(loginResponseSingleEvent.response_object.get(0).encryption_key, PrefsHelper.getInstance().getString(BraradexCacheKey.ENCRYPTED_LOCAL_ENCRYPTION_KEY, "")));
                                }
                            } else {
                                PrefsHelper.getInstance().setValue(BraradexCacheKey.ENCRYPTION_KEY, Encryption.Encrypt(loginResponseSingleEvent.response_object.get(0).encryption_key, PrefsHelper.getInstance().getString(BraradexCacheKey.ENCRYPTED_LOCAL_ENCRYPTION_KEY, "")));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (loginResponseSingleEvent.status_code > 300 && !loginResponseSingleEvent.extra_data.equalsIgnoreCase("")) {
                        if (PrefsHelper.getInstance().isSet(BraradexCacheKey.USERNAME_ENCRYPTED)) {
                            PrefsHelper.getInstance().deleteKey(BraradexCacheKey.USERNAME_ENCRYPTED);
                        }

                        if (PrefsHelper.getInstance().isSet(BraradexCacheKey.PASSWORD_ENCRYPTED)) {
                            PrefsHelper.getInstance().deleteKey(BraradexCacheKey.PASSWORD_ENCRYPTED);
                        }

                        //reset data version
                        PrefsHelper.getInstance().deleteKey(BraradexCacheKey.DATAVERSION);
                        Toast.makeText(DashboardActivity.this, loginResponseSingleEvent.status_code + " " + loginResponseSingleEvent.extra_data, Toast.LENGTH_LONG).show();

                        user_txt.setText("");

                        Intent myIntent = new Intent();
                        myIntent.setClass(DashboardActivity.this, MainActivity.class);

                        startActivity(myIntent);
                    }
                } else {
                    // An unsuccessful call asks whether to retry. Yes calls isAuthorized again
                    // with a new observer; No clears the label and opens the login screen.
                    AlertDialog.Builder builder = new AlertDialogFocusedButton(DashboardActivity.this);
                    builder.setMessage(getString(R.string.retry))
                            .setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> isAuthorized())
                            .setNegativeButton(getString(R.string.no), (dialogInterface, i) -> {
                                user_txt.setText("");

                                Intent myIntent = new Intent();
                                myIntent.setClass(DashboardActivity.this, MainActivity.class);
                                startActivity(myIntent);
                            }).setCancelable(false).show();
                }
            } else {
                Utils.ToastMessage(getString(R.string.problem_occurred));
            }
        });

    }

    private void setupWebViewWidget() {

        // Only COTT and YUVTV on non-mobile devices, and YESNET, get the widget; every other case
        // returns before any WebView is touched.
        if (Utils.isClient(Client.COTT) || Utils.isClient(Client.YUVTV)) {
            if (Utils.isMobile()) {
                return;
            }
            mainWebView = findViewById(R.id.webViewWidget);
        } else if (Utils.isClient(Client.YESNET)) {
            mainWebView = findViewById(R.id.main_webView_yesnet);
        } else {
            return;
        }

        mainWebView.setVisibility(View.VISIBLE);
        mainWebView.getSettings().setJavaScriptEnabled(true);
        mainWebView.getSettings().setBuiltInZoomControls(true);
        mainWebView.getSettings().setDisplayZoomControls(false);
        mainWebView.setBackgroundColor(Color.TRANSPARENT);

        if (Utils.isClient(Client.YESNET)) {
            mainWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            // The banner URL needs the WebView's measured height, so loading waits for the first
            // pre-draw. The listener removes itself so it runs once, and returning false skips
            // that one frame.
            mainWebView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {


                    final int webViewHeight = mainWebView.getMeasuredHeight();

                    // Math.random() is below 1, so the id is a number from 1000 to 9999.
                    int id = (int)(Math.random() * 9000) + 1000;

                    mainWebView.getViewTreeObserver().removeOnPreDrawListener(this);
                    String adTypeMobileOrTv = "T";
                    if(Utils.isMobile()){
                        adTypeMobileOrTv = "M";
                    }
                    String url = "https://banners.example/mobileBannerAds/?adtype="+adTypeMobileOrTv+"&widh="+Global.screenWidth+"&height="+Global.screenHeight+"&webViewHeight="+webViewHeight+"&id="+id;
                    mainWebView.loadUrl(url);

                    // The touch listener consumes every touch, so the banner cannot be scrolled or
                    // clicked.
                    mainWebView.setOnTouchListener((v, event) -> true);

                    return false;
                }
            });
        } else {
            mainWebView.loadUrl(Server.AppHost + "/api/htmlContentApp/1", NetworkUtils.get().getWebViewHeader());
        }

        mainWebView.setWebViewClient(new MagoWebViewClient());

        //HANDLE REFRESH OF WEBVIEW
        Handler handler = new Handler();
        // The handler is built on the main thread's looper, and the single delayed post reloads
        // the widget once, 7200000 ms (2 hours) after setup.
        handler.postDelayed(() -> mainWebView.reload(), 7200000); //2h
    }

    private void setupWebViewWidgetWelcomeMsg() {
        // Only COTT shows the welcome message, and not when AppID is "2".
        if (!Utils.isClient(Client.COTT) || Utils.AppID.equals("2")) {
            return;
        }

        braradexViewModel.getWelcomeMsg().observe(this, welcomeMessageResponse -> {
            if (welcomeMessageResponse != null) {
                webViewContent = findViewById(R.id.webViewWidgetWelcomeMsg);
                webViewContent.setVisibility(View.VISIBLE);

                webViewContent.getSettings().setJavaScriptEnabled(true);
                webViewContent.setBackgroundColor(Color.TRANSPARENT);
                webViewContent.getSettings().setBuiltInZoomControls(true);
                // Only the first welcome message is shown, loaded as HTML.
                webViewContent.loadDataWithBaseURL("", welcomeMessageResponse.getWelcomeMessages().get(0).getWelcomeMessage(), "text/html", "UTF-8", "");

                webViewContent.setWebViewClient(new MagoWebViewClient());
            }
        });
    }

    private void showLogOutDialog() {
        AlertDialog.Builder builder = new AlertDialogFocusedButton(this);
        builder.setMessage(getString(R.string.areyousure))
                .setPositiveButton(getString(R.string.yes), (dialog, id1) -> {
                    braradexViewModel.logoutUserObservable(this);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
                        fragmentManager.popBackStack();
                    }
                }).setNegativeButton(getString(R.string.no), (dialog, id) -> alertDialog.dismiss()).setCancelable(false);
        // TIBO on non-mobile devices also gets a refresh button.
        if (Utils.isClient(Client.TIBO) && !Utils.isMobile()) {
            builder.setNeutralButton(getString(R.string.refresh), (dialogInterface, i) -> Utils.refresh());
        }
        // The dialog is kept in alertDialog so onPause and onStop can dismiss it. Focus moves to
        // Yes after show(), because buttons exist only once the dialog is shown.
        alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).requestFocus();
    }

    private void intentAccount() {
        // Mobile devices get the mobile account screen; all others get the guided-step settings.
        if (Utils.isMobile()) {
            Intent myIntent = new Intent();
            myIntent.setClass(DashboardActivity.this, AccountMobileActivity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(myIntent);
        } else {
            Intent myIntent = new Intent();
            myIntent.setClass(DashboardActivity.this, GuidedStepPersonalActivity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(myIntent);
        }
    }

    private void intentLiveTv() {
        Intent myIntent = new Intent();
        myIntent.setClass(DashboardActivity.this, ChannelActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.setData(Uri.parse(Utils.LIVE_TV));
        startActivity(myIntent);
    }

    private void intentNetworkTest() {
        Intent myIntent2 = new Intent();
        myIntent2.setClass(this, NetworkTestMerlin.class);
        myIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(myIntent2);
    }

    private void intentVod() {
        final Intent myIntentVod = new Intent();
        // CLEAR_TOP plus NEW_TASK brings an existing VOD screen to the front without stacking
        // another.
        if (Utils.isMobile()) {
            myIntentVod.setClass(DashboardActivity.this, MainVodActivityMobile.class);
        } else {
            myIntentVod.setClass(DashboardActivity.this, MainVodActivity.class);
        }
        myIntentVod.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(myIntentVod);
    }

    private void intentTvShows() {
        // The same VOD screen is opened with the "tvShow" flag and no intent flags.
        Intent intent = new Intent(DashboardActivity.this, MainVodActivity.class);
        intent.putExtra("tvShow", true);
        startActivity(intent);
    }

    private void intentAssets() {
        Intent myIntent3 = new Intent();
        myIntent3.setClass(DashboardActivity.this, MainVodActivity.class);
        // The "assets_type" extra selects assets mode in the VOD screen.
        myIntent3.putExtra("assets_type", true);
        myIntent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(myIntent3);
    }

    public void keepCpuWake() {
        // The screen receiver is registered before the lock exists; its null checks cover a
        // broadcast that arrives in between.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(wakeLockReceiver, filter);

        try {
            PowerManager mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The partial wake lock is only created here. It is first acquired by the next
            // screen-on broadcast, and onDestroy releases it.
            mWakeLook = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            mWakeLook.setReferenceCounted(false);

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // The high-performance Wi-Fi lock is acquired right away and held until onDestroy;
            // failures are only printed.
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "StreamTV WIFI");
            wifiLock.setReferenceCounted(false);
            wifiLock.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onStart; onStop unregisters the same receiver.
     */
    public void initDateChangeListeners() {
        IntentFilter dateChangeFilter = new IntentFilter();
        dateChangeFilter.addAction(Intent.ACTION_TIME_TICK);
        dateChangeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        dateChangeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        registerReceiver(timeChangeReceiver, dateChangeFilter);
    }

    public Bitmap loadBitmapFromView(CustomMenuItem v) {
        // With UNSPECIFIED, the 500 size is ignored, so the view measures to its own preferred
        // size. It is then laid out at the origin and drawn into an ARGB_8888 bitmap of that size.
        // A zero measured width or height makes createBitmap throw.
        v.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        v.draw(c);
        return bitmap;
    }

    private int getOrientation() {
        // Reads the live configuration, which onConfigurationChanged also updates.
        return this.getResources().getConfiguration().orientation;
    }

    private void setCarouselFocusedItem() {
        // The last index is included, so a click on the last entry restores that entry. Before
        // the menu loads, max position is 0 and lastClickedItem
        // is -1, which selects 0. Example: 5 items give max 4; lastClickedItem 3 and 4 are
        // restored.
        if (lastClickedItem <= menu_items_max_position && lastClickedItem >= 0) {
            cover_flow.setSelection(lastClickedItem);
        } else {
            cover_flow.setSelection(0);
        }
    }

    private String setHotelWelcomeMessage(final HotelDashboard hotelDashboard) {
        // The welcome text falls back to the default name when no message is sent, and to "," when
        // no customer name is sent; a present message is followed by a space.
        return getString(R.string.hospitality_username,
                (hotelDashboard.getmWelcomeMessage() != null ? hotelDashboard.getmWelcomeMessage() + " " : getString(R.string.hotel_default_welcome_name)),
                (hotelDashboard.getmCustomerName() != null ? hotelDashboard.getmCustomerName() : ","));
    }

    private void intentApps() {
        Intent myIntent = new Intent();
        myIntent.setClass(DashboardActivity.this, AppsActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(myIntent);
    }

    /**
     * sort hotel menu items: home first, then the other items in their order, then reservation and app center last
     */
    private void sortHotelMenu() {
        MenuObject confirmReservation = null, appCenter = null;
        ArrayList<MenuObject> tmpMenuList = new ArrayList<>();
        for (MenuObject object : menuList) {
            if (Integer.parseInt(object.menucode) == 1) { //home
                // Each home item is inserted at index 0, so with several the last one ends up
                // first. For example, codes [5, 1, 23, 4, 7] become [1, 5, 7, 23, 4].
                tmpMenuList.add(0, object);
            } else if (Integer.parseInt(object.menucode) == 23) { //reserve
                confirmReservation = object;
            } else if (Integer.parseInt(object.menucode) == 4) { // app center
                appCenter = object;
            } else {
                tmpMenuList.add(object);
            }
        }

        // set "reserve" & app center as the last 2 items
        if (confirmReservation != null) {
            tmpMenuList.add(confirmReservation);
        }
        if (appCenter != null) {
            tmpMenuList.add(appCenter);
        }

        // menuList is replaced by the sorted copy, so click positions from the hotel adapter index
        // this order.
        menuList = tmpMenuList;
    }

    private void quitThreads() {
        // Null before the first onStart; quitSafely lets messages already due finish.
        if (handlerThread != null)
            handlerThread.quitSafely();

    }

    private void startThreads() {
        // A new thread is created on every onStart, since quitSafely in onStop ends the previous
        // one for good.
        handlerThread = new HandlerThread("BackGround_Glide_Thread");
        handlerThread.start();
    }
}
