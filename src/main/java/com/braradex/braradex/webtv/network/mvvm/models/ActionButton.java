/*
 * Holds one details-page button that Gson reads through the SerializedName keys and that is passed
 * between components as a Parcelable.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A button of an asset details page (apiv3/assets/asset_details): name says what it does
 * ("back", ...), label is the text shown.
 */
public class ActionButton implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("label")
    private String label;

    public ActionButton() {
    }

    /**
     * Reads name and then label, the order writeToParcel writes them; changing one order without
     * the other swaps the two values.
     */
    protected ActionButton(Parcel in) {
        name = in.readString();
        label = in.readString();
    }

    /**
     * Android uses this to rebuild buttons, and arrays of them, from a Parcel.
     */
    public static final Creator<ActionButton> CREATOR = new Creator<ActionButton>() {
        @Override
        public ActionButton createFromParcel(Parcel in) {
            return new ActionButton(in);
        }

        @Override
        public ActionButton[] newArray(int size) {
            return new ActionButton[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    /**
     * 0: the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(label);
    }
}
