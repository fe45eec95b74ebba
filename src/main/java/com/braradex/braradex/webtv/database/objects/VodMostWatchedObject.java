/*
 * Repeats VODObject's fields but passes its own class to DatabaseObject, so most watched movies
 * are modelled apart from the catalogue.
 */
package com.braradex.braradex.webtv.database.objects;

import com.framework.utilityframe.database.DatabaseObject;

/**
 * A most watched movie; same columns as VODObject.
 */
public class VodMostWatchedObject extends DatabaseObject {

    /**
     * Keep these fields in step with VODObject, since the class promises the same columns.
     */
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

    public VodMostWatchedObject() {
        super(VodMostWatchedObject.class, "id");
    }
}
