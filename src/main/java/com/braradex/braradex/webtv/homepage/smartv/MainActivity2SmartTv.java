/*
 * Builds the full-screen TV home screen, fills its menu area with MainMenuLayersFragment2 once the
 * device menu is loaded, and maps remote keys to other screens by client. YESNET gets a separate
 * layout with a logo and a WebView. The WebView's URL waits for the view's measured height, and
 * its client cancels on SSL errors. Other clients get the menu layout, which TIBO and MDU1 resize
 * and give a clock. From onResume to onPause on a smart TV or box, the activity holds the
 * "main_menu" topic subscription and a local receiver that shows pushed notifications. As the
 * fragment's selection listener, it ignores the description it is given.
 */
package com.braradex.braradex.webtv.homepage.smartv;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braradex.braradex.webtv.CustomActivity;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.deviceApps.AppsActivity;
import com.braradex.braradex.webtv.firebase.PushNotificationLayout;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity;
import com.braradex.braradex.webtv.linkvue.MainMenuLayers;
import com.braradex.braradex.webtv.linkvue.MainMenuLayersFragment2;
import com.braradex.braradex.webtv.network.mvvm.models.Client;
import com.braradex.braradex.webtv.players.ChannelActivity;
import com.braradex.braradex.webtv.util.BraradexCacheKey;
import com.braradex.braradex.webtv.util.PrefsHelper;
import com.braradex.braradex.webtv.util.TopicSubscriber;
import com.braradex.braradex.webtv.util.Utils;

public class MainActivity2SmartTv  extends CustomActivity implements MainMenuLayersFragment2.OnSecondLevelItemSelected {
    private TextView usernameAndVersion;

    public static boolean force_remote=false;
    public static boolean force_local=false;


