/*
 * Connects SettingsView's setting field to the TextView with id setting_name, searching the view
 * itself when no other source is given. unbind nulls the field and the target, and throws if it
 * has already run.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv.settings_presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braradex.braradex.webtv.R;

public class SettingsView_ViewBinding implements Unbinder {
    private SettingsView target;

    public SettingsView_ViewBinding(SettingsView target) {
        this(target, target);
    }

    public SettingsView_ViewBinding(SettingsView target, View source) {
        this.target = target;

        target.setting = Utils.findRequiredViewAsType(source, R.id.setting_name, "field 'setting'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.setting = null;
    }
}
