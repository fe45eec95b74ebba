package com.braradex.braradex.webtv.network.mvvm.models;

/**
 * Navigation of the login screens, implemented by MainActivity: each call shows the named
 * fragment.
 */
public interface LoginListener {

    void onLoginSelected();

    void onSignUpSelected();

    void onHelpSelected();

    void onAllAppsSelected();

    void onNetworkTestSelected();
}
