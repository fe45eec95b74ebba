package com.braradex.braradex.webtv.network.mvvm.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope of the VOD detail calls (random movie, TV show, episode and asset details): the cards
 * are in response_object. successful is set by BraradexRepository from the HTTP result; an error
 * keeps its message in extra_data.
 */
public class VodInformation {

    public int status_code;
    public String extra_data;

    @SerializedName("response_object")
    private List<Card> vodItems = new ArrayList<>();

    private transient boolean successful;

    public VodInformation setSuccessful(boolean successful) {
        this.successful = successful;
        return this;
    }

    public VodInformation setErrorMessage(String errorMessage) {
        this.extra_data = errorMessage;
        return this;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public List<Card> getVodItems() {
        return vodItems;
    }
}
