/*
 * Holds a genre's id and name as Gson decodes them and carries them through a Parcel.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A genre of a VOD card (genres).
 */
public class Genre implements Parcelable {

    /**
     * Neither field has a getter; they are only written to and read from a Parcel.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public Genre() {
    }

    /**
     * Reads id and then name, the order writeToParcel uses.
     */
    protected Genre(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<Genre> CREATOR = new Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel in) {
            return new Genre(in);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };

    /**
     * 0: no file descriptors are in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
