/*
 * Gson-mapped menu entry that can also be passed between Android components as a Parcelable. The
 * parcel constructor reads the six fields back in the order writeToParcel writes them: booleans as
 * one byte each, and the carousels through Carousel.CREATOR.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of the VOD or assets menu (apiv3/vod/vod_menu, apiv3/assets/assets_menu): a tab with
 * its carousels. A pin-protected entry asks for the PIN before it opens.
 */
public class VodItem implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("order")
    private int order;

    @SerializedName("available")
    private boolean available;

    @SerializedName("pin_protected")
    private boolean pinProtected;

    /**
     * Starts empty, so an answer that leaves out carousel_list gives an empty list rather than
     * null.
     */
    @SerializedName("carousel_list")
    private List<Carousel> carouselList = new ArrayList<>();

    public VodItem() {
    }

    protected VodItem(Parcel in) {
        // The read order here must match writeToParcel field for field; changing one side alone
        // misreads every value after the change.
        id = in.readInt();
        name = in.readString();
        order = in.readInt();
        // A boolean crosses the parcel as one byte, 1 for true and 0 for false; any non-zero byte
        // reads back as true.
        available = in.readByte() != 0;
        pinProtected = in.readByte() != 0;
        carouselList = in.createTypedArrayList(Carousel.CREATOR);
    }

    public static final Creator<VodItem> CREATOR = new Creator<VodItem>() {
        @Override
        public VodItem createFromParcel(Parcel in) {
            return new VodItem(in);
        }

        @Override
        public VodItem[] newArray(int size) {
            return new VodItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isPinProtected() {
        return pinProtected;
    }

    public List<Carousel> getCarouselList() {
        return carouselList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(order);
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeByte((byte) (pinProtected ? 1 : 0));
        // A null carouselList is written as a null marker, which createTypedArrayList reads back
        // as null rather than as an empty list.
        dest.writeTypedList(carouselList);
    }
}
