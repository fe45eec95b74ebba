/*
 * Holds one movie's reaction state as Gson decodes it and carries it across a Parcel. Only
 * reaction and resumePosition are exposed, yet all seven fields survive parcelling in a fixed
 * order.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The user's reaction to a movie (vod_resumes: reaction -1, 0 or 1 and the resume position in
 * milliseconds); also the answer of PUT apiv3/vod/reaction with the new like and dislike counts.
 */
public class MovieReaction implements Parcelable {

    @SerializedName("vod_id")
    private int vodId;

    @SerializedName("reaction")
    private int reaction;

    @SerializedName("resume_position")
    private int resumePosition;

    @SerializedName("likes")
    private int likes;

    @SerializedName("dislikes")
    private int dislikes;

    /**
     * Has no getter; like likes, dislikes and extraData, it is only kept for parcelling.
     */
    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("extra_data")
    private String extraData;

    public MovieReaction() {
    }

    /**
     * Reads six ints and then one string, in exactly the order writeToParcel writes them; for
     * example, vodId is the first int and extraData is the last value.
     */
    protected MovieReaction(Parcel in) {
        vodId = in.readInt();
        reaction = in.readInt();
        resumePosition = in.readInt();
        likes = in.readInt();
        dislikes = in.readInt();
        statusCode = in.readInt();
        extraData = in.readString();
    }

    public static final Creator<MovieReaction> CREATOR = new Creator<MovieReaction>() {
        @Override
        public MovieReaction createFromParcel(Parcel in) {
            return new MovieReaction(in);
        }

        @Override
        public MovieReaction[] newArray(int size) {
            return new MovieReaction[size];
        }
    };

    public int getReaction() {
        return reaction;
    }

    public int getResumePosition() {
        return resumePosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * extraData goes last as a string; Parcel's string methods write a null one and read it back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(vodId);
        dest.writeInt(reaction);
        dest.writeInt(resumePosition);
        dest.writeInt(likes);
        dest.writeInt(dislikes);
        dest.writeInt(statusCode);
        dest.writeString(extraData);
    }
}
