package com.braradex.braradex.webtv.account.mobile;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Turns one server object of the account pages into "Label: value" lines, read by the object's
 * JSON keys so each page lists the fields as the server sent them.
 */
final class AccountInfoText {

    private AccountInfoText() {
    }

    static String describe(Object item, String[] keys, String[] labels) {
        StringBuilder text = new StringBuilder();
        if (item == null) {
            return "";
        }
        JsonObject json = new Gson().toJsonTree(item).getAsJsonObject();
        for (int i = 0; i < keys.length; i++) {
            JsonElement value = json.get(keys[i]);
            if (value == null || value.isJsonNull()) {
                continue;
            }
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(labels[i]).append(": ").append(value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return text.toString();
    }
}
