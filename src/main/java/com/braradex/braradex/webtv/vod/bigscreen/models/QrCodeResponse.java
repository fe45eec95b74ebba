package com.braradex.braradex.webtv.vod.bigscreen.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of POST apiv2/qrcode: the usual envelope whose response_object lists the google id and
 * the code issued for it.
 */
public class QrCodeResponse {

    @SerializedName("status_code")
    public int status_code;

    @SerializedName("extra_data")
    public String extra_data;

    @SerializedName("response_object")
    public List<QrCode> response_object;

    public static class QrCode {
        @SerializedName("googleid")
        public String googleid;

        @SerializedName("code")
        public String code;
    }
}