    @SuppressLint({"SourceLockedOrientationActivity", "DefaultLocale"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for the whole window before either layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ButterKnife.bind(this);

        // Only one layout is inflated. The username_version lookup below runs for both, but that
        // view is touched only for TIBO.
        if (Utils.isClient(Client.YESNET)) {
            setContentView(R.layout.activity_tv_yesnet);
            initViewYesNet();
        } else {

            // The layout is inflated before loadDeviceMenu, so the page_list_fragment container
            // exists when the callback commits the fragment into it.
            setContentView((R.layout.main2_tv_activity));
            // The menus: the device menu's cards, once it is fetched and stored.
            MainMenuLayers.loadDeviceMenu(this, () -> getSupportFragmentManager().beginTransaction()
                    .replace(R.id.page_list_fragment, new MainMenuLayersFragment2()).commit());

            // The container's size is set here right away; the fragment committed later fills
            // whatever size the container has.
            if (Utils.isClient(Client.TIBO) || Utils.isClient(Client.MDU1)) {
                /*RESIZE MENUS PROPORTIONAL TO THE TEMPLATE HEIGHT*/
                View v = findViewById(R.id.page_list_fragment);
                // The cast needs the container to sit directly in a ConstraintLayout. A width and
                // height of 0 mean match-constraint, and startToStart 0 is ConstraintLayout's
                // PARENT_ID. The float cast matters: a menu_tv_percent of 25 gives 0.25 of the
                // parent's height, where integer division would give 0.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) v.getLayoutParams();
                params.width = 0;
                params.height = 0;
                params.topMargin = 0;
                params.startToStart = 0;
                params.matchConstraintPercentHeight = ((float) (getResources().getInteger(R.integer.menu_tv_percent)) / 100);
                v.setLayoutParams(params);

                findViewById(R.id.textClock).setVisibility(View.VISIBLE);
            }
        }

        usernameAndVersion= findViewById(R.id.username_version);

        /*Only TIBO shows the user name and version.*/
        if(Utils.isClient(Client.TIBO)){
            usernameAndVersion.setTextColor(Color.parseColor("#ffffff"));
            usernameAndVersion.setVisibility(View.VISIBLE);
            String BorS="";
            if(Utils.isBox()){
                BorS+=" -B-";
            }else{
                BorS+=" -S-";
            }
            // The version label and versionName are joined with no space. User "u1" on version
            // "2.1" on a non-box device gives the user label, " u1  ", the version label, then
            // "2.1 -S-".
            usernameAndVersion.setText(getString(R.string.user)+" "+PrefsHelper.getInstance().getUsername()+"  "+getString(R.string.version)+ Global.package_info.versionName +BorS);
        }

        if (Utils.isClient(Client.MDU1)) {
            setMdu1Logo();
        }

    }

    /** This home shows no description of the focused menu card. */
    @Override
    public void onSecondLevelItemSelected(String desc) {
    }

    /**
     * Each local broadcast clears the push layout and rebuilds it from the intent's extras, so
     * only the newest notification is visible. It is registered only while the activity is resumed
     * on a smart TV or box.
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
            // These calls are matched by onPause under the identical device test, so the
            // subscription and the receiver registration don't pile up across resumes.
            TopicSubscriber.getInstance().subscribeTo("main_menu");
            LocalBroadcastManager.getInstance(this).registerReceiver(fcmBroadcastReceiver, new IntentFilter("BROADCAST_FCM_NOTIFICATION"));
        }

       // The flag is reset before launching, so the jump to live TV fires once per time the flag
       // is set and not again when this screen resumes.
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
        // The bundled icon covers both the loading period and a failed load of the stored logo
        // URL.
        Glide.with(getApplicationContext()).load(client_logo_url).apply(requestOptions).into(client_logo);

        final WebView webView = findViewById(R.id.webview_yesnet);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);

        /*ENABLE BUILT-IN ZOOM*/
        webView.getSettings().setBuiltInZoomControls(true);

        // The transparent background shows the layout behind until the page paints. With no cache,
        // each load fetches the page again.
        webView.setBackgroundColor(0x00000000);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        final WebView web = webView;

        // The page URL includes the WebView's measured height, which exists only after layout, so
        // loading is deferred to the first pre-draw callback.
        webView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                int viewHeight = web.getMeasuredHeight();
                // Math.random() is below 1, so the id ranges from 100000 to 999998 once truncated.
                // For example, 0.25 gives 224999.75 + 100000, which casts to 324999.
                int random = (int) ((Math.random() * (999999 - 100000)) + 100000);
                // Unregistering first keeps this a one-time load; without it every frame would
                // reload the page.
                web.getViewTreeObserver().removeOnPreDrawListener(this);

                String url = "https://banners.example/mobileBannerAds/?adtype=" + (Utils.isMobile() ? "M" : "T") + "&widh=" + Global.screenWidth + "&height=" + Global.screenHeight + "&webViewHeight=" + viewHeight + "&id=" + random;
                web.loadUrl(url);

                // Returning false cancels the current drawing pass.
                return false;
            }

        });

        // The error and HTTP-error overrides only call the base class; only the SSL override adds
        // behaviour.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // The request is cancelled, so a page with a certificate error is not loaded.
                handler.cancel();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // For NPLAY only F9 and the calculator key are taken. Any other key, HOME included,
        // reaches super.onKeyDown.
        if (Utils.isClient(Client.NPLAY)) {
            if (keyCode == KeyEvent.KEYCODE_F9) {
                Intent i = new Intent();
                i.setClass(this, AppsActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                return true;
            }else if(keyCode==KeyEvent.KEYCODE_CALCULATOR){
                try{
                    // A missing or unlaunchable package throws here; the catch shows a toast, and
                    // the key is still reported as handled.
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.google.android.youtube.tv"));
                } catch (Exception e) {
                    Toast.makeText(this,getString(R.string.apperror),Toast.LENGTH_LONG).show();
                }
                return true;
            }

        }else {

            // On TIBO boxes, BACK is consumed, so it can't close the home screen.
            if(Utils.isClient(Client.TIBO) && Utils.isBox()){
                    if(keyCode==KeyEvent.KEYCODE_BACK){
                        /*DO NOT FINISH OR ANY OTHER ACTION */
                        return true;
                    }

            }

            // For every client but NPLAY, HOME is swallowed with no action.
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
                // On a new Intent, setFlags has the same result as the addFlags used by the other
                // branches.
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

            // When no URL is stored, "-" is loaded, which fails into the error drawable. Skipping
            // the disk and memory caches makes a changed logo appear on the next load.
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
            // This catches only exceptions from setting up the request; a failed download is
            // covered by the error drawable.
            logo.setImageResource(R.drawable.logo_menu_mago);
        }

        // The logo is made visible whichever image it ends up holding.
        logo.setVisibility(View.VISIBLE);

    }

}
