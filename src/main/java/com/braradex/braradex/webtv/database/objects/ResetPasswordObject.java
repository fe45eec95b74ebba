package com.braradex.braradex.webtv.database.objects;

/**
 * Answer of apiv2/password/forgot: the account the reset mail went to.
 */
public class ResetPasswordObject {

    public String username;
    public String email;
}
