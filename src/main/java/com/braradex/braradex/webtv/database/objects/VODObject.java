/*
 * Holds one movie in public fields that DatabaseObject.importData can fill from a row; ids,
 * category_id and duration are ints, while rate, release_date and pin_protected are kept as text.
 */
package com.braradex.braradex.webtv.database.objects;

import com.framework.utilityframe.database.DatabaseObject;

/**
 * A movie of the VOD catalogue.
 */
public class VODObject extends DatabaseObject {

    public int id;
    public String title;
    public String description;
    public String icon_url;
    public String image_url;
    public String vod_url;
    public int category_id;
    public String director;
    public String starring;
    public String release_date;
    public int duration;
    public String rate;
    public String pin_protected;

    public VODObject() {
        super(VODObject.class, "id");
    }
}
