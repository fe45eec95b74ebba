package com.braradex.braradex.webtv.network.mvvm.models;

/**
 * The booking of the room (apiv3/hospitality/customerbooking); status becomes "checked_out" after
 * the checkout call.
 */
public class HotelBooking {

    public String room_number;
    public String customer_name;
    public String check_in;
    public String check_out;
    public String status;
    public int guests;
}
