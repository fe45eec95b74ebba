/*
 * Holds one VOD category, an id and a name, filled through DatabaseObject like the other stored
 * models.
 */
package com.braradex.braradex.webtv.database.objects;

import com.framework.utilityframe.database.DatabaseObject;

/**
 * VOD category (apiv2/vod/categories).
 */
public class VODCategoryObject extends DatabaseObject {

    public int id;
    public String name;

    public VODCategoryObject() {
        super(VODCategoryObject.class, "id");
    }
}
