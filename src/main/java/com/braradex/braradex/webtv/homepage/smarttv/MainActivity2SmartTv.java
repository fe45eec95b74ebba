/*
 * Builds the full-screen TV home screen and maps remote keys to other screens, with the behaviour
 * chosen by the client that Utils.isClient reports. YESNET gets its own layout with a logo and a
 * WebView whose URL waits for the view's measured height. Other clients get the menu layout, which
 * TIBO and MDU1 resize to a share of the screen height and give a clock. While resumed on a smart
 * TV or box, the activity holds the "main_menu" topic subscription and a local receiver that shows
 * pushed notifications, and onPause releases both under the same device test.
 */
package com.braradex.braradex.webtv.homepage.smarttv;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.activities.CustomActivity;
import com.braradex.braradex.webtv.deviceApps.AppsActivity;
import com.braradex.braradex.webtv.firebase.PushNotificationLayout;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.players.ChannelActivity;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.TopicSubscriber;
import com.braradex.braradex.webtv.util.Utils;
import com.braradex.braradex.webtv.webview.MagoWebViewClient;

public class MainActivity2SmartTv extends CustomActivity {

    private TextView usernameAndVersion;

    public static boolean force_remote = false;
    public static boolean force_local = false;

    @SuppressLint({"SourceLockedOrientationActivity", "SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for the whole window, so whichever layout is inflated below fills
        // the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ButterKnife.bind(this);

        // Only one of the two layouts is inflated. The username_version lookup further down runs
        // for both, but that view is only used for TIBO.
        if (Utils.isClient(Client.YESNET)) {
            setContentView(R.layout.activity_tv_yesnet);
            initViewYesNet();
        } else {

            setContentView(R.layout.main2_tv_activity);

            if (Utils.isClient(Client.TIBO) || Utils.isClient(Client.MDU1)) {
                /*RESIZE MENUS PROPORTIONAL TO THE TEMPLATE HEIGHT*/
                View v = findViewById(R.id.page_list_fragment);
                // The cast needs the menu container to be a direct child of a ConstraintLayout. A
                // width and height of 0 mean match-constraint, and startToStart 0 is
                // ConstraintLayout's PARENT_ID. The float cast keeps the division from truncating:
                // a menu_tv_percent of 40 gives 0.4 of the parent's height, where integer division
                // would give 0.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) v.getLayoutParams();
                params.width = 0;
                params.height = 0;
                params.topMargin = 0;
                params.startToStart = 0;
                params.matchConstraintPercentHeight = ((float) (getResources().getInteger(R.integer.menu_tv_percent)) / 100);
                v.setLayoutParams(params);

                // The clock is shown only for these two clients.
                findViewById(R.id.textClock).setVisibility(View.VISIBLE);

            }
        }

        usernameAndVersion = (TextView) findViewById(R.id.username_version);

        /*Only TIBO shows the user name and version.*/
        if (Utils.isClient(Client.TIBO)) {
            usernameAndVersion.setTextColor(Color.parseColor("#ffffff"));
            usernameAndVersion.setVisibility(View.VISIBLE);
            String BorS = "";
            if (Utils.isBox()) {
                BorS += " -B-";
            } else {
                BorS += " -S-";
            }
            // The label has no space between the version label and versionName. A user "u1" on
            // version "3.0" running on a box gives the user label, " u1  ", the version label,
            // then "3.0 -B-".
            usernameAndVersion.setText(getString(R.string.user) + " " + PrefsHelper.getInstance().getUsername() + "  " + getString(R.string.version) + Global.package_info.versionName + BorS);
        }

        if (Utils.isClient(Client.MDU1)) {
            setMdu1Logo();
        }

    }

    /**
     * Takes notification extras from LocalBroadcastManager. Each broadcast clears the push layout
     * and rebuilds it from the new extras, so only the latest notification is shown. It is
     * registered only from onResume to onPause.
     */
    private BroadcastReceiver fcmBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushNotificationLayout layout = findViewById(R.id.dashboard_push_notification_layout);
            layout.setVisibility(View.VISIBLE);
            layout.removeAllViews();
            layout.initView(Utils.getContext(), intent.getExtras());
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        if (Utils.isSmartTv() || Utils.isBox()) {
            // The subscription and the receiver are paired with the calls in onPause under the
            // same device test, so each pause undoes what the resume set up.
            TopicSubscriber.getInstance().subscribeTo("main_menu");
            LocalBroadcastManager.getInstance(this).registerReceiver(fcmBroadcastReceiver, new IntentFilter("BROADCAST_FCM_NOTIFICATION"));
        }

        // The static flag is cleared before the channel screen starts, so the jump to live TV
        // happens once per time the flag is set, not on every later resume.
        if (DashboardActivity.fromGcminfoactivity == true) {
            DashboardActivity.fromGcminfoactivity = false;
            Intent intentLive = new Intent();
            intentLive.setClass(this, ChannelActivity.class);
            intentLive.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentLive.setData(Uri.parse(Utils.LIVE_TV));
            startActivity(intentLive);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Utils.isSmartTv() || Utils.isBox()) {
            TopicSubscriber.getInstance().unsubscribeFrom("main_menu");
            LocalBroadcastManager.getInstance(this).unregisterReceiver(fcmBroadcastReceiver);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViewYesNet() {

        ImageView client_logo = findViewById(R.id.logo_yesnet);
        String client_logo_url = PrefsHelper.getInstance().getString(BraradexCacheKey.LOGO_URL, BraradexCacheKey.DEFAULT_URL_VALUE);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.braradex_logo_icon).error(R.drawable.braradex_logo_icon);
        // Glide shows the bundled icon while loading and again if the stored URL fails to load.
        Glide.with(getApplicationContext()).load(client_logo_url).apply(requestOptions).into(client_logo);

        final WebView webView = findViewById(R.id.webview_yesnet);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);

        /*ENABLE BUILT-IN ZOOM*/
        webView.getSettings().setBuiltInZoomControls(true);

        // A transparent background lets the layout behind show until the page paints. With caching
        // off, every load fetches the page again.
        webView.setBackgroundColor(0x00000000);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        final WebView web = webView;

        // The URL needs the WebView's measured height, which is known only after layout, so the
        // load waits for the first pre-draw pass.
        webView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override

            public boolean onPreDraw() {
                int viewHeight = web.getMeasuredHeight();
                // Math.random() is in [0, 1), so the id runs from 100000 to 999998 after
                // truncation. For example, 0.5 gives 449999.5 + 100000, which casts to 549999.
                int random = (int) ((Math.random() * (999999 - 100000)) + 100000);
                // The listener is removed at once, so the page is requested only on this first
                // pass and not on every frame.
                web.getViewTreeObserver().removeOnPreDrawListener(this);

                String url = "https://banners.example/mobileBannerAds/?adtype=" + (Utils.isMobile() ? "M" : "T") + "&widh=" + Global.screenWidth + "&height=" + Global.screenHeight + "&webViewHeight=" + viewHeight + "&id=" + random;
                web.loadUrl(url);

                // Returning false cancels this drawing pass.
                return false;

            }

        });

        // This runs in onCreate, before any pre-draw pass, so the first load already goes through
        // this client.
        webView.setWebViewClient(new MagoWebViewClient());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // For NPLAY only F9 and the calculator key are handled. Every other key, including HOME
        // and the F-keys handled for other clients, goes to the default handling.
        if (Utils.isClient(Client.NPLAY)) {
            if (keyCode == KeyEvent.KEYCODE_F9) {
                Intent i = new Intent();
                i.setClass(this, AppsActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_CALCULATOR) {
                try {
                    // If the package has no launch intent or can't be started, the exception is
                    // caught and a toast is shown. The key counts as handled either way.
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.google.android.youtube.tv"));
                } catch (Exception e) {
                    Toast.makeText(this, getString(R.string.apperror), Toast.LENGTH_LONG).show();
                }
                return true;
            }
        } else {

            if (Utils.isClient(Client.TIBO)) {
                if (Utils.isBox()) {
                    // TIBO boxes consume BACK, so this screen can't be left with it.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        /*DO NOT FINISH OR ANY OTHER ACTION */
                        return true;
                    }
                }
            }

            // HOME is consumed without action for every client except NPLAY.
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_F10) {
                Intent i = new Intent();
                i.setClass(this, ChannelActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setData(Uri.parse(Utils.LIVE_TV));
                startActivity(i);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_F7) {
                Intent i = new Intent();
                i.setClass(this, ChannelActivity.class);
                // On a fresh Intent, setFlags gives the same result as the addFlags calls in the
                // other branches.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setData(Uri.parse(Utils.CATCHUP_TV));
                startActivity(i);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_F6) {
                Intent i = new Intent();
                i.setClass(this, AppsActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void setMdu1Logo(){
        final ImageView logo = findViewById(R.id.logo_main_menu2);
        try {

            // With no stored URL, Glide is given "-", which fails and shows the error drawable.
            // Both caches are off, so a changed logo URL shows on the next load.
            String urlLogo = PrefsHelper.getInstance().getString(BraradexCacheKey.LOGO_URL, "-");

            RequestOptions options = new RequestOptions()
                    .error(R.drawable.logo_menu_mago)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);

            Glide.with(this)
                    .load(urlLogo)
                    .apply(options)
                    .into(logo);

        } catch (Exception e) {
            // Only exceptions thrown while starting the request reach this fallback; a failed load
            // is covered by the error drawable.
            logo.setImageResource(R.drawable.logo_menu_mago);
        }

        // The logo is shown in every case, holding the loaded image, the error drawable or the
        // fallback.
        logo.setVisibility(View.VISIBLE);

    }

}
