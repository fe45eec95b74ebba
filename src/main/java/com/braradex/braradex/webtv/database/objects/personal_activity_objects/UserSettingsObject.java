package com.braradex.braradex.webtv.database.objects.personal_activity_objects;

import com.google.gson.JsonObject;

/**
 * Settings of the account (apiv2/customer_app/settings, apiv2/account/settings). notifications
 * maps each notification name to 0 or 1.
 */
public class UserSettingsObject {

    public String username;
    public String pin;
    public boolean showadult;
    public String player;
    public int timezone;
    public boolean auto_timezone;
    public int daysleft;
    public JsonObject notifications;
}
