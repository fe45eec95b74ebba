/*
 * Extends the Leanback HeaderItem with an icon URL string and a PIN-protection flag. The
 * constructors chain into one another: the two-argument id form passes ICON_NONE, and the
 * four-argument form calls the three-argument one before it sets the flag.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

import androidx.leanback.widget.HeaderItem;

public class IconHeaderItem extends HeaderItem {
    /**
     * The null marker for "no icon", so getIconUrl returns null for any header built without an
     * icon.
     */
    public static final String ICON_NONE = null;

    private static final String TAG = "IconHeaderItem";

    private String iconUrl = ICON_NONE;
    private boolean pinProtected = false;

    public IconHeaderItem(long id, String name, String iconResId) {
        super(id, name);
        this.iconUrl = iconResId;
    }

    /**
     * This constructor uses only the name, so the header keeps the superclass's default id, no
     * icon and no PIN protection.
     */
    public IconHeaderItem(String name) {
        super(name);
    }

    public IconHeaderItem(long id, String name, String iconResId, boolean pinProtected) {
        this(id, name, iconResId);
        this.pinProtected = pinProtected;
    }

    public IconHeaderItem(long id, String name) {
        this(id, name, ICON_NONE);
    }

    public String getIconUrl() {
        return iconUrl;
    }

     /**
      * Replaces the value that getIconUrl returns.
      */
     public void setIconResId(String iconResId) {
        this.iconUrl = iconResId;
    }

    public boolean isPinProtected() {
        return pinProtected;
    }

    public void setPinProtected(boolean pinProtected) {
        this.pinProtected = pinProtected;
    }
}
