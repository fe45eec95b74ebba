/*
 * Last-watched episode position, filled by Gson from the JSON keys and parcelled as three ints in
 * a fixed order.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The episode of a TV show the user watched last (last_watched).
 */
public class VodLastWatched implements Parcelable {

    /**
     * Each field stays 0 when the answer leaves its key out, because Gson leaves primitives at
     * their default.
     */
    @SerializedName("season_number")
    private int seasonNumber;

    @SerializedName("episode_number")
    private int episodeNumber;

    @SerializedName("episode_id")
    private int episodeId;

    public VodLastWatched() {
    }

    protected VodLastWatched(Parcel in) {
        // Reads season, episode and episode id in the order writeToParcel writes them. All three
        // are ints, so swapping the order on one side would silently exchange values rather than
        // fail.
        seasonNumber = in.readInt();
        episodeNumber = in.readInt();
        episodeId = in.readInt();
    }

    public static final Creator<VodLastWatched> CREATOR = new Creator<VodLastWatched>() {
        @Override
        public VodLastWatched createFromParcel(Parcel in) {
            return new VodLastWatched(in);
        }

        @Override
        public VodLastWatched[] newArray(int size) {
            return new VodLastWatched[size];
        }
    };

    public int getSeasonNumber() {
        return seasonNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(seasonNumber);
        dest.writeInt(episodeNumber);
        dest.writeInt(episodeId);
    }
}
