package com.braradex.braradex.webtv.login;

/**
 * Outcome of a login made without the user: AutoLogin reports exactly one of these.
 */
public interface AutoLoginListener {

    void onSuccessfulLogin();

    void onFailedLogin(String errorMessage);
}
