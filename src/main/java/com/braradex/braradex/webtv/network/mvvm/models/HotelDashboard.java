/*
 * Holds the welcome-page strings that Gson maps from snake_case JSON keys onto m-prefixed private
 * fields, which are read back through getters; the class has no setters.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

import com.google.gson.annotations.SerializedName;

/**
 * The hotel's welcome page for the guest's room (response_object of apiv3/homepage/{company}).
 */
public class HotelDashboard {

    /**
     * The SerializedName value is the JSON key, not the field name; any key missing from the
     * answer leaves its field null.
     */
    @SerializedName("welcome_message")
    private String mWelcomeMessage;

    @SerializedName("customer_name")
    private String mCustomerName;

    @SerializedName("wifi_password")
    private String mWifiPassword;

    @SerializedName("contact_info")
    private String mContactInfo;

    @SerializedName("contact_phone")
    private String mContactPhone;

    @SerializedName("video_url")
    private String mVideoUrl;

    /**
     * The getter keeps the field's m prefix in its name.
     */
    public String getmWelcomeMessage() {
        return mWelcomeMessage;
    }

    public String getmCustomerName() {
        return mCustomerName;
    }

    public String getmWifiPassword() {
        return mWifiPassword;
    }

    public String getmContactInfo() {
        return mContactInfo;
    }

    public String getmContactPhone() {
        return mContactPhone;
    }

    public String getmVideoUrl() {
        return mVideoUrl;
    }
}
