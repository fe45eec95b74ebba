/*
 * Connects TrendingView's progressBar, imageView and title fields to the views with ids
 * trending_progress_bar, trending_image and trending_title, and releases them again in unbind.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.trending_presenters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class TrendingView_ViewBinding implements Unbinder {
    private TrendingView target;

    public TrendingView_ViewBinding(TrendingView target) {
        // With no separate source, the card view itself is searched for the ids.
        this(target, target);
    }

    public TrendingView_ViewBinding(TrendingView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or its view has another type.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.trending_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.trending_image, "field 'imageView'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.trending_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        TrendingView target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.imageView = null;
        target.title = null;
    }
}
