package com.braradex.braradex.webtv.network.mvvm.models;

/**
 * Answer of a stream's token_url: extra_data holds the query ("?token=...") to append to the
 * stream url.
 */
public class VodStreamResponse {

    public int status_code;
    public String extra_data;

    public String getExtraData() {
        return extra_data;
    }
}
