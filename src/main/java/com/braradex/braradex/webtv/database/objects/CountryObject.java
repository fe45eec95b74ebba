package com.braradex.braradex.webtv.database.objects;

/**
 * Answer of apiv2/network/dbtest (connection test).
 */
public class CountryObject {

    public String country;
    public String ip;
    public String database;
}
