package com.braradex.braradex.webtv.deviceApps;

import android.graphics.drawable.Drawable;

/**
 * One launchable app of the device: its icon, its label and the package that launches it.
 */
public class AppInfo {
    private final Drawable icon;
    private final String label;
    private final String packageName;

    public AppInfo(Drawable icon, String label, String packageName) {
        this.icon = icon;
        this.label = label;
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }
}
