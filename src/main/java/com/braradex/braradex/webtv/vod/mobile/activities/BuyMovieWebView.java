/*
 * Opens a payment page in a WebView with JavaScript turned on. The URL and a movie id come from
 * the launching Intent, and the request headers come from NetworkUtils. When Back is pressed, the
 * activity returns RESULT_OK to its caller and finishes.
 */
package com.braradex.braradex.webtv.vod.mobile.activities;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.util.NetworkUtils;
import com.braradex.braradex.webtv.util.Utils;

public class BuyMovieWebView extends AppCompatActivity {

    private int movieId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_buy_movie_web_view);

        WebView myWebView = (WebView) findViewById(R.id.webview);

        // With no "payment_url" extra, the WebView is asked to load this empty string.
        String payment_url="";

        if (getIntent().hasExtra("payment_url")) {
            payment_url =  getIntent().getStringExtra("payment_url");
        }

        if(getIntent().hasExtra("movie_id")) {
            // The movie id is only stored in the field. It is not added to the URL or to the
            // result.
            movieId = getIntent().getIntExtra("movie_id",0);
        }

        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // This loadUrl overload adds the shared header map to this first request.
        myWebView.loadUrl(payment_url, NetworkUtils.get().getWebViewHeader());
    }

    @Override
    public void onBackPressed()
    {
        // It returns RESULT_OK on every path and without calling super. Only when AppID is "2"
        // does the result carry an Intent that names VodDetailsActivity.
        if(Utils.AppID.equals("2")) {
            Intent intent = new Intent(this, VodDetailsActivity.class);
            setResult(RESULT_OK,intent);
        }
        else {
            setResult(RESULT_OK);
        }
        finish();
    }

}
