/*
 * Gson wrapper whose list maps response_object; each element reads its text from the
 * welcome_message key.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of apiv2/welcomeMessage: the messages are in response_object, each an HTML text.
 */
public class WelcomeMessageResponse {

    /**
     * Starts empty, so an answer without response_object yields no messages instead of null.
     */
    @SerializedName("response_object")
    private List<WelcomeMessage> welcomeMessages = new ArrayList<>();

    public List<WelcomeMessage> getWelcomeMessages() {
        return welcomeMessages;
    }

    public static class WelcomeMessage {
        @SerializedName("welcome_message")
        private String welcomeMessage;

        public String getWelcomeMessage() {
            return welcomeMessage;
        }
    }
}
