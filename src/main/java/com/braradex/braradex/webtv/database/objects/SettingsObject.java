package com.braradex.braradex.webtv.database.objects;

/**
 * Account and device settings of apiv2/settings/settings, stored by DashboardActivity into the
 * preferences. timezone is the offset in hours chosen by the user when auto_timezone is off;
 * daysleft is the number of days left in the subscription.
 */
public class SettingsObject {

    public boolean auto_timezone;
    public int timezone;
    public int daysleft;
    public String player;
    public String pin;
    public boolean showadult;
    public String background_url;
    public String portrait_background_url;
    public int activity_timeout;
    public int channel_log_time;
    public String days_left_message;
    public boolean available_upgrade;
    public String logo_url;
    public String vod_background_url;
    public int log_event_interval;
    public int get_ads;
    public String vast_ad_url;
    public String online_payment_url;
    public int company_id;
    public String username;
}
