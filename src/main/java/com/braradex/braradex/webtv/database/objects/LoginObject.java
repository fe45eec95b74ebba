package com.braradex.braradex.webtv.database.objects;

/**
 * Answer of the credentials login calls (apiv2/credentials/login, login_device_mac, company_list,
 * network/gcm). encryption_key is the per-login key the app stores encrypted and then uses to
 * encrypt its auth string.
 */
public class LoginObject {

    public String encryption_key;
    public int company_id;
    public String company_name;
    public String username;
}
