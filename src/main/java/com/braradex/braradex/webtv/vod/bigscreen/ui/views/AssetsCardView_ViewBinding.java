/*
 * Fills an AssetsCardView's four view fields by looking each one up by ID, and clears them again
 * on unbind. Every lookup is required, so a missing ID or a view of another type throws, and the
 * quoted field name goes into that error.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class AssetsCardView_ViewBinding implements Unbinder {
    private AssetsCardView target;

    public AssetsCardView_ViewBinding(AssetsCardView target) {
        // The card is itself a View, so it serves as the root that its own children are searched
        // from.
        this(target, target);
    }

    public AssetsCardView_ViewBinding(AssetsCardView target, View source) {
        this.target = target;

        target.mPosterIV = Utils.findRequiredViewAsType(source, R.id.poster_iv, "field 'mPosterIV'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
        target.asset_price = Utils.findRequiredViewAsType(source, R.id.asset_price, "field 'asset_price'", TextView.class);
        target.movieInfoLayout = Utils.findRequiredViewAsType(source, R.id.movie_info_layout, "field 'movieInfoLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AssetsCardView target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPosterIV = null;
        target.mTitle = null;
        target.asset_price = null;
        target.movieInfoLayout = null;
    }
}
