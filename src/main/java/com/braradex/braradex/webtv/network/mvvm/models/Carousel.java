/*
 * Describes one VOD carousel row as Gson decodes it and lets it travel in a Parcel; writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A row of a VOD menu entry (carousel_list): url gives its items (a VodListResponse, paged),
 * description is its title, order its place among the rows.
 */
public class Carousel implements Parcelable {

    /**
     * Has no getter, but it is still kept across parcelling.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("description")
    private String description;

    @SerializedName("url")
    private String url;

    @SerializedName("available")
    private boolean available;

    @SerializedName("order")
    private int order;

    public Carousel() {
    }

    /**
     * Reads int, string, string, byte and int, mirroring writeToParcel; a mismatch would shift
     * every later field.
     */
    protected Carousel(Parcel in) {
        id = in.readInt();
        description = in.readString();
        url = in.readString();
        // The boolean travels as a byte: true is written as 1, and any nonzero byte reads back as
        // true.
        available = in.readByte() != 0;
        order = in.readInt();
    }

    public static final Creator<Carousel> CREATOR = new Creator<Carousel>() {
        @Override
        public Carousel createFromParcel(Parcel in) {
            return new Carousel(in);
        }

        @Override
        public Carousel[] newArray(int size) {
            return new Carousel[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    /**
     * False when the JSON lacks the key, because Gson leaves an absent primitive at its default.
     */
    public boolean isAvailable() {
        return available;
    }

    public int getOrder() {
        return order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeInt(order);
    }
}
