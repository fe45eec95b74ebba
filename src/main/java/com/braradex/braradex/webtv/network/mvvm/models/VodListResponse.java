package com.braradex.braradex.webtv.network.mvvm.models;

/**
 * Envelope of the paged VOD lists: like ServerResponseObject, but response_object is a single
 * object holding the page. successful is set by BraradexRepository from the HTTP result; an error
 * object carries its message in extra_data.
 */
public class VodListResponse {

    public int status_code;
    public String extra_data;
    public VodListObject response_object;

    private transient boolean successful;

    public VodListResponse() {
    }

    public VodListResponse(String errorMessage) {
        this.extra_data = errorMessage;
    }

    public VodListResponse setSuccessful(boolean successful) {
        this.successful = successful;
        return this;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public VodListObject getResponse_object() {
        return response_object;
    }
}
