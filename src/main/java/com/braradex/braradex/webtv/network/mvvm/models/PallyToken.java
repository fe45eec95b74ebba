package com.braradex.braradex.webtv.network.mvvm.models;

/**
 * DRM licence token of apiv2/pallycon/TokenIssue.
 */
public class PallyToken {

    private String token;

    public String getToken() {
        return token;
    }
}
