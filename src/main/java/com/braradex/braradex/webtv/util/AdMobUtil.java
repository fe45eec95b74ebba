package com.braradex.braradex.webtv.util;

import android.content.Context;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.global.Global;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The interstitial ad of a screen. There is one only when the account's settings allow ads
 * (get_ads = 1) and the build names an interstitial ad unit; it is loaded at once and shown on
 * every Global.interstitialFrequency-th counted action (BraradexCacheKey.ADMOB_ACTIONS).
 */
public class AdMobUtil {

    private static final int ALLOW_ADS = 1;

    private InterstitialAd mInterstitialAd;

    public AdMobUtil(Context context) {
        String adUnitId = context == null ? "" : context.getString(R.string.admob_interstitial_id);
        boolean adsAllowed = PrefsHelper.getInstance().getInt(BraradexCacheKey.GET_ADS, 0) == ALLOW_ADS;
        if (adsAllowed && !adUnitId.isEmpty()) {
            try {
                mInterstitialAd = new InterstitialAd(context);
                mInterstitialAd.setAdUnitId(adUnitId);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
                mInterstitialAd = null;
            }
        }
    }

    /** null when this screen has no ad. */
    public InterstitialAd getmInterstitialAd() {
        return mInterstitialAd;
    }

    public void showAd() {
        if (mInterstitialAd == null || !mInterstitialAd.isLoaded()) {
            return;
        }
        int actions = PrefsHelper.getInstance().getInt(BraradexCacheKey.ADMOB_ACTIONS, 0);
        if (Global.interstitialFrequency > 0 && actions % Global.interstitialFrequency == 0) {
            mInterstitialAd.show();
        }
    }
}
