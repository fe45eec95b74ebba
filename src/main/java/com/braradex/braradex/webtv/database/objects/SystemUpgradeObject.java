package com.braradex.braradex.webtv.database.objects;

/**
 * Answer of apiv2/settings/upgrade: location is the URL of the new APK.
 */
public class SystemUpgradeObject {

    public String location;
    public String version;
    public String description;
}
