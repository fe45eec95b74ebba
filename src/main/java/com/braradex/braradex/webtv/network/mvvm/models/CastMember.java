package com.braradex.braradex.webtv.network.mvvm.models;

import com.google.gson.annotations.SerializedName;

/**
 * A person of a movie's cast as shown on a PersonCardView: the actor's name, the character played
 * and the picture.
 */
public class CastMember {

    @SerializedName("name")
    private String name;

    @SerializedName("character")
    private String character;

    @SerializedName("profile_path")
    private String profilePath;

    public String getName() {
        return name;
    }

    public String getCharacter() {
        return character;
    }

    public String getProfilePath() {
        return profilePath;
    }
}
