package com.braradex.braradex.webtv.util;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Reads the server's error envelope ({status_code, error_description, extra_data, ...}) out of an
 * unsuccessful Retrofit response. The error body can be read only once, so the parsed body of the
 * last response asked about is kept for the second call on the same response.
 */
public class ErrorUtils {

    private static Response<?> lastResponse;
    private static JSONObject lastBody;

    private static synchronized JSONObject errorBody(Response<?> response) {
        if (response != lastResponse) {
            lastResponse = response;
            lastBody = null;
            try {
                if (response.errorBody() != null) {
                    lastBody = new JSONObject(response.errorBody().string());
                }
            } catch (Exception e) {
                lastBody = null;
            }
        }
        return lastBody;
    }

    /** The server's extra_data (or error_description), else the HTTP status message. */
    public static String ErrorMessage(Response<?> response) {
        JSONObject body = errorBody(response);
        if (body != null) {
            String message = body.optString("extra_data", "");
            if (message.isEmpty()) {
                message = body.optString("error_description", "");
            }
            if (!message.isEmpty()) {
                return message;
            }
        }
        String httpMessage = response.message();
        return httpMessage == null || httpMessage.isEmpty() ? "Error " + response.code() : httpMessage;
    }

    /** The status_code of the error envelope, else the HTTP status code. */
    public static int ErrorStatusCode(Response<?> response) {
        JSONObject body = errorBody(response);
        if (body != null && body.has("status_code")) {
            return body.optInt("status_code", response.code());
        }
        return response.code();
    }
}
