package com.braradex.braradex.webtv.network.mvvm.models;

/**
 * A subscription combo on sale (apiv2/combos/list); duration in days.
 */
public class ComboClass {

    public int id;
    public String name;
    public int duration;
    public String price;
}
