/*
 * Plain holder for the logout answer: the user and whether the logout succeeded.
 */
package com.braradex.braradex.webtv.database.objects;

/**
 * Answer of apiv2/credentials/logout.
 */
public class LogoutOject {

    public String username;
    public boolean logged_out;
}
