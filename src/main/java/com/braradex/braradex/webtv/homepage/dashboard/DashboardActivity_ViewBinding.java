/*
 * Binds two views of DashboardActivity to its fields by id and clears them in unbind; the
 * one-argument constructor searches the activity's window decor view. findRequiredViewAsType fails
 * when a view is missing or has another type, and unbind can be called only once.
 */
package com.braradex.braradex.webtv.homepage.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class DashboardActivity_ViewBinding implements Unbinder {

    private DashboardActivity target;

    public DashboardActivity_ViewBinding(DashboardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
        this.target = target;

        target.menu_background_image = Utils.findRequiredViewAsType(source, R.id.menu_background_image, "field 'menu_background_image'", ImageView.class);
        target.deviceTypeName = Utils.findRequiredViewAsType(source, R.id.application_model, "field 'deviceTypeName'", TextView.class);
    }

    @Override
    public void unbind() {
        DashboardActivity target = this.target;
        // A second unbind throws here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menu_background_image = null;
        target.deviceTypeName = null;
    }
}
