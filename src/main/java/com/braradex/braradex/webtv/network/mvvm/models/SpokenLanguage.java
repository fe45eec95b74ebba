/*
 * Holds one language entry as Gson decodes it and passes it in a Parcel.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A language spoken in a movie (spoken_languages).
 */
public class SpokenLanguage implements Parcelable {

    /**
     * The JSON key iso_639_1 maps onto iso6391. Neither this field nor name has a getter, so both
     * are only read back through the Parcel.
     */
    @SerializedName("iso_639_1")
    private String iso6391;

    @SerializedName("name")
    private String name;

    public SpokenLanguage() {
    }

    /**
     * Reads the code before the name, the same order writeToParcel writes; reversing either side
     * swaps the two values.
     */
    protected SpokenLanguage(Parcel in) {
        iso6391 = in.readString();
        name = in.readString();
    }

    public static final Creator<SpokenLanguage> CREATOR = new Creator<SpokenLanguage>() {
        @Override
        public SpokenLanguage createFromParcel(Parcel in) {
            return new SpokenLanguage(in);
        }

        @Override
        public SpokenLanguage[] newArray(int size) {
            return new SpokenLanguage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iso6391);
        dest.writeString(name);
    }
}
