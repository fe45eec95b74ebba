/*
 * Holds one season of a show as Gson decodes it and passes it between components as a Parcelable;
 * only the season number has a getter.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A season of a TV show card (tv_seasons).
 */
public class TvShowSeasons implements Parcelable {

    @SerializedName("season_number")
    private int seasonNumber;

    @SerializedName("name")
    private String name;

    /**
     * Stays 0 when absent from the JSON.
     */
    @SerializedName("episode_count")
    private int episodeCount;

    public TvShowSeasons() {
    }

    /**
     * Reads int, string, int (seasonNumber, name, episodeCount), the order writeToParcel uses; a
     * mismatch would shift the string read and corrupt the fields after it.
     */
    protected TvShowSeasons(Parcel in) {
        seasonNumber = in.readInt();
        name = in.readString();
        episodeCount = in.readInt();
    }

    public static final Creator<TvShowSeasons> CREATOR = new Creator<TvShowSeasons>() {
        @Override
        public TvShowSeasons createFromParcel(Parcel in) {
            return new TvShowSeasons(in);
        }

        @Override
        public TvShowSeasons[] newArray(int size) {
            return new TvShowSeasons[size];
        }
    };

    public int getSeasonNumber() {
        return seasonNumber;
    }

    /**
     * 0: the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(seasonNumber);
        dest.writeString(name);
        dest.writeInt(episodeCount);
    }
}
