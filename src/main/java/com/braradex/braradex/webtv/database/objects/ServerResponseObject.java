package com.braradex.braradex.webtv.database.objects;

import java.util.ArrayList;

/**
 * Envelope of the app server's answers: {status_code, error_code, error_description, extra_data,
 * timestamp, response_object:[T]}. The successful and from-cache flags are not part of the JSON:
 * BraradexRepository sets them from the HTTP result (2xx with a body, or a 304 revalidation of the
 * cached copy). An error object carries its message in extra_data and an empty response_object.
 */
public class ServerResponseObject<T> {

    public int status_code;
    public int error_code;
    public String error_description;
    public String extra_data;
    public long timestamp;
    public ArrayList<T> response_object = new ArrayList<>();

    private transient boolean successful;
    private transient boolean fromCache;

    public ServerResponseObject() {
    }

    /**
     * A failed request: message is shown to the user, successful stays false.
     */
    public ServerResponseObject(String message) {
        this.extra_data = message;
    }

    public ServerResponseObject(String message, int statusCode) {
        this.extra_data = message;
        this.status_code = statusCode;
    }

    public ServerResponseObject<T> setSuccessful(boolean successful) {
        this.successful = successful;
        return this;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setIsFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public ArrayList<T> getResponse_object() {
        return response_object;
    }
}
