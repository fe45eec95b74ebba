/*
 * Opens the url from the intent in a WebView with JavaScript and DOM storage on, and hides the
 * progress bar when a page finishes. The saved locale is applied in attachBaseContext before any
 * resource is read. The back key steps through the page history before leaving.
 */
package com.braradex.braradex.webtv.webview;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.util.LocaleHelper;
import com.braradex.braradex.webtv.util.NetworkUtils;

/**
 * Shows the page of the extra "WEB_URL" (menu entries with a web address) in a full-screen
 * WebView, sending the app's identification headers. Back goes back in the page history first.
 */
public class WebViewActivity extends FragmentActivity {

    public static final String EXTRA_WEB_URL = "WEB_URL";

    private WebView webView;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.web_view);
        final ProgressBar progressBar = findViewById(R.id.web_view_progress);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The subclass keeps MagoWebViewClient's visibility handling through super and also hides
        // the progress bar on every finish, failed loads included.
        webView.setWebViewClient(new MagoWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });

        String url = getIntent().getStringExtra(EXTRA_WEB_URL);
        // The client is set before this check; a null or empty url closes the activity without
        // loading anything.
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        // The headers go with this first request only; links that MagoWebViewClient follows are
        // loaded without them.
        webView.loadUrl(url, NetworkUtils.get().getWebViewHeader());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns to the previous page when there is one; otherwise the default handling closes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
