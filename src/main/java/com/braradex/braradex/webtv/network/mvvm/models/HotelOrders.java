package com.braradex.braradex.webtv.network.mvvm.models;

/**
 * An order of the room (apiv3/hospitality/customerorders): datetime is "yyyy-MM-dd HH:mm:ss".
 */
public class HotelOrders {

    private String description;
    private String status;
    private String datetime;

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getDatetime() {
        return datetime;
    }
}
