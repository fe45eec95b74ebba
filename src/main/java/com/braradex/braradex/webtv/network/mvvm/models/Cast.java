/*
 * Holds one cast member filled by Gson: the fields take their names from the JSON, except
 * profile_path becomes imageUrl and place_of_birth becomes Country. getImageUrl turns the stored
 * path into a full image URL.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cast {

    @Expose
    private int id;

    @Expose
    private String name;

    @SerializedName("profile_path")
    private String imageUrl;

    @Expose
    private String birthday;

    @SerializedName("place_of_birth")
    private String Country;

    @Expose
    private String biography;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Adds a fixed image base URL before the stored path. A null path gives the base followed by
     * the text "null".
     */
    public String getImageUrl() {
        return "https://image.tmdb.org/t/p/original" +  imageUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCountry() {
        return Country;
    }

    public String getBiography() {
        return biography;
    }
}
