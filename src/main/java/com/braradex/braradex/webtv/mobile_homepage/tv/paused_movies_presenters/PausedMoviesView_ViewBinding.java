/*
 * Connects PausedMoviesView's four view fields to the views with matching ids, and disconnects
 * them again. The constructors look up each id under the source view. unbind nulls the fields and
 * forgets the target, so the views can be released.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.paused_movies_presenters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class PausedMoviesView_ViewBinding implements Unbinder {
    private PausedMoviesView target;

    public PausedMoviesView_ViewBinding(PausedMoviesView target) {
        // The card view is its own root, so it is also the view searched for the ids.
        this(target, target);
    }

    public PausedMoviesView_ViewBinding(PausedMoviesView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or its view has another type, so every
        // one of the four ids must be in the layout.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.paused_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.paused_program_image, "field 'imageView'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.paused_title, "field 'title'", TextView.class);
        target.pausedImage = Utils.findRequiredViewAsType(source, R.id.paused_image, "field 'pausedImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        PausedMoviesView target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.imageView = null;
        target.title = null;
        target.pausedImage = null;
    }
}
