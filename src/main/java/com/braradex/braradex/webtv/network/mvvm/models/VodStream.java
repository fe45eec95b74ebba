/*
 * Stream address of a playable item, built by Gson and parcelled as url, token flag and token_url
 * in that order. setUrl lets a caller replace url, for example with the token query appended,
 * before the stream is handed on.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The stream of a movie or an episode (vod_stream). A stream with a token needs the token
 * asked from token_url appended to url before it plays.
 */
public class VodStream implements Parcelable {

    @SerializedName("url")
    private String url;

    /**
     * A flag, not the token itself: true means url alone is not enough, and a token must first be
     * asked from tokenUrl.
     */
    @SerializedName("token")
    private boolean token;

    @SerializedName("token_url")
    private String tokenUrl;

    public VodStream() {
    }

    protected VodStream(Parcel in) {
        url = in.readString();
        token = in.readByte() != 0;
        tokenUrl = in.readString();
    }

    public static final Creator<VodStream> CREATOR = new Creator<VodStream>() {
        @Override
        public VodStream createFromParcel(Parcel in) {
            return new VodStream(in);
        }

        @Override
        public VodStream[] newArray(int size) {
            return new VodStream[size];
        }
    };

    public String getUrl() {
        return url;
    }

    /**
     * The only setter. A parcelled instance is rebuilt as a separate object, so a changed url
     * reaches another component only if it is parcelled after the change.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getTokenUrl() {
        return tokenUrl;
    }

    public boolean hasToken() {
        return token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeByte((byte) (token ? 1 : 0));
        dest.writeString(tokenUrl);
    }
}
