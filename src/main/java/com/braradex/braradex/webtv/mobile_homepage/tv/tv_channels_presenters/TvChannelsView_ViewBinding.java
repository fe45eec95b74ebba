/*
 * Connects TvChannelsView.tvIcon to its layout: the constructor finds R.id.tv_channel_icon in the
 * source view and fails if it is missing or is not an ImageView, and unbind clears the field
 * again.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.tv_channels_presenters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class TvChannelsView_ViewBinding implements Unbinder {
    private TvChannelsView target;

    public TvChannelsView_ViewBinding(TvChannelsView target) {
        this(target, target);
    }

    public TvChannelsView_ViewBinding(TvChannelsView target, View source) {
        this.target = target;

        target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_channel_icon, "field 'tvIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        TvChannelsView target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIcon = null;
    }
}
