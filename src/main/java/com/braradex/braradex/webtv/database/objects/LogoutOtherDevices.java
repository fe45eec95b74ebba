package com.braradex.braradex.webtv.database.objects;

/**
 * Answer of apiv2/credentials/logout_user: the other devices are logged out and a new
 * encryption key is issued for this one.
 */
public class LogoutOtherDevices {

    public String username;
    public boolean other_devices_logged_out;
    public String encryption_key;
}
