/*
 * Holds a TV show's resume point as Gson decodes it and carries it as a Parcelable of two ints.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Where the user stopped watching a TV show (tv_series_resume): the episode and the position in
 * it, in seconds.
 */
public class TvSeriesResume implements Parcelable {

    @SerializedName("episode_id")
    private int episodeId;

    /**
     * Zero when the JSON omits the key, because Gson keeps the default from the object built by
     * the no-arg constructor.
     */
    @SerializedName("resume_position")
    private int resumePosition;

    public TvSeriesResume() {
    }

    /**
     * Reads episodeId first and resumePosition second, matching writeToParcel; since both are
     * ints, a mismatch would swap them silently instead of failing.
     */
    protected TvSeriesResume(Parcel in) {
        episodeId = in.readInt();
        resumePosition = in.readInt();
    }

    public static final Creator<TvSeriesResume> CREATOR = new Creator<TvSeriesResume>() {
        @Override
        public TvSeriesResume createFromParcel(Parcel in) {
            return new TvSeriesResume(in);
        }

        @Override
        public TvSeriesResume[] newArray(int size) {
            return new TvSeriesResume[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(episodeId);
        dest.writeInt(resumePosition);
    }
}
