/*
 * The constructor attaches the activity's shared BackgroundManager to its window and shows the
 * default colour. loadImage stores the newest URL and restarts a single delayed Runnable on the
 * main looper. When the Runnable fires, it loads that URL with Glide and sets it as the
 * background, or falls back to the default colour if the load fails. cancelBackgroundChange drops
 * a change that is still waiting.
 */
package com.braradex.braradex.webtv.vod.bigscreen.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.leanback.app.BackgroundManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.braradex.braradex.webtv.R;

/**
 * Sets the leanback window background of an activity from an image URL, loaded with Glide. A
 * change waits a short moment so that moving quickly across cards loads only the last one.
 */
public class GlideBackgroundManager {

    /**
     * Milliseconds. For example, three loadImage calls within 300 ms lead to a single load, of the
     * third URL.
     */
    private static final int BACKGROUND_UPDATE_DELAY = 300;

    private final Activity mActivity;
    private final BackgroundManager mBackgroundManager;
    /**
     * Main looper, so the Runnable and the BackgroundManager calls run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Read when the Runnable fires, not when it is posted, which is why only the latest URL is
     * loaded.
     */
    private String mBackgroundUrl;

    /**
     * One shared instance, so that removeCallbacks can find and cancel the pending post.
     */
    private final Runnable mUpdateBackground = new Runnable() {
        @Override
        public void run() {
            // Glide refuses to start a load for a destroyed activity, and a finishing one is about
            // to be destroyed.
            if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                return;
            }
            Glide.with(mActivity)
                    .load(mBackgroundUrl)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).centerCrop())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mBackgroundManager.setDrawable(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed load shows the default colour instead of leaving the
                            // previous image.
                            mBackgroundManager.setColor(ContextCompat.getColor(mActivity, R.color.default_background));
                        }
                    });
        }
    };

    public GlideBackgroundManager(Activity activity) {
        mActivity = activity;
        mBackgroundManager = BackgroundManager.getInstance(activity);
        // getInstance returns the activity's shared manager, and attaching one that is already
        // attached is an error, so it is attached only once.
        if (!mBackgroundManager.isAttached()) {
            mBackgroundManager.attach(activity.getWindow());
        }
        mBackgroundManager.setColor(ContextCompat.getColor(activity, R.color.default_background));
    }

    /**
     * Shows the image at url after the delay; a null or empty url keeps the current background.
     */
    public void loadImage(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        mBackgroundUrl = url;
        // Removing before posting restarts the delay on every call; only a quiet 300 ms lets the
        // load run.
        mHandler.removeCallbacks(mUpdateBackground);
        mHandler.postDelayed(mUpdateBackground, BACKGROUND_UPDATE_DELAY);
    }

    /**
     * Call when leaving the screen so that a pending change does not fire. A Glide load already
     * under way is not stopped.
     */
    public void cancelBackgroundChange() {
        mHandler.removeCallbacks(mUpdateBackground);
    }
}
