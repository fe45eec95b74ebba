/*
 * Gson matches JSON keys to these public field names exactly as written, underscores included.
 */
package com.braradex.braradex.webtv.network.mvvm.models;

/**
 * The hotel (apiv3/hospitality/hotelinfo).
 */
public class HotelInfo {

    public String name;
    public String description;
    public String address;
    public String phone;
    public String email;
    public String check_in;
    public String check_out;
    public String image;
}
