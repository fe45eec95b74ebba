package com.framework.utilityframe.webhelper;

/**
 * The framework's HTTP helper; the app only creates one (Global.http_request) and sends its
 * requests through Retrofit, Volley and Fast Android Networking.
 */
public class HttpRequest {
    public HttpRequest() {
    }
}
